/*
 * Binds the views of the activity_info_central layout to typed fields so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind resolves each child ID in a fixed order and passes the views it finds to the private
 * constructor, which is the only way an instance is created in this class. getRoot returns the
 * root ConstraintLayout, and every public field refers to a view inside that same tree. If any
 * required ID is missing, bind throws instead of returning an object with null fields.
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
 * Holds one final reference per bound view, set once in the constructor and never reassigned, so a
 * binding always reflects the single tree it was bound to; binding a new tree needs a new
 * instance.
 */
public final class ActivityInfoCentralBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only ImageView in this binding; apart from the nested ConstraintLayout below, every other
   * bound view is a TextView.
   */
  @NonNull
  public final ImageView backInfoCentr;

  /**
   * Typed as ConstraintLayout, so the view under this ID must be that class or a subclass;
   * otherwise the assignment in bind throws a ClassCastException rather than returning null.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBarUpInfoCentr;

  /**
   * Numbered text fields keep their layout IDs as names, and nothing in this class depends on the
   * numbers or their order beyond the fixed lookup sequence in bind.
   */
  @NonNull
  public final TextView textView1010;

  @NonNull
  public final TextView textView1012;

  @NonNull
  public final TextView textView1013;

  @NonNull
  public final TextView textView1014;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView591;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView691;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textViewFirmwareVersion;

  @NonNull
  public final TextView textViewHostnameI;

  @NonNull
  public final TextView textViewIPI;

  @NonNull
  public final TextView textViewInfoCentrTitle;

  @NonNull
  public final TextView textViewLinkIcons;

  @NonNull
  public final TextView textViewNameInstaller;

  @NonNull
  public final TextView textViewNameSystemI;

  @NonNull
  public final TextView textViewNumberComunicator;

  @NonNull
  public final TextView textViewNumberHospi;

  @NonNull
  public final TextView textViewNumberIplus;

  @NonNull
  public final TextView textViewNumberPower;

  @NonNull
  public final TextView textViewNumberRem;

  @NonNull
  public final TextView textViewNumberSirens;

  @NonNull
  public final TextView textViewNumberTerminals;

  @NonNull
  public final TextView textViewNumberThermo;

  @NonNull
  public final TextView textViewNumberXpo;

  @NonNull
  public final TextView textViewPortI;

  @NonNull
  public final TextView textViewVersionAppInfo;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored in the field of the same name without further checks, and the parameter order must
   * match the argument order of the call in bind.
   */
  private ActivityInfoCentralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backInfoCentr, @NonNull ConstraintLayout constraintLayoutBarUpInfoCentr,
      @NonNull TextView textView1010, @NonNull TextView textView1012, @NonNull TextView textView1013,
      @NonNull TextView textView1014, @NonNull TextView textView17, @NonNull TextView textView39,
      @NonNull TextView textView40, @NonNull TextView textView42, @NonNull TextView textView44,
      @NonNull TextView textView46, @NonNull TextView textView50, @NonNull TextView textView52,
      @NonNull TextView textView54, @NonNull TextView textView56, @NonNull TextView textView57,
      @NonNull TextView textView59, @NonNull TextView textView591, @NonNull TextView textView61,
      @NonNull TextView textView69, @NonNull TextView textView691, @NonNull TextView textView70,
      @NonNull TextView textViewFirmwareVersion, @NonNull TextView textViewHostnameI,
      @NonNull TextView textViewIPI, @NonNull TextView textViewInfoCentrTitle,
      @NonNull TextView textViewLinkIcons, @NonNull TextView textViewNameInstaller,
      @NonNull TextView textViewNameSystemI, @NonNull TextView textViewNumberComunicator,
      @NonNull TextView textViewNumberHospi, @NonNull TextView textViewNumberIplus,
      @NonNull TextView textViewNumberPower, @NonNull TextView textViewNumberRem,
      @NonNull TextView textViewNumberSirens, @NonNull TextView textViewNumberTerminals,
      @NonNull TextView textViewNumberThermo, @NonNull TextView textViewNumberXpo,
      @NonNull TextView textViewPortI, @NonNull TextView textViewVersionAppInfo) {
    this.rootView = rootView;
    this.backInfoCentr = backInfoCentr;
    this.constraintLayoutBarUpInfoCentr = constraintLayoutBarUpInfoCentr;
    this.textView1010 = textView1010;
    this.textView1012 = textView1012;
    this.textView1013 = textView1013;
    this.textView1014 = textView1014;
    this.textView17 = textView17;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView44 = textView44;
    this.textView46 = textView46;
    this.textView50 = textView50;
    this.textView52 = textView52;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView59 = textView59;
    this.textView591 = textView591;
    this.textView61 = textView61;
    this.textView69 = textView69;
    this.textView691 = textView691;
    this.textView70 = textView70;
    this.textViewFirmwareVersion = textViewFirmwareVersion;
    this.textViewHostnameI = textViewHostnameI;
    this.textViewIPI = textViewIPI;
    this.textViewInfoCentrTitle = textViewInfoCentrTitle;
    this.textViewLinkIcons = textViewLinkIcons;
    this.textViewNameInstaller = textViewNameInstaller;
    this.textViewNameSystemI = textViewNameSystemI;
    this.textViewNumberComunicator = textViewNumberComunicator;
    this.textViewNumberHospi = textViewNumberHospi;
    this.textViewNumberIplus = textViewNumberIplus;
    this.textViewNumberPower = textViewNumberPower;
    this.textViewNumberRem = textViewNumberRem;
    this.textViewNumberSirens = textViewNumberSirens;
    this.textViewNumberTerminals = textViewNumberTerminals;
    this.textViewNumberThermo = textViewNumberThermo;
    this.textViewNumberXpo = textViewNumberXpo;
    this.textViewPortI = textViewPortI;
    this.textViewVersionAppInfo = textViewVersionAppInfo;
  }

  /**
   * Returns the same view that was passed to bind, already cast to ConstraintLayout there, so no
   * cast is needed here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching; with a null parent, the
   * layout params declared on the XML root have no container to be resolved against.
   */
  @NonNull
  public static ActivityInfoCentralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root gets layout params suited to that container, but
   * attaching is done separately with addView. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityInfoCentralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; bind needs that root as its argument.
    View root = inflater.inflate(R.layout.activity_info_central, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing the exception is thrown while the
    // inflated root is already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, not only one produced by inflate, but rootView
   * itself must be a ConstraintLayout for the final cast. Lookups follow field order, so if both
   * backInfoCentr and textView1010 are missing, the error names backInfoCentr.
   */
  @NonNull
  public static ActivityInfoCentralBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with an error.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path
    // below, with id still holding the resource ID that failed.
    missingId: {
      // id is reassigned before every lookup, so at the moment of any break it names the view that
      // was just searched for.
      id = R.id.backInfoCentr;
      ImageView backInfoCentr = ViewBindings.findChildViewById(rootView, id);
      if (backInfoCentr == null) {
        break missingId;
      }

      // Each field repeats the same assign-lookup-check pattern. Adding a view means adding a
      // field, a constructor parameter, an assignment and a block here, all in the same relative
      // position.
      id = R.id.constraintLayoutBarUpInfoCentr;
      ConstraintLayout constraintLayoutBarUpInfoCentr = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBarUpInfoCentr == null) {
        break missingId;
      }

      id = R.id.textView1010;
      TextView textView1010 = ViewBindings.findChildViewById(rootView, id);
      if (textView1010 == null) {
        break missingId;
      }

      id = R.id.textView1012;
      TextView textView1012 = ViewBindings.findChildViewById(rootView, id);
      if (textView1012 == null) {
        break missingId;
      }

      id = R.id.textView1013;
      TextView textView1013 = ViewBindings.findChildViewById(rootView, id);
      if (textView1013 == null) {
        break missingId;
      }

      id = R.id.textView1014;
      TextView textView1014 = ViewBindings.findChildViewById(rootView, id);
      if (textView1014 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView591;
      TextView textView591 = ViewBindings.findChildViewById(rootView, id);
      if (textView591 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView691;
      TextView textView691 = ViewBindings.findChildViewById(rootView, id);
      if (textView691 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textViewFirmwareVersion;
      TextView textViewFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.textViewHostnameI;
      TextView textViewHostnameI = ViewBindings.findChildViewById(rootView, id);
      if (textViewHostnameI == null) {
        break missingId;
      }

      id = R.id.textViewIPI;
      TextView textViewIPI = ViewBindings.findChildViewById(rootView, id);
      if (textViewIPI == null) {
        break missingId;
      }

      id = R.id.textViewInfoCentrTitle;
      TextView textViewInfoCentrTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoCentrTitle == null) {
        break missingId;
      }

      id = R.id.textViewLinkIcons;
      TextView textViewLinkIcons = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkIcons == null) {
        break missingId;
      }

      id = R.id.textViewNameInstaller;
      TextView textViewNameInstaller = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameInstaller == null) {
        break missingId;
      }

      id = R.id.textViewNameSystemI;
      TextView textViewNameSystemI = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameSystemI == null) {
        break missingId;
      }

      id = R.id.textViewNumberComunicator;
      TextView textViewNumberComunicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberComunicator == null) {
        break missingId;
      }

      id = R.id.textViewNumberHospi;
      TextView textViewNumberHospi = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberHospi == null) {
        break missingId;
      }

      id = R.id.textViewNumberIplus;
      TextView textViewNumberIplus = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberIplus == null) {
        break missingId;
      }

      id = R.id.textViewNumberPower;
      TextView textViewNumberPower = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberPower == null) {
        break missingId;
      }

      id = R.id.textViewNumberRem;
      TextView textViewNumberRem = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberRem == null) {
        break missingId;
      }

      id = R.id.textViewNumberSirens;
      TextView textViewNumberSirens = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberSirens == null) {
        break missingId;
      }

      id = R.id.textViewNumberTerminals;
      TextView textViewNumberTerminals = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberTerminals == null) {
        break missingId;
      }

      id = R.id.textViewNumberThermo;
      TextView textViewNumberThermo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberThermo == null) {
        break missingId;
      }

      id = R.id.textViewNumberXpo;
      TextView textViewNumberXpo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberXpo == null) {
        break missingId;
      }

      id = R.id.textViewPortI;
      TextView textViewPortI = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortI == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, control falls through to the constructor call
      // instead of reaching the error path.
      id = R.id.textViewVersionAppInfo;
      TextView textViewVersionAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionAppInfo == null) {
        break missingId;
      }

      // Reached only after all 41 lookups found a view. The cast throws a ClassCastException if
      // the root passed to bind is some other view type.
      return new ActivityInfoCentralBinding((ConstraintLayout) rootView, backInfoCentr,
          constraintLayoutBarUpInfoCentr, textView1010, textView1012, textView1013, textView1014,
          textView17, textView39, textView40, textView42, textView44, textView46, textView50,
          textView52, textView54, textView56, textView57, textView59, textView591, textView61,
          textView69, textView691, textView70, textViewFirmwareVersion, textViewHostnameI,
          textViewIPI, textViewInfoCentrTitle, textViewLinkIcons, textViewNameInstaller,
          textViewNameSystemI, textViewNumberComunicator, textViewNumberHospi, textViewNumberIplus,
          textViewNumberPower, textViewNumberRem, textViewNumberSirens, textViewNumberTerminals,
          textViewNumberThermo, textViewNumberXpo, textViewPortI, textViewVersionAppInfo);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing textViewPortI yields
    // "Missing required view with ID: com.fensaro.sweethomemobile:id/textViewPortI".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any instance exists, so a failed bind leaves no binding object
    // behind for the caller to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
