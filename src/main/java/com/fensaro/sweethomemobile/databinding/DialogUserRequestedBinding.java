/*
 * Gives typed access to the two required views of the dialog_user_requested layout, an EditText
 * and a TextView. inflate builds the tree and passes its root to bind, which finds both IDs below
 * the root and throws a NullPointerException naming the first one missing. Only then is the
 * private constructor called, so neither field is ever null in a returned object.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class DialogUserRequestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeRequestedText;

  @NonNull
  public final TextView textViewErrorCode;

  private DialogUserRequestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeRequestedText, @NonNull TextView textViewErrorCode) {
    this.rootView = rootView;
    this.codeRequestedText = codeRequestedText;
    this.textViewErrorCode = textViewErrorCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout root, not the parent. Attaching,
    // if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserRequestedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.code_requested_text;
      EditText codeRequestedText = ViewBindings.findChildViewById(rootView, id);
      if (codeRequestedText == null) {
        break missingId;
      }

      id = R.id.textViewErrorCode;
      TextView textViewErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorCode == null) {
        break missingId;
      }

      return new DialogUserRequestedBinding((ConstraintLayout) rootView, codeRequestedText,
          textViewErrorCode);
    }
    // id holds the last ID tried. It names codeRequestedText's ID when the first check failed and
    // textViewErrorCode's ID otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
