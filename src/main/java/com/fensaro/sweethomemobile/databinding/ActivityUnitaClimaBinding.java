/*
 * Binds the activity_unita_clima layout to typed final fields, including a RecyclerView and
 * several image and text views. inflate builds the hierarchy and then calls bind. bind finds each
 * view under the root by ID, stops at the first one that is missing, and otherwise passes all of
 * them to the private constructor. The binding holds only references and sets no listeners,
 * adapters or content. All of that is left to the code that owns the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityUnitaClimaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backUnitaClima;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout58;

  @NonNull
  public final ImageView imageView22;

  /**
   * The binding attaches no adapter or layout manager, so the caller has to configure this list
   * before it can show items.
   */
  @NonNull
  public final RecyclerView recycleUnit;

  @NonNull
  public final ImageView syncUnit;

  @NonNull
  public final TextView textOutdoorT;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView22;

  /**
   * Private, so instances only come from bind. Three ImageView and three TextView parameters sit
   * close together, and a change in order would still compile while putting the wrong view in a
   * field.
   */
  private ActivityUnitaClimaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backUnitaClima, @NonNull ConstraintLayout constraintLayout22,
      @NonNull ConstraintLayout constraintLayout58, @NonNull ImageView imageView22,
      @NonNull RecyclerView recycleUnit, @NonNull ImageView syncUnit,
      @NonNull TextView textOutdoorT, @NonNull TextView textView112, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.backUnitaClima = backUnitaClima;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout58 = constraintLayout58;
    this.imageView22 = imageView22;
    this.recycleUnit = recycleUnit;
    this.syncUnit = syncUnit;
    this.textOutdoorT = textOutdoorT;
    this.textView112 = textView112;
    this.textView22 = textView22;
  }

  /**
   * The returned root is the view whose descendants all the public fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitaClimaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitaClimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater uses parent only for layout parameters, and
    // attachment happens through addView below.
    View root = inflater.inflate(R.layout.activity_unita_clima, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitaClimaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was not
    // found. For example, if recycleUnit is absent, id equals the recycleUnit ID when the block is
    // left.
    missingId: {
      id = R.id.backUnitaClima;
      // The generic result is cast on assignment, so a view that has this ID but another type
      // throws ClassCastException instead of being reported as missing.
      ImageView backUnitaClima = ViewBindings.findChildViewById(rootView, id);
      if (backUnitaClima == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.constraintLayout58;
      ConstraintLayout constraintLayout58 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout58 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.recycleUnit;
      RecyclerView recycleUnit = ViewBindings.findChildViewById(rootView, id);
      if (recycleUnit == null) {
        break missingId;
      }

      id = R.id.syncUnit;
      ImageView syncUnit = ViewBindings.findChildViewById(rootView, id);
      if (syncUnit == null) {
        break missingId;
      }

      id = R.id.textOutdoorT;
      TextView textOutdoorT = ViewBindings.findChildViewById(rootView, id);
      if (textOutdoorT == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. rootView must be a ConstraintLayout or this
      // cast fails.
      return new ActivityUnitaClimaBinding((ConstraintLayout) rootView, backUnitaClima,
          constraintLayout22, constraintLayout58, imageView22, recycleUnit, syncUnit, textOutdoorT,
          textView112, textView22);
    }
    // Only reachable through a break. The ID is converted to its package:type/entry resource name
    // so the exception identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
