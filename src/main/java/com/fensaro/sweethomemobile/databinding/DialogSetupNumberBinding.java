/*
 * Gives typed access to the views of the dialog_setup_number layout. inflate creates the tree from
 * R.layout.dialog_setup_number, optionally adds it to a parent, and hands the root to bind. bind
 * resolves each required child ID in a fixed order and either builds the binding from all of them
 * or throws a NullPointerException naming the first unresolved ID. The returned object holds the
 * root and the child views in final fields for direct access.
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

public final class DialogSetupNumberBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the child views below are public final fields,
   * each filled exactly once by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBackDialogNumberSetup;

  @NonNull
  public final CardView cardViewConfirmDialogNumberSetup;

  @NonNull
  public final CardView cardViewDeleteDialogNumberSetup;

  @NonNull
  public final ConstraintLayout constraintLayout52;

  @NonNull
  public final EditText editGroupNumSetup;

  @NonNull
  public final EditText editNameNumberSetup;

  @NonNull
  public final EditText editTextNumeroNum;

  @NonNull
  public final ImageView imageViewGroupNumSetup;

  @NonNull
  public final ImageView imageViewNumber1;

  @NonNull
  public final ImageView imageViewNumber3;

  @NonNull
  public final Spinner spinnerprotcolNum;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView723;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView textViewLabel1;

  /**
   * Reachable only from bind, which calls it after checking that every argument is non-null. The
   * constructor itself only assigns fields.
   */
  private DialogSetupNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogNumberSetup,
      @NonNull CardView cardViewConfirmDialogNumberSetup,
      @NonNull CardView cardViewDeleteDialogNumberSetup,
      @NonNull ConstraintLayout constraintLayout52, @NonNull EditText editGroupNumSetup,
      @NonNull EditText editNameNumberSetup, @NonNull EditText editTextNumeroNum,
      @NonNull ImageView imageViewGroupNumSetup, @NonNull ImageView imageViewNumber1,
      @NonNull ImageView imageViewNumber3, @NonNull Spinner spinnerprotcolNum,
      @NonNull TextView textView101, @NonNull TextView textView723, @NonNull TextView textView99,
      @NonNull TextView textViewLabel1) {
    this.rootView = rootView;
    this.cardViewBackDialogNumberSetup = cardViewBackDialogNumberSetup;
    this.cardViewConfirmDialogNumberSetup = cardViewConfirmDialogNumberSetup;
    this.cardViewDeleteDialogNumberSetup = cardViewDeleteDialogNumberSetup;
    this.constraintLayout52 = constraintLayout52;
    this.editGroupNumSetup = editGroupNumSetup;
    this.editNameNumberSetup = editNameNumberSetup;
    this.editTextNumeroNum = editTextNumeroNum;
    this.imageViewGroupNumSetup = imageViewGroupNumSetup;
    this.imageViewNumber1 = imageViewNumber1;
    this.imageViewNumber3 = imageViewNumber3;
    this.spinnerprotcolNum = spinnerprotcolNum;
    this.textView101 = textView101;
    this.textView723 = textView723;
    this.textView99 = textView99;
    this.textViewLabel1 = textViewLabel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment, so the root's layout
   * params come only from the layout itself.
   */
  @NonNull
  public static DialogSetupNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so it can supply matching layout params.
    // attachToRoot is false so that the returned view is this layout's root and not the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.dialog_setup_number, parent, false);
    // Attaching is a separate explicit step, and it needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree that has already been inflated, whether from inflate or elsewhere. The tree must
   * contain every required ID, and its root must be a ConstraintLayout.
   */
  @NonNull
  public static DialogSetupNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the shared error path after it. Only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.cardViewBackDialogNumberSetup;
      CardView cardViewBackDialogNumberSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackDialogNumberSetup == null) {
        break missingId;
      }

      // The order of these steps decides which ID is reported when more than one is missing: the
      // first failing check wins, and later lookups are never run.
      id = R.id.cardViewConfirmDialogNumberSetup;
      CardView cardViewConfirmDialogNumberSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogNumberSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogNumberSetup;
      CardView cardViewDeleteDialogNumberSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogNumberSetup == null) {
        break missingId;
      }

      id = R.id.constraintLayout52;
      ConstraintLayout constraintLayout52 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout52 == null) {
        break missingId;
      }

      id = R.id.editGroupNumSetup;
      EditText editGroupNumSetup = ViewBindings.findChildViewById(rootView, id);
      if (editGroupNumSetup == null) {
        break missingId;
      }

      id = R.id.editNameNumberSetup;
      EditText editNameNumberSetup = ViewBindings.findChildViewById(rootView, id);
      if (editNameNumberSetup == null) {
        break missingId;
      }

      id = R.id.editTextNumeroNum;
      EditText editTextNumeroNum = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumeroNum == null) {
        break missingId;
      }

      id = R.id.imageViewGroupNumSetup;
      ImageView imageViewGroupNumSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroupNumSetup == null) {
        break missingId;
      }

      id = R.id.imageViewNumber1;
      ImageView imageViewNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNumber1 == null) {
        break missingId;
      }

      id = R.id.imageViewNumber3;
      ImageView imageViewNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNumber3 == null) {
        break missingId;
      }

      id = R.id.spinnerprotcolNum;
      Spinner spinnerprotcolNum = ViewBindings.findChildViewById(rootView, id);
      if (spinnerprotcolNum == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView723;
      TextView textView723 = ViewBindings.findChildViewById(rootView, id);
      if (textView723 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.textViewLabel1;
      TextView textViewLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel1 == null) {
        break missingId;
      }

      // The root is cast here rather than checked like the children, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new DialogSetupNumberBinding((ConstraintLayout) rootView, cardViewBackDialogNumberSetup,
          cardViewConfirmDialogNumberSetup, cardViewDeleteDialogNumberSetup, constraintLayout52,
          editGroupNumSetup, editNameNumberSetup, editTextNumeroNum, imageViewGroupNumSetup,
          imageViewNumber1, imageViewNumber3, spinnerprotcolNum, textView101, textView723, textView99,
          textViewLabel1);
    }
    // Uses the ID recorded by the last step that ran, which is the one whose lookup returned null,
    // and resolves it to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
