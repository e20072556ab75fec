/*
 * Gives typed access to the views of the dialog_setup_line layout. Control runs from inflate,
 * which builds the view tree from R.layout.dialog_setup_line and may attach it to a parent, into
 * bind, which looks up each required child by ID in a fixed order. If every lookup succeeds, bind
 * passes all the views to the private constructor; otherwise it throws a NullPointerException
 * naming the first ID that was not found. The result keeps the root and every child in final
 * fields, so each lookup happens once per binding and callers then read the fields directly.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class DialogSetupLineBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is private so callers reach it only through the ViewBinding
   * interface method, while the child views are exposed as public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are final and set only by the constructor. bind calls the constructor only
   * after every lookup has returned a non-null view, so each field stays non-null for the life of
   * the binding.
   */
  @NonNull
  public final CardView cardViewBackDialogLineSetup;

  @NonNull
  public final CardView cardViewConfirmDialogLineSetup;

  @NonNull
  public final CardView cardViewDeleteDialogLineSetup;

  @NonNull
  public final ConstraintLayout constraintLayout52;

  @NonNull
  public final ConstraintLayout constraintLayout522;

  @NonNull
  public final EditText editGroupLineSetup;

  @NonNull
  public final EditText editNameLineSetup;

  @NonNull
  public final EditText editOutLineSetup;

  @NonNull
  public final EditText editTextTimeInLine;

  @NonNull
  public final EditText editTextTimeOutLine;

  @NonNull
  public final ImageView imageViewGroupLineSetup;

  @NonNull
  public final ImageView imageViewLine1;

  @NonNull
  public final ImageView imageViewLine3;

  @NonNull
  public final ImageView imageViewOutLineSetup;

  @NonNull
  public final Spinner spinnerAttivazioneLine;

  @NonNull
  public final Spinner spinnerTipeLine;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView732;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textViewLabel1;

  /**
   * Private, so the only way to get an instance is through bind, either directly or via inflate.
   * It only stores its arguments and does no checking of its own; the non-null guarantee comes
   * from bind.
   */
  private DialogSetupLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogLineSetup,
      @NonNull CardView cardViewConfirmDialogLineSetup,
      @NonNull CardView cardViewDeleteDialogLineSetup,
      @NonNull ConstraintLayout constraintLayout52, @NonNull ConstraintLayout constraintLayout522,
      @NonNull EditText editGroupLineSetup, @NonNull EditText editNameLineSetup,
      @NonNull EditText editOutLineSetup, @NonNull EditText editTextTimeInLine,
      @NonNull EditText editTextTimeOutLine, @NonNull ImageView imageViewGroupLineSetup,
      @NonNull ImageView imageViewLine1, @NonNull ImageView imageViewLine3,
      @NonNull ImageView imageViewOutLineSetup, @NonNull Spinner spinnerAttivazioneLine,
      @NonNull Spinner spinnerTipeLine, @NonNull TextView textView103, @NonNull TextView textView73,
      @NonNull TextView textView732, @NonNull TextView textView95, @NonNull TextView textView96,
      @NonNull TextView textView98, @NonNull TextView textViewLabel1) {
    this.rootView = rootView;
    this.cardViewBackDialogLineSetup = cardViewBackDialogLineSetup;
    this.cardViewConfirmDialogLineSetup = cardViewConfirmDialogLineSetup;
    this.cardViewDeleteDialogLineSetup = cardViewDeleteDialogLineSetup;
    this.constraintLayout52 = constraintLayout52;
    this.constraintLayout522 = constraintLayout522;
    this.editGroupLineSetup = editGroupLineSetup;
    this.editNameLineSetup = editNameLineSetup;
    this.editOutLineSetup = editOutLineSetup;
    this.editTextTimeInLine = editTextTimeInLine;
    this.editTextTimeOutLine = editTextTimeOutLine;
    this.imageViewGroupLineSetup = imageViewGroupLineSetup;
    this.imageViewLine1 = imageViewLine1;
    this.imageViewLine3 = imageViewLine3;
    this.imageViewOutLineSetup = imageViewOutLineSetup;
    this.spinnerAttivazioneLine = spinnerAttivazioneLine;
    this.spinnerTipeLine = spinnerTipeLine;
    this.textView103 = textView103;
    this.textView73 = textView73;
    this.textView732 = textView732;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView98 = textView98;
    this.textViewLabel1 = textViewLabel1;
  }

  /**
   * Returns the same instance bind received, typed as ConstraintLayout rather than View because
   * bind has already cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is not attached
   * anywhere; the caller decides where it goes.
   */
  @NonNull
  public static DialogSetupLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static DialogSetupLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot set to false lets LayoutInflater build layout
    // params from the parent while still returning the layout's own root, which bind needs.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_setup_line, parent, false);
    // Attaching here with addView, after inflation, adds exactly the root that bind then inspects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout containing all the
   * required IDs. A failed lookup ends the method with a NullPointerException, never with a
   * binding that has null fields.
   */
  @NonNull
  public static DialogSetupLineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed check one shared exit. A break jumps past the return to
    // the error code below, while success leaves through the return inside the block.
    missingId: {
      id = R.id.cardViewBackDialogLineSetup;
      CardView cardViewBackDialogLineSetup = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first missing view. If several IDs are absent, only the earliest in
      // this order is reported; for example, if both cardViewBackDialogLineSetup and
      // textViewLabel1 are missing, the message names only cardViewBackDialogLineSetup.
      if (cardViewBackDialogLineSetup == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmDialogLineSetup;
      CardView cardViewConfirmDialogLineSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogLineSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogLineSetup;
      CardView cardViewDeleteDialogLineSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogLineSetup == null) {
        break missingId;
      }

      id = R.id.constraintLayout52;
      ConstraintLayout constraintLayout52 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout52 == null) {
        break missingId;
      }

      id = R.id.constraintLayout522;
      ConstraintLayout constraintLayout522 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout522 == null) {
        break missingId;
      }

      id = R.id.editGroupLineSetup;
      EditText editGroupLineSetup = ViewBindings.findChildViewById(rootView, id);
      if (editGroupLineSetup == null) {
        break missingId;
      }

      id = R.id.editNameLineSetup;
      EditText editNameLineSetup = ViewBindings.findChildViewById(rootView, id);
      if (editNameLineSetup == null) {
        break missingId;
      }

      id = R.id.editOutLineSetup;
      EditText editOutLineSetup = ViewBindings.findChildViewById(rootView, id);
      if (editOutLineSetup == null) {
        break missingId;
      }

      id = R.id.editTextTimeInLine;
      EditText editTextTimeInLine = ViewBindings.findChildViewById(rootView, id);
      if (editTextTimeInLine == null) {
        break missingId;
      }

      id = R.id.editTextTimeOutLine;
      EditText editTextTimeOutLine = ViewBindings.findChildViewById(rootView, id);
      if (editTextTimeOutLine == null) {
        break missingId;
      }

      id = R.id.imageViewGroupLineSetup;
      ImageView imageViewGroupLineSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroupLineSetup == null) {
        break missingId;
      }

      id = R.id.imageViewLine1;
      ImageView imageViewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLine1 == null) {
        break missingId;
      }

      id = R.id.imageViewLine3;
      ImageView imageViewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLine3 == null) {
        break missingId;
      }

      id = R.id.imageViewOutLineSetup;
      ImageView imageViewOutLineSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOutLineSetup == null) {
        break missingId;
      }

      id = R.id.spinnerAttivazioneLine;
      Spinner spinnerAttivazioneLine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAttivazioneLine == null) {
        break missingId;
      }

      id = R.id.spinnerTipeLine;
      Spinner spinnerTipeLine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipeLine == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView732;
      TextView textView732 = ViewBindings.findChildViewById(rootView, id);
      if (textView732 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textViewLabel1;
      TextView textViewLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout; a root of any other type throws ClassCastException here instead of the
      // NullPointerException below.
      return new DialogSetupLineBinding((ConstraintLayout) rootView, cardViewBackDialogLineSetup,
          cardViewConfirmDialogLineSetup, cardViewDeleteDialogLineSetup, constraintLayout52,
          constraintLayout522, editGroupLineSetup, editNameLineSetup, editOutLineSetup,
          editTextTimeInLine, editTextTimeOutLine, imageViewGroupLineSetup, imageViewLine1,
          imageViewLine3, imageViewOutLineSetup, spinnerAttivazioneLine, spinnerTipeLine,
          textView103, textView73, textView732, textView95, textView96, textView98, textViewLabel1);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching. getResourceName turns that ID into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
