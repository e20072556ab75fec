/*
 * Inflates or wraps the activity_powercontroller layout and exposes its eleven required child
 * views as typed final fields next to the root ConstraintLayout. Both inflate overloads end in
 * bind. bind looks up each id beneath the root in a fixed order, then either builds the instance
 * or throws an exception that names the first id it could not find. Once built, the instance only
 * holds references, keeps no other state and never repeats a lookup.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityPowercontrollerBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the incoming view to ConstraintLayout,
   * so a layout whose root is any other type fails there with ClassCastException instead of
   * producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewZone;

  @NonNull
  public final ConstraintLayout constraintLayout79;

  @NonNull
  public final ConstraintLayout constraintLayoutPower;

  @NonNull
  public final ImageView imageSettingsPower;

  @NonNull
  public final ImageView imageViewBackPower;

  @NonNull
  public final ProgressBar progressBarZone;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final ScrollView scrollView11;

  @NonNull
  public final TextView textNameZone;

  @NonNull
  public final TextView textPercZone;

  @NonNull
  public final TextView textViewPower;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no argument can be
   * null. Several parameters share a type, such as the two ImageViews and the three TextViews, so
   * their order must stay matched with the call in bind.
   */
  private ActivityPowercontrollerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewZone, @NonNull ConstraintLayout constraintLayout79,
      @NonNull ConstraintLayout constraintLayoutPower, @NonNull ImageView imageSettingsPower,
      @NonNull ImageView imageViewBackPower, @NonNull ProgressBar progressBarZone,
      @NonNull RecyclerView recycleList, @NonNull ScrollView scrollView11,
      @NonNull TextView textNameZone, @NonNull TextView textPercZone,
      @NonNull TextView textViewPower) {
    this.rootView = rootView;
    this.cardViewZone = cardViewZone;
    this.constraintLayout79 = constraintLayout79;
    this.constraintLayoutPower = constraintLayoutPower;
    this.imageSettingsPower = imageSettingsPower;
    this.imageViewBackPower = imageViewBackPower;
    this.progressBarZone = progressBarZone;
    this.recycleList = recycleList;
    this.scrollView11 = scrollView11;
    this.textNameZone = textNameZone;
    this.textPercZone = textPercZone;
    this.textViewPower = textViewPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout_* attributes from the XML have no container to
   * resolve against and nothing is attached.
   */
  @NonNull
  public static ActivityPowercontrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowercontrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent rather than
    // the layout root, and bind would then cast and search the wrong view. parent is still passed
    // so the inflater can build layout params for the root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_powercontroller, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so callers passing
    // true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowercontrollerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every break skips the return at the end of the block and falls through to the error path.
    // Lookups run in field order, so if both textNameZone and textPercZone are missing, only
    // textNameZone is reported.
    missingId: {
      id = R.id.cardViewZone;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // generic result is cast to the declared local type, so a view with this id but a different
      // class throws ClassCastException here instead of breaking.
      CardView cardViewZone = ViewBindings.findChildViewById(rootView, id);
      if (cardViewZone == null) {
        break missingId;
      }

      id = R.id.constraintLayout79;
      ConstraintLayout constraintLayout79 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout79 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPower;
      ConstraintLayout constraintLayoutPower = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPower == null) {
        break missingId;
      }

      id = R.id.imageSettingsPower;
      ImageView imageSettingsPower = ViewBindings.findChildViewById(rootView, id);
      if (imageSettingsPower == null) {
        break missingId;
      }

      id = R.id.imageViewBackPower;
      ImageView imageViewBackPower = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackPower == null) {
        break missingId;
      }

      id = R.id.progressBarZone;
      ProgressBar progressBarZone = ViewBindings.findChildViewById(rootView, id);
      if (progressBarZone == null) {
        break missingId;
      }

      id = R.id.recycleList;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.scrollView11;
      ScrollView scrollView11 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView11 == null) {
        break missingId;
      }

      id = R.id.textNameZone;
      TextView textNameZone = ViewBindings.findChildViewById(rootView, id);
      if (textNameZone == null) {
        break missingId;
      }

      id = R.id.textPercZone;
      TextView textPercZone = ViewBindings.findChildViewById(rootView, id);
      if (textPercZone == null) {
        break missingId;
      }

      id = R.id.textViewPower;
      TextView textViewPower = ViewBindings.findChildViewById(rootView, id);
      if (textViewPower == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityPowercontrollerBinding((ConstraintLayout) rootView, cardViewZone,
          constraintLayout79, constraintLayoutPower, imageSettingsPower, imageViewBackPower,
          progressBarZone, recycleList, scrollView11, textNameZone, textPercZone, textViewPower);
    }
    // getResourceName turns the int id into its package:type/entry form. For a missing
    // progressBarZone, the message ends in id/progressBarZone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
