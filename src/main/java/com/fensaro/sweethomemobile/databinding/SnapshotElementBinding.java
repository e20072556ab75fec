/*
 * Binds the snapshot_element layout: a ConstraintLayout root with two ImageViews and a name
 * TextView. Callers either inflate it, optionally into a parent, or bind an existing view. bind
 * checks the three children in the order imageViewRadio, nameSnapItem, snapImageItem and throws
 * NullPointerException naming the first absent one, so a returned binding always holds all three
 * references.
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

public final class SnapshotElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewRadio;

  @NonNull
  public final TextView nameSnapItem;

  @NonNull
  public final ImageView snapImageItem;

  private SnapshotElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewRadio, @NonNull TextView nameSnapItem,
      @NonNull ImageView snapImageItem) {
    this.rootView = rootView;
    this.imageViewRadio = imageViewRadio;
    this.nameSnapItem = nameSnapItem;
    this.snapImageItem = snapImageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snapshot_element, parent, false);
    // Attachment is done by a separate addView rather than by the inflater, so the method still
    // returns a binding over the layout root. parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotElementBinding bind(@NonNull View rootView) {
    int id;
    // Recording each id before its lookup lets the shared error path below report exactly which of
    // the three views was missing.
    missingId: {
      id = R.id.imageViewRadio;
      ImageView imageViewRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRadio == null) {
        break missingId;
      }

      id = R.id.nameSnapItem;
      TextView nameSnapItem = ViewBindings.findChildViewById(rootView, id);
      if (nameSnapItem == null) {
        break missingId;
      }

      id = R.id.snapImageItem;
      ImageView snapImageItem = ViewBindings.findChildViewById(rootView, id);
      if (snapImageItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the return type of
      // getRoot.
      return new SnapshotElementBinding((ConstraintLayout) rootView, imageViewRadio, nameSnapItem,
          snapImageItem);
    }
    // Turns the failing integer id into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
