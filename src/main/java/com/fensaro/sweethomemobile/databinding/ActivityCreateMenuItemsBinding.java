/*
 * Ties the views of the activity_create_menu_items layout to typed fields so callers can skip
 * repeated id lookups. Both inflate overloads turn the layout into a view tree and pass its root
 * to bind. bind looks up seven required views by id, throws a NullPointerException naming the
 * first one missing, and otherwise hands them all to the private constructor. The root itself must
 * be a ConstraintLayout, and getRoot returns it.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCreateMenuItemsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot; the child views below are public
   * final fields, each set once by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingActivity;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FloatingActionButton floatingAddItems;

  @NonNull
  public final GridLayout gridCreate;

  @NonNull
  public final ScrollView scrollBlocks;

  @NonNull
  public final ImageView settingsObjectMenu;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null check.
   */
  private ActivityCreateMenuItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingActivity, @NonNull ConstraintLayout constraintLayout2,
      @NonNull FloatingActionButton floatingAddItems, @NonNull GridLayout gridCreate,
      @NonNull ScrollView scrollBlocks, @NonNull ImageView settingsObjectMenu,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.backSettingActivity = backSettingActivity;
    this.constraintLayout2 = constraintLayout2;
    this.floatingAddItems = floatingAddItems;
    this.gridCreate = gridCreate;
    this.scrollBlocks = scrollBlocks;
    this.settingsObjectMenu = settingsObjectMenu;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding the root to it; the adding happens below.
    View root = inflater.inflate(R.layout.activity_create_menu_items, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMenuItemsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checks run in field-name order, so the id kept is always the first absent one: if
      // gridCreate and textView2 are both missing, id ends as R.id.gridCreate.
      id = R.id.backSettingActivity;
      ImageView backSettingActivity = ViewBindings.findChildViewById(rootView, id);
      if (backSettingActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.floatingAddItems;
      FloatingActionButton floatingAddItems = ViewBindings.findChildViewById(rootView, id);
      if (floatingAddItems == null) {
        break missingId;
      }

      id = R.id.gridCreate;
      GridLayout gridCreate = ViewBindings.findChildViewById(rootView, id);
      if (gridCreate == null) {
        break missingId;
      }

      id = R.id.scrollBlocks;
      ScrollView scrollBlocks = ViewBindings.findChildViewById(rootView, id);
      if (scrollBlocks == null) {
        break missingId;
      }

      id = R.id.settingsObjectMenu;
      ImageView settingsObjectMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingsObjectMenu == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityCreateMenuItemsBinding((ConstraintLayout) rootView, backSettingActivity,
          constraintLayout2, floatingAddItems, gridCreate, scrollBlocks, settingsObjectMenu,
          textView2);
    }
    // Names come as package:type/entry, e.g. "com.fensaro.sweethomemobile:id/gridCreate" when
    // gridCreate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
