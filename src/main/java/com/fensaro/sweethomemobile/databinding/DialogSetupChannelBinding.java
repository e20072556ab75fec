/*
 * Holds typed references to every view of the dialog_setup_channel layout: three cards, an inner
 * constraint layout, six text inputs, four images, a spinner and seven text views. inflate creates
 * the tree from that layout and passes its root to bind, which looks up the 22 children by ID in a
 * set order. Only when all 22 are found does bind call the private constructor. That gives callers
 * a holder in which no field is null. The root is not searched for but cast to ConstraintLayout
 * once the lookups succeed, and getRoot returns it for use as the dialog's content.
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

/**
 * Fields are final and public, so callers read views straight from the instance, but they can
 * never swap one view for another after bind.
 */
public final class DialogSetupChannelBinding implements ViewBinding {
  /**
   * Root of the tree, typed ConstraintLayout by the cast in bind; constraintLayout52 is a separate
   * inner view found by ID, not this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three CardView fields are the first lookups in bind, so when several views are absent, a
   * missing card is the one reported.
   */
  @NonNull
  public final CardView cardViewBackDialogChannelSetup;

  @NonNull
  public final CardView cardViewConfirmDialogChannelSetup;

  @NonNull
  public final CardView cardViewDeleteDialogChannelSetup;

  @NonNull
  public final ConstraintLayout constraintLayout52;

  /**
   * Six EditText fields follow; bind only requires that they exist and neither reads nor limits
   * their text, so any parsing of their contents falls to callers.
   */
  @NonNull
  public final EditText editGroupChannelSetup;

  @NonNull
  public final EditText editNameChannelSetup;

  @NonNull
  public final EditText editOutChannelSetup;

  @NonNull
  public final EditText editTextTimeInChannel;

  @NonNull
  public final EditText editTextTimeOutChannel;

  @NonNull
  public final EditText editTextTypeChannel;

  @NonNull
  public final ImageView imageViewChannel1;

  @NonNull
  public final ImageView imageViewChannel3;

  @NonNull
  public final ImageView imageViewGroupChannelSetup;

  @NonNull
  public final ImageView imageViewOutChannelSetup;

  /**
   * The layout's single Spinner, required like the rest; no adapter or selection is set here.
   */
  @NonNull
  public final Spinner spinnerAttivazioneChannel;

