/*
 * Binds the dialog_activations_tank layout to one button, four switches and one text view. inflate
 * inflates the layout and passes its root to bind. bind finds each view by id in field order and
 * constructs the binding only when all six are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * The constructor is private, so every instance comes from bind with all six views already found.
 */
public final class DialogActivationsTankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * The four switches are separate fields numbered 1 to 4, not an array, so code that treats them
   * as a set must list each one.
   */
  @NonNull
  public final MaterialSwitch switchTank1Act;

  @NonNull
  public final MaterialSwitch switchTank2Act;

  @NonNull
  public final MaterialSwitch switchTank3Act;

  @NonNull
  public final MaterialSwitch switchTank4Act;

  @NonNull
  public final TextView textView9;

  /**
   * Stores the views from bind without checking them. bind has already ruled out nulls.
   */
  private DialogActivationsTankBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull MaterialSwitch switchTank1Act, @NonNull MaterialSwitch switchTank2Act,
      @NonNull MaterialSwitch switchTank3Act, @NonNull MaterialSwitch switchTank4Act,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.button = button;
    this.switchTank1Act = switchTank1Act;
    this.switchTank2Act = switchTank2Act;
    this.switchTank3Act = switchTank3Act;
    this.switchTank4Act = switchTank4Act;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivationsTankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivationsTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_activations_tank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivationsTankBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The switches are checked in the order 1 to 4 after the button. If both switch 2 and switch 4
    // are missing, id is left as R.id.switchTank2Act and only that one is reported.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.switchTank1Act;
      // Each switch view in the layout must be a MaterialSwitch or a subclass, or the typed
      // assignment throws ClassCastException before the null check.
      MaterialSwitch switchTank1Act = ViewBindings.findChildViewById(rootView, id);
      if (switchTank1Act == null) {
        break missingId;
      }

      id = R.id.switchTank2Act;
      MaterialSwitch switchTank2Act = ViewBindings.findChildViewById(rootView, id);
      if (switchTank2Act == null) {
        break missingId;
      }

      id = R.id.switchTank3Act;
      MaterialSwitch switchTank3Act = ViewBindings.findChildViewById(rootView, id);
      if (switchTank3Act == null) {
        break missingId;
      }

      id = R.id.switchTank4Act;
      MaterialSwitch switchTank4Act = ViewBindings.findChildViewById(rootView, id);
      if (switchTank4Act == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new DialogActivationsTankBinding((ConstraintLayout) rootView, button, switchTank1Act,
          switchTank2Act, switchTank3Act, switchTank4Act, textView9);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
