/*
 * Binds the activity_power_graph_setting layout to four typed views under a ConstraintLayout root.
 * The two inflate overloads inflate the layout and pass the root to bind. bind either finds all
 * four views and builds the binding, or throws a NullPointerException naming the first id that is
 * missing.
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

public final class ActivityPowerGraphSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingGraph;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView21;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ActivityPowerGraphSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingGraph, @NonNull ConstraintLayout constraintLayout21,
      @NonNull TextView textView14, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.backSettingGraph = backSettingGraph;
    this.constraintLayout21 = constraintLayout21;
    this.textView14 = textView14;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerGraphSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerGraphSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root, not the parent, goes to bind. Attaching,
    // when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_power_graph_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerGraphSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run top to bottom. The first null result leaves the block with id still set to
    // that view's id.
    missingId: {
      id = R.id.backSettingGraph;
      ImageView backSettingGraph = ViewBindings.findChildViewById(rootView, id);
      if (backSettingGraph == null) {
        break missingId;
      }

      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityPowerGraphSettingBinding((ConstraintLayout) rootView, backSettingGraph,
          constraintLayout21, textView14, textView21);
    }
    // This converts the remaining id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
