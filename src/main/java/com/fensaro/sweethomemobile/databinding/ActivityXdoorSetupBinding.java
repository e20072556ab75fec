/*
 * Gives typed access to the views of R.layout.activity_xdoor_setup. inflate loads the layout and
 * passes the root to bind. bind finds four required child views by id: two image views, a nested
 * ConstraintLayout and a title text view. It hands them with the root to the private constructor,
 * so every instance holds all four. If any is missing, bind throws NullPointerException naming the
 * resource instead of returning a binding with gaps.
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

public final class ActivityXdoorSetupBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout: bind casts the view it receives, and any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backComunicator;

  @NonNull
  public final ConstraintLayout constraintLayoutBarUpComunicator;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView textViewxDoorTitle;

  /**
   * Private; the only caller is bind, after each lookup has returned a non-null view.
   */
  private ActivityXdoorSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backComunicator,
      @NonNull ConstraintLayout constraintLayoutBarUpComunicator,
      @NonNull ImageView imageView20, @NonNull TextView textViewxDoorTitle) {
    this.rootView = rootView;
    this.backComunicator = backComunicator;
    this.constraintLayoutBarUpComunicator = constraintLayoutBarUpComunicator;
    this.imageView20 = imageView20;
    this.textViewxDoorTitle = textViewxDoorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXdoorSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXdoorSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only takes layout params from the parent. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_xdoor_setup, parent, false);
    // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXdoorSetupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported. For example, if backComunicator is found
    // but constraintLayoutBarUpComunicator is not, the block is left with id set to
    // R.id.constraintLayoutBarUpComunicator, and imageView20 and textViewxDoorTitle are never
    // looked up.
    missingId: {
      id = R.id.backComunicator;
      ImageView backComunicator = ViewBindings.findChildViewById(rootView, id);
      if (backComunicator == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBarUpComunicator;
      ConstraintLayout constraintLayoutBarUpComunicator = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUpComunicator == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.textViewxDoorTitle;
      TextView textViewxDoorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewxDoorTitle == null) {
        break missingId;
      }

      return new ActivityXdoorSetupBinding((ConstraintLayout) rootView, backComunicator,
          constraintLayoutBarUpComunicator, imageView20, textViewxDoorTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
