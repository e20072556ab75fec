/*
 * Binds the ctemp_elem_layout resource to typed fields. inflate builds the view tree, optionally
 * attaches it to a parent and hands it to bind, which looks up nine child views by id and stores
 * them, with the ConstraintLayout root, through the private constructor. Callers reach the views
 * only through the returned instance's public final fields or getRoot. bind checks the children in
 * a fixed order and stops at the first absent one, so a layout lacking several ids reports only
 * the earliest in that order.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * The type Ctemp elem layout binding.
 */
public final class CtempElemLayoutBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Constraint layout 56.
   */
  @NonNull
  public final ConstraintLayout constraintLayout56;

  /**
   * The Ct action unit.
   */
  @NonNull
  public final ImageView ctActionUnit;

  /**
   * The Ct pump.
   */
  @NonNull
  public final ImageView ctPump;

  /**
   * The Ct state alarm.
   */
  @NonNull
  public final ImageView ctStateAlarm;

  /**
   * The Ct state unit.
   */
  @NonNull
  public final ImageView ctStateUnit;

  /**
   * The Ct temp.
   */
  @NonNull
  public final TextView ctTemp;

  /**
   * The Ct temp unit.
   */
  @NonNull
  public final TextView ctTempUnit;

  /**
   * The Ct title.
   */
  @NonNull
  public final TextView ctTitle;

  /**
   * The Text unit.
   */
  @NonNull
  public final TextView textUnit;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private CtempElemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout56, @NonNull ImageView ctActionUnit,
      @NonNull ImageView ctPump, @NonNull ImageView ctStateAlarm, @NonNull ImageView ctStateUnit,
      @NonNull TextView ctTemp, @NonNull TextView ctTempUnit, @NonNull TextView ctTitle,
      @NonNull TextView textUnit) {
    this.rootView = rootView;
    this.constraintLayout56 = constraintLayout56;
    this.ctActionUnit = ctActionUnit;
    this.ctPump = ctPump;
    this.ctStateAlarm = ctStateAlarm;
    this.ctStateUnit = ctStateUnit;
    this.ctTemp = ctTemp;
    this.ctTempUnit = ctTempUnit;
    this.ctTitle = ctTitle;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static CtempElemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtempElemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attachToRoot false lets the parent supply layout params
    // while attaching stays optional; attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.ctemp_elem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtempElemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out past the return to the throw below, so the
    // return is reached only when all nine views were found.
    missingId: {
      // Each id is stored before its lookup, so after a break the variable holds exactly the
      // missing id; for example, if ctPump and textUnit are both absent, the checks stop at ctPump
      // and the message names ctPump.
      id = R.id.constraintLayout56;
      ConstraintLayout constraintLayout56 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout56 == null) {
        break missingId;
      }

      id = R.id.ctActionUnit;
      ImageView ctActionUnit = ViewBindings.findChildViewById(rootView, id);
      if (ctActionUnit == null) {
        break missingId;
      }

      id = R.id.ctPump;
      ImageView ctPump = ViewBindings.findChildViewById(rootView, id);
      if (ctPump == null) {
        break missingId;
      }

      id = R.id.ctStateAlarm;
      ImageView ctStateAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ctStateAlarm == null) {
        break missingId;
      }

      id = R.id.ctStateUnit;
      ImageView ctStateUnit = ViewBindings.findChildViewById(rootView, id);
      if (ctStateUnit == null) {
        break missingId;
      }

      id = R.id.ctTemp;
      TextView ctTemp = ViewBindings.findChildViewById(rootView, id);
      if (ctTemp == null) {
        break missingId;
      }

      id = R.id.ctTempUnit;
      TextView ctTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (ctTempUnit == null) {
        break missingId;
      }

      id = R.id.ctTitle;
      TextView ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.textUnit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CtempElemLayoutBinding((ConstraintLayout) rootView, constraintLayout56,
          ctActionUnit, ctPump, ctStateAlarm, ctStateUnit, ctTemp, ctTempUnit, ctTitle, textUnit);
    }
    // The name takes the form "package:id/entry", e.g. "com.fensaro.sweethomemobile:id/ctTemp".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return contract of bind and both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
