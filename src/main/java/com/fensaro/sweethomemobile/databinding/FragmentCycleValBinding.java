/*
 * Binds the views of the fragment_cycle_val layout to typed final fields, so callers reach them
 * without lookups of their own. inflate builds the layout and hands its root to bind. bind looks
 * up each required id in turn and throws on the first one it cannot find; when every lookup
 * succeeds, it casts the root and builds the binding through the private constructor. An instance
 * only holds references into the inflated hierarchy and keeps no other state.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Typed references to the views of fragment_cycle_val: the list of the weekly starts of a zone,
 * the day (radioGroupDaysIrr holds the seven day buttons, Monday first, as its first children),
 * the time and the switch of the selected start.
 */
public final class FragmentCycleValBinding implements ViewBinding {
  /**
   * Is the exact view given to bind, cast to ConstraintLayout, so bind expects a root of that
   * class; a root of any other class fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listValvsCycleSettings;

  @NonNull
  public final RadioButton radioButtonDomIrr;

  @NonNull
  public final RadioButton radioButtonGioIrr;

  @NonNull
  public final RadioButton radioButtonLunIrr;

  @NonNull
  public final RadioButton radioButtonMarIrr;

  @NonNull
  public final RadioButton radioButtonMerIrr;

  @NonNull
  public final RadioButton radioButtonSabIrr;

  @NonNull
  public final RadioButton radioButtonVenIrr;

  /**
   * Is a separate field from the seven day buttons, which are also reachable one by one, so
   * callers can read the checked button from the group or set a day directly.
   */
  @NonNull
  public final RadioGroup radioGroupDaysIrr;

  @NonNull
  public final MaterialSwitch switchActivateCycleIrr;

  @NonNull
  public final TimePicker timePickerIrrSettings;

  /**
   * Is private, so every instance comes from bind, where each argument has already been checked
   * for null.
   */
  private FragmentCycleValBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listValvsCycleSettings, @NonNull RadioButton radioButtonDomIrr,
      @NonNull RadioButton radioButtonGioIrr, @NonNull RadioButton radioButtonLunIrr,
      @NonNull RadioButton radioButtonMarIrr, @NonNull RadioButton radioButtonMerIrr,
      @NonNull RadioButton radioButtonSabIrr, @NonNull RadioButton radioButtonVenIrr,
      @NonNull RadioGroup radioGroupDaysIrr, @NonNull MaterialSwitch switchActivateCycleIrr,
      @NonNull TimePicker timePickerIrrSettings) {
    this.rootView = rootView;
    this.listValvsCycleSettings = listValvsCycleSettings;
    this.radioButtonDomIrr = radioButtonDomIrr;
    this.radioButtonGioIrr = radioButtonGioIrr;
    this.radioButtonLunIrr = radioButtonLunIrr;
    this.radioButtonMarIrr = radioButtonMarIrr;
    this.radioButtonMerIrr = radioButtonMerIrr;
    this.radioButtonSabIrr = radioButtonSabIrr;
    this.radioButtonVenIrr = radioButtonVenIrr;
    this.radioGroupDaysIrr = radioGroupDaysIrr;
    this.switchActivateCycleIrr = switchActivateCycleIrr;
    this.timePickerIrrSettings = timePickerIrrSettings;
  }

  /**
   * Returns the root bind received, the view a fragment returns from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root's layout_* attributes have no parent to be resolved
   * against and are dropped by LayoutInflater.
   */
  @NonNull
  public static FragmentCycleValBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentCycleValBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. false makes the inflater return
    // the layout's root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_cycle_val, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCycleValBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so the return inside it is
    // reached only when all eleven views are found.
    missingId: {
      id = R.id.listValvsCycleSettings;
      // findChildViewById searches the descendants of rootView and returns null when no descendant
      // has the id.
      LinearLayout listValvsCycleSettings = ViewBindings.findChildViewById(rootView, id);
      if (listValvsCycleSettings == null) {
        break missingId;
      }

      id = R.id.radioButtonDomIrr;
      RadioButton radioButtonDomIrr = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDomIrr == null) {
        break missingId;
      }

      id = R.id.radioButtonGioIrr;
      RadioButton radioButtonGioIrr = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGioIrr == null) {
        break missingId;
      }

      id = R.id.radioButtonLunIrr;
      RadioButton radioButtonLunIrr = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLunIrr == null) {
        break missingId;
      }

      id = R.id.radioButtonMarIrr;
      RadioButton radioButtonMarIrr = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMarIrr == null) {
        break missingId;
      }

      id = R.id.radioButtonMerIrr;
      RadioButton radioButtonMerIrr = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMerIrr == null) {
        break missingId;
      }

      id = R.id.radioButtonSabIrr;
      RadioButton radioButtonSabIrr = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSabIrr == null) {
        break missingId;
      }

      id = R.id.radioButtonVenIrr;
      RadioButton radioButtonVenIrr = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonVenIrr == null) {
        break missingId;
      }

      id = R.id.radioGroupDaysIrr;
      RadioGroup radioGroupDaysIrr = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDaysIrr == null) {
        break missingId;
      }

      id = R.id.switchActivateCycleIrr;
      MaterialSwitch switchActivateCycleIrr = ViewBindings.findChildViewById(rootView, id);
      if (switchActivateCycleIrr == null) {
        break missingId;
      }

      id = R.id.timePickerIrrSettings;
      TimePicker timePickerIrrSettings = ViewBindings.findChildViewById(rootView, id);
      if (timePickerIrrSettings == null) {
        break missingId;
      }

      return new FragmentCycleValBinding((ConstraintLayout) rootView, listValvsCycleSettings,
          radioButtonDomIrr, radioButtonGioIrr, radioButtonLunIrr, radioButtonMarIrr,
          radioButtonMerIrr, radioButtonSabIrr, radioButtonVenIrr, radioGroupDaysIrr,
          switchActivateCycleIrr, timePickerIrrSettings);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.fensaro.sweethomemobile:id/timePickerIrrSettings when the time picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised here instead of being returned as null, so the @NonNull fields are
    // never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
