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
 * The type Box element binding.
 */
public final class BoxElementBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Constraint layout 16.
   */
  @NonNull
  public final ConstraintLayout constraintLayout16;

  /**
   * The Image enable single user.
   */
  @NonNull
  public final ImageView imageEnableSingleUser;

  /**
   * The Image num users.
   */
  @NonNull
  public final ImageView imageNumUsers;

  /**
   * The Image single box.
   */
  @NonNull
  public final ImageView imageSingleBox;

  /**
   * The Layout days.
   */
  @NonNull
  public final ConstraintLayout layoutDays;

  /**
   * The Layout timer box.
   */
  @NonNull
  public final ConstraintLayout layoutTimerBox;

  /**
   * The Name single box.
   */
  @NonNull
  public final TextView nameSingleBox;

  /**
   * The Num users.
   */
  @NonNull
  public final TextView numUsers;

  /**
   * The Time box.
   */
  @NonNull
  public final TextView timeBox;

  /**
   * Only bind() calls this, after every lookup has succeeded, so every field always holds a real
   * view.
   */
  private BoxElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ImageView imageEnableSingleUser,
      @NonNull ImageView imageNumUsers, @NonNull ImageView imageSingleBox,
      @NonNull ConstraintLayout layoutDays, @NonNull ConstraintLayout layoutTimerBox,
      @NonNull TextView nameSingleBox, @NonNull TextView numUsers, @NonNull TextView timeBox) {
    this.rootView = rootView;
    this.constraintLayout16 = constraintLayout16;
    this.imageEnableSingleUser = imageEnableSingleUser;
    this.imageNumUsers = imageNumUsers;
    this.imageSingleBox = imageSingleBox;
    this.layoutDays = layoutDays;
    this.layoutTimerBox = layoutTimerBox;
    this.nameSingleBox = nameSingleBox;
    this.numUsers = numUsers;
    this.timeBox = timeBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view to attach to a window or return from a fragment; every public field is a descendant
    // of it.
    return rootView;
  }

  /**
   * Inflate box element binding.
   *
   * @param inflater the inflater
   * @return the box element binding
   */
  @NonNull
  public static BoxElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate box element binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the box element binding
   */
  @NonNull
  public static BoxElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; attaching happens below, only when asked.
    View root = inflater.inflate(R.layout.box_element, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind box element binding.
   *
   * @param rootView the root view
   * @return the box element binding
   */
  @NonNull
  public static BoxElementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so after a break id names the first view not found.
    // Views after it are never checked, so only one missing id is reported per failure.
    missingId: {
      id = R.id.constraintLayout16;
      // findChildViewById searches only below rootView, never rootView itself.
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.imageEnableSingleUser;
      ImageView imageEnableSingleUser = ViewBindings.findChildViewById(rootView, id);
      if (imageEnableSingleUser == null) {
        break missingId;
      }

      id = R.id.imageNumUsers;
      ImageView imageNumUsers = ViewBindings.findChildViewById(rootView, id);
      if (imageNumUsers == null) {
        break missingId;
      }

      id = R.id.imageSingleBox;
      ImageView imageSingleBox = ViewBindings.findChildViewById(rootView, id);
      if (imageSingleBox == null) {
        break missingId;
      }

      id = R.id.layoutDays;
      ConstraintLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layoutTimerBox;
      ConstraintLayout layoutTimerBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimerBox == null) {
        break missingId;
      }

      id = R.id.nameSingleBox;
      TextView nameSingleBox = ViewBindings.findChildViewById(rootView, id);
      if (nameSingleBox == null) {
        break missingId;
      }

      id = R.id.numUsers;
      TextView numUsers = ViewBindings.findChildViewById(rootView, id);
      if (numUsers == null) {
        break missingId;
      }

      id = R.id.timeBox;
      TextView timeBox = ViewBindings.findChildViewById(rootView, id);
      if (timeBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, such as a view inflated
      // from a different layout.
      return new BoxElementBinding((ConstraintLayout) rootView, constraintLayout16,
          imageEnableSingleUser, imageNumUsers, imageSingleBox, layoutDays, layoutTimerBox,
          nameSingleBox, numUsers, timeBox);
    }
    // Reached only through a break. getResourceName gives "package:type/entry", e.g.
    // "com.fensaro.sweethomemobile:id/timeBox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
