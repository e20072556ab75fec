/*
 * Binds the detector_element layout to typed fields, so callers can reach its nine named child
 * views without looking each one up themselves. Both inflate overloads inflate the layout and pass
 * its root to bind. bind can also be called directly on a view that is already inflated. It looks
 * up each child by id in a fixed order and builds the object through the private constructor only
 * after every lookup succeeds; otherwise it throws, naming the first missing id.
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
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set once there.
 */
public final class DetectorElementBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which is how the ViewBinding interface hands back the
   * layout's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout75;

  @NonNull
  public final ImageView imageBatteryDt;

  @NonNull
  public final ImageView imageDt;

  @NonNull
  public final ImageView imageTvccDt;

  @NonNull
  public final ConstraintLayout layoutBatteryDt;

  @NonNull
  public final TextView textBatteryDt;

  @NonNull
  public final TextView textDt;

  @NonNull
  public final TextView textInfoDt;

  @NonNull
  public final TextView textInfoTech;

  /**
   * Receives views that bind has already found and null-checked. It does no checks of its own.
   */
  private DetectorElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout75, @NonNull ImageView imageBatteryDt,
      @NonNull ImageView imageDt, @NonNull ImageView imageTvccDt,
      @NonNull ConstraintLayout layoutBatteryDt, @NonNull TextView textBatteryDt,
      @NonNull TextView textDt, @NonNull TextView textInfoDt, @NonNull TextView textInfoTech) {
    this.rootView = rootView;
    this.constraintLayout75 = constraintLayout75;
    this.imageBatteryDt = imageBatteryDt;
    this.imageDt = imageDt;
    this.imageTvccDt = imageTvccDt;
    this.layoutBatteryDt = layoutBatteryDt;
    this.textBatteryDt = textBatteryDt;
    this.textDt = textDt;
    this.textInfoDt = textInfoDt;
    this.textInfoTech = textInfoTech;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DetectorElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectorElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because passing false keeps the inflater from
    // adding the view. Attaching is done by hand below, so root is always the inflated layout
    // itself. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.detector_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectorElementBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and the first null ends the block with id still holding that
    // view's id. For example, if every view up to textDt exists but textDt does not, id is left as
    // R.id.textDt.
    missingId: {
      id = R.id.constraintLayout75;
      ConstraintLayout constraintLayout75 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout75 == null) {
        break missingId;
      }

      id = R.id.imageBatteryDt;
      ImageView imageBatteryDt = ViewBindings.findChildViewById(rootView, id);
      if (imageBatteryDt == null) {
        break missingId;
      }

      id = R.id.imageDt;
      ImageView imageDt = ViewBindings.findChildViewById(rootView, id);
      if (imageDt == null) {
        break missingId;
      }

      id = R.id.imageTvccDt;
      ImageView imageTvccDt = ViewBindings.findChildViewById(rootView, id);
      if (imageTvccDt == null) {
        break missingId;
      }

      id = R.id.layoutBatteryDt;
      ConstraintLayout layoutBatteryDt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryDt == null) {
        break missingId;
      }

      id = R.id.textBatteryDt;
      TextView textBatteryDt = ViewBindings.findChildViewById(rootView, id);
      if (textBatteryDt == null) {
        break missingId;
      }

      id = R.id.textDt;
      TextView textDt = ViewBindings.findChildViewById(rootView, id);
      if (textDt == null) {
        break missingId;
      }

      id = R.id.textInfoDt;
      TextView textInfoDt = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDt == null) {
        break missingId;
      }

      id = R.id.textInfoTech;
      TextView textInfoTech = ViewBindings.findChildViewById(rootView, id);
      if (textInfoTech == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new DetectorElementBinding((ConstraintLayout) rootView, constraintLayout75,
          imageBatteryDt, imageDt, imageTvccDt, layoutBatteryDt, textBatteryDt, textDt, textInfoDt,
          textInfoTech);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/textDt in the
    // example above, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
