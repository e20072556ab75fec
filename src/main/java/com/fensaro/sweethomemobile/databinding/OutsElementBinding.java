/*
 * Binds the outs_element layout, which has one text and one image under a ConstraintLayout root.
 * inflate creates the views and calls bind. bind finds both children by id and constructs the
 * binding, or throws and names the first id that is absent.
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

public final class OutsElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameOut;

  @NonNull
  public final ImageView stateOut;

  private OutsElementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameOut,
      @NonNull ImageView stateOut) {
    this.rootView = rootView;
    this.nameOut = nameOut;
    this.stateOut = stateOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutsElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens afterwards only if
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.outs_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutsElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // nameOut is checked before stateOut, so if both are absent the message names nameOut.
    missingId: {
      id = R.id.nameOut;
      TextView nameOut = ViewBindings.findChildViewById(rootView, id);
      if (nameOut == null) {
        break missingId;
      }

      id = R.id.stateOut;
      ImageView stateOut = ViewBindings.findChildViewById(rootView, id);
      if (stateOut == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new OutsElementBinding((ConstraintLayout) rootView, nameOut, stateOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
