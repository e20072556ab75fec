/*
 * Holds typed references to the views of the single_user_element layout, so callers reach its text
 * and image children without repeated lookups. A caller gets an instance in one of two ways. The
 * first is inflate, which builds the layout from its resource and then hands the new root to bind.
 * The second is calling bind directly on a view that is already inflated. bind resolves every
 * required child once, in a fixed order, and either returns a fully populated binding or throws,
 * so no instance exists with a missing field.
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

public final class SingleUserElementBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockDays;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final TextView enableSingleUser;

  @NonNull
  public final TextView fromTo;

  @NonNull
  public final ImageView imageBlockDays;

  @NonNull
  public final ImageView imageEnableSingleUser;

  @NonNull
  public final ImageView imageFromTo;

  @NonNull
  public final ImageView imagePermissionDays;

  @NonNull
  public final ImageView imageSingleUser;

  @NonNull
  public final ConstraintLayout layoutDays;

  @NonNull
  public final ConstraintLayout layoutHours;

  @NonNull
  public final TextView nameSingleUser;

  @NonNull
  public final TextView permissionDays;

  /**
   * Private, so instances come only from bind, after every argument has been found in the view
   * tree.
   */
  private SingleUserElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockDays, @NonNull ConstraintLayout constraintLayout16,
      @NonNull TextView enableSingleUser, @NonNull TextView fromTo,
      @NonNull ImageView imageBlockDays, @NonNull ImageView imageEnableSingleUser,
      @NonNull ImageView imageFromTo, @NonNull ImageView imagePermissionDays,
      @NonNull ImageView imageSingleUser, @NonNull ConstraintLayout layoutDays,
      @NonNull ConstraintLayout layoutHours, @NonNull TextView nameSingleUser,
      @NonNull TextView permissionDays) {
    this.rootView = rootView;
    this.blockDays = blockDays;
    this.constraintLayout16 = constraintLayout16;
    this.enableSingleUser = enableSingleUser;
    this.fromTo = fromTo;
    this.imageBlockDays = imageBlockDays;
    this.imageEnableSingleUser = imageEnableSingleUser;
    this.imageFromTo = imageFromTo;
    this.imagePermissionDays = imagePermissionDays;
    this.imageSingleUser = imageSingleUser;
    this.layoutDays = layoutDays;
    this.layoutHours = layoutHours;
    this.nameSingleUser = nameSingleUser;
    this.permissionDays = permissionDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleUserElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleUserElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against the parent's LayoutParams.
    // Passing false keeps the inflater from attaching, so the inflater returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.single_user_element, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleUserElementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for lookup failures. Each step stores the id it is
    // about to search for before searching, so a break leaves id holding the first missing view.
    // Lookups run in declaration order, so if both blockDays and fromTo were absent, the error
    // would name blockDays.
    missingId: {
      id = R.id.blockDays;
      TextView blockDays = ViewBindings.findChildViewById(rootView, id);
      if (blockDays == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.enableSingleUser;
      TextView enableSingleUser = ViewBindings.findChildViewById(rootView, id);
      if (enableSingleUser == null) {
        break missingId;
      }

      id = R.id.fromTo;
      TextView fromTo = ViewBindings.findChildViewById(rootView, id);
      if (fromTo == null) {
        break missingId;
      }

      id = R.id.imageBlockDays;
      ImageView imageBlockDays = ViewBindings.findChildViewById(rootView, id);
      if (imageBlockDays == null) {
        break missingId;
      }

      id = R.id.imageEnableSingleUser;
      ImageView imageEnableSingleUser = ViewBindings.findChildViewById(rootView, id);
      if (imageEnableSingleUser == null) {
        break missingId;
      }

      id = R.id.imageFromTo;
      ImageView imageFromTo = ViewBindings.findChildViewById(rootView, id);
      if (imageFromTo == null) {
        break missingId;
      }

      id = R.id.imagePermissionDays;
      ImageView imagePermissionDays = ViewBindings.findChildViewById(rootView, id);
      if (imagePermissionDays == null) {
        break missingId;
      }

      id = R.id.imageSingleUser;
      ImageView imageSingleUser = ViewBindings.findChildViewById(rootView, id);
      if (imageSingleUser == null) {
        break missingId;
      }

      id = R.id.layoutDays;
      ConstraintLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layoutHours;
      ConstraintLayout layoutHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutHours == null) {
        break missingId;
      }

      id = R.id.nameSingleUser;
      TextView nameSingleUser = ViewBindings.findChildViewById(rootView, id);
      if (nameSingleUser == null) {
        break missingId;
      }

      id = R.id.permissionDays;
      TextView permissionDays = ViewBindings.findChildViewById(rootView, id);
      if (permissionDays == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout; any other root type fails here with ClassCastException, not with the
      // missing-id error.
      return new SingleUserElementBinding((ConstraintLayout) rootView, blockDays, constraintLayout16,
          enableSingleUser, fromTo, imageBlockDays, imageEnableSingleUser, imageFromTo,
          imagePermissionDays, imageSingleUser, layoutDays, layoutHours, nameSingleUser,
          permissionDays);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // view as it appears in the layout instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object, which keeps the @NonNull
    // promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
