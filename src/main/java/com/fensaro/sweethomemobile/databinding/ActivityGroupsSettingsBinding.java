/*
 * Binds the activity_groups_settings layout to its root and three typed children. inflate builds
 * the tree, and bind finds each child by id in turn, throwing with that child's resource name as
 * soon as one is missing.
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

public final class ActivityGroupsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSettingActivityGroups;

  @NonNull
  public final ConstraintLayout constraintLayout22G;

  @NonNull
  public final TextView textView22G;

  /**
   * Private, so every instance comes from bind after all three references were found.
   */
  private ActivityGroupsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSettingActivityGroups,
      @NonNull ConstraintLayout constraintLayout22G, @NonNull TextView textView22G) {
    this.rootView = rootView;
    this.backSettingActivityGroups = backSettingActivityGroups;
    this.constraintLayout22G = constraintLayout22G;
    this.textView22G = textView22G;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching, if asked, follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_groups_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Checks run in the order below: if backSettingActivityGroups and textView22G are both absent,
    // the break happens at the first, so the message names only that one.
    missingId: {
      id = R.id.backSettingActivityGroups;
      ImageView backSettingActivityGroups = ViewBindings.findChildViewById(rootView, id);
      if (backSettingActivityGroups == null) {
        break missingId;
      }

      id = R.id.constraintLayout22G;
      ConstraintLayout constraintLayout22G = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22G == null) {
        break missingId;
      }

      id = R.id.textView22G;
      TextView textView22G = ViewBindings.findChildViewById(rootView, id);
      if (textView22G == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityGroupsSettingsBinding((ConstraintLayout) rootView,
          backSettingActivityGroups, constraintLayout22G, textView22G);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
