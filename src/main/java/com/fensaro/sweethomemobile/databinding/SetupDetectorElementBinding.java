/*
 * Binds the setup_detector_element layout, which has an image and two texts under a
 * ConstraintLayout root. inflate produces the view tree and calls bind. bind fetches the children
 * in field order and builds the binding only when all three are present; otherwise it throws with
 * the first missing id. Code that already has an inflated view can call bind directly.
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

public final class SetupDetectorElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSetupDet;

  @NonNull
  public final TextView nameSetupDet;

  @NonNull
  public final TextView textTypeSetupDet;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private SetupDetectorElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSetupDet, @NonNull TextView nameSetupDet,
      @NonNull TextView textTypeSetupDet) {
    this.rootView = rootView;
    this.imageSetupDet = imageSetupDet;
    this.nameSetupDet = nameSetupDet;
    this.textTypeSetupDet = textTypeSetupDet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupDetectorElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() and the root gets layout parameters
    // only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupDetectorElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still sets the layout
    // parameters, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.setup_detector_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupDetectorElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If imageSetupDet is absent, the break happens at once, and the message names imageSetupDet
    // even when the other two are absent too.
    missingId: {
      id = R.id.imageSetupDet;
      ImageView imageSetupDet = ViewBindings.findChildViewById(rootView, id);
      if (imageSetupDet == null) {
        break missingId;
      }

      id = R.id.nameSetupDet;
      TextView nameSetupDet = ViewBindings.findChildViewById(rootView, id);
      if (nameSetupDet == null) {
        break missingId;
      }

      id = R.id.textTypeSetupDet;
      TextView textTypeSetupDet = ViewBindings.findChildViewById(rootView, id);
      if (textTypeSetupDet == null) {
        break missingId;
      }

      // All three children were found, so the only way left to fail is a root that is not a
      // ConstraintLayout, which makes this cast throw.
      return new SetupDetectorElementBinding((ConstraintLayout) rootView, imageSetupDet,
          nameSetupDet, textTypeSetupDet);
    }
    // Throws rather than returning null, so callers get either a full binding or an exception that
    // names the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
