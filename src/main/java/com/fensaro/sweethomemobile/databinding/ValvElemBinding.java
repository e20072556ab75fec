/*
 * Binds the valv_elem layout, whose root is a CardView containing one TextView. bind treats the
 * root itself as cardValv, so getRoot and cardValv return the same object. Only textViewValv is
 * searched for among the children, and its absence raises a NullPointerException naming it.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ValvElemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardValv;

  @NonNull
  public final TextView textViewValv;

  private ValvElemBinding(@NonNull CardView rootView, @NonNull CardView cardValv,
      @NonNull TextView textViewValv) {
    this.rootView = rootView;
    this.cardValv = cardValv;
    this.textViewValv = textViewValv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvElemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvElemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout params, but attaching is done separately through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.valv_elem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvElemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before the missing-id check.
    CardView cardValv = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.textViewValv;
      TextView textViewValv = ViewBindings.findChildViewById(rootView, id);
      if (textViewValv == null) {
        break missingId;
      }

      // rootView and cardValv are the same reference; it is cast again only to match the
      // constructor's parameter type.
      return new ValvElemBinding((CardView) rootView, cardValv, textViewValv);
    }
    // Reached only when textViewValv is absent; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
