/*
 * Wraps the inflated dialog_setup_user layout, holding a typed reference to each of its required
 * child views so callers reach them without repeated ID lookups. Either inflate overload builds
 * the view tree and hands its root to bind, which looks up every ID in a fixed order, stops at the
 * first one that is absent and throws a NullPointerException naming it. Only when all thirty-three
 * lookups succeed does bind call the private constructor, so every public field of a returned
 * object is set. The fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

/**
 * Final, and its constructor is private, so instances come only from bind or from the inflate
 * overloads that end in bind.
 */
public final class DialogSetupUserBinding implements ViewBinding {
  /**
   * The exact view passed to bind, after the cast to ConstraintLayout; it is private and read
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, bind finds this one under rootView. None is ever null in a
   * returned binding, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CardView cardViewBackDialogUserSetup;

  @NonNull
  public final CardView cardViewConfirmDialogUserSetup;

  @NonNull
  public final CardView cardViewDeleteDialogUserSetup;

  /**
   * The five ConstraintLayout fields are containers inside the root, found under rootView like the
   * other views. The root itself is not among them and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout52;

  @NonNull
  public final ConstraintLayout constraintLayout522;

  @NonNull
  public final ConstraintLayout constraintLayout5222;

  @NonNull
  public final ConstraintLayout constraintLayout53;

  @NonNull
  public final ConstraintLayout constraintLayout54;

  /**
   * The EditText fields hold the views, not their text, so reading one gives whatever the user has
   * entered at that moment rather than a value captured at bind time.
   */
  @NonNull
  public final EditText editGroupP1UserSetup;

  @NonNull
  public final EditText editGroupP2UserSetup;

  @NonNull
  public final EditText editGroupUserSetup;

  @NonNull
  public final EditText editNameUserSetup;

  @NonNull
  public final EditText editOutUserSetup;

  @NonNull
  public final EditText editQualUserSetup;

  @NonNull
  public final EditText editTextCodeUserSetup;

  @NonNull
  public final EditText editTextTypeCode;

  @NonNull
  public final ImageView imageViewGroupP1UserSetup;

  @NonNull
  public final ImageView imageViewGroupP2UserSetup;

  @NonNull
  public final ImageView imageViewGroupUserSetup;

  @NonNull
  public final ImageView imageViewOutUserSetup;

  @NonNull
  public final ImageView imageViewQualUserSetup;

  @NonNull
  public final ImageView imageViewUser1;

  @NonNull
  public final ImageView imageViewUser12;

  @NonNull
  public final ImageView imageViewUser122;

  /**
   * Declared as android.widget.Switch, so the view carrying this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Switch switchproxyInsert;

  /**
   * The TextView fields are typed as plain TextView, so any TextView subclass under these IDs,
   * such as a Button, also passes the lookup.
   */
  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView7232;

  @NonNull
  public final TextView textView72323;

  @NonNull
  public final TextView textView72324;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textViewLabel1;

