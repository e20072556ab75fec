/*
 * Holds typed references to the views of the activity_setup_info layout so callers reach them
 * without their own id lookups. An instance comes only from inflate or bind. inflate builds the
 * view tree from R.layout.activity_setup_info and hands its root to bind. bind looks up 25 child
 * views by id, casts the root to ConstraintLayout and passes everything to the private
 * constructor. If any view is missing, binding stops with a NullPointerException naming that id,
 * so the layout file and this class must keep the same ids and view types.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * Immutable once built: every field is final and set once in the constructor, so the references
 * keep pointing at the views bind found, even if the tree under the root is later changed.
 */
public final class ActivitySetupInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found under the root by the R.id of the same name,
   * typed as declared here. None can be null, because bind builds no instance unless every lookup
   * succeeded.
   */
  @NonNull
  public final CardView cardViewBackDialogInfoSetup;

  @NonNull
  public final CardView cardViewConfirmDialogInfoSetup;

  @NonNull
  public final CardView cardViewDeleteDialogInfoSetup;

  @NonNull
  public final EditText editTextNameInstallerInfo;

  @NonNull
  public final EditText editTextNameSystemInfo;

  @NonNull
  public final ImageView imageViewInfo1;

  @NonNull
  public final ImageView imageViewInfo3;

  @NonNull
  public final TextView labelApeInfo;

  @NonNull
  public final TextView labelIDWlinkInfo;

  @NonNull
  public final TextView labelIplusInfo;

  @NonNull
  public final TextView labelMulticonnectInfo;

  @NonNull
  public final TextView labelSirenInfo;

  @NonNull
  public final TextView labelSlot2Info;

  @NonNull
  public final TextView labelStarlightInfo;

  @NonNull
  public final TextView labelTelcomInfo;

  @NonNull
  public final TextView labelTexSlot1Info;

  @NonNull
  public final TextView labelUIDInfo;

  @NonNull
  public final TextView labelVisionInfo;

  @NonNull
  public final TextView labelWiFi;

  @NonNull
  public final TextView labeltVersionInfo;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView119;

  /**
   * Private, so bind is the only caller and every instance has passed all 25 null checks. The
   * argument order must match the call in bind exactly, since many parameters share a type and a
   * swap would still compile.
   */
  private ActivitySetupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogInfoSetup,
      @NonNull CardView cardViewConfirmDialogInfoSetup,
      @NonNull CardView cardViewDeleteDialogInfoSetup,
      @NonNull EditText editTextNameInstallerInfo, @NonNull EditText editTextNameSystemInfo,
      @NonNull ImageView imageViewInfo1, @NonNull ImageView imageViewInfo3,
      @NonNull TextView labelApeInfo, @NonNull TextView labelIDWlinkInfo,
      @NonNull TextView labelIplusInfo, @NonNull TextView labelMulticonnectInfo,
      @NonNull TextView labelSirenInfo, @NonNull TextView labelSlot2Info,
      @NonNull TextView labelStarlightInfo, @NonNull TextView labelTelcomInfo,
      @NonNull TextView labelTexSlot1Info, @NonNull TextView labelUIDInfo,
      @NonNull TextView labelVisionInfo, @NonNull TextView labelWiFi,
      @NonNull TextView labeltVersionInfo, @NonNull TextView textView115,
      @NonNull TextView textView116, @NonNull TextView textView117, @NonNull TextView textView118,
      @NonNull TextView textView119) {
    this.rootView = rootView;
    this.cardViewBackDialogInfoSetup = cardViewBackDialogInfoSetup;
    this.cardViewConfirmDialogInfoSetup = cardViewConfirmDialogInfoSetup;
    this.cardViewDeleteDialogInfoSetup = cardViewDeleteDialogInfoSetup;
    this.editTextNameInstallerInfo = editTextNameInstallerInfo;
    this.editTextNameSystemInfo = editTextNameSystemInfo;
    this.imageViewInfo1 = imageViewInfo1;
    this.imageViewInfo3 = imageViewInfo3;
    this.labelApeInfo = labelApeInfo;
    this.labelIDWlinkInfo = labelIDWlinkInfo;
    this.labelIplusInfo = labelIplusInfo;
    this.labelMulticonnectInfo = labelMulticonnectInfo;
    this.labelSirenInfo = labelSirenInfo;
    this.labelSlot2Info = labelSlot2Info;
    this.labelStarlightInfo = labelStarlightInfo;
    this.labelTelcomInfo = labelTelcomInfo;
    this.labelTexSlot1Info = labelTexSlot1Info;
    this.labelUIDInfo = labelUIDInfo;
    this.labelVisionInfo = labelVisionInfo;
    this.labelWiFi = labelWiFi;
    this.labeltVersionInfo = labeltVersionInfo;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.textView119 = textView119;
  }

  /**
   * Returns the top-level ConstraintLayout of the inflated layout, the view a caller places on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to the screen. Without a
   * parent the inflater also resolves no layout params for the root.
   */
  @NonNull
  public static ActivitySetupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySetupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // while leaving the attach decision to the next step. The root is added before bind runs, so
    // if bind throws, the root stays attached to parent.
    View root = inflater.inflate(R.layout.activity_setup_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids, whether built by inflate or inflated elsewhere, as
   * long as the root is a ConstraintLayout.
   */
  @NonNull
  public static ActivitySetupInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each search the lookup writes its id into id, and a miss breaks out of this block, so
    // id still holds the first view that could not be found. Lookups run top to bottom, so if both
    // labelWiFi and textView119 are absent, the error names labelWiFi.
    missingId: {
      id = R.id.cardViewBackDialogInfoSetup;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id. A view with the id but of another type fails at the assignment instead.
      CardView cardViewBackDialogInfoSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackDialogInfoSetup == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmDialogInfoSetup;
      CardView cardViewConfirmDialogInfoSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogInfoSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogInfoSetup;
      CardView cardViewDeleteDialogInfoSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogInfoSetup == null) {
        break missingId;
      }

      id = R.id.editTextNameInstallerInfo;
      EditText editTextNameInstallerInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameInstallerInfo == null) {
        break missingId;
      }

      id = R.id.editTextNameSystemInfo;
      EditText editTextNameSystemInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameSystemInfo == null) {
        break missingId;
      }

      id = R.id.imageViewInfo1;
      ImageView imageViewInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo1 == null) {
        break missingId;
      }

      id = R.id.imageViewInfo3;
      ImageView imageViewInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo3 == null) {
        break missingId;
      }

      id = R.id.labelApeInfo;
      TextView labelApeInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelApeInfo == null) {
        break missingId;
      }

      id = R.id.labelIDWlinkInfo;
      TextView labelIDWlinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelIDWlinkInfo == null) {
        break missingId;
      }

      id = R.id.labelIplusInfo;
      TextView labelIplusInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelIplusInfo == null) {
        break missingId;
      }

      id = R.id.labelMulticonnectInfo;
      TextView labelMulticonnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelMulticonnectInfo == null) {
        break missingId;
      }

      id = R.id.labelSirenInfo;
      TextView labelSirenInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelSirenInfo == null) {
        break missingId;
      }

      id = R.id.labelSlot2Info;
      TextView labelSlot2Info = ViewBindings.findChildViewById(rootView, id);
      if (labelSlot2Info == null) {
        break missingId;
      }

      id = R.id.labelStarlightInfo;
      TextView labelStarlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelStarlightInfo == null) {
        break missingId;
      }

      id = R.id.labelTelcomInfo;
      TextView labelTelcomInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelTelcomInfo == null) {
        break missingId;
      }

      id = R.id.labelTexSlot1Info;
      TextView labelTexSlot1Info = ViewBindings.findChildViewById(rootView, id);
      if (labelTexSlot1Info == null) {
        break missingId;
      }

      id = R.id.labelUIDInfo;
      TextView labelUIDInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelUIDInfo == null) {
        break missingId;
      }

      id = R.id.labelVisionInfo;
      TextView labelVisionInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelVisionInfo == null) {
        break missingId;
      }

      id = R.id.labelWiFi;
      TextView labelWiFi = ViewBindings.findChildViewById(rootView, id);
      if (labelWiFi == null) {
        break missingId;
      }

      id = R.id.labeltVersionInfo;
      TextView labeltVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (labeltVersionInfo == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast needs rootView itself to be a
      // ConstraintLayout and throws ClassCastException otherwise, even though every child was
      // found.
      return new ActivitySetupInfoBinding((ConstraintLayout) rootView,
          cardViewBackDialogInfoSetup, cardViewConfirmDialogInfoSetup, cardViewDeleteDialogInfoSetup,
          editTextNameInstallerInfo, editTextNameSystemInfo, imageViewInfo1, imageViewInfo3,
          labelApeInfo, labelIDWlinkInfo, labelIplusInfo, labelMulticonnectInfo, labelSirenInfo,
          labelSlot2Info, labelStarlightInfo, labelTelcomInfo, labelTexSlot1Info, labelUIDInfo,
          labelVisionInfo, labelWiFi, labeltVersionInfo, textView115, textView116, textView117,
          textView118, textView119);
    }
    // Turns the numeric ID into its full resource name, such as
    // "com.fensaro.sweethomemobile:id/labelWiFi", for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between layout and binding with an explicit NullPointerException, not a
    // null dereference. Its message joins the fixed prefix with the resource name, for example
    // "Missing required view with ID: com.fensaro.sweethomemobile:id/labelWiFi".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
