/*
 * Binds the views of the central_elem_layout resource to typed fields. An inflate overload builds
 * the view tree, and bind pulls two named children out of it into final fields. getRoot returns
 * the top-level ConstraintLayout. The root also serves as tvBack, so bind needs only two child
 * lookups and throws a NullPointerException naming the first id it cannot find.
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

/**
 * The type Central elem layout binding.
 */
public final class CentralElemLayoutBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Tv back.
   */
  @NonNull
  public final ConstraintLayout tvBack;

  /**
   * The Tv centr.
   */
  @NonNull
  public final ImageView tvCentr;

  /**
   * The Tv centr name.
   */
  @NonNull
  public final TextView tvCentrName;

  private CentralElemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tvBack, @NonNull ImageView tvCentr, @NonNull TextView tvCentrName) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvCentr = tvCentr;
    this.tvCentrName = tvCentrName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CentralElemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CentralElemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params sized for that
    // parent while adding it stays optional; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.central_elem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CentralElemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvBack is the root itself, so it and getRoot return the same object; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout tvBack = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the missing id; if both
      // children are absent, tvCentr is the one reported.
      id = R.id.tvCentr;
      ImageView tvCentr = ViewBindings.findChildViewById(rootView, id);
      if (tvCentr == null) {
        break missingId;
      }

      id = R.id.tvCentrName;
      TextView tvCentrName = ViewBindings.findChildViewById(rootView, id);
      if (tvCentrName == null) {
        break missingId;
      }

      return new CentralElemLayoutBinding((ConstraintLayout) rootView, tvBack, tvCentr,
          tvCentrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