  /**
   * Only stores its arguments and checks nothing, so the non-null guarantee rests on bind having
   * found every view first. A new view field needs a parameter here, an assignment below, and a
   * lookup in bind whose result is passed in the matching position.
   */
  private DialogSetupUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBackDialogUserSetup, @NonNull CardView cardViewConfirmDialogUserSetup,
      @NonNull CardView cardViewDeleteDialogUserSetup, @NonNull ConstraintLayout constraintLayout52,
      @NonNull ConstraintLayout constraintLayout522, @NonNull ConstraintLayout constraintLayout5222,
      @NonNull ConstraintLayout constraintLayout53, @NonNull ConstraintLayout constraintLayout54,
      @NonNull EditText editGroupP1UserSetup, @NonNull EditText editGroupP2UserSetup,
      @NonNull EditText editGroupUserSetup, @NonNull EditText editNameUserSetup,
      @NonNull EditText editOutUserSetup, @NonNull EditText editQualUserSetup,
      @NonNull EditText editTextCodeUserSetup, @NonNull EditText editTextTypeCode,
      @NonNull ImageView imageViewGroupP1UserSetup, @NonNull ImageView imageViewGroupP2UserSetup,
      @NonNull ImageView imageViewGroupUserSetup, @NonNull ImageView imageViewOutUserSetup,
      @NonNull ImageView imageViewQualUserSetup, @NonNull ImageView imageViewUser1,
      @NonNull ImageView imageViewUser12, @NonNull ImageView imageViewUser122,
      @NonNull Switch switchproxyInsert, @NonNull TextView textView105, @NonNull TextView textView106,
      @NonNull TextView textView7232, @NonNull TextView textView72323,
      @NonNull TextView textView72324, @NonNull TextView textView94, @NonNull TextView textView97,
      @NonNull TextView textViewLabel1) {
    this.rootView = rootView;
    this.cardViewBackDialogUserSetup = cardViewBackDialogUserSetup;
    this.cardViewConfirmDialogUserSetup = cardViewConfirmDialogUserSetup;
    this.cardViewDeleteDialogUserSetup = cardViewDeleteDialogUserSetup;
    this.constraintLayout52 = constraintLayout52;
    this.constraintLayout522 = constraintLayout522;
    this.constraintLayout5222 = constraintLayout5222;
    this.constraintLayout53 = constraintLayout53;
    this.constraintLayout54 = constraintLayout54;
    this.editGroupP1UserSetup = editGroupP1UserSetup;
    this.editGroupP2UserSetup = editGroupP2UserSetup;
    this.editGroupUserSetup = editGroupUserSetup;
    this.editNameUserSetup = editNameUserSetup;
    this.editOutUserSetup = editOutUserSetup;
    this.editQualUserSetup = editQualUserSetup;
    this.editTextCodeUserSetup = editTextCodeUserSetup;
    this.editTextTypeCode = editTextTypeCode;
    this.imageViewGroupP1UserSetup = imageViewGroupP1UserSetup;
    this.imageViewGroupP2UserSetup = imageViewGroupP2UserSetup;
    this.imageViewGroupUserSetup = imageViewGroupUserSetup;
    this.imageViewOutUserSetup = imageViewOutUserSetup;
    this.imageViewQualUserSetup = imageViewQualUserSetup;
    this.imageViewUser1 = imageViewUser1;
    this.imageViewUser12 = imageViewUser12;
    this.imageViewUser122 = imageViewUser122;
    this.switchproxyInsert = switchproxyInsert;
    this.textView105 = textView105;
    this.textView106 = textView106;
    this.textView7232 = textView7232;
    this.textView72323 = textView72323;
    this.textView72324 = textView72324;
    this.textView94 = textView94;
    this.textView97 = textView97;
    this.textViewLabel1 = textViewLabel1;
  }

  /**
   * Returns the view given to bind, which is the top of the tree under which every field was
   * found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout parameters from,
   * and nothing is attached.
   */
  @NonNull
  public static DialogSetupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left false here and done by hand below, so inflate returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_setup_user, parent, false);
    // When attachToParent is true, parent must not be null; with null, parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs, including one inflated elsewhere. The view
   * itself must be a ConstraintLayout, or the cast in the return statement throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static DialogSetupUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one exit: break jumps past the block to the
    // error lines, with id still set.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = R.id.cardViewBackDialogUserSetup;
      // findChildViewById searches below rootView and returns its result as the declared type of
      // the variable. A view of another class under this ID therefore throws ClassCastException
      // here instead of reaching the null check.
      CardView cardViewBackDialogUserSetup = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the search at once: later IDs are not checked, so only the first
      // missing view is ever reported.
      if (cardViewBackDialogUserSetup == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmDialogUserSetup;
      CardView cardViewConfirmDialogUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmDialogUserSetup == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteDialogUserSetup;
      CardView cardViewDeleteDialogUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteDialogUserSetup == null) {
        break missingId;
      }

      id = R.id.constraintLayout52;
      ConstraintLayout constraintLayout52 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout52 == null) {
        break missingId;
      }

      id = R.id.constraintLayout522;
      ConstraintLayout constraintLayout522 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout522 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5222;
      ConstraintLayout constraintLayout5222 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5222 == null) {
        break missingId;
      }

      id = R.id.constraintLayout53;
      ConstraintLayout constraintLayout53 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout53 == null) {
        break missingId;
      }

      id = R.id.constraintLayout54;
      ConstraintLayout constraintLayout54 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout54 == null) {
        break missingId;
      }

      id = R.id.editGroupP1UserSetup;
      EditText editGroupP1UserSetup = ViewBindings.findChildViewById(rootView, id);
      if (editGroupP1UserSetup == null) {
        break missingId;
      }

      id = R.id.editGroupP2UserSetup;
      EditText editGroupP2UserSetup = ViewBindings.findChildViewById(rootView, id);
      if (editGroupP2UserSetup == null) {
        break missingId;
      }

      id = R.id.editGroupUserSetup;
      EditText editGroupUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (editGroupUserSetup == null) {
        break missingId;
      }

      id = R.id.editNameUserSetup;
      EditText editNameUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (editNameUserSetup == null) {
        break missingId;
      }

      id = R.id.editOutUserSetup;
      EditText editOutUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (editOutUserSetup == null) {
        break missingId;
      }

      id = R.id.editQualUserSetup;
      EditText editQualUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (editQualUserSetup == null) {
        break missingId;
      }

      id = R.id.editTextCodeUserSetup;
      EditText editTextCodeUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (editTextCodeUserSetup == null) {
        break missingId;
      }

      id = R.id.editTextTypeCode;
      EditText editTextTypeCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextTypeCode == null) {
        break missingId;
      }

      id = R.id.imageViewGroupP1UserSetup;
      ImageView imageViewGroupP1UserSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroupP1UserSetup == null) {
        break missingId;
      }

      id = R.id.imageViewGroupP2UserSetup;
      ImageView imageViewGroupP2UserSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroupP2UserSetup == null) {
        break missingId;
      }

      id = R.id.imageViewGroupUserSetup;
      ImageView imageViewGroupUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroupUserSetup == null) {
        break missingId;
      }

      id = R.id.imageViewOutUserSetup;
      ImageView imageViewOutUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOutUserSetup == null) {
        break missingId;
      }

      id = R.id.imageViewQualUserSetup;
      ImageView imageViewQualUserSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQualUserSetup == null) {
        break missingId;
      }

      id = R.id.imageViewUser1;
      ImageView imageViewUser1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser1 == null) {
        break missingId;
      }

      id = R.id.imageViewUser12;
      ImageView imageViewUser12 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser12 == null) {
        break missingId;
      }

      id = R.id.imageViewUser122;
      ImageView imageViewUser122 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser122 == null) {
        break missingId;
      }

      id = R.id.switchproxyInsert;
      Switch switchproxyInsert = ViewBindings.findChildViewById(rootView, id);
      if (switchproxyInsert == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView7232;
      TextView textView7232 = ViewBindings.findChildViewById(rootView, id);
      if (textView7232 == null) {
        break missingId;
      }

      id = R.id.textView72323;
      TextView textView72323 = ViewBindings.findChildViewById(rootView, id);
      if (textView72323 == null) {
        break missingId;
      }

      id = R.id.textView72324;
      TextView textView72324 = ViewBindings.findChildViewById(rootView, id);
      if (textView72324 == null) {
        break missingId;
      }

      // Checks run in the order the fields are declared. If textView94 and textViewLabel1 were
      // both absent, the message would name textView94, because its check comes first.
      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textViewLabel1;
      TextView textViewLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel1 == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups returned a view. Several neighbouring
      // arguments share a type, so the order must match the constructor's parameters exactly: a
      // swap still compiles but puts views into the wrong fields.
      return new DialogSetupUserBinding((ConstraintLayout) rootView,
          cardViewBackDialogUserSetup, cardViewConfirmDialogUserSetup,
          cardViewDeleteDialogUserSetup, constraintLayout52, constraintLayout522,
          constraintLayout5222, constraintLayout53, constraintLayout54, editGroupP1UserSetup,
          editGroupP2UserSetup, editGroupUserSetup, editNameUserSetup, editOutUserSetup,
          editQualUserSetup, editTextCodeUserSetup, editTextTypeCode, imageViewGroupP1UserSetup,
          imageViewGroupP2UserSetup, imageViewGroupUserSetup, imageViewOutUserSetup,
          imageViewQualUserSetup, imageViewUser1, imageViewUser12, imageViewUser122,
          switchproxyInsert, textView105, textView106, textView7232, textView72323, textView72324,
          textView94, textView97, textViewLabel1);
    }
    // Turns the numeric ID into its resource name, such as com.fensaro.sweethomemobile:id/textView94,
    // so the message points at the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and any inflate that called it, so no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
