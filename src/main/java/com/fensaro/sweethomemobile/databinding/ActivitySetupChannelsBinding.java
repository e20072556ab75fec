/*
 * Holds typed references to the activity_setup_channels layout: an ImageView, a ConstraintLayout,
 * a LinearLayout, a ScrollView and a TextView under a ConstraintLayout root. inflate builds the
 * view tree and passes its root to bind. bind finds the five children by ID and hands them to the
 * private constructor, or throws naming the first ID it cannot find.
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

public final class ActivitySetupChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSetupChannelsActivity;

  @NonNull
  public final ConstraintLayout constraintLayoutSetupChannels;

  /**
   * Held with the LinearLayout type, so callers can add or remove child views in it directly. This
   * class adds none itself.
   */
  @NonNull
  public final LinearLayout listSetupChannels;

  @NonNull
  public final ScrollView scrollSetupChannels;

  @NonNull
  public final TextView textViewSetupChannels;

  private ActivitySetupChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetupChannelsActivity,
      @NonNull ConstraintLayout constraintLayoutSetupChannels,
      @NonNull LinearLayout listSetupChannels, @NonNull ScrollView scrollSetupChannels,
      @NonNull TextView textViewSetupChannels) {
    this.rootView = rootView;
    this.backSetupChannelsActivity = backSetupChannelsActivity;
    this.constraintLayoutSetupChannels = constraintLayoutSetupChannels;
    this.listSetupChannels = listSetupChannels;
    this.scrollSetupChannels = scrollSetupChannels;
    this.textViewSetupChannels = textViewSetupChannels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_setup_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupChannelsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by ID.
    int id;
    // Lookups run in field order, so when several views are missing, the ID reported is the
    // earliest one in that order.
    missingId: {
      id = R.id.backSetupChannelsActivity;
      ImageView backSetupChannelsActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSetupChannelsActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetupChannels;
      ConstraintLayout constraintLayoutSetupChannels = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetupChannels == null) {
        break missingId;
      }

      id = R.id.listSetupChannels;
      LinearLayout listSetupChannels = ViewBindings.findChildViewById(rootView, id);
      if (listSetupChannels == null) {
        break missingId;
      }

      id = R.id.scrollSetupChannels;
      ScrollView scrollSetupChannels = ViewBindings.findChildViewById(rootView, id);
      if (scrollSetupChannels == null) {
        break missingId;
      }

      id = R.id.textViewSetupChannels;
      TextView textViewSetupChannels = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupChannels == null) {
        break missingId;
      }

      // Even after all five lookups succeed, this cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivitySetupChannelsBinding((ConstraintLayout) rootView,
          backSetupChannelsActivity, constraintLayoutSetupChannels, listSetupChannels,
          scrollSetupChannels, textViewSetupChannels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
