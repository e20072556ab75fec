/*
 * Gives typed access to the views of R.layout.activity_splash_page. inflate builds the view tree
 * and passes it to bind. bind looks up the one required child, casts the root to ConstraintLayout
 * and keeps both in a new instance whose final fields never change afterwards.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivitySplashPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout splashBack;

  private ActivitySplashPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull ConstraintLayout splashBack) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.splashBack = splashBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params and the new root is returned.
    // The view is added by hand below, so passing attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.activity_splash_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // splashBack is the root itself, so it and getRoot refer to one object. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout splashBack = (ConstraintLayout) rootView;

      return new ActivitySplashPageBinding((ConstraintLayout) rootView, imageView10, splashBack);
    }
    // getResourceName gives the full name, so a missing imageView10 yields "Missing required view
    // with ID: com.fensaro.sweethomemobile:id/imageView10".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
