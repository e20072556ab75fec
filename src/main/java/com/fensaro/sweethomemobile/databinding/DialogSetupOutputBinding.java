/*
 * Gives typed access to the views of the dialog_setup_output layout, including a RadioGroup and
 * two RadioButtons. inflate builds the tree from R.layout.dialog_setup_output, may attach it to a
 * parent, and passes the root to bind. bind fetches each required ID in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class DialogSetupOutputBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The public child fields are final and assigned once, after bind
   * has confirmed that every one of them exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBackDialogOutputSetup;

  @NonNull
  public final CardView cardViewConfirmDialogOutputSetup;

  @NonNull
  public final CardView cardViewDeleteDialogOutputSetup;

  @NonNull
  public final EditText editNameOutputSetup;

  @NonNull
  public final EditText editTextTimeOut;

  @NonNull
  public final ImageView imageViewOutput1;

  @NonNull
  public final ImageView imageViewOutput3;

  @NonNull
  public final RadioButton radioBi;

  @NonNull
  public final RadioButton radioMono;

  @NonNull
  public final RadioGroup radioTypeOut;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textViewLabel1;

  /**
   * Private, so instances come only from bind; the constructor copies references and performs no
   * checks.
   */
  private DialogSetupOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogOutputSetup,
      @NonNull CardView cardViewConfirmDialogOutputSetup,
      @NonNull CardView cardViewDeleteDialogOutputSetup, @NonNull EditText editNameOutputSetup,
      @NonNull EditText editTextTimeOut, @NonNull ImageView imageViewOutput1,
      @NonNull ImageView imageViewOutput3, @NonNull RadioButton radioBi,
      @NonNull RadioButton radioMono, @NonNull RadioGroup radioTypeOut,
      @NonNull TextView textView100, @NonNull TextView textViewLabel1) {
    this.rootView = rootView;
    this.cardViewBackDialogOutputSetup = cardViewBackDialogOutputSetup;
    this.cardViewConfirmDialogOutputSetup = cardViewConfirmDialogOutputSetup;
    this.cardViewDeleteDialogOutputSetup = cardViewDeleteDialogOutputSetup;
    this.editNameOutputSetup = editNameOutputSetup;
    this.editTextTimeOut = editTextTimeOut;
    this.imageViewOutput1 = imageViewOutput1;
    this.imageViewOutput3 = imageViewOutput3;
    this.radioBi = radioBi;
    this.radioMono = radioMono;
    this.radioTypeOut = radioTypeOut;
    this.textView100 = textView100;
    this.textViewLabel1 = textViewLabel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetupOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since the root is then added to it
   * with addView.
   */
  @NonNull
  public static DialogSetupOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; the returned
    // view is therefore this layout's own root, the one bind expects.
    View root = inflater.inflate(R.layout.dialog_setup_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a tree whose root is a ConstraintLayout and that contains every listed ID. Otherwise
   * it throws rather than returning a partial binding.
   */
  @NonNull
  public static DialogSetupOutputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Failed checks break to the code after this block, which reports the missing ID. Only success
    // reaches the return inside.
    missingId: {
      id = R.id.cardViewBackDialogOutputSetup;
      CardView cardViewBackDialogOutputSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackDialogOutputSetup == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmDialogOutputSetup;
      CardView cardViewConfirmDialogOutputSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogOutputSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogOutputSetup;
      CardView cardViewDeleteDialogOutputSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogOutputSetup == null) {
        break missingId;
      }

      id = R.id.editNameOutputSetup;
      EditText editNameOutputSetup = ViewBindings.findChildViewById(rootView, id);
      if (editNameOutputSetup == null) {
        break missingId;
      }

      id = R.id.editTextTimeOut;
      EditText editTextTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (editTextTimeOut == null) {
        break missingId;
      }

      id = R.id.imageViewOutput1;
      ImageView imageViewOutput1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOutput1 == null) {
        break missingId;
      }

      id = R.id.imageViewOutput3;
      ImageView imageViewOutput3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOutput3 == null) {
        break missingId;
      }

      // Each radio button is looked up from the root by its own ID, like the group itself, so the
      // binding does not depend on where the buttons sit relative to radioTypeOut.
      id = R.id.radioBi;
      RadioButton radioBi = ViewBindings.findChildViewById(rootView, id);
      if (radioBi == null) {
        break missingId;
      }

      id = R.id.radioMono;
      RadioButton radioMono = ViewBindings.findChildViewById(rootView, id);
      if (radioMono == null) {
        break missingId;
      }

      id = R.id.radioTypeOut;
      RadioGroup radioTypeOut = ViewBindings.findChildViewById(rootView, id);
      if (radioTypeOut == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textViewLabel1;
      TextView textViewLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel1 == null) {
        break missingId;
      }

      // The unchecked cast means a root of another type throws ClassCastException here, not the
      // missing-view NullPointerException.
      return new DialogSetupOutputBinding((ConstraintLayout) rootView, cardViewBackDialogOutputSetup,
          cardViewConfirmDialogOutputSetup, cardViewDeleteDialogOutputSetup, editNameOutputSetup,
          editTextTimeOut, imageViewOutput1, imageViewOutput3, radioBi, radioMono, radioTypeOut,
          textView100, textViewLabel1);
    }
    // id was set just before the lookup that returned null, so it names the first missing view in
    // check order, converted to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
