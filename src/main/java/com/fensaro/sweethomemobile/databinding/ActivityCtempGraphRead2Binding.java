/*
 * Ties the views of the activity_ctemp_graph_read2 layout to thirteen typed public fields, one of
 * which is a LineChart from the MPAndroidChart library. A LayoutInflater passed to inflate builds
 * the tree, or bind takes a tree that already exists. bind checks each required id in turn and
 * fails fast with the first one absent. It builds an instance only when every view is present, so
 * callers can use any field without a null check. Nothing here sets view content; chart data,
 * spinner entries and texts are all left to the caller.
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
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.divider.MaterialDivider;

public final class ActivityCtempGraphRead2Binding implements ViewBinding {
  /**
   * Kept private behind getRoot, and cast from the bound View, so the layout's top element must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backCTGActivity;

  /**
   * Bound as a plain LineChart; this binding adds no data, axes or styling, so the chart shows
   * whatever the caller later supplies.
   */
  @NonNull
  public final LineChart chartCT;

  @NonNull
  public final ConstraintLayout constraintLayout2ct;

  @NonNull
  public final ConstraintLayout constraintLayout59;

  @NonNull
  public final ConstraintLayout constraintLayout60;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final MaterialDivider materialDivider2;

  /**
   * Only looked up here; its adapter and selection handling are left to the code that uses the
   * binding.
   */
  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView textAvgC;

  @NonNull
  public final TextView textDateRangec;

  @NonNull
  public final TextView textLbAvgC;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView2ct;

  /**
   * Arguments are matched by position. Several share a type (five TextViews, three
   * ConstraintLayouts counting root, two dividers), so a reordering among those would still
   * compile but would swap the fields.
   */
  private ActivityCtempGraphRead2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backCTGActivity, @NonNull LineChart chartCT,
      @NonNull ConstraintLayout constraintLayout2ct, @NonNull ConstraintLayout constraintLayout59,
      @NonNull ConstraintLayout constraintLayout60, @NonNull MaterialDivider materialDivider,
      @NonNull MaterialDivider materialDivider2, @NonNull Spinner spinner2,
      @NonNull TextView textAvgC, @NonNull TextView textDateRangec, @NonNull TextView textLbAvgC,
      @NonNull TextView textView109, @NonNull TextView textView2ct) {
    this.rootView = rootView;
    this.backCTGActivity = backCTGActivity;
    this.chartCT = chartCT;
    this.constraintLayout2ct = constraintLayout2ct;
    this.constraintLayout59 = constraintLayout59;
    this.constraintLayout60 = constraintLayout60;
    this.materialDivider = materialDivider;
    this.materialDivider2 = materialDivider2;
    this.spinner2 = spinner2;
    this.textAvgC = textAvgC;
    this.textDateRangec = textDateRangec;
    this.textLbAvgC = textLbAvgC;
    this.textView109 = textView109;
    this.textView2ct = textView2ct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCtempGraphRead2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCtempGraphRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed, and attaching is decided separately below. That way the inflater
    // still sizes the root from parent when one is given.
    View root = inflater.inflate(R.layout.activity_ctemp_graph_read2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCtempGraphRead2Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before testing, so when the block exits early, id names exactly
      // the view that was not found. Example: with spinner2 absent, the first seven checks pass
      // and id is left as R.id.spinner2.
      id = R.id.backCTGActivity;
      ImageView backCTGActivity = ViewBindings.findChildViewById(rootView, id);
      if (backCTGActivity == null) {
        break missingId;
      }

      id = R.id.chartCT;
      // The lookup is generic, so the result is assigned as a LineChart without a cast here. A
      // view of the wrong type under this id would fail only where it is used as a LineChart.
      LineChart chartCT = ViewBindings.findChildViewById(rootView, id);
      if (chartCT == null) {
        break missingId;
      }

      id = R.id.constraintLayout2ct;
      ConstraintLayout constraintLayout2ct = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2ct == null) {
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

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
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

      id = R.id.textView2ct;
      TextView textView2ct = ViewBindings.findChildViewById(rootView, id);
      if (textView2ct == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups return non-null; the cast of rootView throws
      // ClassCastException if the root is another type.
      return new ActivityCtempGraphRead2Binding((ConstraintLayout) rootView, backCTGActivity,
          chartCT, constraintLayout2ct, constraintLayout59, constraintLayout60, materialDivider,
          materialDivider2, spinner2, textAvgC, textDateRangec, textLbAvgC, textView109, textView2ct);
    }
    // Yields names such as "com.fensaro.sweethomemobile:id/chartCT", the package, type and entry of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
