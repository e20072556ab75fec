/*
 * Binds the object_menu layout, a ConstraintLayout root that holds three images and two texts, and
 * exposes them as final fields. inflate creates the view tree and hands it to bind. bind resolves
 * the five children in a fixed order and either returns a binding or throws, naming the first id
 * it could not find. Code that already holds the inflated view can use bind alone.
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

public final class ObjectMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowOpen;

  @NonNull
  public final ImageView imageViewProtection;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final TextView textViewCustom;

  @NonNull
  public final TextView textViewExtra;

  /**
   * Private; each field is assigned once here and never again, so every instance keeps the views
   * that bind found.
   */
  private ObjectMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowOpen,
      @NonNull ImageView imageViewProtection, @NonNull ImageView imageViewType,
      @NonNull TextView textViewCustom, @NonNull TextView textViewExtra) {
    this.rootView = rootView;
    this.arrowOpen = arrowOpen;
    this.imageViewProtection = imageViewProtection;
    this.imageViewType = imageViewType;
    this.textViewCustom = textViewCustom;
    this.textViewExtra = textViewExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false gives the root layout parameters from that parent
    // without adding it yet; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.object_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow field order, so when several views are absent the error names the earliest
    // one; with the three images present and both texts absent, id still holds R.id.textViewCustom
    // at the break.
    missingId: {
      id = R.id.arrowOpen;
      ImageView arrowOpen = ViewBindings.findChildViewById(rootView, id);
      if (arrowOpen == null) {
        break missingId;
      }

      id = R.id.imageViewProtection;
      ImageView imageViewProtection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProtection == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      id = R.id.textViewCustom;
      TextView textViewCustom = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustom == null) {
        break missingId;
      }

      id = R.id.textViewExtra;
      TextView textViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtra == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ObjectMenuBinding((ConstraintLayout) rootView, arrowOpen, imageViewProtection,
          imageViewType, textViewCustom, textViewExtra);
    }
    // Reached only through a break, so id always holds the id that failed; getResourceName turns
    // it into a readable "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
