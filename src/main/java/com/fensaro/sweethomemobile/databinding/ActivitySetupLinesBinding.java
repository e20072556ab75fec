/*
 * Gives typed access to the five child views of the activity_setup_lines layout and to its
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_setup_lines and passes the
 * root to bind. bind finds each view by id in a fixed order and calls the private constructor only
 * when all five are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivitySetupLinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view under the root with the R.id of the same name. None is ever
   * null, since bind builds no instance otherwise.
   */
  @NonNull
  public final ImageView backSetupLinesActivity;

  @NonNull
  public final ConstraintLayout constraintLayoutSetupLines;

  @NonNull
  public final LinearLayout listSetupLines;

  @NonNull
  public final ScrollView scrollSetupLines;

  @NonNull
  public final TextView textViewSetupLines;

  /**
   * Only bind calls this, with arguments in this exact order.
   */
  private ActivitySetupLinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetupLinesActivity,
      @NonNull ConstraintLayout constraintLayoutSetupLines,
      @NonNull LinearLayout listSetupLines, @NonNull ScrollView scrollSetupLines,
      @NonNull TextView textViewSetupLines) {
    this.rootView = rootView;
    this.backSetupLinesActivity = backSetupLinesActivity;
    this.constraintLayoutSetupLines = constraintLayoutSetupLines;
    this.listSetupLines = listSetupLines;
    this.scrollSetupLines = scrollSetupLines;
    this.textViewSetupLines = textViewSetupLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySetupLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true. The root is attached before bind runs, so
   * it stays attached if bind throws.
   */
  @NonNull
  public static ActivitySetupLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupLinesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it at the first view not found. For example,
    // if scrollSetupLines and textViewSetupLines are both absent, the error names
    // scrollSetupLines.
    missingId: {
      id = R.id.backSetupLinesActivity;
      ImageView backSetupLinesActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSetupLinesActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetupLines;
      ConstraintLayout constraintLayoutSetupLines = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetupLines == null) {
        break missingId;
      }

      id = R.id.listSetupLines;
      LinearLayout listSetupLines = ViewBindings.findChildViewById(rootView, id);
      if (listSetupLines == null) {
        break missingId;
      }

      id = R.id.scrollSetupLines;
      ScrollView scrollSetupLines = ViewBindings.findChildViewById(rootView, id);
      if (scrollSetupLines == null) {
        break missingId;
      }

      id = R.id.textViewSetupLines;
      TextView textViewSetupLines = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupLines == null) {
        break missingId;
      }

      // Also requires rootView itself to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivitySetupLinesBinding((ConstraintLayout) rootView, backSetupLinesActivity,
          constraintLayoutSetupLines, listSetupLines, scrollSetupLines, textViewSetupLines);
    }
    // Produces a name like "com.fensaro.sweethomemobile:id/listSetupLines" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
