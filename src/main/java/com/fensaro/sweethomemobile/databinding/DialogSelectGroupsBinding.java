/*
 * Connects the views of the dialog_select_groups layout to typed fields: two buttons, a
 * LinearLayout and eight MaterialSwitch widgets switchG1 to switchG8. inflate builds the tree and
 * passes its root to bind. bind checks each child id in a fixed order and constructs the binding
 * only when all are present. constraintMain is not looked up; it is the root view itself.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class DialogSelectGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MaterialSwitch switchG1;

  @NonNull
  public final MaterialSwitch switchG2;

  @NonNull
  public final MaterialSwitch switchG3;

  @NonNull
  public final MaterialSwitch switchG4;

  @NonNull
  public final MaterialSwitch switchG5;

  @NonNull
  public final MaterialSwitch switchG6;

  @NonNull
  public final MaterialSwitch switchG7;

  @NonNull
  public final MaterialSwitch switchG8;

  /**
   * Only bind calls this, after every view has been found, so no argument can be null here.
   */
  private DialogSelectGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm,
      @NonNull ConstraintLayout constraintMain, @NonNull LinearLayout linearLayout2,
      @NonNull MaterialSwitch switchG1, @NonNull MaterialSwitch switchG2,
      @NonNull MaterialSwitch switchG3, @NonNull MaterialSwitch switchG4,
      @NonNull MaterialSwitch switchG5, @NonNull MaterialSwitch switchG6,
      @NonNull MaterialSwitch switchG7, @NonNull MaterialSwitch switchG8) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.constraintMain = constraintMain;
    this.linearLayout2 = linearLayout2;
    this.switchG1 = switchG1;
    this.switchG2 = switchG2;
    this.switchG3 = switchG3;
    this.switchG4 = switchG4;
    this.switchG5 = switchG5;
    this.switchG6 = switchG6;
    this.switchG7 = switchG7;
    this.switchG8 = switchG8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent; the returned root must be added to a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root view; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_groups, parent, false);
    // Requires a non-null parent when true, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any break leaves this block early and lands on the throw below; the return inside runs only
    // when all lookups succeed.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot be missing and id is not updated;
      // constraintMain and the private rootView are the same object, and a root of another type
      // throws ClassCastException here.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.switchG1;
      MaterialSwitch switchG1 = ViewBindings.findChildViewById(rootView, id);
      if (switchG1 == null) {
        break missingId;
      }

      id = R.id.switchG2;
      MaterialSwitch switchG2 = ViewBindings.findChildViewById(rootView, id);
      if (switchG2 == null) {
        break missingId;
      }

      id = R.id.switchG3;
      MaterialSwitch switchG3 = ViewBindings.findChildViewById(rootView, id);
      if (switchG3 == null) {
        break missingId;
      }

      id = R.id.switchG4;
      MaterialSwitch switchG4 = ViewBindings.findChildViewById(rootView, id);
      if (switchG4 == null) {
        break missingId;
      }

      id = R.id.switchG5;
      MaterialSwitch switchG5 = ViewBindings.findChildViewById(rootView, id);
      if (switchG5 == null) {
        break missingId;
      }

      id = R.id.switchG6;
      MaterialSwitch switchG6 = ViewBindings.findChildViewById(rootView, id);
      if (switchG6 == null) {
        break missingId;
      }

      id = R.id.switchG7;
      MaterialSwitch switchG7 = ViewBindings.findChildViewById(rootView, id);
      if (switchG7 == null) {
        break missingId;
      }

      id = R.id.switchG8;
      MaterialSwitch switchG8 = ViewBindings.findChildViewById(rootView, id);
      if (switchG8 == null) {
        break missingId;
      }

      // rootView and constraintMain are passed separately, but both refer to the same view.
      return new DialogSelectGroupsBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          constraintMain, linearLayout2, switchG1, switchG2, switchG3, switchG4, switchG5, switchG6,
          switchG7, switchG8);
    }
    // id names the first lookup that returned null; e.g. if switchG3 is missing, switchG4 to
    // switchG8 are never searched and the message reports switchG3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
