/*
 * Gives typed access to nine views of the activity_setup_communicator layout: three ImageViews,
 * three ConstraintLayouts and three TextViews. Both inflate overloads produce the tree and hand it
 * to bind, which looks up the nine IDs in a fixed order. An instance is built only when every
 * lookup succeeds; otherwise bind throws and names the first ID it could not find. Nothing is
 * stored but the final fields.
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

public final class ActivitySetupCommunicatorBinding implements ViewBinding {
  /**
   * This is the root that getRoot() returns: the bound view itself. The three public
   * ConstraintLayout fields come from ID lookups inside the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSetupComActivity;

  @NonNull
  public final ConstraintLayout constraintLayoutSetupCom;

  @NonNull
  public final ImageView imageViewSetupNums;

  @NonNull
  public final ImageView imageViewSetupSettings;

  @NonNull
  public final ConstraintLayout setupComNums;

  @NonNull
  public final ConstraintLayout setupComSettings;

  @NonNull
  public final TextView textViewSetupCom;

  @NonNull
  public final TextView textViewSetupNums;

  @NonNull
  public final TextView textViewSetupSettings;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private ActivitySetupCommunicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetupComActivity,
      @NonNull ConstraintLayout constraintLayoutSetupCom, @NonNull ImageView imageViewSetupNums,
      @NonNull ImageView imageViewSetupSettings, @NonNull ConstraintLayout setupComNums,
      @NonNull ConstraintLayout setupComSettings, @NonNull TextView textViewSetupCom,
      @NonNull TextView textViewSetupNums, @NonNull TextView textViewSetupSettings) {
    this.rootView = rootView;
    this.backSetupComActivity = backSetupComActivity;
    this.constraintLayoutSetupCom = constraintLayoutSetupCom;
    this.imageViewSetupNums = imageViewSetupNums;
    this.imageViewSetupSettings = imageViewSetupSettings;
    this.setupComNums = setupComNums;
    this.setupComSettings = setupComSettings;
    this.textViewSetupCom = textViewSetupCom;
    this.textViewSetupNums = textViewSetupNums;
    this.textViewSetupSettings = textViewSetupSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and no parent layout params apply. The caller adds
   * getRoot() to the screen, for example through setContentView.
   */
  @NonNull
  public static ActivitySetupCommunicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupCommunicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. The
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setup_communicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupCommunicatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup leaves id at the missing ID and jumps past the return. For instance, if
    // setupComSettings were absent, the five earlier views were found, the three TextViews after
    // it are never searched, and the error names setupComSettings.
    missingId: {
      id = R.id.backSetupComActivity;
      ImageView backSetupComActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSetupComActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetupCom;
      // The generic result is cast to ConstraintLayout here, so a view with this ID but of another
      // class throws ClassCastException rather than being reported as missing.
      ConstraintLayout constraintLayoutSetupCom = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetupCom == null) {
        break missingId;
      }

      id = R.id.imageViewSetupNums;
      ImageView imageViewSetupNums = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupNums == null) {
        break missingId;
      }

      id = R.id.imageViewSetupSettings;
      ImageView imageViewSetupSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupSettings == null) {
        break missingId;
      }

      id = R.id.setupComNums;
      ConstraintLayout setupComNums = ViewBindings.findChildViewById(rootView, id);
      if (setupComNums == null) {
        break missingId;
      }

      id = R.id.setupComSettings;
      ConstraintLayout setupComSettings = ViewBindings.findChildViewById(rootView, id);
      if (setupComSettings == null) {
        break missingId;
      }

      id = R.id.textViewSetupCom;
      TextView textViewSetupCom = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupCom == null) {
        break missingId;
      }

      id = R.id.textViewSetupNums;
      TextView textViewSetupNums = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupNums == null) {
        break missingId;
      }

      id = R.id.textViewSetupSettings;
      TextView textViewSetupSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupSettings == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The root cast here requires the
      // root to be a ConstraintLayout.
      return new ActivitySetupCommunicatorBinding((ConstraintLayout) rootView,
          backSetupComActivity, constraintLayoutSetupCom, imageViewSetupNums,
          imageViewSetupSettings, setupComNums, setupComSettings, textViewSetupCom,
          textViewSetupNums, textViewSetupSettings);
    }
    // The numeric ID is turned into its resource name, so the message shows which view is missing,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
