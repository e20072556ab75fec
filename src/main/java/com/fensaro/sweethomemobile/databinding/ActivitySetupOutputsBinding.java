/*
 * Binds the views of the activity_setup_outputs layout to final fields in the same way as the
 * network binding. inflate inflates the layout detached and passes it to bind, and bind finds each
 * required child by R.id. The private constructor runs only when all five lookups succeed. A
 * missing view stops the lookups at that point and raises a NullPointerException naming its
 * resource ID.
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

public final class ActivitySetupOutputsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSetupOutputsActivity;

  /**
   * A ConstraintLayout looked up by its own ID and kept apart from rootView, which is reached only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSetupOutpus;

  @NonNull
  public final LinearLayout listSetupOutputs;

  @NonNull
  public final ScrollView scrollSetupOutputs;

  @NonNull
  public final TextView textViewSetupOutputs;

  private ActivitySetupOutputsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetupOutputsActivity,
      @NonNull ConstraintLayout constraintLayoutSetupOutpus, @NonNull LinearLayout listSetupOutputs,
      @NonNull ScrollView scrollSetupOutputs, @NonNull TextView textViewSetupOutputs) {
    this.rootView = rootView;
    this.backSetupOutputsActivity = backSetupOutputsActivity;
    this.constraintLayoutSetupOutpus = constraintLayoutSetupOutpus;
    this.listSetupOutputs = listSetupOutputs;
    this.scrollSetupOutputs = scrollSetupOutputs;
    this.textViewSetupOutputs = textViewSetupOutputs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupOutputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupOutputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's root is returned. parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setup_outputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupOutputsBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern: after a break, id holds the ID of the failed lookup. If
    // listSetupOutputs is missing, for example, only the first two lookups have run and the
    // message names listSetupOutputs.
    missingId: {
      id = R.id.backSetupOutputsActivity;
      ImageView backSetupOutputsActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSetupOutputsActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetupOutpus;
      ConstraintLayout constraintLayoutSetupOutpus = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetupOutpus == null) {
        break missingId;
      }

      id = R.id.listSetupOutputs;
      LinearLayout listSetupOutputs = ViewBindings.findChildViewById(rootView, id);
      if (listSetupOutputs == null) {
        break missingId;
      }

      id = R.id.scrollSetupOutputs;
      ScrollView scrollSetupOutputs = ViewBindings.findChildViewById(rootView, id);
      if (scrollSetupOutputs == null) {
        break missingId;
      }

      id = R.id.textViewSetupOutputs;
      TextView textViewSetupOutputs = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupOutputs == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so it must be the layout's top-level view.
      return new ActivitySetupOutputsBinding((ConstraintLayout) rootView, backSetupOutputsActivity,
          constraintLayoutSetupOutpus, listSetupOutputs, scrollSetupOutputs, textViewSetupOutputs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so no instance is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
