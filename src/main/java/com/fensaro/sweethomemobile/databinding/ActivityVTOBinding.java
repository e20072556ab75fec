/*
 * Wraps the root of R.layout.activity_v_t_o, which exposes no child views by id. inflate loads the
 * layout and passes the root to bind, which only checks and casts it.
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

public final class ActivityVTOBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVTOBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVTOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVTOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_v_t_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVTOBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail first, and a cast of null succeeds. Without this check, a
    // null root would be stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new ActivityVTOBinding((ConstraintLayout) rootView);
  }
}
