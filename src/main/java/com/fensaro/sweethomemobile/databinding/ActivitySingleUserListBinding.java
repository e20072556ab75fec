/*
 * Gives typed access to the views of the single-user list screen: four chips inside a chip group,
 * a horizontal scroll view, a search view, a RecyclerView, a back image and labels. inflate builds
 * the layout and hands its root to bind. bind looks up each required child in a fixed order and
 * stops at the first one missing, throwing with its resource name. When all are found, the
 * constructor stores them. The root ConstraintLayout is exposed twice, as getRoot and as the
 * public field main, and both refer to the same object.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Instances exist only through bind, so every public field holds a view found in the bound tree.
 */
public final class ActivitySingleUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final Chip chip4;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout constraintLayoutSingleUserList;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final ImageView imageButtonBackSingleUserList;

  /**
   * This is the same object as rootView; bind assigns it by casting the root and never looks it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recycleSingleUser;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textViewDetailSingleUserList;

  private ActivitySingleUserListBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip1,
      @NonNull Chip chip2, @NonNull Chip chip3, @NonNull Chip chip4, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout constraintLayoutSingleUserList,
      @NonNull HorizontalScrollView horizontalScrollView2,
      @NonNull ImageView imageButtonBackSingleUserList, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recycleSingleUser, @NonNull ScrollView scrollView3,
      @NonNull SearchView searchView, @NonNull TextView textViewDetailSingleUserList) {
    this.rootView = rootView;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.chipGroup = chipGroup;
    this.constraintLayoutSingleUserList = constraintLayoutSingleUserList;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.imageButtonBackSingleUserList = imageButtonBackSingleUserList;
    this.main = main;
    this.recycleSingleUser = recycleSingleUser;
    this.scrollView3 = scrollView3;
    this.searchView = searchView;
    this.textViewDetailSingleUserList = textViewDetailSingleUserList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root view has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes this return the layout root itself for bind, while a
    // non-null parent still supplies layout params. attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_single_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleUserListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps the error message pointing at the view that failed. If
      // both chip1 and chip3 were absent, only chip1 would be named, because it is checked first.
      id = R.id.chip1;
      Chip chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.chip4;
      Chip chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSingleUserList;
      ConstraintLayout constraintLayoutSingleUserList = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSingleUserList == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView2;
      HorizontalScrollView horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView2 == null) {
        break missingId;
      }

      id = R.id.imageButtonBackSingleUserList;
      ImageView imageButtonBackSingleUserList = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackSingleUserList == null) {
        break missingId;
      }

      // The root is taken as main without a lookup, so this step cannot break. id still holds the
      // previous value here and is reassigned on the next line before any further check.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycleSingleUser;
      RecyclerView recycleSingleUser = ViewBindings.findChildViewById(rootView, id);
      if (recycleSingleUser == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textViewDetailSingleUserList;
      TextView textViewDetailSingleUserList = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailSingleUserList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
      // same cast was already done once for main.
      return new ActivitySingleUserListBinding((ConstraintLayout) rootView, chip1, chip2, chip3,
          chip4, chipGroup, constraintLayoutSingleUserList, horizontalScrollView2,
          imageButtonBackSingleUserList, main, recycleSingleUser, scrollView3, searchView,
          textViewDetailSingleUserList);
    }
    // Converts the failing numeric id into its package:type/entry resource name. A missing search
    // view, for example, reports com.fensaro.sweethomemobile:id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
