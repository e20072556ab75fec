/*
 * Holds typed references to the views of the dialog_select_qualifications layout, so callers can
 * reach two buttons, a scroll area and fifteen switches without looking up IDs again. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves every required
 * child by ID and then builds the holder through the private constructor. A caller can also call
 * bind directly on a tree it inflated itself. Every reference is final and fixed at construction,
 * so one instance stays tied to one view tree, and inflating again yields a new instance with new
 * views.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Implements ViewBinding so code written against that interface can get the top view through
 * getRoot; every public field is a view that was already resolved before the object existed.
 */
public final class DialogSelectQualificationsBinding implements ViewBinding {
  /**
   * Private root of the tree, exposed only through getRoot; constraintMain holds the same object
   * under a public name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Not found by ID like the others: bind assigns it rootView cast to ConstraintLayout, so
   * constraintMain and getRoot() are the same instance for every binding.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ScrollView scrollLayout2;

  /**
   * switchA through switchO are fifteen switches that bind requires one by one, in alphabetical
   * order; a layout lacking any of them makes bind throw rather than leave a null field.
   */
  @NonNull
  public final MaterialSwitch switchA;

  @NonNull
  public final MaterialSwitch switchB;

  @NonNull
  public final MaterialSwitch switchC;

  @NonNull
  public final MaterialSwitch switchD;

  @NonNull
  public final MaterialSwitch switchE;

  @NonNull
  public final MaterialSwitch switchF;

  @NonNull
  public final MaterialSwitch switchG;

  @NonNull
  public final MaterialSwitch switchH;

  @NonNull
  public final MaterialSwitch switchI;

  @NonNull
  public final MaterialSwitch switchJ;

  @NonNull
  public final MaterialSwitch switchK;

  @NonNull
  public final MaterialSwitch switchL;

  @NonNull
  public final MaterialSwitch switchM;

  @NonNull
  public final MaterialSwitch switchN;

  @NonNull
  public final MaterialSwitch switchO;

  private DialogSelectQualificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm,
      @NonNull ConstraintLayout constraintMain, @NonNull LinearLayout linearLayout2,
      @NonNull ScrollView scrollLayout2, @NonNull MaterialSwitch switchA,
      @NonNull MaterialSwitch switchB, @NonNull MaterialSwitch switchC,
      @NonNull MaterialSwitch switchD, @NonNull MaterialSwitch switchE,
      @NonNull MaterialSwitch switchF, @NonNull MaterialSwitch switchG,
      @NonNull MaterialSwitch switchH, @NonNull MaterialSwitch switchI,
      @NonNull MaterialSwitch switchJ, @NonNull MaterialSwitch switchK,
      @NonNull MaterialSwitch switchL, @NonNull MaterialSwitch switchM,
      @NonNull MaterialSwitch switchN, @NonNull MaterialSwitch switchO) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.constraintMain = constraintMain;
    this.linearLayout2 = linearLayout2;
    this.scrollLayout2 = scrollLayout2;
    this.switchA = switchA;
    this.switchB = switchB;
    this.switchC = switchC;
    this.switchD = switchD;
    this.switchE = switchE;
    this.switchF = switchF;
    this.switchG = switchG;
    this.switchH = switchH;
    this.switchI = switchI;
    this.switchJ = switchJ;
    this.switchK = switchK;
    this.switchL = switchL;
    this.switchM = switchM;
    this.switchN = switchN;
    this.switchO = switchO;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller places getRoot() in a dialog or window itself.
   */
  @NonNull
  public static DialogSelectQualificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that suit that container, even when
   * the view is not attached to it.
   */
  @NonNull
  public static DialogSelectQualificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag matters: if inflate attached the view, it would return the parent instead of
    // the inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_select_qualifications, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view in a fixed order inside the missingId block; the first lookup that
   * returns null breaks out with id still set to that view's ID, and only a full pass reaches the
   * return.
   */
  @NonNull
  public static DialogSelectQualificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The root becomes constraintMain by a cast rather than a lookup; the cast comes after both
      // button checks, so a missing button is reported before a root of another type can raise
      // ClassCastException.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.scrollLayout2;
      ScrollView scrollLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout2 == null) {
        break missingId;
      }

      id = R.id.switchA;
      MaterialSwitch switchA = ViewBindings.findChildViewById(rootView, id);
      if (switchA == null) {
        break missingId;
      }

      id = R.id.switchB;
      MaterialSwitch switchB = ViewBindings.findChildViewById(rootView, id);
      if (switchB == null) {
        break missingId;
      }

      id = R.id.switchC;
      MaterialSwitch switchC = ViewBindings.findChildViewById(rootView, id);
      if (switchC == null) {
        break missingId;
      }

      id = R.id.switchD;
      MaterialSwitch switchD = ViewBindings.findChildViewById(rootView, id);
      if (switchD == null) {
        break missingId;
      }

      id = R.id.switchE;
      MaterialSwitch switchE = ViewBindings.findChildViewById(rootView, id);
      if (switchE == null) {
        break missingId;
      }

      id = R.id.switchF;
      MaterialSwitch switchF = ViewBindings.findChildViewById(rootView, id);
      if (switchF == null) {
        break missingId;
      }

      id = R.id.switchG;
      MaterialSwitch switchG = ViewBindings.findChildViewById(rootView, id);
      if (switchG == null) {
        break missingId;
      }

      id = R.id.switchH;
      MaterialSwitch switchH = ViewBindings.findChildViewById(rootView, id);
      if (switchH == null) {
        break missingId;
      }

      id = R.id.switchI;
      MaterialSwitch switchI = ViewBindings.findChildViewById(rootView, id);
      if (switchI == null) {
        break missingId;
      }

      id = R.id.switchJ;
      MaterialSwitch switchJ = ViewBindings.findChildViewById(rootView, id);
      if (switchJ == null) {
        break missingId;
      }

      id = R.id.switchK;
      MaterialSwitch switchK = ViewBindings.findChildViewById(rootView, id);
      if (switchK == null) {
        break missingId;
      }

      id = R.id.switchL;
      MaterialSwitch switchL = ViewBindings.findChildViewById(rootView, id);
      if (switchL == null) {
        break missingId;
      }

      id = R.id.switchM;
      MaterialSwitch switchM = ViewBindings.findChildViewById(rootView, id);
      if (switchM == null) {
        break missingId;
      }

      id = R.id.switchN;
      MaterialSwitch switchN = ViewBindings.findChildViewById(rootView, id);
      if (switchN == null) {
        break missingId;
      }

      id = R.id.switchO;
      MaterialSwitch switchO = ViewBindings.findChildViewById(rootView, id);
      if (switchO == null) {
        break missingId;
      }

      return new DialogSelectQualificationsBinding((ConstraintLayout) rootView, buttonCancel,
          buttonConfirm, constraintMain, linearLayout2, scrollLayout2, switchA, switchB, switchC,
          switchD, switchE, switchF, switchG, switchH, switchI, switchJ, switchK, switchL, switchM,
          switchN, switchO);
    }
    // id names the first view that failed: if switchA to switchC resolve but switchD does not, the
    // message carries switchD's resource name and switchE onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
