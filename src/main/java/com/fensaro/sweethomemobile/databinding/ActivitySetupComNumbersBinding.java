/*
 * Holds typed references to the activity_setup_com_numbers layout: three CardViews, an ImageView,
 * a LinearLayout and a ScrollView under a ConstraintLayout root. A binding comes from inflate,
 * which inflates the layout and passes its root to bind, or from bind called on an existing root.
 * bind resolves all six children by ID before calling the private constructor, and throws
 * NullPointerException naming the first ID that is absent.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivitySetupComNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three CardView fields differ only in their IDs. This class attaches no listeners to them
   * or to any other view; it only holds the references.
   */
  @NonNull
  public final CardView cardViewBackDialogComSetup;

  @NonNull
  public final CardView cardViewConfirmDialogComSetup;

  @NonNull
  public final CardView cardViewDeleteDialogComSetup;

  @NonNull
  public final ImageView imageViewCom1;

  @NonNull
  public final LinearLayout listSetupNums;

  @NonNull
  public final ScrollView scrollSetupNums;

  private ActivitySetupComNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogComSetup,
      @NonNull CardView cardViewConfirmDialogComSetup,
      @NonNull CardView cardViewDeleteDialogComSetup, @NonNull ImageView imageViewCom1,
      @NonNull LinearLayout listSetupNums, @NonNull ScrollView scrollSetupNums) {
    this.rootView = rootView;
    this.cardViewBackDialogComSetup = cardViewBackDialogComSetup;
    this.cardViewConfirmDialogComSetup = cardViewConfirmDialogComSetup;
    this.cardViewDeleteDialogComSetup = cardViewDeleteDialogComSetup;
    this.imageViewCom1 = imageViewCom1;
    this.listSetupNums = listSetupNums;
    this.scrollSetupNums = scrollSetupNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupComNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupComNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. Attaching is done
    // below, so bind always gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_setup_com_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupComNumbersBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by ID.
    int id;
    missingId: {
      // For example, if the first two cards are present but cardViewDeleteDialogComSetup is not,
      // id ends as that card's ID and the three later lookups never run.
      id = R.id.cardViewBackDialogComSetup;
      CardView cardViewBackDialogComSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackDialogComSetup == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmDialogComSetup;
      CardView cardViewConfirmDialogComSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogComSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogComSetup;
      CardView cardViewDeleteDialogComSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogComSetup == null) {
        break missingId;
      }

      id = R.id.imageViewCom1;
      ImageView imageViewCom1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCom1 == null) {
        break missingId;
      }

      id = R.id.listSetupNums;
      LinearLayout listSetupNums = ViewBindings.findChildViewById(rootView, id);
      if (listSetupNums == null) {
        break missingId;
      }

      id = R.id.scrollSetupNums;
      ScrollView scrollSetupNums = ViewBindings.findChildViewById(rootView, id);
      if (scrollSetupNums == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. The three CardViews share a
      // type, so swapping them would compile yet bind each field to the wrong card. The cast
      // requires a ConstraintLayout root.
      return new ActivitySetupComNumbersBinding((ConstraintLayout) rootView,
          cardViewBackDialogComSetup, cardViewConfirmDialogComSetup, cardViewDeleteDialogComSetup,
          imageViewCom1, listSetupNums, scrollSetupNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only by a break out of the labeled block, so id always holds the ID of
    // the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
