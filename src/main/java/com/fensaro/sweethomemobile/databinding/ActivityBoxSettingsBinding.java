/*
 * Binds activity_box_settings: bind resolves five child views by id, uses the root itself as main,
 * and hands all of them to the private constructor. Both inflate overloads create the tree and
 * pass it through the same bind. A layout lacking any of these ids therefore fails in one place,
 * with a message naming the id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBoxSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backSettingActivityBox;

    @NonNull
    public final ConstraintLayout constraintLayoutTopBox;

    /**
     * Declared as TextInputEditText, so the view under this id must be of that class or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final TextInputEditText editTextTextNameCode;

    /**
     * Same object as rootView; set by cast in bind.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Typed as TextInputLayout; the view under this id must be that class for bind to succeed.
     */
    @NonNull
    public final TextInputLayout textView13;

    @NonNull
    public final TextView textViewTopBox;

    private ActivityBoxSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backSettingActivityBox,
            @NonNull ConstraintLayout constraintLayoutTopBox,
            @NonNull TextInputEditText editTextTextNameCode,
            @NonNull ConstraintLayout main,
            @NonNull TextInputLayout textView13,
            @NonNull TextView textViewTopBox) {
        this.rootView = rootView;
        this.backSettingActivityBox = backSettingActivityBox;
        this.constraintLayoutTopBox = constraintLayoutTopBox;
        this.editTextTextNameCode = editTextTextNameCode;
        this.main = main;
        this.textView13 = textView13;
        this.textViewTopBox = textViewTopBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater and attaches afterwards, so root stays the inflated view;
        // with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_box_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups decides which id is reported if more than one is absent; with
     * editTextTextNameCode and textViewTopBox both missing, only editTextTextNameCode is named.
     */
    @NonNull
    public static ActivityBoxSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.backSettingActivityBox;
            ImageView backSettingActivityBox = ViewBindings.findChildViewById(rootView, id);
            if (backSettingActivityBox == null) {
                break missingId;
            }

            id = R.id.constraintLayoutTopBox;
            ConstraintLayout constraintLayoutTopBox = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTopBox == null) {
                break missingId;
            }

            id = R.id.editTextTextNameCode;
            TextInputEditText editTextTextNameCode = ViewBindings.findChildViewById(rootView, id);
            if (editTextTextNameCode == null) {
                break missingId;
            }

            // Cast rather than looked up, since findChildViewById searches only the children of
            // rootView.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textView13;
            TextInputLayout textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textViewTopBox;
            TextView textViewTopBox = ViewBindings.findChildViewById(rootView, id);
            if (textViewTopBox == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded.
            return new ActivityBoxSettingsBinding((ConstraintLayout) rootView, backSettingActivityBox,
                    constraintLayoutTopBox, editTextTextNameCode, main, textView13, textViewTopBox);
        }
        // Full resource name of the first missing id, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
