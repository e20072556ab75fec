/*
 * Binds the detector_element_v2 layout to 27 typed child-view fields plus its root, for one
 * detector entry with name, battery, signal, alarm and transmission views. inflate inflates the
 * layout and hands the root to bind. bind resolves every child by id in the same order as the
 * field declarations. If any lookup fails, bind stops at that point and throws, naming that id;
 * otherwise it passes all 27 views to the private constructor. Callers then read the public final
 * fields and use getRoot as the view to display.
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

/**
 * Can be built only through bind, so a live instance means every one of the 27 child views was
 * found under its root.
 */
public final class DetectorElementV2Binding implements ViewBinding {
  /**
   * Returned by getRoot as the single top-level view of this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine ConstraintLayout fields from here on are containers. Callers reach their child views
   * through the separate fields below, not through these.
   */
  @NonNull
  public final ConstraintLayout constSignal;

  @NonNull
  public final ConstraintLayout constrAlarm;

  @NonNull
  public final ConstraintLayout constrBat;

  @NonNull
  public final ConstraintLayout constrBatDays;

  @NonNull
  public final ConstraintLayout constrCap;

  @NonNull
  public final ConstraintLayout constrTrans;

  @NonNull
  public final ConstraintLayout constrTxRx;

  @NonNull
  public final ConstraintLayout constraintLayout28;

  @NonNull
  public final ConstraintLayout constraintLayout76;

  @NonNull
  public final TextView detName;

  @NonNull
  public final ImageView imageBat;

  @NonNull
  public final ImageView imageRx;

  @NonNull
  public final ImageView imageSnapCap;

  @NonNull
  public final ImageView imageTvccCap;

  @NonNull
  public final ImageView imageTx;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageWlink;

  @NonNull
  public final TextView textAlarm;

  @NonNull
  public final TextView textDays;

  @NonNull
  public final TextView textFailTrans;

  @NonNull
  public final TextView textPerc;

  @NonNull
  public final TextView textSuccTrans;

  /**
   * Declared as ImageView despite its name, so the layout element with this id must be an
   * ImageView or an ImageView subclass. The same holds for textView123.
   */
  @NonNull
  public final ImageView textView122;

  @NonNull
  public final ImageView textView123;

  /**
   * Typed as a plain View, so any widget class with this id binds, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Copies the views that bind resolved. It checks nothing, which is why it is private and bind is
   * the only caller.
   */
  private DetectorElementV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constSignal, @NonNull ConstraintLayout constrAlarm,
      @NonNull ConstraintLayout constrBat, @NonNull ConstraintLayout constrBatDays,
      @NonNull ConstraintLayout constrCap, @NonNull ConstraintLayout constrTrans,
      @NonNull ConstraintLayout constrTxRx, @NonNull ConstraintLayout constraintLayout28,
      @NonNull ConstraintLayout constraintLayout76, @NonNull TextView detName,
      @NonNull ImageView imageBat, @NonNull ImageView imageRx, @NonNull ImageView imageSnapCap,
      @NonNull ImageView imageTvccCap, @NonNull ImageView imageTx, @NonNull ImageView imageView35,
      @NonNull ImageView imageView36, @NonNull ImageView imageView39, @NonNull ImageView imageWlink,
      @NonNull TextView textAlarm, @NonNull TextView textDays, @NonNull TextView textFailTrans,
      @NonNull TextView textPerc, @NonNull TextView textSuccTrans, @NonNull ImageView textView122,
      @NonNull ImageView textView123, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.constSignal = constSignal;
    this.constrAlarm = constrAlarm;
    this.constrBat = constrBat;
    this.constrBatDays = constrBatDays;
    this.constrCap = constrCap;
    this.constrTrans = constrTrans;
    this.constrTxRx = constrTxRx;
    this.constraintLayout28 = constraintLayout28;
    this.constraintLayout76 = constraintLayout76;
    this.detName = detName;
    this.imageBat = imageBat;
    this.imageRx = imageRx;
    this.imageSnapCap = imageSnapCap;
    this.imageTvccCap = imageTvccCap;
    this.imageTx = imageTx;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.imageView39 = imageView39;
    this.imageWlink = imageWlink;
    this.textAlarm = textAlarm;
    this.textDays = textDays;
    this.textFailTrans = textFailTrans;
    this.textPerc = textPerc;
    this.textSuccTrans = textSuccTrans;
    this.textView122 = textView122;
    this.textView123 = textView123;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectorElementV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectorElementV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent. When requested, addView attaches it afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.detector_element_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectorElementV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so after any break id holds exactly the view that
    // was not found. Earlier views found before the break are simply dropped.
    missingId: {
      id = R.id.constSignal;
      // findChildViewById is generic and returns whatever type the variable expects. If the
      // layout's view with this id is not a ConstraintLayout, the assignment throws
      // ClassCastException rather than reaching the null check.
      ConstraintLayout constSignal = ViewBindings.findChildViewById(rootView, id);
      if (constSignal == null) {
        break missingId;
      }

      id = R.id.constrAlarm;
      ConstraintLayout constrAlarm = ViewBindings.findChildViewById(rootView, id);
      if (constrAlarm == null) {
        break missingId;
      }

      id = R.id.constrBat;
      ConstraintLayout constrBat = ViewBindings.findChildViewById(rootView, id);
      if (constrBat == null) {
        break missingId;
      }

      id = R.id.constrBatDays;
      ConstraintLayout constrBatDays = ViewBindings.findChildViewById(rootView, id);
      if (constrBatDays == null) {
        break missingId;
      }

      id = R.id.constrCap;
      ConstraintLayout constrCap = ViewBindings.findChildViewById(rootView, id);
      if (constrCap == null) {
        break missingId;
      }

      id = R.id.constrTrans;
      ConstraintLayout constrTrans = ViewBindings.findChildViewById(rootView, id);
      if (constrTrans == null) {
        break missingId;
      }

      id = R.id.constrTxRx;
      ConstraintLayout constrTxRx = ViewBindings.findChildViewById(rootView, id);
      if (constrTxRx == null) {
        break missingId;
      }

      id = R.id.constraintLayout28;
      ConstraintLayout constraintLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout28 == null) {
        break missingId;
      }

