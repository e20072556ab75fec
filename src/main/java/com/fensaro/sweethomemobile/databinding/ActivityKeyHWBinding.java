/*
 * Wraps the view tree of the activity_key_h_w layout, whose root must be a ConstraintLayout. It
 * keeps no child references, so bind does no lookups; it only checks for null and casts.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensaro.sweethomemobile.R;

public final class ActivityKeyHWBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityKeyHWBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyHWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyHWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_key_h_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyHWBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave getRoot returning null, so this check rejects a null
    // root here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityKeyHWBinding((ConstraintLayout) rootView);
  }
}
