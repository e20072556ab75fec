/*
 * Binds the layout activity_alarm: a ConstraintLayout root with a nested ConstraintLayout, an
 * ImageView, a LinearLayout and a TextView, all of them required. Callers get an instance from
 * inflate, which builds the tree from the layout, or from bind on a tree they already have. Either
 * way, bind checks the four ids in order and throws on the first one that is absent.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3Alarm;

  @NonNull
  public final ImageView imageButtonBackListAlarm;

  @NonNull
  public final LinearLayout linearAlarm;

  @NonNull
  public final TextView textViewDetailAlarm;

  private ActivityAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3Alarm,
      @NonNull ImageView imageButtonBackListAlarm, @NonNull LinearLayout linearAlarm,
      @NonNull TextView textViewDetailAlarm) {
    this.rootView = rootView;
    this.constraintLayout3Alarm = constraintLayout3Alarm;
    this.imageButtonBackListAlarm = imageButtonBackListAlarm;
    this.linearAlarm = linearAlarm;
    this.textViewDetailAlarm = textViewDetailAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added afterwards, so bind still
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside this block skips the return and lands on the throw.
    missingId: {
      id = R.id.constraintLayout3Alarm;
      ConstraintLayout constraintLayout3Alarm = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3Alarm == null) {
        break missingId;
      }

      id = R.id.imageButtonBackListAlarm;
      ImageView imageButtonBackListAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackListAlarm == null) {
        break missingId;
      }

      id = R.id.linearAlarm;
      LinearLayout linearAlarm = ViewBindings.findChildViewById(rootView, id);
      if (linearAlarm == null) {
        break missingId;
      }

      id = R.id.textViewDetailAlarm;
      TextView textViewDetailAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailAlarm == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; rootView must be a ConstraintLayout, or
      // this cast throws.
      return new ActivityAlarmBinding((ConstraintLayout) rootView, constraintLayout3Alarm,
          imageButtonBackListAlarm, linearAlarm, textViewDetailAlarm);
    }
    // For example, if linearAlarm is absent, the first two lookups pass, id is R.id.linearAlarm at
    // the break, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
