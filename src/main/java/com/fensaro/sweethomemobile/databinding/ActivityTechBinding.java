/*
 * Wraps the activity_tech layout so callers get its root ConstraintLayout and four child views as
 * typed final fields instead of doing their own ID lookups. Both inflate overloads build the tree
 * and end in bind, and bind can also take a tree inflated elsewhere. bind checks every required
 * view before the private constructor runs, so a returned instance never holds a null field.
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

@SuppressWarnings("unused")
public final class ActivityTechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backTechActivity;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewExTamper;

  private ActivityTechBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backTechActivity,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2,
      @NonNull TextView textViewExTamper) {
    this.rootView = rootView;
    this.backTechActivity = backTechActivity;
    this.constraintLayout2 = constraintLayout2;
    this.textView2 = textView2;
    this.textViewExTamper = textViewExTamper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if given, only supplies the root's layout
    // parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_tech, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.backTechActivity;
      ImageView backTechActivity = ViewBindings.findChildViewById(rootView, id);
      if (backTechActivity == null) {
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

      id = R.id.textViewExTamper;
      TextView textViewExTamper = ViewBindings.findChildViewById(rootView, id);
      if (textViewExTamper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // only after all four lookups succeed.
      return new ActivityTechBinding((ConstraintLayout) rootView, backTechActivity,
          constraintLayout2, textView2, textViewExTamper);
    }
    // getResourceName returns package:type/entry, so a missing textView2 yields "Missing required
    // view with ID: <package>:id/textView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
