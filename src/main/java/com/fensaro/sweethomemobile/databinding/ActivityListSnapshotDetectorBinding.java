/*
 * Wraps the view tree of the activity_list_snapshot_detector layout and holds typed references to
 * five views, including two ImageViews and a RecyclerView. inflate creates the tree from the
 * layout resource and passes the root to bind. bind looks up each view by id, stops at the first
 * missing one and throws with its resource name; otherwise it builds the instance with all five
 * views.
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

public final class ActivityListSnapshotDetectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutSnapshotList;

  @NonNull
  public final ImageView imageButtonBackSnaspshotList;

  @NonNull
  public final ImageView imageViewSelectAbil;

  @NonNull
  public final RecyclerView recycleListChannels;

  @NonNull
  public final TextView textViewDetailSnapList;

  /**
   * Argument order must match the order in which bind passes the views. The two ImageView
   * parameters share a type, so swapping them would still compile.
   */
  private ActivityListSnapshotDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSnapshotList,
      @NonNull ImageView imageButtonBackSnaspshotList,
      @NonNull ImageView imageViewSelectAbil, @NonNull RecyclerView recycleListChannels,
      @NonNull TextView textViewDetailSnapList) {
    this.rootView = rootView;
    this.constraintLayoutSnapshotList = constraintLayoutSnapshotList;
    this.imageButtonBackSnaspshotList = imageButtonBackSnaspshotList;
    this.imageViewSelectAbil = imageViewSelectAbil;
    this.recycleListChannels = recycleListChannels;
    this.textViewDetailSnapList = textViewDetailSnapList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSnapshotDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root is returned detached and
    // reached through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSnapshotDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only with a non-null parent. The parent is still used here to
    // build the layout params of the root even when it is not attached.
    View root = inflater.inflate(R.layout.activity_list_snapshot_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSnapshotDetectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block label lets every failed lookup jump to one shared error path; without it each
    // check would need its own throw.
    missingId: {
      id = R.id.constraintLayoutSnapshotList;
      ConstraintLayout constraintLayoutSnapshotList = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSnapshotList == null) {
        break missingId;
      }

      id = R.id.imageButtonBackSnaspshotList;
      ImageView imageButtonBackSnaspshotList = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackSnaspshotList == null) {
        break missingId;
      }

      id = R.id.imageViewSelectAbil;
      ImageView imageViewSelectAbil = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectAbil == null) {
        break missingId;
      }

      id = R.id.recycleListChannels;
      RecyclerView recycleListChannels = ViewBindings.findChildViewById(rootView, id);
      if (recycleListChannels == null) {
        break missingId;
      }

      id = R.id.textViewDetailSnapList;
      TextView textViewDetailSnapList = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailSnapList == null) {
        break missingId;
      }

      // The cast of rootView assumes a ConstraintLayout root. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityListSnapshotDetectorBinding((ConstraintLayout) rootView,
          constraintLayoutSnapshotList, imageButtonBackSnaspshotList, imageViewSelectAbil,
          recycleListChannels, textViewDetailSnapList);
    }
    // Example: if recycleListChannels is absent, the first three lookups pass, the fourth breaks,
    // and the message names recycleListChannels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
