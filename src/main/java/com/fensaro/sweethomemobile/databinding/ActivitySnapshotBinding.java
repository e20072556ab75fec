/*
 * Gives typed access to the snapshot screen's views, a main image, channel and name labels, and
 * save and back images. It also holds several optional views: a snapshot list, a date label, a
 * scroll view and containers. inflate builds the layout and passes the root to bind. bind throws
 * on the first required view it cannot find, but leaves optional ones as null without failing. The
 * root ConstraintLayout is kept privately and returned by getRoot.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivitySnapshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field, and each other field marked Nullable, is null when the bound tree has no view with
   * its id. Callers must check it before use.
   */
  @Nullable
  public final ConstraintLayout constraintLayout6;

  @Nullable
  public final ConstraintLayout constraintLayoutContainer;

  @Nullable
  public final ConstraintLayout constraintLayoutDateSnap;

  /**
   * Fields marked NonNull are always set, because bind refuses to build a binding without them.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSnapshot;

  @NonNull
  public final ImageView imageButtonBackSnapshot;

  @NonNull
  public final ImageView imageSnap;

  @NonNull
  public final ImageView imageViewSaveGallery;

  @NonNull
  public final ImageView imageViewSnapSD;

  @Nullable
  public final RecyclerView listSnaps;

  @NonNull
  public final TextView nameChannelSnap;

  @Nullable
  public final ScrollView scrollView5;

  @NonNull
  public final TextView textNameSnap;

  @Nullable
  public final TextView textViewDateSnap;

  private ActivitySnapshotBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout constraintLayout6,
      @Nullable ConstraintLayout constraintLayoutContainer,
      @Nullable ConstraintLayout constraintLayoutDateSnap,
      @NonNull ConstraintLayout constraintLayoutSnapshot, @NonNull ImageView imageButtonBackSnapshot,
      @NonNull ImageView imageSnap, @NonNull ImageView imageViewSaveGallery,
      @NonNull ImageView imageViewSnapSD, @Nullable RecyclerView listSnaps,
      @NonNull TextView nameChannelSnap, @Nullable ScrollView scrollView5,
      @NonNull TextView textNameSnap, @Nullable TextView textViewDateSnap) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.constraintLayoutDateSnap = constraintLayoutDateSnap;
    this.constraintLayoutSnapshot = constraintLayoutSnapshot;
    this.imageButtonBackSnapshot = imageButtonBackSnapshot;
    this.imageSnap = imageSnap;
    this.imageViewSaveGallery = imageViewSaveGallery;
    this.imageViewSnapSD = imageViewSnapSD;
    this.listSnaps = listSnaps;
    this.nameChannelSnap = nameChannelSnap;
    this.scrollView5 = scrollView5;
    this.textNameSnap = textNameSnap;
    this.textViewDateSnap = textViewDateSnap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the layout root itself is returned for bind.
    // attachToParent true then needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnapshotBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message;
    // optional views may stay null.
    int id;
    missingId: {
      id = R.id.constraintLayout6;
      // Optional lookups have no null check. id is still assigned, but the next required view
      // reassigns it before any break, so an optional id is never reported.
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.constraintLayoutContainer;
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.constraintLayoutDateSnap;
      ConstraintLayout constraintLayoutDateSnap = ViewBindings.findChildViewById(rootView, id);

      id = R.id.constraintLayoutSnapshot;
      ConstraintLayout constraintLayoutSnapshot = ViewBindings.findChildViewById(rootView, id);
      // This is the first check that can abort. If the tree lacks constraintLayoutSnapshot, id
      // holds exactly that value when the block is left.
      if (constraintLayoutSnapshot == null) {
        break missingId;
      }

      id = R.id.imageButtonBackSnapshot;
      ImageView imageButtonBackSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackSnapshot == null) {
        break missingId;
      }

      id = R.id.imageSnap;
      ImageView imageSnap = ViewBindings.findChildViewById(rootView, id);
      if (imageSnap == null) {
        break missingId;
      }

      id = R.id.imageViewSaveGallery;
      ImageView imageViewSaveGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSaveGallery == null) {
        break missingId;
      }

      id = R.id.imageViewSnapSD;
      ImageView imageViewSnapSD = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSnapSD == null) {
        break missingId;
      }

      id = R.id.listSnaps;
      // An absent list leaves listSnaps null and the binding is still built.
      RecyclerView listSnaps = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nameChannelSnap;
      TextView nameChannelSnap = ViewBindings.findChildViewById(rootView, id);
      if (nameChannelSnap == null) {
        break missingId;
      }

      id = R.id.scrollView5;
      ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textNameSnap;
      TextView textNameSnap = ViewBindings.findChildViewById(rootView, id);
      if (textNameSnap == null) {
        break missingId;
      }

      id = R.id.textViewDateSnap;
      TextView textViewDateSnap = ViewBindings.findChildViewById(rootView, id);

      // Reached only when all seven required views were found; any of the five optional views may
      // be null here. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySnapshotBinding((ConstraintLayout) rootView, constraintLayout6,
          constraintLayoutContainer, constraintLayoutDateSnap, constraintLayoutSnapshot,
          imageButtonBackSnapshot, imageSnap, imageViewSaveGallery, imageViewSnapSD, listSnaps,
          nameChannelSnap, scrollView5, textNameSnap, textViewDateSnap);
    }
    // The id is converted to its package:type/entry resource name. A missing imageSnap, for
    // example, reports com.fensaro.sweethomemobile:id/imageSnap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
