/*
 * Defines a view binding for the activity_power_graph_read layout that exposes twenty-six typed
 * views found under a single ConstraintLayout root. Either inflate overload builds the view tree
 * from the layout and passes the root to bind. bind looks up every view by id and either returns a
 * fully filled binding or throws, so a caller never receives a binding with a null field. The
 * instance holds the views only; it keeps no other state.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * Immutable holder of view references. Every public field is final and non-null once construction
 * finishes, so the views can be read directly without null checks.
 */
public final class ActivityPowerGraphReadBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root to that type,
   * and every other field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backPActivity;

  @NonNull
  public final MaterialButton buttonF1;

  @NonNull
  public final MaterialButton buttonF2;

  @NonNull
  public final MaterialButton buttonF3;

  @NonNull
  public final MaterialButton buttonFAll;

  /**
   * A BarChart from the MPAndroidChart library. The binding only hands out the reference; filling
   * the chart with data and styling it is left to whoever uses the binding.
   */
  @NonNull
  public final BarChart chartP;

  @NonNull
  public final ConstraintLayout constraintLayout2p;

  @NonNull
  public final ConstraintLayout constraintLayout59;

  @NonNull
  public final ConstraintLayout constraintLayout60;

  @NonNull
  public final ConstraintLayout constraintLayout65;

  @NonNull
  public final ConstraintLayout constraintLayout71;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final MaterialDivider materialDivider2;

  @NonNull
  public final MaterialDivider materialDivider4;

  @NonNull
  public final Spinner spinnerModec;

  @NonNull
  public final TextView textAvgC;

  @NonNull
  public final TextView textDateRangec;

  @NonNull
  public final TextView textLbAvgC;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView2p;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ActivityPowerGraphReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backPActivity, @NonNull MaterialButton buttonF1,
      @NonNull MaterialButton buttonF2, @NonNull MaterialButton buttonF3,
      @NonNull MaterialButton buttonFAll, @NonNull BarChart chartP,
      @NonNull ConstraintLayout constraintLayout2p, @NonNull ConstraintLayout constraintLayout59,
      @NonNull ConstraintLayout constraintLayout60, @NonNull ConstraintLayout constraintLayout65,
      @NonNull ConstraintLayout constraintLayout71, @NonNull ImageView imageView38,
      @NonNull ImageView imageView40, @NonNull ImageView imageView41, @NonNull ImageView imageView43,
      @NonNull MaterialDivider materialDivider, @NonNull MaterialDivider materialDivider2,
      @NonNull MaterialDivider materialDivider4, @NonNull Spinner spinnerModec,
      @NonNull TextView textAvgC, @NonNull TextView textDateRangec,
      @NonNull TextView textLbAvgC, @NonNull TextView textView109, @NonNull TextView textView125,
      @NonNull TextView textView126, @NonNull TextView textView2p) {
    this.rootView = rootView;
    this.backPActivity = backPActivity;
    this.buttonF1 = buttonF1;
    this.buttonF2 = buttonF2;
    this.buttonF3 = buttonF3;
    this.buttonFAll = buttonFAll;
    this.chartP = chartP;
    this.constraintLayout2p = constraintLayout2p;
    this.constraintLayout59 = constraintLayout59;
    this.constraintLayout60 = constraintLayout60;
    this.constraintLayout65 = constraintLayout65;
    this.constraintLayout71 = constraintLayout71;
    this.imageView38 = imageView38;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView43 = imageView43;
    this.materialDivider = materialDivider;
    this.materialDivider2 = materialDivider2;
    this.materialDivider4 = materialDivider4;
    this.spinnerModec = spinnerModec;
    this.textAvgC = textAvgC;
    this.textDateRangec = textDateRangec;
    this.textLbAvgC = textLbAvgC;
    this.textView109 = textView109;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.textView2p = textView2p;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; the rest of the bound views sit in the tree
    // below it.
    return rootView;
  }

  @NonNull
  public static ActivityPowerGraphReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerGraphReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create the root's layout params from it. Passing
    // false prevents attaching here, because inflate with true would return the parent rather than
    // the new root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_power_graph_read, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerGraphReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in a fixed order. For example, if both buttonF2 and chartP are missing, id
    // still holds R.id.buttonF2 when the break runs, so only buttonF2 is reported.
    missingId: {
      id = R.id.backPActivity;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when the id is absent, which leads to the break.
      ImageView backPActivity = ViewBindings.findChildViewById(rootView, id);
      if (backPActivity == null) {
        break missingId;
      }

      id = R.id.buttonF1;
      MaterialButton buttonF1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonF1 == null) {
        break missingId;
      }

      id = R.id.buttonF2;
      MaterialButton buttonF2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonF2 == null) {
        break missingId;
      }

      id = R.id.buttonF3;
      MaterialButton buttonF3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonF3 == null) {
        break missingId;
      }

      id = R.id.buttonFAll;
      MaterialButton buttonFAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonFAll == null) {
        break missingId;
      }

      id = R.id.chartP;
      // The generic result is cast on assignment. If a view with this id exists but is not a
      // BarChart, a ClassCastException is thrown here instead of breaking out with a missing id.
      BarChart chartP = ViewBindings.findChildViewById(rootView, id);
      if (chartP == null) {
        break missingId;
      }

      id = R.id.constraintLayout2p;
      ConstraintLayout constraintLayout2p = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2p == null) {
        break missingId;
      }

      id = R.id.constraintLayout59;
      ConstraintLayout constraintLayout59 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout59 == null) {
        break missingId;
      }

      id = R.id.constraintLayout60;
      ConstraintLayout constraintLayout60 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout60 == null) {
        break missingId;
      }

      id = R.id.constraintLayout65;
      ConstraintLayout constraintLayout65 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout65 == null) {
        break missingId;
      }

      id = R.id.constraintLayout71;
      ConstraintLayout constraintLayout71 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout71 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.materialDivider2;
      MaterialDivider materialDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider2 == null) {
        break missingId;
      }

      id = R.id.materialDivider4;
      MaterialDivider materialDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider4 == null) {
        break missingId;
      }

      id = R.id.spinnerModec;
      Spinner spinnerModec = ViewBindings.findChildViewById(rootView, id);
      if (spinnerModec == null) {
        break missingId;
      }

      id = R.id.textAvgC;
      TextView textAvgC = ViewBindings.findChildViewById(rootView, id);
      if (textAvgC == null) {
        break missingId;
      }

      id = R.id.textDateRangec;
      TextView textDateRangec = ViewBindings.findChildViewById(rootView, id);
      if (textDateRangec == null) {
        break missingId;
      }

      id = R.id.textLbAvgC;
      TextView textLbAvgC = ViewBindings.findChildViewById(rootView, id);
      if (textLbAvgC == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView2p;
      TextView textView2p = ViewBindings.findChildViewById(rootView, id);
      if (textView2p == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityPowerGraphReadBinding((ConstraintLayout) rootView, backPActivity,
          buttonF1, buttonF2, buttonF3, buttonFAll, chartP, constraintLayout2p, constraintLayout59,
          constraintLayout60, constraintLayout65, constraintLayout71, imageView38, imageView40,
          imageView41, imageView43, materialDivider, materialDivider2, materialDivider4,
          spinnerModec, textAvgC, textDateRangec, textLbAvgC, textView109, textView125, textView126,
          textView2p);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // name of the form package:type/entry, such as com.fensaro.sweethomemobile:id/chartP.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate to the caller without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
