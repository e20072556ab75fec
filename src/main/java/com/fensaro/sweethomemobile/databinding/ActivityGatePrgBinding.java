/*
 * Wraps the activity_gate_prg layout, a ConstraintLayout root holding a back ImageView, an inner
 * ConstraintLayout and a TextView. inflate builds the view tree and passes its root to bind. bind
 * resolves the three children in order and, if all of them exist, passes them to the private
 * constructor. Otherwise it throws, naming the first ID it could not find.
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

public final class ActivityGatePrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingActivity;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView2;

  private ActivityGatePrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingActivity, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.backSettingActivity = backSettingActivity;
    this.constraintLayout2 = constraintLayout2;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatePrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatePrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the view is added right
    // after instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_gate_prg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatePrgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which names it in the error.
    int id;
    missingId: {
      // Checked first; if it is absent, the other two children are not searched and the error
      // names backSettingActivity.
      id = R.id.backSettingActivity;
      ImageView backSettingActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSettingActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityGatePrgBinding((ConstraintLayout) rootView, backSettingActivity,
          constraintLayout2, textView2);
    }
    // id still holds the last ID assigned before the break. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
