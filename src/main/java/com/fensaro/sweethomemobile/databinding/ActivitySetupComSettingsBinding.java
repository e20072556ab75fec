/*
 * Gives typed, non-null access to nineteen views of the activity_setup_com_settings layout: three
 * CardViews, five EditTexts, two ImageViews, a Spinner, two Switches and six TextViews. Both
 * inflate overloads build the view tree and pass it to bind, and bind can also be called directly
 * on a tree that already exists. bind looks up each ID in a fixed order and calls the private
 * constructor only once all of them are found, so an instance never holds a partial set. The
 * fields are final and set once, so they keep pointing at the same views for the life of the
 * binding.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivitySetupComSettingsBinding implements ViewBinding {
  /**
   * This is the root that getRoot() returns. It is the view given to bind, cast to
   * ConstraintLayout, and no public field exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBackDialogComSetup;

  @NonNull
  public final CardView cardViewConfirmDialogComSetup;

  @NonNull
  public final CardView cardViewDeleteDialogComSetup;

  @NonNull
  public final EditText editTextAPNCom;

  @NonNull
  public final EditText editTextLenghtCallCom;

  @NonNull
  public final EditText editTextNumCallsCom;

  @NonNull
  public final EditText editTextSMSCom;

  @NonNull
  public final EditText editTextSimPin;

  @NonNull
  public final ImageView imageViewCOm3;

  @NonNull
  public final ImageView imageViewCom1;

  @NonNull
  public final Spinner spinnerArrestoCom;

  @NonNull
  public final Switch switchCloudCom;

  @NonNull
  public final Switch switchTelegestioneCom;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every argument against null.
   */
  private ActivitySetupComSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogComSetup, @NonNull CardView cardViewConfirmDialogComSetup,
      @NonNull CardView cardViewDeleteDialogComSetup, @NonNull EditText editTextAPNCom,
      @NonNull EditText editTextLenghtCallCom, @NonNull EditText editTextNumCallsCom,
      @NonNull EditText editTextSMSCom, @NonNull EditText editTextSimPin,
      @NonNull ImageView imageViewCOm3, @NonNull ImageView imageViewCom1,
      @NonNull Spinner spinnerArrestoCom, @NonNull Switch switchCloudCom,
      @NonNull Switch switchTelegestioneCom, @NonNull TextView textView23,
      @NonNull TextView textView71, @NonNull TextView textView90, @NonNull TextView textView91,
      @NonNull TextView textView92, @NonNull TextView textView93) {
    this.rootView = rootView;
    this.cardViewBackDialogComSetup = cardViewBackDialogComSetup;
    this.cardViewConfirmDialogComSetup = cardViewConfirmDialogComSetup;
    this.cardViewDeleteDialogComSetup = cardViewDeleteDialogComSetup;
    this.editTextAPNCom = editTextAPNCom;
    this.editTextLenghtCallCom = editTextLenghtCallCom;
    this.editTextNumCallsCom = editTextNumCallsCom;
    this.editTextSMSCom = editTextSMSCom;
    this.editTextSimPin = editTextSimPin;
    this.imageViewCOm3 = imageViewCOm3;
    this.imageViewCom1 = imageViewCom1;
    this.spinnerArrestoCom = spinnerArrestoCom;
    this.switchCloudCom = switchCloudCom;
    this.switchTelegestioneCom = switchTelegestioneCom;
    this.textView23 = textView23;
    this.textView71 = textView71;
    this.textView90 = textView90;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must place getRoot() into the hierarchy, for example with
   * setContentView.
   */
  @NonNull
  public static ActivitySetupComSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupComSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so that it can build layout params
    // suited to that parent, while the explicit addView below does the attaching. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_setup_com_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate. The root must be a ConstraintLayout
   * because the constructor call casts it, and that cast is reached only after all nineteen
   * lookups have succeeded.
   */
  @NonNull
  public static ActivitySetupComSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block past the constructor call, leaving id
    // set to the ID that was not found. For example, if editTextSimPin is absent, the seven views
    // before it were found, id holds R.id.editTextSimPin, and the eleven views after it are never
    // searched.
    missingId: {
      id = R.id.cardViewBackDialogComSetup;
      // findChildViewById has a generic return type, so the cast to CardView happens at this
      // assignment. A view with this ID but of another class raises ClassCastException here
      // instead of giving null.
      CardView cardViewBackDialogComSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackDialogComSetup == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmDialogComSetup;
      CardView cardViewConfirmDialogComSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogComSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogComSetup;
      CardView cardViewDeleteDialogComSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogComSetup == null) {
        break missingId;
      }

      id = R.id.editTextAPNCom;
      EditText editTextAPNCom = ViewBindings.findChildViewById(rootView, id);
      if (editTextAPNCom == null) {
        break missingId;
      }

      id = R.id.editTextLenghtCallCom;
      EditText editTextLenghtCallCom = ViewBindings.findChildViewById(rootView, id);
      if (editTextLenghtCallCom == null) {
        break missingId;
      }

      id = R.id.editTextNumCallsCom;
      EditText editTextNumCallsCom = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumCallsCom == null) {
        break missingId;
      }

      id = R.id.editTextSMSCom;
      EditText editTextSMSCom = ViewBindings.findChildViewById(rootView, id);
      if (editTextSMSCom == null) {
        break missingId;
      }

      id = R.id.editTextSimPin;
      EditText editTextSimPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextSimPin == null) {
        break missingId;
      }

      id = R.id.imageViewCOm3;
      ImageView imageViewCOm3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCOm3 == null) {
        break missingId;
      }

      id = R.id.imageViewCom1;
      ImageView imageViewCom1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCom1 == null) {
        break missingId;
      }

      id = R.id.spinnerArrestoCom;
      Spinner spinnerArrestoCom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrestoCom == null) {
        break missingId;
      }

      id = R.id.switchCloudCom;
      Switch switchCloudCom = ViewBindings.findChildViewById(rootView, id);
      if (switchCloudCom == null) {
        break missingId;
      }

      id = R.id.switchTelegestioneCom;
      Switch switchTelegestioneCom = ViewBindings.findChildViewById(rootView, id);
      if (switchTelegestioneCom == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      return new ActivitySetupComSettingsBinding((ConstraintLayout) rootView,
          cardViewBackDialogComSetup, cardViewConfirmDialogComSetup, cardViewDeleteDialogComSetup,
          editTextAPNCom, editTextLenghtCallCom, editTextNumCallsCom, editTextSMSCom,
          editTextSimPin, imageViewCOm3, imageViewCom1, spinnerArrestoCom, switchCloudCom,
          switchTelegestioneCom, textView23, textView71, textView90, textView91, textView92,
          textView93);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // ends in a readable name such as id/editTextSimPin. If the ID has no resource entry, this
    // call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
