/*
 * Connects the views of the dialog_select_outputs layout to typed fields: two buttons, a
 * LinearLayout and eight MaterialSwitch widgets switchA, switchB and switchO1 to switchO6. The
 * inflate overloads create the tree from that layout and pass its root to bind. bind checks the
 * child ids one after another and builds the binding only when all are found. constraintMain is
 * the root view itself, not a separate child.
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

public final class DialogSelectOutputsBinding implements ViewBinding {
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
  public final MaterialSwitch switchA;

  @NonNull
  public final MaterialSwitch switchB;

  @NonNull
  public final MaterialSwitch switchO1;

  @NonNull
  public final MaterialSwitch switchO2;

  @NonNull
  public final MaterialSwitch switchO3;

  @NonNull
  public final MaterialSwitch switchO4;

  @NonNull
  public final MaterialSwitch switchO5;

  @NonNull
  public final MaterialSwitch switchO6;

  /**
   * Reachable only from bind, which calls it after every lookup has returned a view.
   */
  private DialogSelectOutputsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm,
      @NonNull ConstraintLayout constraintMain, @NonNull LinearLayout linearLayout2,
      @NonNull MaterialSwitch switchA, @NonNull MaterialSwitch switchB,
      @NonNull MaterialSwitch switchO1, @NonNull MaterialSwitch switchO2,
      @NonNull MaterialSwitch switchO3, @NonNull MaterialSwitch switchO4,
      @NonNull MaterialSwitch switchO5, @NonNull MaterialSwitch switchO6) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.constraintMain = constraintMain;
    this.linearLayout2 = linearLayout2;
    this.switchA = switchA;
    this.switchB = switchB;
    this.switchO1 = switchO1;
    this.switchO2 = switchO2;
    this.switchO3 = switchO3;
    this.switchO4 = switchO4;
    this.switchO5 = switchO5;
    this.switchO6 = switchO6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOutputsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOutputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout root and not the
    // parent; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_select_outputs, parent, false);
    // A true flag with a null parent fails at addView, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOutputsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and a null result breaks to the throwing code after the block;
    // only a full pass reaches the return.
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

      // No lookup and no id update here: the root is cast and reused, so constraintMain is the
      // same object as the private rootView, and a non-ConstraintLayout root fails at this cast.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.switchA;
      MaterialSwitch switchA = ViewBindings.findChildViewById(rootView, id);
      if (switchA == null) {
        break missingId;
      }

      id = R.id.switchB;
      MaterialSwitch switchB = ViewBindings.findChildViewById(rootView, id);
      if (switchB == null) {
        break missingId;
      }

      id = R.id.switchO1;
      MaterialSwitch switchO1 = ViewBindings.findChildViewById(rootView, id);
      if (switchO1 == null) {
        break missingId;
      }

      id = R.id.switchO2;
      MaterialSwitch switchO2 = ViewBindings.findChildViewById(rootView, id);
      if (switchO2 == null) {
        break missingId;
      }

      id = R.id.switchO3;
      MaterialSwitch switchO3 = ViewBindings.findChildViewById(rootView, id);
      if (switchO3 == null) {
        break missingId;
      }

      id = R.id.switchO4;
      MaterialSwitch switchO4 = ViewBindings.findChildViewById(rootView, id);
      if (switchO4 == null) {
        break missingId;
      }

      id = R.id.switchO5;
      MaterialSwitch switchO5 = ViewBindings.findChildViewById(rootView, id);
      if (switchO5 == null) {
        break missingId;
      }

      id = R.id.switchO6;
      MaterialSwitch switchO6 = ViewBindings.findChildViewById(rootView, id);
      if (switchO6 == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as constraintMain.
      return new DialogSelectOutputsBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          constraintMain, linearLayout2, switchA, switchB, switchO1, switchO2, switchO3, switchO4,
          switchO5, switchO6);
    }
    // Because id is set before each lookup and the break follows at once, this names the first
    // missing view; e.g. an absent switchB means switchO1 to switchO6 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
