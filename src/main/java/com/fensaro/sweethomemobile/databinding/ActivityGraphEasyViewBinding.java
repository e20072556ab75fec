/*
 * Wraps the activity_graph_easy_view layout, a LinearLayout root holding a day label and four
 * plain Views for the parts of the day. inflate builds the view tree and passes its root to bind.
 * bind resolves the five children in order and, if all are present, passes them to the private
 * constructor. The snake_case layout IDs such as tv_day and view_morning become camelCase field
 * names.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityGraphEasyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed only as View, so any widget type with this ID satisfies the lookup. Only generic View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewAfternoon;

  @NonNull
  public final View viewEvening;

  @NonNull
  public final View viewMorning;

  @NonNull
  public final View viewNight;

  /**
   * Private, so bind is the only caller and each argument has already been checked for null.
   */
  private ActivityGraphEasyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull View viewAfternoon, @NonNull View viewEvening, @NonNull View viewMorning,
      @NonNull View viewNight) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.viewAfternoon = viewAfternoon;
    this.viewEvening = viewEvening;
    this.viewMorning = viewMorning;
    this.viewNight = viewNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphEasyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphEasyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params. If attachToParent is
    // true, the view is added in the next step, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_graph_easy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphEasyViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which names it in the error.
    int id;
    missingId: {
      // Checked first; the four part-of-day views are searched only once tv_day is found.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Each assignment to id comes before its lookup. If view_afternoon is absent, the block
      // exits with id set to R.id.view_afternoon, and evening, morning and night are not checked.
      id = R.id.view_afternoon;
      View viewAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (viewAfternoon == null) {
        break missingId;
      }

      id = R.id.view_evening;
      View viewEvening = ViewBindings.findChildViewById(rootView, id);
      if (viewEvening == null) {
        break missingId;
      }

      id = R.id.view_morning;
      View viewMorning = ViewBindings.findChildViewById(rootView, id);
      if (viewMorning == null) {
        break missingId;
      }

      id = R.id.view_night;
      View viewNight = ViewBindings.findChildViewById(rootView, id);
      if (viewNight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGraphEasyViewBinding((LinearLayout) rootView, tvDay, viewAfternoon,
          viewEvening, viewMorning, viewNight);
    }
    // getResourceName gives the package:type/entry name of the ID that failed, which the message
    // then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
