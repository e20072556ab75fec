/*
 * Binds the warning_dialog layout, giving typed access to four ImageViews, a LinearLayout, three
 * CardViews and a TextView under a ConstraintLayout root. inflate turns the layout resource into
 * views and hands the root to bind. bind can also be used directly on a view that was inflated
 * elsewhere. It resolves the nine children in a fixed order and either returns a binding with all
 * of them set or throws naming the first one it could not find, so the public fields need no null
 * checks.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class WarningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageViewNoCode;

  @NonNull
  public final ImageView imageViewOkCode;

  @NonNull
  public final ImageView imageViewSkipCode;

  /**
   * bind checks only that this container exists, not what it holds.
   */
  @NonNull
  public final LinearLayout listWarning;

  @NonNull
  public final CardView noButtonCode;

  @NonNull
  public final CardView okButtonCode;

  @NonNull
  public final CardView skipButtonCode;

  @NonNull
  public final TextView timerWarning;

  /**
   * Private, so every instance comes from bind with nine views already found.
   */
  private WarningDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView34,
      @NonNull ImageView imageViewNoCode, @NonNull ImageView imageViewOkCode,
      @NonNull ImageView imageViewSkipCode, @NonNull LinearLayout listWarning,
      @NonNull CardView noButtonCode, @NonNull CardView okButtonCode,
      @NonNull CardView skipButtonCode, @NonNull TextView timerWarning) {
    this.rootView = rootView;
    this.imageView34 = imageView34;
    this.imageViewNoCode = imageViewNoCode;
    this.imageViewOkCode = imageViewOkCode;
    this.imageViewSkipCode = imageViewSkipCode;
    this.listWarning = listWarning;
    this.noButtonCode = noButtonCode;
    this.okButtonCode = okButtonCode;
    this.skipButtonCode = skipButtonCode;
    this.timerWarning = timerWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the parent's layout params while returning the
    // layout root itself. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break at any of the nine checks leaves id naming the
    // view that failed. Earlier checks win: if both noButtonCode and timerWarning were absent, the
    // exception would name noButtonCode.
    missingId: {
      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageViewNoCode;
      ImageView imageViewNoCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoCode == null) {
        break missingId;
      }

      id = R.id.imageViewOkCode;
      ImageView imageViewOkCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOkCode == null) {
        break missingId;
      }

      id = R.id.imageViewSkipCode;
      ImageView imageViewSkipCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSkipCode == null) {
        break missingId;
      }

      id = R.id.listWarning;
      LinearLayout listWarning = ViewBindings.findChildViewById(rootView, id);
      if (listWarning == null) {
        break missingId;
      }

      id = R.id.noButtonCode;
      CardView noButtonCode = ViewBindings.findChildViewById(rootView, id);
      if (noButtonCode == null) {
        break missingId;
      }

      id = R.id.okButtonCode;
      CardView okButtonCode = ViewBindings.findChildViewById(rootView, id);
      if (okButtonCode == null) {
        break missingId;
      }

      id = R.id.skipButtonCode;
      CardView skipButtonCode = ViewBindings.findChildViewById(rootView, id);
      if (skipButtonCode == null) {
        break missingId;
      }

      id = R.id.timerWarning;
      TextView timerWarning = ViewBindings.findChildViewById(rootView, id);
      if (timerWarning == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a ConstraintLayout root,
      // matching getRoot.
      return new WarningDialogBinding((ConstraintLayout) rootView, imageView34, imageViewNoCode,
          imageViewOkCode, imageViewSkipCode, listWarning, noButtonCode, okButtonCode,
          skipButtonCode, timerWarning);
    }
    // Reached only through a break; it maps the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
