/*
 * Binds the activity_clima_graph_read2 layout, whose 23 required views include a LineChart, two
 * Spinners, two MaterialButtons and eight TextViews, to final fields of one object. inflate
 * creates the view tree and passes its root to bind. bind resolves each view by id in field order
 * and either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. The binding only holds references, and the chart,
 * spinners and text views keep their own state.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * The constructor is private, so instances come only from inflate or bind; getRoot is the one
 * ViewBinding method implemented.
 */
public final class ActivityClimaGraphRead2Binding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts it to ConstraintLayout, so the layout's top element
   * must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backCGActivity;

  @NonNull
  public final MaterialButton buttonSelectDate;

  @NonNull
  public final MaterialButton buttonSelectTime;

  /**
   * Assigning the lookup result to a LineChart inserts a cast, so the layout must declare a
   * LineChart, or a subclass of it, at this id; any other view type throws ClassCastException
   * inside bind.
   */
  @NonNull
  public final LineChart chartC;

  @NonNull
  public final ConstraintLayout conDatec;

  @NonNull
  public final ConstraintLayout conHourC;

  @NonNull
  public final ConstraintLayout conYearC;

  @NonNull
  public final ConstraintLayout constraintLayout2c;

  @NonNull
  public final ConstraintLayout constraintLayout59;

  @NonNull
  public final ConstraintLayout constraintLayout60;

  /**
   * The three MaterialDivider fields are required like every other view, so dropping a divider
   * from the layout makes bind throw even though it is purely visual.
   */
  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final MaterialDivider materialDivider2;

  @NonNull
  public final MaterialDivider materialDivider3;

  /**
   * The binding sets no adapter or selection on either Spinner; that is left to the code holding
   * the binding.
   */
  @NonNull
  public final Spinner spinnerModec;

  @NonNull
  public final Spinner spinnerYearc;

  @NonNull
  public final TextView textAvgC;

  @NonNull
  public final TextView textDateRangec;

  @NonNull
  public final TextView textLbAvgC;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView2c;

  @NonNull
  public final TextView textViewDateShow;

  @NonNull
  public final TextView textViewTimeShow;

  /**
   * Assigns each argument unchanged and validates nothing, so the fields are non-null only because
   * bind checks them first. Many parameters share a type, so the argument order in bind must match
   * this list; a swap would still compile.
   */
  private ActivityClimaGraphRead2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backCGActivity, @NonNull MaterialButton buttonSelectDate,
      @NonNull MaterialButton buttonSelectTime, @NonNull LineChart chartC,
      @NonNull ConstraintLayout conDatec, @NonNull ConstraintLayout conHourC,
      @NonNull ConstraintLayout conYearC, @NonNull ConstraintLayout constraintLayout2c,
      @NonNull ConstraintLayout constraintLayout59, @NonNull ConstraintLayout constraintLayout60,
      @NonNull MaterialDivider materialDivider, @NonNull MaterialDivider materialDivider2,
      @NonNull MaterialDivider materialDivider3, @NonNull Spinner spinnerModec,
      @NonNull Spinner spinnerYearc, @NonNull TextView textAvgC,
      @NonNull TextView textDateRangec, @NonNull TextView textLbAvgC, @NonNull TextView textView109,
      @NonNull TextView textView113, @NonNull TextView textView2c,
      @NonNull TextView textViewDateShow, @NonNull TextView textViewTimeShow) {
    this.rootView = rootView;
    this.backCGActivity = backCGActivity;
    this.buttonSelectDate = buttonSelectDate;
    this.buttonSelectTime = buttonSelectTime;
    this.chartC = chartC;
    this.conDatec = conDatec;
    this.conHourC = conHourC;
    this.conYearC = conYearC;
    this.constraintLayout2c = constraintLayout2c;
    this.constraintLayout59 = constraintLayout59;
    this.constraintLayout60 = constraintLayout60;
    this.materialDivider = materialDivider;
    this.materialDivider2 = materialDivider2;
    this.materialDivider3 = materialDivider3;
    this.spinnerModec = spinnerModec;
    this.spinnerYearc = spinnerYearc;
    this.textAvgC = textAvgC;
    this.textDateRangec = textDateRangec;
    this.textLbAvgC = textLbAvgC;
    this.textView109 = textView109;
    this.textView113 = textView113;
    this.textView2c = textView2c;
    this.textViewDateShow = textViewDateShow;
    this.textViewTimeShow = textViewTimeShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivityClimaGraphRead2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must
    // place the root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClimaGraphRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root rather than parent, which bind requires
    // for its ConstraintLayout cast; a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_clima_graph_read2, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw here, possibly after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClimaGraphRead2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so after a break id still identifies the view
    // that was not found. Example: if spinnerYearc is absent, id holds R.id.spinnerYearc when the
    // block is left, and textAvgC and the later views are never checked.
    missingId: {
      id = R.id.backCGActivity;
      ImageView backCGActivity = ViewBindings.findChildViewById(rootView, id);
      if (backCGActivity == null) {
        break missingId;
      }

      id = R.id.buttonSelectDate;
      MaterialButton buttonSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectDate == null) {
        break missingId;
      }

      id = R.id.buttonSelectTime;
      MaterialButton buttonSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectTime == null) {
        break missingId;
      }

      id = R.id.chartC;
      LineChart chartC = ViewBindings.findChildViewById(rootView, id);
      if (chartC == null) {
        break missingId;
      }

      id = R.id.conDatec;
      ConstraintLayout conDatec = ViewBindings.findChildViewById(rootView, id);
      if (conDatec == null) {
        break missingId;
      }

      id = R.id.conHourC;
      ConstraintLayout conHourC = ViewBindings.findChildViewById(rootView, id);
      if (conHourC == null) {
        break missingId;
      }

      id = R.id.conYearC;
      ConstraintLayout conYearC = ViewBindings.findChildViewById(rootView, id);
      if (conYearC == null) {
        break missingId;
      }

      id = R.id.constraintLayout2c;
      ConstraintLayout constraintLayout2c = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2c == null) {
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

      id = R.id.materialDivider3;
      MaterialDivider materialDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider3 == null) {
        break missingId;
      }

      id = R.id.spinnerModec;
      Spinner spinnerModec = ViewBindings.findChildViewById(rootView, id);
      if (spinnerModec == null) {
        break missingId;
      }

      id = R.id.spinnerYearc;
      Spinner spinnerYearc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYearc == null) {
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

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView2c;
      TextView textView2c = ViewBindings.findChildViewById(rootView, id);
      if (textView2c == null) {
        break missingId;
      }

      id = R.id.textViewDateShow;
      TextView textViewDateShow = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateShow == null) {
        break missingId;
      }

      id = R.id.textViewTimeShow;
      TextView textViewTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeShow == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view. The cast happens last, so a root of
      // another class fails only after every child has been found.
      return new ActivityClimaGraphRead2Binding((ConstraintLayout) rootView, backCGActivity,
          buttonSelectDate, buttonSelectTime, chartC, conDatec, conHourC, conYearC,
          constraintLayout2c, constraintLayout59, constraintLayout60, materialDivider,
          materialDivider2, materialDivider3, spinnerModec, spinnerYearc, textAvgC, textDateRangec,
          textLbAvgC, textView109, textView113, textView2c, textViewDateShow, textViewTimeShow);
    }
    // Resolves to a package-qualified name, for example "com.fensaro.sweethomemobile:id/chartC" when
    // the chart is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced, so callers handling a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
