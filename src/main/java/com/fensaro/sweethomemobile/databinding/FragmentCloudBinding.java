/*
 * Holds typed references to the six required views of the fragment_cloud layout: three
 * TextInputEditText fields and three TextInputLayout wrappers. Inflating builds the tree, and bind
 * then finds each ID below the root in a fixed order. The first missing ID ends the search with a
 * NullPointerException naming it, so a returned binding has every field set. The root must be a
 * ConstraintLayout, since bind casts it when building the object.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editPwdConn;

  @NonNull
  public final TextInputEditText editTextKeyPush;

  @NonNull
  public final TextInputEditText editUIDConfig;

  /**
   * The textView fields are typed TextInputLayout, not TextView, so the views with these IDs must
   * be TextInputLayout or a subclass of it. Anything else fails with ClassCastException during
   * bind.
   */
  @NonNull
  public final TextInputLayout textView10;

  @NonNull
  public final TextInputLayout textView11;

  @NonNull
  public final TextInputLayout textView7;

  private FragmentCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editPwdConn, @NonNull TextInputEditText editTextKeyPush,
      @NonNull TextInputEditText editUIDConfig, @NonNull TextInputLayout textView10,
      @NonNull TextInputLayout textView11, @NonNull TextInputLayout textView7) {
    this.rootView = rootView;
    this.editPwdConn = editPwdConn;
    this.editTextKeyPush = editTextKeyPush;
    this.editUIDConfig = editUIDConfig;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. The parent, when given, only
    // supplies layout parameters until the next line adds the root to it.
    View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editPwdConn;
      TextInputEditText editPwdConn = ViewBindings.findChildViewById(rootView, id);
      if (editPwdConn == null) {
        break missingId;
      }

      id = R.id.editTextKeyPush;
      TextInputEditText editTextKeyPush = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeyPush == null) {
        break missingId;
      }

      id = R.id.editUIDConfig;
      TextInputEditText editUIDConfig = ViewBindings.findChildViewById(rootView, id);
      if (editUIDConfig == null) {
        break missingId;
      }

      // The three edit fields are looked up first. If editUIDConfig and textView10 were both
      // absent, the error would name editUIDConfig.
      id = R.id.textView10;
      TextInputLayout textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextInputLayout textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextInputLayout textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new FragmentCloudBinding((ConstraintLayout) rootView, editPwdConn, editTextKeyPush,
          editUIDConfig, textView10, textView11, textView7);
    }
    // id holds the last ID tried, which after a break is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
