/*
 * Inflates or wraps the activity_select_bind layout and holds its twelve required views, four of
 * them Spinners, as final fields beside the root ConstraintLayout. inflate produces the root view
 * and hands it to bind. bind resolves each id beneath that root in declaration order and
 * constructs the holder only when all twelve resolve. A single missing id aborts binding with a
 * NullPointerException carrying that id's resource name, so a partly filled instance is never
 * returned.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivitySelectBindBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout. That type holds only because bind casts the
   * incoming view before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBind;

  @NonNull
  public final ConstraintLayout constraintLayoutBarUpBind;

  @NonNull
  public final ImageView saveBind;

  @NonNull
  public final Spinner spinnerBindCam;

  @NonNull
  public final Spinner spinnerBindPer;

  @NonNull
  public final Spinner spinnerLine;

  @NonNull
  public final Spinner spinnerTypePer;

  @NonNull
  public final TextView textBindCam;

  @NonNull
  public final TextView textBindLine;

  @NonNull
  public final TextView textBindPer;

  @NonNull
  public final TextView textBindTypePer;

  @NonNull
  public final TextView textView77284Bind;

  /**
   * Assigns references without checking them. The non-null guarantee comes from bind, which
   * reaches this constructor only after every lookup has returned a view. The four Spinners and
   * five TextViews are easy to swap by position, so keep this order in step with the call in bind.
   */
  private ActivitySelectBindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBind,
      @NonNull ConstraintLayout constraintLayoutBarUpBind, @NonNull ImageView saveBind,
      @NonNull Spinner spinnerBindCam, @NonNull Spinner spinnerBindPer, @NonNull Spinner spinnerLine,
      @NonNull Spinner spinnerTypePer, @NonNull TextView textBindCam,
      @NonNull TextView textBindLine, @NonNull TextView textBindPer,
      @NonNull TextView textBindTypePer, @NonNull TextView textView77284Bind) {
    this.rootView = rootView;
    this.backBind = backBind;
    this.constraintLayoutBarUpBind = constraintLayoutBarUpBind;
    this.saveBind = saveBind;
    this.spinnerBindCam = spinnerBindCam;
    this.spinnerBindPer = spinnerBindPer;
    this.spinnerLine = spinnerLine;
    this.spinnerTypePer = spinnerTypePer;
    this.textBindCam = textBindCam;
    this.textBindLine = textBindLine;
    this.textBindPer = textBindPer;
    this.textBindTypePer = textBindTypePer;
    this.textView77284Bind = textView77284Bind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root's layout_* attributes are
   * then not resolved against any container.
   */
  @NonNull
  public static ActivitySelectBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    // With true, the inflater would hand back parent instead.
    View root = inflater.inflate(R.layout.activity_select_bind, parent, false);
    // Requires a non-null parent when true. With a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBindBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup alive past the labeled block, which lets the error path
    // name the view that was missing.
    int id;
    // A break from any check jumps straight to the code after this block. The lookups follow the
    // field order, so when spinnerLine and textBindCam are both absent, only spinnerLine is
    // reported.
    missingId: {
      id = R.id.backBind;
      // findChildViewById returns null when no view beneath rootView has this id. A match of
      // another class fails its implicit cast to ImageView with ClassCastException rather than
      // taking the break.
      ImageView backBind = ViewBindings.findChildViewById(rootView, id);
      if (backBind == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBarUpBind;
      ConstraintLayout constraintLayoutBarUpBind = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUpBind == null) {
        break missingId;
      }

      id = R.id.saveBind;
      ImageView saveBind = ViewBindings.findChildViewById(rootView, id);
      if (saveBind == null) {
        break missingId;
      }

      id = R.id.spinnerBindCam;
      Spinner spinnerBindCam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBindCam == null) {
        break missingId;
      }

      id = R.id.spinnerBindPer;
      Spinner spinnerBindPer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBindPer == null) {
        break missingId;
      }

      id = R.id.spinnerLine;
      Spinner spinnerLine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLine == null) {
        break missingId;
      }

      id = R.id.spinnerTypePer;
      Spinner spinnerTypePer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypePer == null) {
        break missingId;
      }

      id = R.id.textBindCam;
      TextView textBindCam = ViewBindings.findChildViewById(rootView, id);
      if (textBindCam == null) {
        break missingId;
      }

      id = R.id.textBindLine;
      TextView textBindLine = ViewBindings.findChildViewById(rootView, id);
      if (textBindLine == null) {
        break missingId;
      }

      id = R.id.textBindPer;
      TextView textBindPer = ViewBindings.findChildViewById(rootView, id);
      if (textBindPer == null) {
        break missingId;
      }

      id = R.id.textBindTypePer;
      TextView textBindTypePer = ViewBindings.findChildViewById(rootView, id);
      if (textBindTypePer == null) {
        break missingId;
      }

      id = R.id.textView77284Bind;
      TextView textView77284Bind = ViewBindings.findChildViewById(rootView, id);
      if (textView77284Bind == null) {
        break missingId;
      }

      // Only reached once all twelve views were found. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivitySelectBindBinding((ConstraintLayout) rootView, backBind,
          constraintLayoutBarUpBind, saveBind, spinnerBindCam, spinnerBindPer, spinnerLine,
          spinnerTypePer, textBindCam, textBindLine, textBindPer, textBindTypePer,
          textView77284Bind);
    }
    // Converts the failed int id into its package:type/entry name. A missing saveBind, for
    // example, gives a message ending in id/saveBind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
