/*
 * Binds the out_timer_element layout, which has four text views and one image inside a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind fetches each
 * child by id, in a fixed order, and returns an instance only when all five exist; otherwise it
 * throws. The public fields are final, so a binding always refers to the views it was built with.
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

public final class OutTimerElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attivazione;

  @NonNull
  public final TextView giornoOra;

  @NonNull
  public final ImageView imgTimerOut;

  @NonNull
  public final TextView nameTimer;

  @NonNull
  public final TextView uscita;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private OutTimerElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attivazione, @NonNull TextView giornoOra, @NonNull ImageView imgTimerOut,
      @NonNull TextView nameTimer, @NonNull TextView uscita) {
    this.rootView = rootView;
    this.attivazione = attivazione;
    this.giornoOra = giornoOra;
    this.imgTimerOut = imgTimerOut;
    this.nameTimer = nameTimer;
    this.uscita = uscita;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutTimerElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutTimerElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed to the inflater as false and applied on the next line
    // by hand; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.out_timer_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutTimerElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Worked case: if attivazione and giornoOra are found but imgTimerOut is not, the block ends
    // with id equal to R.id.imgTimerOut, and nameTimer and uscita are never searched.
    missingId: {
      id = R.id.attivazione;
      TextView attivazione = ViewBindings.findChildViewById(rootView, id);
      if (attivazione == null) {
        break missingId;
      }

      id = R.id.giornoOra;
      TextView giornoOra = ViewBindings.findChildViewById(rootView, id);
      if (giornoOra == null) {
        break missingId;
      }

      id = R.id.imgTimerOut;
      ImageView imgTimerOut = ViewBindings.findChildViewById(rootView, id);
      if (imgTimerOut == null) {
        break missingId;
      }

      id = R.id.nameTimer;
      TextView nameTimer = ViewBindings.findChildViewById(rootView, id);
      if (nameTimer == null) {
        break missingId;
      }

      id = R.id.uscita;
      TextView uscita = ViewBindings.findChildViewById(rootView, id);
      if (uscita == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the root of the layout.
      return new OutTimerElementBinding((ConstraintLayout) rootView, attivazione, giornoOra,
          imgTimerOut, nameTimer, uscita);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a binding with all five views or
    // an exception that names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
