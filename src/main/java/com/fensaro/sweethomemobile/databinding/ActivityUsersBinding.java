/*
 * Gives typed access to the views of the users screen layout. The two inflate methods load
 * R.layout.activity_users and hand the root to bind. bind looks up five required child views by id
 * and passes them, with the root, to the private constructor. bind can also be called alone on a
 * view inflated elsewhere. Because bind is the only way to build an instance, every binding holds
 * all five views. A layout lacking any of them fails with an exception naming the absent id, so no
 * partial binding is ever returned.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityUsersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one, or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3Users;

  @NonNull
  public final ImageView imageButtonBackHomeUsers;

  @NonNull
  public final LinearLayout linearLayoutUsers;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final TextView textViewNameUser;

  /**
   * Private, so every argument has already been checked as non-null by bind before it gets here.
   */
  private ActivityUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3Users,
      @NonNull ImageView imageButtonBackHomeUsers, @NonNull LinearLayout linearLayoutUsers,
      @NonNull ScrollView scrollView4, @NonNull TextView textViewNameUser) {
    this.rootView = rootView;
    this.constraintLayout3Users = constraintLayout3Users;
    this.imageButtonBackHomeUsers = imageButtonBackHomeUsers;
    this.linearLayoutUsers = linearLayoutUsers;
    this.scrollView4 = scrollView4;
    this.textViewNameUser = textViewNameUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false. It still supplies layout
    // params for the root, while adding the root to the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_users, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first is
    // reported. For example, if scrollView4 and textViewNameUser are both absent, id still holds
    // R.id.scrollView4 when the block is left.
    missingId: {
      id = R.id.constraintLayout3Users;
      ConstraintLayout constraintLayout3Users = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3Users == null) {
        break missingId;
      }

      id = R.id.imageButtonBackHomeUsers;
      ImageView imageButtonBackHomeUsers = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackHomeUsers == null) {
        break missingId;
      }

      id = R.id.linearLayoutUsers;
      LinearLayout linearLayoutUsers = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUsers == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.textViewNameUser;
      TextView textViewNameUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameUser == null) {
        break missingId;
      }

      return new ActivityUsersBinding((ConstraintLayout) rootView, constraintLayout3Users,
          imageButtonBackHomeUsers, linearLayoutUsers, scrollView4, textViewNameUser);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // ends in something like id/scrollView4 instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