      id = R.id.constraintLayout76;
      ConstraintLayout constraintLayout76 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout76 == null) {
        break missingId;
      }

      // The only TextView among the first ten lookups. A layout that declares detName as some
      // other widget fails here with a ClassCastException.
      id = R.id.detName;
      TextView detName = ViewBindings.findChildViewById(rootView, id);
      if (detName == null) {
        break missingId;
      }

      // The nine lookups from imageBat through imageWlink all expect ImageView. The order matches
      // the fields, so the reported id reflects that order when several views are missing.
      id = R.id.imageBat;
      ImageView imageBat = ViewBindings.findChildViewById(rootView, id);
      if (imageBat == null) {
        break missingId;
      }

      id = R.id.imageRx;
      ImageView imageRx = ViewBindings.findChildViewById(rootView, id);
      if (imageRx == null) {
        break missingId;
      }

      id = R.id.imageSnapCap;
      ImageView imageSnapCap = ViewBindings.findChildViewById(rootView, id);
      if (imageSnapCap == null) {
        break missingId;
      }

      id = R.id.imageTvccCap;
      ImageView imageTvccCap = ViewBindings.findChildViewById(rootView, id);
      if (imageTvccCap == null) {
        break missingId;
      }

      id = R.id.imageTx;
      ImageView imageTx = ViewBindings.findChildViewById(rootView, id);
      if (imageTx == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageWlink;
      ImageView imageWlink = ViewBindings.findChildViewById(rootView, id);
      if (imageWlink == null) {
        break missingId;
      }

      // These five views all expect TextView. If, say, textDays and textPerc were both absent, the
      // break would happen at textDays, so only R.id.textDays would be reported.
      id = R.id.textAlarm;
      TextView textAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textAlarm == null) {
        break missingId;
      }

      id = R.id.textDays;
      TextView textDays = ViewBindings.findChildViewById(rootView, id);
      if (textDays == null) {
        break missingId;
      }

      id = R.id.textFailTrans;
      TextView textFailTrans = ViewBindings.findChildViewById(rootView, id);
      if (textFailTrans == null) {
        break missingId;
      }

      id = R.id.textPerc;
      TextView textPerc = ViewBindings.findChildViewById(rootView, id);
      if (textPerc == null) {
        break missingId;
      }

      id = R.id.textSuccTrans;
      TextView textSuccTrans = ViewBindings.findChildViewById(rootView, id);
      if (textSuccTrans == null) {
        break missingId;
      }

      // Read as an ImageView to match its field type, despite the name.
      id = R.id.textView122;
      ImageView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView123;
      ImageView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      // The final lookup uses View, so it fails only when no descendant carries this id, never on
      // a type mismatch.
      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The root itself must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new DetectorElementV2Binding((ConstraintLayout) rootView, constSignal, constrAlarm,
          constrBat, constrBatDays, constrCap, constrTrans, constrTxRx, constraintLayout28,
          constraintLayout76, detName, imageBat, imageRx, imageSnapCap, imageTvccCap, imageTx,
          imageView35, imageView36, imageView39, imageWlink, textAlarm, textDays, textFailTrans,
          textPerc, textSuccTrans, textView122, textView123, viewStatus);
    }
    // Converts the numeric id left by the break into its package:type/entry name, so the exception
    // message names the missing view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
