/*
 * Binds the layout abil_ev_element, whose root is a ConstraintLayout that holds one required
 * Switch. inflate builds the view tree and passes it to bind. bind looks up the Switch by id and
 * throws if it is absent, and getRoot then returns the root it was given.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class AbilEvElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchAbil;

  private AbilEvElementBinding(@NonNull ConstraintLayout rootView, @NonNull Switch switchAbil) {
    this.rootView = rootView;
    this.switchAbil = switchAbil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilEvElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilEvElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, so the parent only supplies layout params, and the attaching is done below by
    // addView.
    View root = inflater.inflate(R.layout.abil_ev_element, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilEvElementBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the throw and never reaches the constructor.
    missingId: {
      id = R.id.switchAbil;
      Switch switchAbil = ViewBindings.findChildViewById(rootView, id);
      if (switchAbil == null) {
        break missingId;
      }

      return new AbilEvElementBinding((ConstraintLayout) rootView, switchAbil);
    }
    // id still holds the id of the failed lookup, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
