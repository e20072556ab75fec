/*
 * Holds typed references to the views of the activity_setup layout, so callers can reach each one
 * without their own lookups. A binding comes from inflate, which inflates the layout and passes
 * the root to bind, or from bind called directly on a root that was inflated elsewhere. bind
 * resolves 39 child views by ID and passes them, with the root, to the private constructor. Every
 * field is final and set once, so a binding stays tied to the one view tree it was built from. If
 * any ID is absent, bind throws instead of returning a partly filled binding.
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
 * Implements ViewBinding so generic code can read the root through getRoot. The class is final and
 * its constructor private, so instances come only from the static inflate and bind methods.
 */
public final class ActivitySetupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot with the ConstraintLayout type, so the layout's
   * root must be a ConstraintLayout for bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once construction finishes, because bind calls the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final ImageView backSetupActivity;

  @NonNull
  public final ImageView buttonSendSetup;

  @NonNull
  public final ConstraintLayout constraintLayoutSetup;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ImageView imageView65;

  @NonNull
  public final ImageView imageView66;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final ImageView imageView68;

  @NonNull
  public final ImageView imageViewSetupChannels;

  @NonNull
  public final ImageView imageViewSetupCom;

  @NonNull
  public final ImageView imageViewSetupDetectors;

  @NonNull
  public final ImageView imageViewSetupGroups;

  @NonNull
  public final ImageView imageViewSetupInfo;

  @NonNull
  public final ImageView imageViewSetupLan;

  @NonNull
  public final ImageView imageViewSetupLines;

  @NonNull
  public final ImageView imageViewSetupOutputs;

  @NonNull
  public final ImageView imageViewSetupUsers;

  @NonNull
  public final ConstraintLayout setupChannels;

  @NonNull
  public final ConstraintLayout setupCom;

  @NonNull
  public final ConstraintLayout setupDetectors;

  @NonNull
  public final ConstraintLayout setupGroups;

  @NonNull
  public final ConstraintLayout setupInfo;

  @NonNull
  public final ConstraintLayout setupLines;

  @NonNull
  public final ConstraintLayout setupNetwork;

  @NonNull
  public final ConstraintLayout setupOutputs;

  @NonNull
  public final ConstraintLayout setupUsers;

  @NonNull
  public final TextView textViewSetup;

  @NonNull
  public final TextView textViewSetupChannels;

  @NonNull
  public final TextView textViewSetupCom;

  @NonNull
  public final TextView textViewSetupDetectors;

  @NonNull
  public final TextView textViewSetupGroups;

  @NonNull
  public final TextView textViewSetupInfo;

  @NonNull
  public final TextView textViewSetupLan;

  @NonNull
  public final TextView textViewSetupLines;

  @NonNull
  public final TextView textViewSetupOutputs;

  @NonNull
  public final TextView textViewSetupUsers;

  /**
   * Only stores references and does no lookup or check of its own. The fields are null-free only
   * because bind is the sole caller, which the private modifier limits to this class.
   */
  private ActivitySetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetupActivity, @NonNull ImageView buttonSendSetup,
      @NonNull ConstraintLayout constraintLayoutSetup, @NonNull ImageView imageView6,
      @NonNull ImageView imageView62, @NonNull ImageView imageView63, @NonNull ImageView imageView64,
      @NonNull ImageView imageView65, @NonNull ImageView imageView66, @NonNull ImageView imageView67,
      @NonNull ImageView imageView68, @NonNull ImageView imageViewSetupChannels,
      @NonNull ImageView imageViewSetupCom, @NonNull ImageView imageViewSetupDetectors,
      @NonNull ImageView imageViewSetupGroups, @NonNull ImageView imageViewSetupInfo,
      @NonNull ImageView imageViewSetupLan, @NonNull ImageView imageViewSetupLines,
      @NonNull ImageView imageViewSetupOutputs, @NonNull ImageView imageViewSetupUsers,
      @NonNull ConstraintLayout setupChannels, @NonNull ConstraintLayout setupCom,
      @NonNull ConstraintLayout setupDetectors, @NonNull ConstraintLayout setupGroups,
      @NonNull ConstraintLayout setupInfo, @NonNull ConstraintLayout setupLines,
      @NonNull ConstraintLayout setupNetwork, @NonNull ConstraintLayout setupOutputs,
      @NonNull ConstraintLayout setupUsers, @NonNull TextView textViewSetup,
      @NonNull TextView textViewSetupChannels, @NonNull TextView textViewSetupCom,
      @NonNull TextView textViewSetupDetectors, @NonNull TextView textViewSetupGroups,
      @NonNull TextView textViewSetupInfo, @NonNull TextView textViewSetupLan,
      @NonNull TextView textViewSetupLines, @NonNull TextView textViewSetupOutputs,
      @NonNull TextView textViewSetupUsers) {
    // The fields are independent finals, so the order of assignment has no effect; what matters is
    // that each one is set exactly once before the constructor returns.
    this.rootView = rootView;
    this.backSetupActivity = backSetupActivity;
    this.buttonSendSetup = buttonSendSetup;
    this.constraintLayoutSetup = constraintLayoutSetup;
    this.imageView6 = imageView6;
    this.imageView62 = imageView62;
    this.imageView63 = imageView63;
    this.imageView64 = imageView64;
    this.imageView65 = imageView65;
    this.imageView66 = imageView66;
    this.imageView67 = imageView67;
    this.imageView68 = imageView68;
    this.imageViewSetupChannels = imageViewSetupChannels;
    this.imageViewSetupCom = imageViewSetupCom;
    this.imageViewSetupDetectors = imageViewSetupDetectors;
    this.imageViewSetupGroups = imageViewSetupGroups;
    this.imageViewSetupInfo = imageViewSetupInfo;
    this.imageViewSetupLan = imageViewSetupLan;
    this.imageViewSetupLines = imageViewSetupLines;
    this.imageViewSetupOutputs = imageViewSetupOutputs;
    this.imageViewSetupUsers = imageViewSetupUsers;
    this.setupChannels = setupChannels;
    this.setupCom = setupCom;
    this.setupDetectors = setupDetectors;
    this.setupGroups = setupGroups;
    this.setupInfo = setupInfo;
    this.setupLines = setupLines;
    this.setupNetwork = setupNetwork;
    this.setupOutputs = setupOutputs;
    this.setupUsers = setupUsers;
    this.textViewSetup = textViewSetup;
    this.textViewSetupChannels = textViewSetupChannels;
    this.textViewSetupCom = textViewSetupCom;
    this.textViewSetupDetectors = textViewSetupDetectors;
    this.textViewSetupGroups = textViewSetupGroups;
    this.textViewSetupInfo = textViewSetupInfo;
    this.textViewSetupLan = textViewSetupLan;
    this.textViewSetupLines = textViewSetupLines;
    this.textViewSetupOutputs = textViewSetupOutputs;
    this.textViewSetupUsers = textViewSetupUsers;
  }

  /**
   * Returns the same root object that bind received; the ConstraintLayout return type narrows the
   * View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent, so no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot stays false. Inflating with attachToRoot true would return the parent instead
    // of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing, the exception comes after the
      // root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that holds every ID below, including one inflated by other code. A root that
   * is not a ConstraintLayout passes all lookups and then fails the cast at the end with
   * ClassCastException.
   */
  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. The block is left normally only through the return at its
    // end.
    missingId: {
      id = R.id.backSetupActivity;
      ImageView backSetupActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSetupActivity == null) {
        break missingId;
      }

      // For example, if backSetupActivity is found but buttonSendSetup is not, id stays at
      // R.id.buttonSendSetup and none of the later lookups run.
      id = R.id.buttonSendSetup;
      ImageView buttonSendSetup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendSetup == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetup;
      // The declared type only fixes the generic result type of findChildViewById. If the view
      // carrying this ID is of another class, the assignment fails with ClassCastException rather
      // than the missing-ID error.
      ConstraintLayout constraintLayoutSetup = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetup == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView imageView62 = ViewBindings.findChildViewById(rootView, id);
      if (imageView62 == null) {
        break missingId;
      }

      id = R.id.imageView63;
      ImageView imageView63 = ViewBindings.findChildViewById(rootView, id);
      if (imageView63 == null) {
        break missingId;
      }

      id = R.id.imageView64;
      ImageView imageView64 = ViewBindings.findChildViewById(rootView, id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.imageView65;
      ImageView imageView65 = ViewBindings.findChildViewById(rootView, id);
      if (imageView65 == null) {
        break missingId;
      }

      id = R.id.imageView66;
      ImageView imageView66 = ViewBindings.findChildViewById(rootView, id);
      if (imageView66 == null) {
        break missingId;
      }

      id = R.id.imageView67;
      ImageView imageView67 = ViewBindings.findChildViewById(rootView, id);
      if (imageView67 == null) {
        break missingId;
      }

      id = R.id.imageView68;
      ImageView imageView68 = ViewBindings.findChildViewById(rootView, id);
      if (imageView68 == null) {
        break missingId;
      }

      id = R.id.imageViewSetupChannels;
      ImageView imageViewSetupChannels = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupChannels == null) {
        break missingId;
      }

      id = R.id.imageViewSetupCom;
      ImageView imageViewSetupCom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupCom == null) {
        break missingId;
      }

      id = R.id.imageViewSetupDetectors;
      ImageView imageViewSetupDetectors = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupDetectors == null) {
        break missingId;
      }

      id = R.id.imageViewSetupGroups;
      ImageView imageViewSetupGroups = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupGroups == null) {
        break missingId;
      }

      id = R.id.imageViewSetupInfo;
      ImageView imageViewSetupInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupInfo == null) {
        break missingId;
      }

      id = R.id.imageViewSetupLan;
      ImageView imageViewSetupLan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupLan == null) {
        break missingId;
      }

      id = R.id.imageViewSetupLines;
      ImageView imageViewSetupLines = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupLines == null) {
        break missingId;
      }

      id = R.id.imageViewSetupOutputs;
      ImageView imageViewSetupOutputs = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupOutputs == null) {
        break missingId;
      }

      id = R.id.imageViewSetupUsers;
      ImageView imageViewSetupUsers = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetupUsers == null) {
        break missingId;
      }

      // The next nine lookups fetch ConstraintLayout containers. Like the image and text views,
      // each one is required, so removing any of them from the layout makes every bind on that
      // layout throw.
      id = R.id.setupChannels;
      ConstraintLayout setupChannels = ViewBindings.findChildViewById(rootView, id);
      if (setupChannels == null) {
        break missingId;
      }

      id = R.id.setupCom;
      ConstraintLayout setupCom = ViewBindings.findChildViewById(rootView, id);
      if (setupCom == null) {
        break missingId;
      }

      id = R.id.setupDetectors;
      ConstraintLayout setupDetectors = ViewBindings.findChildViewById(rootView, id);
      if (setupDetectors == null) {
        break missingId;
      }

      id = R.id.setupGroups;
      ConstraintLayout setupGroups = ViewBindings.findChildViewById(rootView, id);
      if (setupGroups == null) {
        break missingId;
      }

      id = R.id.setupInfo;
      ConstraintLayout setupInfo = ViewBindings.findChildViewById(rootView, id);
      if (setupInfo == null) {
        break missingId;
      }

      id = R.id.setupLines;
      ConstraintLayout setupLines = ViewBindings.findChildViewById(rootView, id);
      if (setupLines == null) {
        break missingId;
      }

      id = R.id.setupNetwork;
      ConstraintLayout setupNetwork = ViewBindings.findChildViewById(rootView, id);
      if (setupNetwork == null) {
        break missingId;
      }

      id = R.id.setupOutputs;
      ConstraintLayout setupOutputs = ViewBindings.findChildViewById(rootView, id);
      if (setupOutputs == null) {
        break missingId;
      }

      id = R.id.setupUsers;
      ConstraintLayout setupUsers = ViewBindings.findChildViewById(rootView, id);
      if (setupUsers == null) {
        break missingId;
      }

      // textViewSetup is checked before the nine text views with longer names, so it is the one
      // reported when several text views are missing.
      id = R.id.textViewSetup;
      TextView textViewSetup = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetup == null) {
        break missingId;
      }

      id = R.id.textViewSetupChannels;
      TextView textViewSetupChannels = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupChannels == null) {
        break missingId;
      }

      id = R.id.textViewSetupCom;
      TextView textViewSetupCom = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupCom == null) {
        break missingId;
      }

      id = R.id.textViewSetupDetectors;
      TextView textViewSetupDetectors = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupDetectors == null) {
        break missingId;
      }

      id = R.id.textViewSetupGroups;
      TextView textViewSetupGroups = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupGroups == null) {
        break missingId;
      }

      id = R.id.textViewSetupInfo;
      TextView textViewSetupInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupInfo == null) {
        break missingId;
      }

      id = R.id.textViewSetupLan;
      TextView textViewSetupLan = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupLan == null) {
        break missingId;
      }

      id = R.id.textViewSetupLines;
      TextView textViewSetupLines = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupLines == null) {
        break missingId;
      }

      id = R.id.textViewSetupOutputs;
      TextView textViewSetupOutputs = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupOutputs == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view was found.
      id = R.id.textViewSetupUsers;
      TextView textViewSetupUsers = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupUsers == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Most of them share
      // the type ImageView or ConstraintLayout, so swapping two would still compile but would bind
      // the fields to the wrong views.
      return new ActivitySetupBinding((ConstraintLayout) rootView, backSetupActivity, buttonSendSetup,
          constraintLayoutSetup, imageView6, imageView62, imageView63, imageView64, imageView65, imageView66, imageView67, imageView68, imageViewSetupChannels, imageViewSetupCom, imageViewSetupDetectors, imageViewSetupGroups, imageViewSetupInfo, imageViewSetupLan, imageViewSetupLines, imageViewSetupOutputs, imageViewSetupUsers, setupChannels, setupCom, setupDetectors, setupGroups, setupInfo, setupLines, setupNetwork, setupOutputs, setupUsers, textViewSetup, textViewSetupChannels, textViewSetupCom, textViewSetupDetectors, textViewSetupGroups, textViewSetupInfo, textViewSetupLan, textViewSetupLines, textViewSetupOutputs, textViewSetupUsers);
    }
    // getResourceName gives the package-qualified form, e.g.
    // "com.fensaro.sweethomemobile:id/setupNetwork", so the message names the ID exactly as declared.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException. The resource name is looked up only on
    // this path, so a bind that succeeds never calls getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
