/*
 * Binds the progress_dialog layout, which has a progress bar and two text views inside a CardView
 * root. The inflate overloads create the view tree and hand it to bind. bind checks each child by
 * id and builds the binding, or throws and names the first id it could not find. The fields are
 * final, so the binding keeps the views found at bind time.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBarDialog;

  @NonNull
  public final TextView textViewLoadingNow;

  @NonNull
  public final TextView textViewPercText;

  /**
   * Private, so only bind creates instances, and only after checking all three children.
   */
  private ProgressDialogBinding(@NonNull CardView rootView, @NonNull ProgressBar progressBarDialog,
      @NonNull TextView textViewLoadingNow, @NonNull TextView textViewPercText) {
    this.rootView = rootView;
    this.progressBarDialog = progressBarDialog;
    this.textViewLoadingNow = textViewLoadingNow;
    this.textViewPercText = textViewPercText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not shown until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step rather than to the inflater, so the parent only provides
    // layout parameters; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Worked case: with progressBarDialog present but textViewLoadingNow absent, the break leaves
    // id at R.id.textViewLoadingNow, and textViewPercText is not looked up.
    missingId: {
      id = R.id.progressBarDialog;
      ProgressBar progressBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDialog == null) {
        break missingId;
      }

      id = R.id.textViewLoadingNow;
      TextView textViewLoadingNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadingNow == null) {
        break missingId;
      }

      id = R.id.textViewPercText;
      TextView textViewPercText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercText == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ProgressDialogBinding((CardView) rootView, progressBarDialog, textViewLoadingNow,
          textViewPercText);
    }
    // Converts the failed id to its resource name, so the exception text shows the id's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
