/*
 * Wraps the loading_dialog layout so that its card root, its progress bar and its message text can
 * be used as typed fields. Both inflate overloads end in bind, which looks up each child below the
 * root and builds the instance. Code that already holds the inflated view can call bind directly.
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

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewMessageLoading;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked are not null.
   */
  private LoadingDialogBinding(@NonNull CardView rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewMessageLoading) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewMessageLoading = textViewMessageLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout parameters; the attaching is done on the next line, which therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewMessageLoading;
      TextView textViewMessageLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageLoading == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a CardView, and any other root type throws
      // ClassCastException here.
      return new LoadingDialogBinding((CardView) rootView, progressBar, textViewMessageLoading);
    }
    // getResourceName turns the saved id into a "package:type/name" string; for example, if only
    // the progress bar was found, the message ends in id/textViewMessageLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
