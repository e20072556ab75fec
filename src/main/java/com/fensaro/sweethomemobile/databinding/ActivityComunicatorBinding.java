/*
 * Holds typed references to the views of one activity layout so callers can reach them without
 * looking each one up. An instance comes from one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or from bind directly when the view tree already exists. bind
 * looks up twenty-two child views by id, in the order the fields are declared, and builds the
 * binding only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first id it could not find. Every field is final and set once by the private constructor, so the
 * binding never changes after bind returns.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final with only a private constructor, so bind, directly or through inflate, is the only way to
 * create an instance.
 */
public final class ActivityComunicatorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null for the whole life of the binding, because bind refuses to
   * construct one if any lookup returns null.
   */
  @NonNull
  public final ImageView backComunicator;

  @NonNull
  public final Button buttonNumList;

  @NonNull
  public final Button buttonResetGsm;

  @NonNull
  public final ConstraintLayout constraintLayout33;

  @NonNull
  public final ConstraintLayout constraintLayout34;

  @NonNull
  public final ConstraintLayout constraintLayout36;

  @NonNull
  public final ConstraintLayout constraintLayout49;

  @NonNull
  public final ConstraintLayout constraintLayoutBarUpComunicator;

  @NonNull
  public final ConstraintLayout constraintLayoutUpIrr;

  @NonNull
  public final TextInputEditText editTextTimeoutSIM;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageViewLeftComm;

  @NonNull
  public final ImageView imageViewRightComm;

  @NonNull
  public final ImageView imageViewStatusSignal;

  @NonNull
  public final TextView textView1110;

  @NonNull
  public final TextView textView1112;

  @NonNull
  public final TextView textViewComunicatorTitle;

  @NonNull
  public final TextView textViewCredit;

  @NonNull
  public final TextView textViewNomeComunicatore;

  @NonNull
  public final TextView textViewStatusSignal;

  @NonNull
  public final TextView textViewTechnology;

  /**
   * Typed TextInputLayout although its id starts with textView; the lookup result is assigned to
   * this type, so a view of another class under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final TextInputLayout textViewTimeouSIMRead;

  /**
   * Called only from bind after every lookup has succeeded; it stores each argument and performs
   * no checks of its own.
   */
  private ActivityComunicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backComunicator, @NonNull Button buttonNumList,
      @NonNull Button buttonResetGsm, @NonNull ConstraintLayout constraintLayout33,
      @NonNull ConstraintLayout constraintLayout34, @NonNull ConstraintLayout constraintLayout36,
      @NonNull ConstraintLayout constraintLayout49,
      @NonNull ConstraintLayout constraintLayoutBarUpComunicator,
      @NonNull ConstraintLayout constraintLayoutUpIrr, @NonNull TextInputEditText editTextTimeoutSIM,
      @NonNull ImageView imageView20, @NonNull ImageView imageViewLeftComm,
      @NonNull ImageView imageViewRightComm, @NonNull ImageView imageViewStatusSignal,
      @NonNull TextView textView1110, @NonNull TextView textView1112,
      @NonNull TextView textViewComunicatorTitle, @NonNull TextView textViewCredit,
      @NonNull TextView textViewNomeComunicatore, @NonNull TextView textViewStatusSignal,
      @NonNull TextView textViewTechnology, @NonNull TextInputLayout textViewTimeouSIMRead) {
    this.rootView = rootView;
    this.backComunicator = backComunicator;
    this.buttonNumList = buttonNumList;
    this.buttonResetGsm = buttonResetGsm;
    this.constraintLayout33 = constraintLayout33;
    this.constraintLayout34 = constraintLayout34;
    this.constraintLayout36 = constraintLayout36;
    this.constraintLayout49 = constraintLayout49;
    this.constraintLayoutBarUpComunicator = constraintLayoutBarUpComunicator;
    this.constraintLayoutUpIrr = constraintLayoutUpIrr;
    this.editTextTimeoutSIM = editTextTimeoutSIM;
    this.imageView20 = imageView20;
    this.imageViewLeftComm = imageViewLeftComm;
    this.imageViewRightComm = imageViewRightComm;
    this.imageViewStatusSignal = imageViewStatusSignal;
    this.textView1110 = textView1110;
    this.textView1112 = textView1112;
    this.textViewComunicatorTitle = textViewComunicatorTitle;
    this.textViewCredit = textViewCredit;
    this.textViewNomeComunicatore = textViewNomeComunicatore;
    this.textViewStatusSignal = textViewStatusSignal;
    this.textViewTechnology = textViewTechnology;
    this.textViewTimeouSIMRead = textViewTimeouSIMRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComunicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from the layout's own attributes
    // at this point and is not attached; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComunicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build LayoutParams for the root from its layout
    // attributes, while the hard-coded false keeps the inflater from attaching, so inflate returns
    // the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_comunicator, parent, false);
    // Attaching happens before bind runs, so if bind throws, the view has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup; the inflated layout must contain all twenty-two ids or this call
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityComunicatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break out of this labelled block jumps past the return to the error code below while id
    // still holds the id that failed; success leaves only through the return inside the block.
    missingId: {
      id = R.id.backComunicator;
      // findChildViewById returns null when no view with the id is found under rootView; the
      // result's type is inferred from the variable, so a view of an unexpected class throws
      // ClassCastException here instead of yielding null.
      ImageView backComunicator = ViewBindings.findChildViewById(rootView, id);
      if (backComunicator == null) {
        break missingId;
      }

      id = R.id.buttonNumList;
      Button buttonNumList = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumList == null) {
        break missingId;
      }

      // Example: if only buttonResetGsm is absent, the first two lookups succeed, id is set here,
      // the lookup returns null, and the break skips the remaining nineteen lookups and the
      // constructor.
      id = R.id.buttonResetGsm;
      Button buttonResetGsm = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetGsm == null) {
        break missingId;
      }

      id = R.id.constraintLayout33;
      ConstraintLayout constraintLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout33 == null) {
        break missingId;
      }

      id = R.id.constraintLayout34;
      ConstraintLayout constraintLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout34 == null) {
        break missingId;
      }

      id = R.id.constraintLayout36;
      ConstraintLayout constraintLayout36 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout36 == null) {
        break missingId;
      }

      id = R.id.constraintLayout49;
      ConstraintLayout constraintLayout49 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout49 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBarUpComunicator;
      ConstraintLayout constraintLayoutBarUpComunicator = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUpComunicator == null) {
        break missingId;
      }

      id = R.id.constraintLayoutUpIrr;
      ConstraintLayout constraintLayoutUpIrr = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutUpIrr == null) {
        break missingId;
      }

      id = R.id.editTextTimeoutSIM;
      TextInputEditText editTextTimeoutSIM = ViewBindings.findChildViewById(rootView, id);
      if (editTextTimeoutSIM == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageViewLeftComm;
      ImageView imageViewLeftComm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftComm == null) {
        break missingId;
      }

      id = R.id.imageViewRightComm;
      ImageView imageViewRightComm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightComm == null) {
        break missingId;
      }

      id = R.id.imageViewStatusSignal;
      ImageView imageViewStatusSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusSignal == null) {
        break missingId;
      }

      id = R.id.textView1110;
      TextView textView1110 = ViewBindings.findChildViewById(rootView, id);
      if (textView1110 == null) {
        break missingId;
      }

      id = R.id.textView1112;
      TextView textView1112 = ViewBindings.findChildViewById(rootView, id);
      if (textView1112 == null) {
        break missingId;
      }

      id = R.id.textViewComunicatorTitle;
      TextView textViewComunicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewComunicatorTitle == null) {
        break missingId;
      }

      id = R.id.textViewCredit;
      TextView textViewCredit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCredit == null) {
        break missingId;
      }

      id = R.id.textViewNomeComunicatore;
      TextView textViewNomeComunicatore = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomeComunicatore == null) {
        break missingId;
      }

      id = R.id.textViewStatusSignal;
      TextView textViewStatusSignal = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusSignal == null) {
        break missingId;
      }

      id = R.id.textViewTechnology;
      TextView textViewTechnology = ViewBindings.findChildViewById(rootView, id);
      if (textViewTechnology == null) {
        break missingId;
      }

      id = R.id.textViewTimeouSIMRead;
      TextInputLayout textViewTimeouSIMRead = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeouSIMRead == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast requires the root itself to
      // be a ConstraintLayout, otherwise ClassCastException is thrown even though every child was
      // found.
      return new ActivityComunicatorBinding((ConstraintLayout) rootView, backComunicator,
          buttonNumList, buttonResetGsm, constraintLayout33, constraintLayout34, constraintLayout36,
          constraintLayout49, constraintLayoutBarUpComunicator, constraintLayoutUpIrr,
          editTextTimeoutSIM, imageView20, imageViewLeftComm, imageViewRightComm,
          imageViewStatusSignal, textView1110, textView1112, textViewComunicatorTitle,
          textViewCredit, textViewNomeComunicatore, textViewStatusSignal, textViewTechnology,
          textViewTimeouSIMRead);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.fensaro.sweethomemobile:id/buttonNumList", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it; the message is the fixed
    // prefix joined with the full resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
