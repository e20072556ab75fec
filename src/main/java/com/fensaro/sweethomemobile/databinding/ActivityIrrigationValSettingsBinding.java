/*
 * Wraps the view tree of the activity_irrigation_val_settings layout and holds typed references to
 * nine views inside it. Callers get an instance in one of two ways: inflate builds the tree and
 * hands its root to bind, or bind is called directly on a tree that already exists. bind looks up
 * each view by id in a fixed order and throws on the first one it cannot find, so an instance only
 * exists when all nine views were present. The references are final and never change after
 * construction.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityIrrigationValSettingsBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the root to ConstraintLayout, so
   * a layout whose top element is another type fails at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutIrrSettings;

  @NonNull
  public final ConstraintLayout contentFragmentIrrSettings;

  @NonNull
  public final ImageView imageButtonBackIrrigationSettings;

  @NonNull
  public final Button radioButtonCycleValvs;

  @NonNull
  public final Button radioButtonTimeVals;

  @NonNull
  public final MaterialButtonToggleGroup radioGroupTypeSettingsIrr;

  @NonNull
  public final TextView textViewIrrigationsSettings;

  @NonNull
  public final TextView textViewNameZoneIrr;

  @NonNull
  public final TextView textViewSendProgramIrr;

  /**
   * Private, so bind is the only path that builds an instance, and bind passes each argument only
   * after its lookup came back non-null.
   */
  private ActivityIrrigationValSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutIrrSettings,
      @NonNull ConstraintLayout contentFragmentIrrSettings,
      @NonNull ImageView imageButtonBackIrrigationSettings,
      @NonNull Button radioButtonCycleValvs, @NonNull Button radioButtonTimeVals,
      @NonNull MaterialButtonToggleGroup radioGroupTypeSettingsIrr,
      @NonNull TextView textViewIrrigationsSettings, @NonNull TextView textViewNameZoneIrr,
      @NonNull TextView textViewSendProgramIrr) {
    this.rootView = rootView;
    this.constraintLayoutIrrSettings = constraintLayoutIrrSettings;
    this.contentFragmentIrrSettings = contentFragmentIrrSettings;
    this.imageButtonBackIrrigationSettings = imageButtonBackIrrigationSettings;
    this.radioButtonCycleValvs = radioButtonCycleValvs;
    this.radioButtonTimeVals = radioButtonTimeVals;
    this.radioGroupTypeSettingsIrr = radioGroupTypeSettingsIrr;
    this.textViewIrrigationsSettings = textViewIrrigationsSettings;
    this.textViewNameZoneIrr = textViewNameZoneIrr;
    this.textViewSendProgramIrr = textViewSendProgramIrr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the root has no container to take layout params from. Use the
   * three-argument form when the tree will sit in a known parent.
   */
  @NonNull
  public static ActivityIrrigationValSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrrigationValSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root from it, while
    // false keeps the root detached; attaching happens below only when asked. When attachToParent
    // is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_irrigation_val_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrrigationValSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id set to the first view that
    // was not found, and the lookups after it never run.
    missingId: {
      id = R.id.constraintLayoutIrrSettings;
      ConstraintLayout constraintLayoutIrrSettings = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutIrrSettings == null) {
        break missingId;
      }

      id = R.id.contentFragmentIrrSettings;
      ConstraintLayout contentFragmentIrrSettings = ViewBindings.findChildViewById(rootView, id);
      if (contentFragmentIrrSettings == null) {
        break missingId;
      }

      id = R.id.imageButtonBackIrrigationSettings;
      ImageView imageButtonBackIrrigationSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackIrrigationSettings == null) {
        break missingId;
      }

      id = R.id.radioButtonCycleValvs;
      Button radioButtonCycleValvs = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCycleValvs == null) {
        break missingId;
      }

      id = R.id.radioButtonTimeVals;
      Button radioButtonTimeVals = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTimeVals == null) {
        break missingId;
      }

      id = R.id.radioGroupTypeSettingsIrr;
      MaterialButtonToggleGroup radioGroupTypeSettingsIrr = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTypeSettingsIrr == null) {
        break missingId;
      }

      id = R.id.textViewIrrigationsSettings;
      TextView textViewIrrigationsSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewIrrigationsSettings == null) {
        break missingId;
      }

      id = R.id.textViewNameZoneIrr;
      TextView textViewNameZoneIrr = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameZoneIrr == null) {
        break missingId;
      }

      id = R.id.textViewSendProgramIrr;
      TextView textViewSendProgramIrr = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendProgramIrr == null) {
        break missingId;
      }

      return new ActivityIrrigationValSettingsBinding((ConstraintLayout) rootView,
          constraintLayoutIrrSettings, contentFragmentIrrSettings,
          imageButtonBackIrrigationSettings, radioButtonCycleValvs, radioButtonTimeVals,
          radioGroupTypeSettingsIrr, textViewIrrigationsSettings, textViewNameZoneIrr,
          textViewSendProgramIrr);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // contentFragmentIrrSettings is absent, the message ends with the package, type and entry
    // name, such as <package>:id/contentFragmentIrrSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
