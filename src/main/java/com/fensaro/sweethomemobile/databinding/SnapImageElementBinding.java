/*
 * Binds the snap_image_element layout, whose ConstraintLayout root holds a date TextView and a
 * preview ImageView. inflate builds the layout and delegates to bind. bind looks up both children
 * and either returns a binding with both set or throws, naming the first id it did not find.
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

public final class SnapImageElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateSnapItem;

  @NonNull
  public final ImageView snapImagePreview;

  private SnapImageElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateSnapItem, @NonNull ImageView snapImagePreview) {
    this.rootView = rootView;
    this.dateSnapItem = dateSnapItem;
    this.snapImagePreview = snapImagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapImageElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapImageElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached by the inflater, so root is
    // the layout's own root view. addView runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.snap_image_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapImageElementBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break below leaves it holding the id that failed.
    // dateSnapItem is checked before snapImagePreview, so it is reported first when both are
    // absent.
    missingId: {
      id = R.id.dateSnapItem;
      TextView dateSnapItem = ViewBindings.findChildViewById(rootView, id);
      if (dateSnapItem == null) {
        break missingId;
      }

      id = R.id.snapImagePreview;
      ImageView snapImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (snapImagePreview == null) {
        break missingId;
      }

      return new SnapImageElementBinding((ConstraintLayout) rootView, dateSnapItem,
          snapImagePreview);
    }
    // Reached only through a break; it resolves the failing id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
