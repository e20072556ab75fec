/*
 * Binds the activity_tutorial layout to typed fields, among them a ViewPager and a DotsIndicator
 * from an external library. inflate builds the hierarchy and then calls bind. bind looks up each
 * view under the root and creates the binding through the private constructor, or throws
 * NullPointerException naming the first view it could not find.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.sweethomemobile.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEndTutorial;

  /**
   * Filled from the layout ID dots_indicator, so this field's name and its ID are spelled
   * differently.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView textScroll;

  @NonNull
  public final ViewPager viewpager;

  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEndTutorial, @NonNull DotsIndicator dotsIndicator,
      @NonNull TextView textScroll, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.buttonEndTutorial = buttonEndTutorial;
    this.dotsIndicator = dotsIndicator;
    this.textScroll = textScroll;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. parent only supplies layout parameters, and
    // the branch below attaches the view when asked.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in a fixed sequence, so when several views are missing only the first one
    // checked is reported.
    missingId: {
      id = R.id.buttonEndTutorial;
      Button buttonEndTutorial = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndTutorial == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.textScroll;
      TextView textScroll = ViewBindings.findChildViewById(rootView, id);
      if (textScroll == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, buttonEndTutorial,
          dotsIndicator, textScroll, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