  /**
   * The seven TextView fields are looked up in the order 102, 73, 732, 95, 96, 98, then
   * textViewLabel1; the numbers in the names are only IDs and do not decide that order.
   */
  @NonNull
  public final TextView textView102;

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
   * Takes 23 views in the order the fields are declared; bind must pass them in exactly this
   * order, because neighbouring parameters often share a type and a swap would still compile.
   */
  private DialogSetupChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogChannelSetup,
      @NonNull CardView cardViewConfirmDialogChannelSetup,
      @NonNull CardView cardViewDeleteDialogChannelSetup,
      @NonNull ConstraintLayout constraintLayout52, @NonNull EditText editGroupChannelSetup,
      @NonNull EditText editNameChannelSetup, @NonNull EditText editOutChannelSetup,
      @NonNull EditText editTextTimeInChannel, @NonNull EditText editTextTimeOutChannel,
      @NonNull EditText editTextTypeChannel, @NonNull ImageView imageViewChannel1,
      @NonNull ImageView imageViewChannel3, @NonNull ImageView imageViewGroupChannelSetup,
      @NonNull ImageView imageViewOutChannelSetup, @NonNull Spinner spinnerAttivazioneChannel,
      @NonNull TextView textView102, @NonNull TextView textView73, @NonNull TextView textView732,
      @NonNull TextView textView95, @NonNull TextView textView96, @NonNull TextView textView98,
      @NonNull TextView textViewLabel1) {
    this.rootView = rootView;
    this.cardViewBackDialogChannelSetup = cardViewBackDialogChannelSetup;
    this.cardViewConfirmDialogChannelSetup = cardViewConfirmDialogChannelSetup;
    this.cardViewDeleteDialogChannelSetup = cardViewDeleteDialogChannelSetup;
    this.constraintLayout52 = constraintLayout52;
    this.editGroupChannelSetup = editGroupChannelSetup;
    this.editNameChannelSetup = editNameChannelSetup;
    this.editOutChannelSetup = editOutChannelSetup;
    this.editTextTimeInChannel = editTextTimeInChannel;
    this.editTextTimeOutChannel = editTextTimeOutChannel;
    this.editTextTypeChannel = editTextTypeChannel;
    this.imageViewChannel1 = imageViewChannel1;
    this.imageViewChannel3 = imageViewChannel3;
    this.imageViewGroupChannelSetup = imageViewGroupChannelSetup;
    this.imageViewOutChannelSetup = imageViewOutChannelSetup;
    this.spinnerAttivazioneChannel = spinnerAttivazioneChannel;
    this.textView102 = textView102;
    this.textView73 = textView73;
    this.textView732 = textView732;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView98 = textView98;
    this.textViewLabel1 = textViewLabel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and nothing is
   * attached; the caller places getRoot() itself.
   */
  @NonNull
  public static DialogSetupChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build suitable layout parameters; attachment is
   * always deferred to the step below.
   */
  @NonNull
  public static DialogSetupChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_setup_channel, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a result is null the break leaves the block with
   * the failing ID in hand; a complete pass reaches the return.
   */
  @NonNull
  public static DialogSetupChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewBackDialogChannelSetup;
      CardView cardViewBackDialogChannelSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackDialogChannelSetup == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmDialogChannelSetup;
      CardView cardViewConfirmDialogChannelSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogChannelSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogChannelSetup;
      CardView cardViewDeleteDialogChannelSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogChannelSetup == null) {
        break missingId;
      }

      // Unlike the root, this ConstraintLayout is searched for by ID and must be a different,
      // inner view with that ID.
      id = R.id.constraintLayout52;
      ConstraintLayout constraintLayout52 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout52 == null) {
        break missingId;
      }

      id = R.id.editGroupChannelSetup;
      EditText editGroupChannelSetup = ViewBindings.findChildViewById(rootView, id);
      if (editGroupChannelSetup == null) {
        break missingId;
      }

      id = R.id.editNameChannelSetup;
      EditText editNameChannelSetup = ViewBindings.findChildViewById(rootView, id);
      if (editNameChannelSetup == null) {
        break missingId;
      }

      id = R.id.editOutChannelSetup;
      EditText editOutChannelSetup = ViewBindings.findChildViewById(rootView, id);
      if (editOutChannelSetup == null) {
        break missingId;
      }

      id = R.id.editTextTimeInChannel;
      EditText editTextTimeInChannel = ViewBindings.findChildViewById(rootView, id);
      if (editTextTimeInChannel == null) {
        break missingId;
      }

      id = R.id.editTextTimeOutChannel;
      EditText editTextTimeOutChannel = ViewBindings.findChildViewById(rootView, id);
      if (editTextTimeOutChannel == null) {
        break missingId;
      }

      id = R.id.editTextTypeChannel;
      EditText editTextTypeChannel = ViewBindings.findChildViewById(rootView, id);
      if (editTextTypeChannel == null) {
        break missingId;
      }

      id = R.id.imageViewChannel1;
      ImageView imageViewChannel1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannel1 == null) {
        break missingId;
      }

      id = R.id.imageViewChannel3;
      ImageView imageViewChannel3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChannel3 == null) {
        break missingId;
      }

      id = R.id.imageViewGroupChannelSetup;
      ImageView imageViewGroupChannelSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroupChannelSetup == null) {
        break missingId;
      }

      id = R.id.imageViewOutChannelSetup;
      ImageView imageViewOutChannelSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOutChannelSetup == null) {
        break missingId;
      }

      id = R.id.spinnerAttivazioneChannel;
      Spinner spinnerAttivazioneChannel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAttivazioneChannel == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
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

      // The root is cast only here, after all 22 children were found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException instead of the missing-view message.
      return new DialogSetupChannelBinding((ConstraintLayout) rootView,
          cardViewBackDialogChannelSetup, cardViewConfirmDialogChannelSetup,
          cardViewDeleteDialogChannelSetup, constraintLayout52, editGroupChannelSetup,
          editNameChannelSetup, editOutChannelSetup, editTextTimeInChannel, editTextTimeOutChannel,
          editTextTypeChannel, imageViewChannel1, imageViewChannel3, imageViewGroupChannelSetup,
          imageViewOutChannelSetup, spinnerAttivazioneChannel, textView102, textView73,
          textView732, textView95, textView96, textView98, textViewLabel1);
    }
    // If the three cards and constraintLayout52 are found but editGroupChannelSetup is not, id
    // still holds that view's ID and the message names it; the 17 later checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
