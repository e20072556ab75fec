/*
 * Connects the views of the dialog_detector layout to typed fields. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up sixteen required child
 * views by id, casts the root to ConstraintLayout and hands everything to the private constructor.
 * The constructor only stores references, so each public field is set once and never changes
 * afterwards. A caller may also inflate the layout itself and call bind directly, but a missing id
 * always ends in an exception, never in a half-filled binding.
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

public final class DialogDetectorBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot so the ViewBinding contract
   * sees it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout37;

  @NonNull
  public final ConstraintLayout constraintLayout39;

  @NonNull
  public final ConstraintLayout constraintLayout41;

  @NonNull
  public final ConstraintLayout constraintLayoutDetectorLive;

  @NonNull
  public final ConstraintLayout constraintLayoutDetectorSetting;

  @NonNull
  public final ConstraintLayout constraintLayoutDetectorSnap;

  @NonNull
  public final ImageView imageViewChangeExclusion;

  @NonNull
  public final ImageView imageViewDetectorBind;

  @NonNull
  public final ImageView imageViewDetectorSetting;

  @NonNull
  public final ImageView imageViewDetectorSnap;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textViewNameDetector;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null before calling here.
   */
  private DialogDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout37, @NonNull ConstraintLayout constraintLayout39,
      @NonNull ConstraintLayout constraintLayout41,
      @NonNull ConstraintLayout constraintLayoutDetectorLive,
      @NonNull ConstraintLayout constraintLayoutDetectorSetting,
      @NonNull ConstraintLayout constraintLayoutDetectorSnap,
      @NonNull ImageView imageViewChangeExclusion, @NonNull ImageView imageViewDetectorBind,
      @NonNull ImageView imageViewDetectorSetting, @NonNull ImageView imageViewDetectorSnap,
      @NonNull TextView textView104, @NonNull TextView textView35, @NonNull TextView textView37,
      @NonNull TextView textView60, @NonNull TextView textView68,
      @NonNull TextView textViewNameDetector) {
    this.rootView = rootView;
    this.constraintLayout37 = constraintLayout37;
    this.constraintLayout39 = constraintLayout39;
    this.constraintLayout41 = constraintLayout41;
    this.constraintLayoutDetectorLive = constraintLayoutDetectorLive;
    this.constraintLayoutDetectorSetting = constraintLayoutDetectorSetting;
    this.constraintLayoutDetectorSnap = constraintLayoutDetectorSnap;
    this.imageViewChangeExclusion = imageViewChangeExclusion;
    this.imageViewDetectorBind = imageViewDetectorBind;
    this.imageViewDetectorSetting = imageViewDetectorSetting;
    this.imageViewDetectorSnap = imageViewDetectorSnap;
    this.textView104 = textView104;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.textView60 = textView60;
    this.textView68 = textView68;
    this.textViewNameDetector = textViewNameDetector;
  }

  /**
   * Returns the same root view passed to bind, not a copy; adding it to a window or parent is the
   * caller's job when inflate was called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached anywhere and gets no layout params from a
   * container; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static DialogDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; parent
    // serves only to supply layout params for that root.
    View root = inflater.inflate(R.layout.dialog_detector, parent, false);
    // Attaching is done by hand afterwards, so with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing all sixteen ids; a different
   * root type fails at the cast in the return, after all lookups succeed.
   */
  @NonNull
  public static DialogDetectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throwing code below it, and reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.constraintLayout37;
      // Searches the descendants of rootView for the id, returning null when none matches, which
      // triggers the break.
      ConstraintLayout constraintLayout37 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout37 == null) {
        break missingId;
      }

      id = R.id.constraintLayout39;
      ConstraintLayout constraintLayout39 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout39 == null) {
        break missingId;
      }

      id = R.id.constraintLayout41;
      ConstraintLayout constraintLayout41 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout41 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDetectorLive;
      ConstraintLayout constraintLayoutDetectorLive = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDetectorLive == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDetectorSetting;
      ConstraintLayout constraintLayoutDetectorSetting = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDetectorSetting == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDetectorSnap;
      ConstraintLayout constraintLayoutDetectorSnap = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDetectorSnap == null) {
        break missingId;
      }

      id = R.id.imageViewChangeExclusion;
      ImageView imageViewChangeExclusion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChangeExclusion == null) {
        break missingId;
      }

      id = R.id.imageViewDetectorBind;
      ImageView imageViewDetectorBind = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDetectorBind == null) {
        break missingId;
      }

      id = R.id.imageViewDetectorSetting;
      ImageView imageViewDetectorSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDetectorSetting == null) {
        break missingId;
      }

      id = R.id.imageViewDetectorSnap;
      ImageView imageViewDetectorSnap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDetectorSnap == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textViewNameDetector;
      TextView textViewNameDetector = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameDetector == null) {
        break missingId;
      }

      // The root is passed as its own argument; none of the sixteen looked-up views is the root.
      return new DialogDetectorBinding((ConstraintLayout) rootView, constraintLayout37,
          constraintLayout39, constraintLayout41, constraintLayoutDetectorLive,
          constraintLayoutDetectorSetting, constraintLayoutDetectorSnap, imageViewChangeExclusion,
          imageViewDetectorBind, imageViewDetectorSetting, imageViewDetectorSnap, textView104,
          textView35, textView37, textView60, textView68, textViewNameDetector);
    }
    // id still holds the first id that failed, because the break comes before id is reassigned;
    // e.g. if textView35 is absent the message names it and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException since the fields are declared non-null; the message carries
    // the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
