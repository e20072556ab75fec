/*
 * Gives typed access to R.layout.bottom_sheet_automation_layout, whose root is a LinearLayout
 * holding four buttons. inflate loads the layout and passes the root to bind. bind looks the
 * buttons up by id and hands them to the private constructor, so an instance exists only when all
 * four are present. Otherwise bind throws NullPointerException naming the first missing id. The
 * binding only holds references; no click handling is set here.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class BottomSheetAutomationLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button autoDown;

  @NonNull
  public final Button autoPause;

  @NonNull
  public final Button autoUp;

  @NonNull
  public final Button autoUpTemp;

  private BottomSheetAutomationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button autoDown, @NonNull Button autoPause, @NonNull Button autoUp,
      @NonNull Button autoUpTemp) {
    this.rootView = rootView;
    this.autoDown = autoDown;
    this.autoPause = autoPause;
    this.autoUp = autoUp;
    this.autoUpTemp = autoUpTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAutomationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAutomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_automation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAutomationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go in the order auto_down, auto_pause, auto_up, auto_up_temp. The first null leaves
    // the block with id still naming that view.
    missingId: {
      // Resource ids here use underscores, as in auto_down, while the fields use the camel-case
      // form, as in autoDown.
      id = R.id.auto_down;
      Button autoDown = ViewBindings.findChildViewById(rootView, id);
      if (autoDown == null) {
        break missingId;
      }

      id = R.id.auto_pause;
      Button autoPause = ViewBindings.findChildViewById(rootView, id);
      if (autoPause == null) {
        break missingId;
      }

      id = R.id.auto_up;
      Button autoUp = ViewBindings.findChildViewById(rootView, id);
      if (autoUp == null) {
        break missingId;
      }

      id = R.id.auto_up_temp;
      Button autoUpTemp = ViewBindings.findChildViewById(rootView, id);
      if (autoUpTemp == null) {
        break missingId;
      }

      return new BottomSheetAutomationLayoutBinding((LinearLayout) rootView, autoDown, autoPause,
          autoUp, autoUpTemp);
    }
    // Resolves the failing id to a name like package:id/auto_up_temp for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
