/*
 * Gives typed access to the two views of R.layout.alarm_element: an image view and a text view
 * under a ConstraintLayout root. inflate loads the layout and passes the root to bind. bind finds
 * both views by id or throws NullPointerException naming the first one it could not find.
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

public final class AlarmElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDetAlarm;

  @NonNull
  public final TextView textAlarm;

  private AlarmElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDetAlarm, @NonNull TextView textAlarm) {
    this.rootView = rootView;
    this.imageDetAlarm = imageDetAlarm;
    this.textAlarm = textAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.alarm_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmElementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // imageDetAlarm is checked before textAlarm. If both are missing, the message names
    // imageDetAlarm, and textAlarm is not looked up at all.
    missingId: {
      id = R.id.imageDetAlarm;
      ImageView imageDetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imageDetAlarm == null) {
        break missingId;
      }

      id = R.id.textAlarm;
      TextView textAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textAlarm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new AlarmElementBinding((ConstraintLayout) rootView, imageDetAlarm, textAlarm);
    }
    // The id is resolved to a name like package:id/textAlarm so the message can be read without
    // looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
