/*
 * Binds the four views of event_elem_layout, two ImageViews and two TextViews, to final fields of
 * one object. The inflate overloads create the view tree and pass its root to bind. bind looks up
 * imgBind, imgType, txtDate and txtStr in that order and throws a NullPointerException naming the
 * first absent ID. Otherwise it builds the binding with the root cast to ConstraintLayout.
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

public final class EventElemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBind;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStr;

  private EventElemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBind,
      @NonNull ImageView imgType, @NonNull TextView txtDate, @NonNull TextView txtStr) {
    this.rootView = rootView;
    this.imgBind = imgBind;
    this.imgType = imgType;
    this.txtDate = txtDate;
    this.txtStr = txtStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventElemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventElemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from the parent's layout
    // parameters while still returning the root itself. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.event_elem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventElemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgBind;
      ImageView imgBind = ViewBindings.findChildViewById(rootView, id);
      if (imgBind == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtStr;
      TextView txtStr = ViewBindings.findChildViewById(rootView, id);
      if (txtStr == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. imgBind and imgType share a type, as do
      // txtDate and txtStr, so swapping arguments here would compile and silently cross the
      // fields.
      return new EventElemLayoutBinding((ConstraintLayout) rootView, imgBind, imgType, txtDate,
          txtStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
