/*
 * Binds a layout from which no child views are looked up, so the binding only wraps its root
 * ConstraintLayout. inflate inflates the layout and passes the root to bind, which checks for null
 * and casts it; getRoot returns that root.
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

public final class ActivityConfigCentralGateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityConfigCentralGateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigCentralGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigCentralGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_central_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigCentralGateBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails on this cast with ClassCastException.
    return new ActivityConfigCentralGateBinding((ConstraintLayout) rootView);
  }
}
