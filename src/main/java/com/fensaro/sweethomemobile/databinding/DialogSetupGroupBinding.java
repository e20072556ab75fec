/*
 * Holds typed references to the ten child views of the dialog_setup_group layout: three cards, two
 * text inputs, three images and two labels. inflate builds the tree and passes its root to bind,
 * which looks up each child by ID in a set order and stops at the first one it cannot find. Only a
 * full pass reaches the private constructor, so every instance has all fields set. The root is
 * cast to ConstraintLayout at construction and returned by getRoot.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class DialogSetupGroupBinding implements ViewBinding {
  /**
   * Root view, reached only through getRoot; it is not among the ten views bind searches for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBackDialogGroupSetup;

  @NonNull
  public final CardView cardViewConfirmDialogGroupSetup;

  @NonNull
  public final CardView cardViewDeleteDialogGroupSetup;

  /**
   * Two EditText inputs that bind requires; nothing here reads or checks their text.
   */
  @NonNull
  public final EditText editNameGroupSetup;

  @NonNull
  public final EditText editOutGroupSetup;

  @NonNull
  public final ImageView imageViewGroup1;

  @NonNull
  public final ImageView imageViewGroup3;

  @NonNull
  public final ImageView imageViewOutGroupSetup;

  @NonNull
  public final TextView textViewLabel1;

  @NonNull
  public final TextView textViewLabel2;

  /**
   * Parameter order matches the field order, and bind must keep it, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private DialogSetupGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogGroupSetup,
      @NonNull CardView cardViewConfirmDialogGroupSetup,
      @NonNull CardView cardViewDeleteDialogGroupSetup, @NonNull EditText editNameGroupSetup,
      @NonNull EditText editOutGroupSetup, @NonNull ImageView imageViewGroup1,
      @NonNull ImageView imageViewGroup3, @NonNull ImageView imageViewOutGroupSetup,
      @NonNull TextView textViewLabel1, @NonNull TextView textViewLabel2) {
    this.rootView = rootView;
    this.cardViewBackDialogGroupSetup = cardViewBackDialogGroupSetup;
    this.cardViewConfirmDialogGroupSetup = cardViewConfirmDialogGroupSetup;
    this.cardViewDeleteDialogGroupSetup = cardViewDeleteDialogGroupSetup;
    this.editNameGroupSetup = editNameGroupSetup;
    this.editOutGroupSetup = editOutGroupSetup;
    this.imageViewGroup1 = imageViewGroup1;
    this.imageViewGroup3 = imageViewGroup3;
    this.imageViewOutGroupSetup = imageViewOutGroupSetup;
    this.textViewLabel1 = textViewLabel1;
    this.textViewLabel2 = textViewLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetupGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root instead of parent;
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_setup_group, parent, false);
    // Needs a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a null result breaks out of missingId with the failing ID
   * still held for the error below.
   */
  @NonNull
  public static DialogSetupGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewBackDialogGroupSetup;
      CardView cardViewBackDialogGroupSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackDialogGroupSetup == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmDialogGroupSetup;
      CardView cardViewConfirmDialogGroupSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogGroupSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogGroupSetup;
      CardView cardViewDeleteDialogGroupSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogGroupSetup == null) {
        break missingId;
      }

      id = R.id.editNameGroupSetup;
      EditText editNameGroupSetup = ViewBindings.findChildViewById(rootView, id);
      if (editNameGroupSetup == null) {
        break missingId;
      }

      id = R.id.editOutGroupSetup;
      EditText editOutGroupSetup = ViewBindings.findChildViewById(rootView, id);
      if (editOutGroupSetup == null) {
        break missingId;
      }

      id = R.id.imageViewGroup1;
      ImageView imageViewGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroup1 == null) {
        break missingId;
      }

      id = R.id.imageViewGroup3;
      ImageView imageViewGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroup3 == null) {
        break missingId;
      }

      id = R.id.imageViewOutGroupSetup;
      ImageView imageViewOutGroupSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOutGroupSetup == null) {
        break missingId;
      }

      id = R.id.textViewLabel1;
      TextView textViewLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel1 == null) {
        break missingId;
      }

      id = R.id.textViewLabel2;
      TextView textViewLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel2 == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups, so a root of another type raises
      // ClassCastException instead of the missing-view message.
      return new DialogSetupGroupBinding((ConstraintLayout) rootView, cardViewBackDialogGroupSetup,
          cardViewConfirmDialogGroupSetup, cardViewDeleteDialogGroupSetup, editNameGroupSetup,
          editOutGroupSetup, imageViewGroup1, imageViewGroup3, imageViewOutGroupSetup,
          textViewLabel1, textViewLabel2);
    }
    // If the three cards resolve but editNameGroupSetup does not, the message names
    // editNameGroupSetup and the six later checks are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
