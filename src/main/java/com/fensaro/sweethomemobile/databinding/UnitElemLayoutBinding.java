/*
 * Binds the unit_elem_layout, which exposes an inner ConstraintLayout, two ImageViews and four
 * TextViews under a ConstraintLayout root. Control flows from inflate to bind, or starts at bind
 * for a view inflated elsewhere. bind performs seven lookups in declaration order and stops at the
 * first child not found, reporting that child's resource name in a NullPointerException. Otherwise
 * it passes all seven, plus the cast root, to the private constructor, so every public field is
 * non-null and fixed for the binding's lifetime.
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

public final class UnitElemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout57;

  @NonNull
  public final ImageView ucImage;

  @NonNull
  public final TextView ucMandata;

  @NonNull
  public final TextView ucRitorno;

  @NonNull
  public final ImageView ucStateUnit;

  @NonNull
  public final TextView ucTitle;

  @NonNull
  public final TextView ucUnita;

  /**
   * Private, so each instance is built by bind from views that were all located.
   */
  private UnitElemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout57, @NonNull ImageView ucImage,
      @NonNull TextView ucMandata, @NonNull TextView ucRitorno, @NonNull ImageView ucStateUnit,
      @NonNull TextView ucTitle, @NonNull TextView ucUnita) {
    this.rootView = rootView;
    this.constraintLayout57 = constraintLayout57;
    this.ucImage = ucImage;
    this.ucMandata = ucMandata;
    this.ucRitorno = ucRitorno;
    this.ucStateUnit = ucStateUnit;
    this.ucTitle = ucTitle;
    this.ucUnita = ucUnita;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitElemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created standalone and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitElemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolving layout params against parent while passing false means the returned view is the
    // layout root, not the parent. Attachment is left to the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.unit_elem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitElemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven checks one shared failure path. Because id is set before
    // each search, a break always leaves it on the view that failed; for example, a missing
    // ucTitle is reported even when ucUnita is also absent.
    missingId: {
      id = R.id.constraintLayout57;
      ConstraintLayout constraintLayout57 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout57 == null) {
        break missingId;
      }

      id = R.id.ucImage;
      ImageView ucImage = ViewBindings.findChildViewById(rootView, id);
      if (ucImage == null) {
        break missingId;
      }

      id = R.id.ucMandata;
      TextView ucMandata = ViewBindings.findChildViewById(rootView, id);
      if (ucMandata == null) {
        break missingId;
      }

      id = R.id.ucRitorno;
      TextView ucRitorno = ViewBindings.findChildViewById(rootView, id);
      if (ucRitorno == null) {
        break missingId;
      }

      id = R.id.ucStateUnit;
      ImageView ucStateUnit = ViewBindings.findChildViewById(rootView, id);
      if (ucStateUnit == null) {
        break missingId;
      }

      id = R.id.ucTitle;
      TextView ucTitle = ViewBindings.findChildViewById(rootView, id);
      if (ucTitle == null) {
        break missingId;
      }

      id = R.id.ucUnita;
      TextView ucUnita = ViewBindings.findChildViewById(rootView, id);
      if (ucUnita == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast requires the root to be a
      // ConstraintLayout.
      return new UnitElemLayoutBinding((ConstraintLayout) rootView, constraintLayout57, ucImage,
          ucMandata, ucRitorno, ucStateUnit, ucTitle, ucUnita);
    }
    // The resource name replaces the bare integer id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
