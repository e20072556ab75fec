/*
 * Binds the views of the activity_irrigation layout to typed fields. inflate builds the view tree
 * from that layout, bind looks up 18 required child IDs in declaration order, and the private
 * constructor stores them alongside the root ConstraintLayout. Besides text and image views, it
 * holds a RecyclerView and a MaterialSwitch, typed exactly as bind looks them up. Any missing ID
 * makes bind throw, so callers receive either a binding with every field filled or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Each field is final and set only by the constructor, so a binding stays tied to the one tree it
 * was created from.
 */
public final class ActivityIrrigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout33;

  @NonNull
  public final ConstraintLayout constraintLayout34;

  @NonNull
  public final ConstraintLayout constraintLayout3Alarm;

  @NonNull
  public final ConstraintLayout constraintLayoutUpIrr;

  @NonNull
  public final ImageView imageButtonBackIrrigation;

  @NonNull
  public final ImageView imageViewActionsIrr;

  @NonNull
  public final ImageView imageViewIrrAnim;

  @NonNull
  public final ImageView imageViewLeftZona;

  @NonNull
  public final ImageView imageViewOptionIrr;

  @NonNull
  public final ImageView imageViewPumpAnim;

  @NonNull
  public final ImageView imageViewRightZona;

  /**
   * Only the view reference is bound; no adapter or layout manager is set here, so the list shows
   * no items until the caller attaches both.
   */
  @NonNull
  public final RecyclerView listValvole;

  /**
   * Typed as MaterialSwitch, so the view under this ID must be that class or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MaterialSwitch switchManualActIrr;

  @NonNull
  public final TextView textViewIrrigations;

  @NonNull
  public final TextView textViewNomeZona;

  @NonNull
  public final TextView textViewStatusCycle;

  @NonNull
  public final TextView textViewStatusPump;

  /**
   * Private, so the only callers are bind's successful path; arguments are stored unchecked and
   * must stay in the same order as the call in bind.
   */
  private ActivityIrrigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout33,
      @NonNull ConstraintLayout constraintLayout34, @NonNull ConstraintLayout constraintLayout3Alarm,
      @NonNull ConstraintLayout constraintLayoutUpIrr, @NonNull ImageView imageButtonBackIrrigation,
      @NonNull ImageView imageViewActionsIrr, @NonNull ImageView imageViewIrrAnim,
      @NonNull ImageView imageViewLeftZona, @NonNull ImageView imageViewOptionIrr,
      @NonNull ImageView imageViewPumpAnim, @NonNull ImageView imageViewRightZona,
      @NonNull RecyclerView listValvole, @NonNull MaterialSwitch switchManualActIrr,
      @NonNull TextView textViewIrrigations, @NonNull TextView textViewNomeZona,
      @NonNull TextView textViewStatusCycle, @NonNull TextView textViewStatusPump) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout33 = constraintLayout33;
    this.constraintLayout34 = constraintLayout34;
    this.constraintLayout3Alarm = constraintLayout3Alarm;
    this.constraintLayoutUpIrr = constraintLayoutUpIrr;
    this.imageButtonBackIrrigation = imageButtonBackIrrigation;
    this.imageViewActionsIrr = imageViewActionsIrr;
    this.imageViewIrrAnim = imageViewIrrAnim;
    this.imageViewLeftZona = imageViewLeftZona;
    this.imageViewOptionIrr = imageViewOptionIrr;
    this.imageViewPumpAnim = imageViewPumpAnim;
    this.imageViewRightZona = imageViewRightZona;
    this.listValvole = listValvole;
    this.switchManualActIrr = switchManualActIrr;
    this.textViewIrrigations = textViewIrrigations;
    this.textViewNomeZona = textViewNomeZona;
    this.textViewStatusCycle = textViewStatusCycle;
    this.textViewStatusPump = textViewStatusPump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityIrrigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrrigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which is
    // what bind needs, even when a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.activity_irrigation, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrrigationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with an error.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was not found,
    // skipping the constructor call.
    missingId: {
      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout33;
      ConstraintLayout constraintLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout33 == null) {
        break missingId;
      }

      id = R.id.constraintLayout34;
      ConstraintLayout constraintLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout34 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3Alarm;
      ConstraintLayout constraintLayout3Alarm = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3Alarm == null) {
        break missingId;
      }

      id = R.id.constraintLayoutUpIrr;
      ConstraintLayout constraintLayoutUpIrr = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutUpIrr == null) {
        break missingId;
      }

      id = R.id.imageButtonBackIrrigation;
      ImageView imageButtonBackIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackIrrigation == null) {
        break missingId;
      }

      id = R.id.imageViewActionsIrr;
      ImageView imageViewActionsIrr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionsIrr == null) {
        break missingId;
      }

      id = R.id.imageViewIrrAnim;
      ImageView imageViewIrrAnim = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIrrAnim == null) {
        break missingId;
      }

      id = R.id.imageViewLeftZona;
      ImageView imageViewLeftZona = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftZona == null) {
        break missingId;
      }

      id = R.id.imageViewOptionIrr;
      ImageView imageViewOptionIrr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionIrr == null) {
        break missingId;
      }

      id = R.id.imageViewPumpAnim;
      ImageView imageViewPumpAnim = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPumpAnim == null) {
        break missingId;
      }

      id = R.id.imageViewRightZona;
      ImageView imageViewRightZona = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightZona == null) {
        break missingId;
      }

      // The lookup does not check what kind of view it finds; a non-RecyclerView under this ID
      // fails with a ClassCastException at the assignment instead of being treated as missing.
      id = R.id.listValvole;
      RecyclerView listValvole = ViewBindings.findChildViewById(rootView, id);
      if (listValvole == null) {
        break missingId;
      }

      id = R.id.switchManualActIrr;
      MaterialSwitch switchManualActIrr = ViewBindings.findChildViewById(rootView, id);
      if (switchManualActIrr == null) {
        break missingId;
      }

      id = R.id.textViewIrrigations;
      TextView textViewIrrigations = ViewBindings.findChildViewById(rootView, id);
      if (textViewIrrigations == null) {
        break missingId;
      }

      id = R.id.textViewNomeZona;
      TextView textViewNomeZona = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomeZona == null) {
        break missingId;
      }

      id = R.id.textViewStatusCycle;
      TextView textViewStatusCycle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusCycle == null) {
        break missingId;
      }

      id = R.id.textViewStatusPump;
      TextView textViewStatusPump = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusPump == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; rootView must be a ConstraintLayout or this
      // cast throws.
      return new ActivityIrrigationBinding((ConstraintLayout) rootView, constraintLayout10,
          constraintLayout33, constraintLayout34, constraintLayout3Alarm, constraintLayoutUpIrr,
          imageButtonBackIrrigation, imageViewActionsIrr, imageViewIrrAnim, imageViewLeftZona,
          imageViewOptionIrr, imageViewPumpAnim, imageViewRightZona, listValvole, switchManualActIrr,
          textViewIrrigations, textViewNomeZona, textViewStatusCycle, textViewStatusPump);
    }
    // For example, a missing switch gives "Missing required view with ID:
    // com.fensaro.sweethomemobile:id/switchManualActIrr"; a partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never have to null-check individual fields
    // after a bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
