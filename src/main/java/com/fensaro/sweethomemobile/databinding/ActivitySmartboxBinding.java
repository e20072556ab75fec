/*
 * Gives typed access to the smartbox screen's views, a set of cards, images and text labels under
 * a top bar with a back image. Callers obtain an instance either by inflating the layout or by
 * passing an existing tree to bind, since inflate ends in bind. bind looks up each of the
 * seventeen required children in a fixed order and throws, naming the first one that is missing.
 * When all are found, they are handed to the private constructor. The root ConstraintLayout is
 * both returned by getRoot and stored in main.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * The constructor is private and only bind calls it, so every public field holds a non-null view
 * from the bound tree.
 */
public final class ActivitySmartboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingActivitySmartbox;

  @NonNull
  public final CardView cardView10;

  @NonNull
  public final CardView cardView12;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayoutTopSmartbox;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView312;

  /**
   * The same object as rootView. bind casts the root into this field and never looks it up by id,
   * so it cannot be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView1102;

  @NonNull
  public final TextView textViewPanelSmart;

  @NonNull
  public final TextView textViewTopSmartbox;

  private ActivitySmartboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingActivitySmartbox, @NonNull CardView cardView10,
      @NonNull CardView cardView12, @NonNull CardView cardView7, @NonNull CardView cardView8,
      @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayoutTopSmartbox, @NonNull ImageView imageView27,
      @NonNull ImageView imageView30, @NonNull ImageView imageView31,
      @NonNull ImageView imageView312, @NonNull ConstraintLayout main,
      @NonNull TextView textView107, @NonNull TextView textView108, @NonNull TextView textView110,
      @NonNull TextView textView1102, @NonNull TextView textViewPanelSmart,
      @NonNull TextView textViewTopSmartbox) {
    this.rootView = rootView;
    this.backSettingActivitySmartbox = backSettingActivitySmartbox;
    this.cardView10 = cardView10;
    this.cardView12 = cardView12;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayoutTopSmartbox = constraintLayoutTopSmartbox;
    this.imageView27 = imageView27;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView312 = imageView312;
    this.main = main;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView1102 = textView1102;
    this.textViewPanelSmart = textViewPanelSmart;
    this.textViewTopSmartbox = textViewTopSmartbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes this return the layout's root for bind, while a non-null
    // parent still supplies layout params. Passing attachToParent as true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_smartbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartboxBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the failed view. Only
      // the first absent view in this sequence is reported, even if several are missing.
      id = R.id.backSettingActivitySmartbox;
      ImageView backSettingActivitySmartbox = ViewBindings.findChildViewById(rootView, id);
      if (backSettingActivitySmartbox == null) {
        break missingId;
      }

      id = R.id.cardView10;
      CardView cardView10 = ViewBindings.findChildViewById(rootView, id);
      if (cardView10 == null) {
        break missingId;
      }

      id = R.id.cardView12;
      CardView cardView12 = ViewBindings.findChildViewById(rootView, id);
      if (cardView12 == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTopSmartbox;
      ConstraintLayout constraintLayoutTopSmartbox = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTopSmartbox == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView312;
      ImageView imageView312 = ViewBindings.findChildViewById(rootView, id);
      if (imageView312 == null) {
        break missingId;
      }

      // Assigning main involves no lookup, so nothing can break here. id is reset to textView107
      // on the next line before the next check.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView1102;
      TextView textView1102 = ViewBindings.findChildViewById(rootView, id);
      if (textView1102 == null) {
        break missingId;
      }

      id = R.id.textViewPanelSmart;
      TextView textViewPanelSmart = ViewBindings.findChildViewById(rootView, id);
      if (textViewPanelSmart == null) {
        break missingId;
      }

      id = R.id.textViewTopSmartbox;
      TextView textViewTopSmartbox = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopSmartbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The root is
      // passed twice, as rootView and as main.
      return new ActivitySmartboxBinding((ConstraintLayout) rootView, backSettingActivitySmartbox,
          cardView10, cardView12, cardView7, cardView8, constraintLayout13,
          constraintLayoutTopSmartbox, imageView27, imageView30, imageView31, imageView312, main,
          textView107, textView108, textView110, textView1102, textViewPanelSmart,
          textViewTopSmartbox);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name. A missing back
    // image, for example, yields com.fensaro.sweethomemobile:id/backSettingActivitySmartbox in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
