/*
 * Gives typed access to four views of the activity_setup_detectors layout: an ImageView, a nested
 * ConstraintLayout, a RecyclerView and a TextView. Both inflate overloads create the tree and pass
 * it to bind. bind looks up the four IDs in order and builds the instance only if all are present;
 * otherwise it throws for the first one missing.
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

public final class ActivitySetupDetectorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSetupDetectorsActivity;

  @NonNull
  public final ConstraintLayout constraintLayoutSetupDetectors;

  @NonNull
  public final RecyclerView listDetectorsView;

  @NonNull
  public final TextView textViewSetupDetectors;

  private ActivitySetupDetectorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetupDetectorsActivity,
      @NonNull ConstraintLayout constraintLayoutSetupDetectors,
      @NonNull RecyclerView listDetectorsView, @NonNull TextView textViewSetupDetectors) {
    this.rootView = rootView;
    this.backSetupDetectorsActivity = backSetupDetectorsActivity;
    this.constraintLayoutSetupDetectors = constraintLayoutSetupDetectors;
    this.listDetectorsView = listDetectorsView;
    this.textViewSetupDetectors = textViewSetupDetectors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupDetectorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot(), for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupDetectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so the parent only shapes the layout
    // params. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup_detectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupDetectorsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this block skips the constructor and keeps id at the failed lookup. If
    // listDetectorsView is absent, the first two views were found and textViewSetupDetectors is
    // never looked up.
    missingId: {
      id = R.id.backSetupDetectorsActivity;
      ImageView backSetupDetectorsActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSetupDetectorsActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetupDetectors;
      ConstraintLayout constraintLayoutSetupDetectors = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetupDetectors == null) {
        break missingId;
      }

      id = R.id.listDetectorsView;
      // The RecyclerView is only located here; nothing in this binding sets an adapter or a layout
      // manager on it.
      RecyclerView listDetectorsView = ViewBindings.findChildViewById(rootView, id);
      if (listDetectorsView == null) {
        break missingId;
      }

      id = R.id.textViewSetupDetectors;
      TextView textViewSetupDetectors = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupDetectors == null) {
        break missingId;
      }

      return new ActivitySetupDetectorsBinding((ConstraintLayout) rootView,
          backSetupDetectorsActivity, constraintLayoutSetupDetectors, listDetectorsView,
          textViewSetupDetectors);
    }
    // Converts the ID to its resource name, so the error ends in a readable name such as
    // id/listDetectorsView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
