/*
 * Wraps the activity_setup_command_widget layout and exposes only its root. Both inflate overloads
 * end in bind, which casts the root to ConstraintLayout and stores that one object in both
 * rootView and main. As a result, getRoot() and main always return the same view, and a root of
 * any other class fails the cast.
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

public final class ActivitySetupCommandWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySetupCommandWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupCommandWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupCommandWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup_command_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupCommandWidgetBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so without this check the binding would be built
    // with both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    return new ActivitySetupCommandWidgetBinding((ConstraintLayout) rootView, constraintLayout);
  }
}
