/*
 * Gives typed access to the views of the setup-users screen, so callers use fields instead of id
 * lookups. Both inflate overloads end in bind, which can also wrap a view tree that is already
 * inflated. bind finds each required child and throws if any is absent. When all five are found it
 * passes them to the private constructor. The root ConstraintLayout is kept privately and is only
 * exposed through getRoot, which is the view to show on screen.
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

/**
 * Each instance is built only by bind, so every public field is set to a view that was found in
 * the tree passed to it.
 */
public final class ActivitySetupUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSetupUsersActivity;

  @NonNull
  public final ConstraintLayout constraintLayoutSetupUsers;

  @NonNull
  public final LinearLayout listSetupUsers;

  @NonNull
  public final ScrollView scrollSetupUsers;

  @NonNull
  public final TextView textViewSetupUsers;

  private ActivitySetupUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetupUsersActivity,
      @NonNull ConstraintLayout constraintLayoutSetupUsers, @NonNull LinearLayout listSetupUsers,
      @NonNull ScrollView scrollSetupUsers, @NonNull TextView textViewSetupUsers) {
    this.rootView = rootView;
    this.backSetupUsersActivity = backSetupUsersActivity;
    this.constraintLayoutSetupUsers = constraintLayoutSetupUsers;
    this.listSetupUsers = listSetupUsers;
    this.scrollSetupUsers = scrollSetupUsers;
    this.textViewSetupUsers = textViewSetupUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from any
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that inflate returns the layout's own root, which bind
    // needs. A non-null parent still supplies layout params. Because addView is called on parent,
    // passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupUsersBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still names the view that
      // was not found. Only the first absent view in this order is reported.
      id = R.id.backSetupUsersActivity;
      ImageView backSetupUsersActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSetupUsersActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetupUsers;
      ConstraintLayout constraintLayoutSetupUsers = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetupUsers == null) {
        break missingId;
      }

      id = R.id.listSetupUsers;
      LinearLayout listSetupUsers = ViewBindings.findChildViewById(rootView, id);
      if (listSetupUsers == null) {
        break missingId;
      }

      id = R.id.scrollSetupUsers;
      ScrollView scrollSetupUsers = ViewBindings.findChildViewById(rootView, id);
      if (scrollSetupUsers == null) {
        break missingId;
      }

      id = R.id.textViewSetupUsers;
      TextView textViewSetupUsers = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupUsers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ActivitySetupUsersBinding((ConstraintLayout) rootView, backSetupUsersActivity,
          constraintLayoutSetupUsers, listSetupUsers, scrollSetupUsers, textViewSetupUsers);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // for example com.fensaro.sweethomemobile:id/listSetupUsers when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
