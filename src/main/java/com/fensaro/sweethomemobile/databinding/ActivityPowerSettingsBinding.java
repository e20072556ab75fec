/*
 * Binds the activity_power_settings layout to its views: eight MaterialSwitch controls, a
 * LinearLayout, text and image views, and two ConstraintLayouts. inflate builds the tree and
 * passes it to bind. bind finds each child by id in a fixed order and builds the binding, or
 * throws for the first id it cannot find. The main field is not looked up; it is the root itself,
 * so main and getRoot return the same object. Nothing else is held beyond these references.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ActivityPowerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutPowerSettings;

  @NonNull
  public final ImageView imageViewBackPowerSettings;

  @NonNull
  public final LinearLayout listSwitches;

  /**
   * Refers to the same object as rootView, set from a cast of the root in bind rather than from a
   * search.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Each of the eight switch fields is bound separately by its own id. The number of switches is
   * fixed by the layout and by this class together, so adding or removing one means changing both.
   */
  @NonNull
  public final MaterialSwitch powerController1Update;

  @NonNull
  public final MaterialSwitch powerController2Update;

  @NonNull
  public final MaterialSwitch powerController3Update;

  @NonNull
  public final MaterialSwitch powerController4Update;

  @NonNull
  public final MaterialSwitch powerController5Update;

  @NonNull
  public final MaterialSwitch powerController6Update;

  @NonNull
  public final MaterialSwitch powerController7Update;

  @NonNull
  public final MaterialSwitch powerController8Update;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textViewPowerSettings;

  private ActivityPowerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutPowerSettings,
      @NonNull ImageView imageViewBackPowerSettings, @NonNull LinearLayout listSwitches,
      @NonNull ConstraintLayout main, @NonNull MaterialSwitch powerController1Update,
      @NonNull MaterialSwitch powerController2Update,
      @NonNull MaterialSwitch powerController3Update,
      @NonNull MaterialSwitch powerController4Update,
      @NonNull MaterialSwitch powerController5Update,
      @NonNull MaterialSwitch powerController6Update,
      @NonNull MaterialSwitch powerController7Update,
      @NonNull MaterialSwitch powerController8Update, @NonNull TextView textView127,
      @NonNull TextView textViewPowerSettings) {
    this.rootView = rootView;
    this.constraintLayoutPowerSettings = constraintLayoutPowerSettings;
    this.imageViewBackPowerSettings = imageViewBackPowerSettings;
    this.listSwitches = listSwitches;
    this.main = main;
    this.powerController1Update = powerController1Update;
    this.powerController2Update = powerController2Update;
    this.powerController3Update = powerController3Update;
    this.powerController4Update = powerController4Update;
    this.powerController5Update = powerController5Update;
    this.powerController6Update = powerController6Update;
    this.powerController7Update = powerController7Update;
    this.powerController8Update = powerController8Update;
    this.textView127 = textView127;
    this.textViewPowerSettings = textViewPowerSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root itself, which bind
    // needs, while still using parent for layout params.
    View root = inflater.inflate(R.layout.activity_power_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in field order. For example, if powerController3Update and textView127 are
    // both absent, the exception names powerController3Update.
    missingId: {
      id = R.id.constraintLayoutPowerSettings;
      ConstraintLayout constraintLayoutPowerSettings = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPowerSettings == null) {
        break missingId;
      }

      id = R.id.imageViewBackPowerSettings;
      ImageView imageViewBackPowerSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackPowerSettings == null) {
        break missingId;
      }

      id = R.id.listSwitches;
      LinearLayout listSwitches = ViewBindings.findChildViewById(rootView, id);
      if (listSwitches == null) {
        break missingId;
      }

      // There is no lookup here, because findChildViewById searches only below rootView and would
      // not find the root's own id. The cast therefore assumes the root is a ConstraintLayout and
      // throws ClassCastException if it is not. That happens before the switch lookups, so the
      // error can occur even while switches are missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.powerController1Update;
      MaterialSwitch powerController1Update = ViewBindings.findChildViewById(rootView, id);
      if (powerController1Update == null) {
        break missingId;
      }

      id = R.id.powerController2Update;
      MaterialSwitch powerController2Update = ViewBindings.findChildViewById(rootView, id);
      if (powerController2Update == null) {
        break missingId;
      }

      id = R.id.powerController3Update;
      MaterialSwitch powerController3Update = ViewBindings.findChildViewById(rootView, id);
      if (powerController3Update == null) {
        break missingId;
      }

      id = R.id.powerController4Update;
      MaterialSwitch powerController4Update = ViewBindings.findChildViewById(rootView, id);
      if (powerController4Update == null) {
        break missingId;
      }

      id = R.id.powerController5Update;
      MaterialSwitch powerController5Update = ViewBindings.findChildViewById(rootView, id);
      if (powerController5Update == null) {
        break missingId;
      }

      id = R.id.powerController6Update;
      MaterialSwitch powerController6Update = ViewBindings.findChildViewById(rootView, id);
      if (powerController6Update == null) {
        break missingId;
      }

      id = R.id.powerController7Update;
      MaterialSwitch powerController7Update = ViewBindings.findChildViewById(rootView, id);
      if (powerController7Update == null) {
        break missingId;
      }

      id = R.id.powerController8Update;
      MaterialSwitch powerController8Update = ViewBindings.findChildViewById(rootView, id);
      if (powerController8Update == null) {
        break missingId;
      }

      id = R.id.textView127;
      TextView textView127 = ViewBindings.findChildViewById(rootView, id);
      if (textView127 == null) {
        break missingId;
      }

      id = R.id.textViewPowerSettings;
      TextView textViewPowerSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewPowerSettings == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; it is the same object as main, so both
      // fields share one instance.
      return new ActivityPowerSettingsBinding((ConstraintLayout) rootView,
          constraintLayoutPowerSettings, imageViewBackPowerSettings, listSwitches, main,
          powerController1Update, powerController2Update, powerController3Update,
          powerController4Update, powerController5Update, powerController6Update,
          powerController7Update, powerController8Update, textView127, textViewPowerSettings);
    }
    // Reached only by a break, with id holding the first missing view's id. getResourceName turns
    // it into a name such as com.fensaro.sweethomemobile:id/listSwitches.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException carries that name, so the failure shows which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
