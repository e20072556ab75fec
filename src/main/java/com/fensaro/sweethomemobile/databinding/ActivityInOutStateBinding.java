/*
 * Binds the activity_in_out_state layout, whose root view is itself the view exposed as main. Both
 * inflate methods end in bind, which does no child lookups, only a null check and a cast.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensaro.sweethomemobile.R;

public final class ActivityInOutStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    private ActivityInOutStateBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInOutStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInOutStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_in_out_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInOutStateBinding bind(@NonNull View rootView) {
        // Guards against callers that pass null despite the annotation, so they fail with the
        // message "rootView" before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because main is the root itself: both fields refer to the same
        // object, and any root that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout main = (ConstraintLayout) rootView;

        return new ActivityInOutStateBinding((ConstraintLayout) rootView, main);
    }
}
