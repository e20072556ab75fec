/*
 * Binds activity_box_list: bind looks up four child views by id, takes the root itself as main,
 * and passes them all with the root to the private constructor. inflate builds the tree and
 * delegates to bind, so both routes share the same checks and the same NullPointerException on a
 * missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityBoxListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backSettingActivityListBox;

    @NonNull
    public final ConstraintLayout constraintLayoutTopListBox;

    /**
     * The root again under another name; bind assigns it by cast, not by lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recycleBox;

    @NonNull
    public final TextView textViewTopListBox;

    private ActivityBoxListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backSettingActivityListBox,
            @NonNull ConstraintLayout constraintLayoutTopListBox, @NonNull ConstraintLayout main,
            @NonNull RecyclerView recycleBox, @NonNull TextView textViewTopListBox) {
        this.rootView = rootView;
        this.backSettingActivityListBox = backSettingActivityListBox;
        this.constraintLayoutTopListBox = constraintLayoutTopListBox;
        this.main = main;
        this.recycleBox = recycleBox;
        this.textViewTopListBox = textViewTopListBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching, then adds the view itself, so root is the
        // inflated layout and not the parent.
        View root = inflater.inflate(R.layout.activity_box_list, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing id in the listed order; if recycleBox is absent, id holds
     * R.id.recycleBox and the message names it.
     */
    @NonNull
    public static ActivityBoxListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.backSettingActivityListBox;
            ImageView backSettingActivityListBox = ViewBindings.findChildViewById(rootView, id);
            if (backSettingActivityListBox == null) {
                break missingId;
            }

            id = R.id.constraintLayoutTopListBox;
            ConstraintLayout constraintLayoutTopListBox = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTopListBox == null) {
                break missingId;
            }

            // findChildViewById looks only below rootView, so the root is taken by cast; a root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recycleBox;
            RecyclerView recycleBox = ViewBindings.findChildViewById(rootView, id);
            if (recycleBox == null) {
                break missingId;
            }

            id = R.id.textViewTopListBox;
            TextView textViewTopListBox = ViewBindings.findChildViewById(rootView, id);
            if (textViewTopListBox == null) {
                break missingId;
            }

            return new ActivityBoxListBinding((ConstraintLayout) rootView, backSettingActivityListBox,
                    constraintLayoutTopListBox, main, recycleBox, textViewTopListBox);
        }
        // Converts the failing id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
