/*
 * Gives typed access to five views of the activity_setup_groups layout: an ImageView, a nested
 * ConstraintLayout, a LinearLayout, a ScrollView and a TextView. Both inflate overloads pass the
 * new tree to bind. bind resolves the five IDs in order and constructs the binding only when every
 * one is found; on the first missing ID it throws instead.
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

public final class ActivitySetupGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSetupGroupsActivity;

  @NonNull
  public final ConstraintLayout constraintLayoutSetupGroups;

  @NonNull
  public final LinearLayout listSetupGroups;

  @NonNull
  public final ScrollView scrollSetupGroups;

  @NonNull
  public final TextView textViewSetupGroups;

  private ActivitySetupGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetupGroupsActivity,
      @NonNull ConstraintLayout constraintLayoutSetupGroups,
      @NonNull LinearLayout listSetupGroups, @NonNull ScrollView scrollSetupGroups,
      @NonNull TextView textViewSetupGroups) {
    this.rootView = rootView;
    this.backSetupGroupsActivity = backSetupGroupsActivity;
    this.constraintLayoutSetupGroups = constraintLayoutSetupGroups;
    this.listSetupGroups = listSetupGroups;
    this.scrollSetupGroups = scrollSetupGroups;
    this.textViewSetupGroups = textViewSetupGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only the layout params, and the attaching is done below.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setup_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupGroupsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported.
    // With both listSetupGroups and scrollSetupGroups absent, id stops at R.id.listSetupGroups and
    // the ScrollView is never searched.
    missingId: {
      id = R.id.backSetupGroupsActivity;
      ImageView backSetupGroupsActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSetupGroupsActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetupGroups;
      ConstraintLayout constraintLayoutSetupGroups = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetupGroups == null) {
        break missingId;
      }

      id = R.id.listSetupGroups;
      LinearLayout listSetupGroups = ViewBindings.findChildViewById(rootView, id);
      if (listSetupGroups == null) {
        break missingId;
      }

      id = R.id.scrollSetupGroups;
      ScrollView scrollSetupGroups = ViewBindings.findChildViewById(rootView, id);
      if (scrollSetupGroups == null) {
        break missingId;
      }

      id = R.id.textViewSetupGroups;
      TextView textViewSetupGroups = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupGroups == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout to pass
      // the cast.
      return new ActivitySetupGroupsBinding((ConstraintLayout) rootView, backSetupGroupsActivity,
          constraintLayoutSetupGroups, listSetupGroups, scrollSetupGroups, textViewSetupGroups);
    }
    // The error names the missing view by resource name rather than by its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
