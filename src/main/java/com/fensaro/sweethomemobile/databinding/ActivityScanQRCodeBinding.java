/*
 * Inflates or wraps the activity_scan_q_r_code layout and exposes its one required SurfaceView
 * beside the root ConstraintLayout. Both inflate overloads pass the inflated root to bind. bind
 * either returns a new instance or throws a NullPointerException naming surfaceViewQR's resource
 * when that view is absent.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityScanQRCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView surfaceViewQR;

  private ActivityScanQRCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView surfaceViewQR) {
    this.rootView = rootView;
    this.surfaceViewQR = surfaceViewQR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root and not parent. parent only
    // supplies layout params and, when attachToParent is true, must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_scan_q_r_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQRCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.surfaceViewQR;
      SurfaceView surfaceViewQR = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewQR == null) {
        break missingId;
      }

      // With a single lookup, the error path below can only ever name surfaceViewQR. A root that
      // is not a ConstraintLayout fails on this cast instead.
      return new ActivityScanQRCodeBinding((ConstraintLayout) rootView, surfaceViewQR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
