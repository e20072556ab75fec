/*
 * Wraps the view tree of the activity_list_num layout and holds typed references to four views: an
 * ImageView, a ConstraintLayout, a LinearLayout and a TextView. Instances come only from bind,
 * reached directly or through inflate, and bind confirms every lookup before construction, so the
 * public fields are never null.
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

public final class ActivityListNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backListNum;

  @NonNull
  public final ConstraintLayout constraintLayoutBarUpListNum;

  @NonNull
  public final LinearLayout listNumbers;

  @NonNull
  public final TextView textViewListNumTitle;

  /**
   * Receives views that bind has already checked; the constructor itself does no checks.
   */
  private ActivityListNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backListNum, @NonNull ConstraintLayout constraintLayoutBarUpListNum,
      @NonNull LinearLayout listNumbers, @NonNull TextView textViewListNumTitle) {
    this.rootView = rootView;
    this.backListNum = backListNum;
    this.constraintLayoutBarUpListNum = constraintLayoutBarUpListNum;
    this.listNumbers = listNumbers;
    this.textViewListNumTitle = textViewListNumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of the interface to ConstraintLayout, matching the cast made in
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityListNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backListNum;
      // findChildViewById searches below rootView rather than matching rootView itself, so a child
      // must carry this id.
      ImageView backListNum = ViewBindings.findChildViewById(rootView, id);
      if (backListNum == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBarUpListNum;
      ConstraintLayout constraintLayoutBarUpListNum = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUpListNum == null) {
        break missingId;
      }

      id = R.id.listNumbers;
      LinearLayout listNumbers = ViewBindings.findChildViewById(rootView, id);
      if (listNumbers == null) {
        break missingId;
      }

      id = R.id.textViewListNumTitle;
      TextView textViewListNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListNumTitle == null) {
        break missingId;
      }

      return new ActivityListNumBinding((ConstraintLayout) rootView, backListNum,
          constraintLayoutBarUpListNum, listNumbers, textViewListNumTitle);
    }
    // Reached only after a break. id then holds the failed lookup, for example listNumbers when
    // the LinearLayout is absent, and the NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
