/*
 * Wraps the activity_full_t_v_c_c layout, a ConstraintLayout with seven ImageView buttons, a
 * CardView, two inner ConstraintLayouts and a RelativeLayout, in one holder of typed references.
 * inflate turns the layout into views and hands the root to bind. bind looks up each child by ID
 * in the order the fields are declared, stops at the first one it cannot find, and otherwise
 * passes all eleven views to the private constructor. Callers read the public final fields
 * directly; they are set once and never reassigned.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityFullTVCCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonFast;

  @NonNull
  public final ImageView buttonLive;

  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonPb;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView buttonSlow;

  @NonNull
  public final ImageView buttonStop;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ConstraintLayout constraintLayout32;

  /**
   * The last child checked in bind, so it is only looked up after every button, the card and both
   * inner layouts have been found.
   */
  @NonNull
  public final RelativeLayout panelCamFull;

  /**
   * Private, so bind is the only caller and each argument has already been checked for null.
   */
  private ActivityFullTVCCBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonFast, @NonNull ImageView buttonLive, @NonNull ImageView buttonPause,
      @NonNull ImageView buttonPb, @NonNull ImageView buttonPlay, @NonNull ImageView buttonSlow,
      @NonNull ImageView buttonStop, @NonNull CardView cardView2,
      @NonNull ConstraintLayout constraintLayout19, @NonNull ConstraintLayout constraintLayout32,
      @NonNull RelativeLayout panelCamFull) {
    this.rootView = rootView;
    this.buttonFast = buttonFast;
    this.buttonLive = buttonLive;
    this.buttonPause = buttonPause;
    this.buttonPb = buttonPb;
    this.buttonPlay = buttonPlay;
    this.buttonSlow = buttonSlow;
    this.buttonStop = buttonStop;
    this.cardView2 = cardView2;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout32 = constraintLayout32;
    this.panelCamFull = panelCamFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullTVCCBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and the caller
    // must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullTVCCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches the view itself. Any attaching
    // happens in the next step, where the view can be added exactly once. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_full_t_v_c_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullTVCCBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which names it in the error.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the ID that failed. For
      // example, with buttonFast and buttonLive present but buttonPause absent, the block exits
      // while id is R.id.buttonPause, and the later buttons are never searched.
      id = R.id.buttonFast;
      // findChildViewById searches the root's descendants but not the root itself.
      ImageView buttonFast = ViewBindings.findChildViewById(rootView, id);
      if (buttonFast == null) {
        break missingId;
      }

      id = R.id.buttonLive;
      ImageView buttonLive = ViewBindings.findChildViewById(rootView, id);
      if (buttonLive == null) {
        break missingId;
      }

      id = R.id.buttonPause;
      ImageView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.buttonPb;
      ImageView buttonPb = ViewBindings.findChildViewById(rootView, id);
      if (buttonPb == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonSlow;
      ImageView buttonSlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonSlow == null) {
        break missingId;
      }

      id = R.id.buttonStop;
      ImageView buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.constraintLayout32;
      ConstraintLayout constraintLayout32 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout32 == null) {
        break missingId;
      }

      id = R.id.panelCamFull;
      RelativeLayout panelCamFull = ViewBindings.findChildViewById(rootView, id);
      if (panelCamFull == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityFullTVCCBinding((ConstraintLayout) rootView, buttonFast, buttonLive,
          buttonPause, buttonPb, buttonPlay, buttonSlow, buttonStop, cardView2, constraintLayout19,
          constraintLayout32, panelCamFull);
    }
    // getResourceName turns the int ID into a readable name of the form package:type/entry, so the
    // message names the failing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
