/*
 * Binds the layout activity_abil_easy_visionactivity to typed fields: an ImageView, a nested
 * ConstraintLayout, a RecyclerView and two TextViews under a ConstraintLayout root. inflate builds
 * the tree and calls bind. bind finds each child by id in field order, and it either returns a
 * binding with all five set or throws a NullPointerException naming the first id it did not find.
 * The fields are final, so a binding never changes after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityAbilEasyVisionactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backAbilEasyVISION;

  @NonNull
  public final ConstraintLayout constraintLayout219;

  @NonNull
  public final RecyclerView listAbilEa;

  @NonNull
  public final TextView textView219;

  @NonNull
  public final TextView textViewSendAbil;

  private ActivityAbilEasyVisionactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backAbilEasyVISION, @NonNull ConstraintLayout constraintLayout219,
      @NonNull RecyclerView listAbilEa, @NonNull TextView textView219,
      @NonNull TextView textViewSendAbil) {
    this.rootView = rootView;
    this.backAbilEasyVISION = backAbilEasyVISION;
    this.constraintLayout219 = constraintLayout219;
    this.listAbilEa = listAbilEa;
    this.textView219 = textView219;
    this.textViewSendAbil = textViewSendAbil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbilEasyVisionactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbilEasyVisionactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abil_easy_visionactivity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbilEasyVisionactivityBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw below and skips the constructor, so only a full
    // set of views reaches the return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still identifies the view
      // that was missing.
      id = R.id.backAbilEasyVISION;
      ImageView backAbilEasyVISION = ViewBindings.findChildViewById(rootView, id);
      if (backAbilEasyVISION == null) {
        break missingId;
      }

      id = R.id.constraintLayout219;
      ConstraintLayout constraintLayout219 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout219 == null) {
        break missingId;
      }

      id = R.id.listAbilEa;
      RecyclerView listAbilEa = ViewBindings.findChildViewById(rootView, id);
      if (listAbilEa == null) {
        break missingId;
      }

      id = R.id.textView219;
      TextView textView219 = ViewBindings.findChildViewById(rootView, id);
      if (textView219 == null) {
        break missingId;
      }

      id = R.id.textViewSendAbil;
      TextView textViewSendAbil = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendAbil == null) {
        break missingId;
      }

      // Unchecked cast of the root: a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityAbilEasyVisionactivityBinding((ConstraintLayout) rootView,
          backAbilEasyVISION, constraintLayout219, listAbilEa, textView219, textViewSendAbil);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
