/*
 * Wraps the inflated activity_events view tree, including a tab strip, scroll containers and a
 * RecyclerView, in one object of final fields. inflate builds the tree, optionally attaches it to
 * a parent and then calls bind, which looks up each field's view by id under the root in field
 * order. Every view is required: the first absent id ends bind with a NullPointerException naming
 * it, so a returned binding has no null fields.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEventsBinding implements ViewBinding {
    /**
     * The same view getRoot returns; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout3Events;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final ImageView imageButtonBackHomeEvents;

    @NonNull
    public final RecyclerView linearListEvent;

    @NonNull
    public final ScrollView scrollView4;

    @NonNull
    public final TabLayout tabLayoutFilter;

    @NonNull
    public final TextView textViewNameEvents;

    /**
     * Private; bind is the only caller and passes each view already checked for null.
     */
    private ActivityEventsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout3Events,
            @NonNull HorizontalScrollView horizontalScrollView,
            @NonNull ImageView imageButtonBackHomeEvents,
            @NonNull RecyclerView linearListEvent,
            @NonNull ScrollView scrollView4,
            @NonNull TabLayout tabLayoutFilter,
            @NonNull TextView textViewNameEvents) {
        this.rootView = rootView;
        this.constraintLayout3Events = constraintLayout3Events;
        this.horizontalScrollView = horizontalScrollView;
        this.imageButtonBackHomeEvents = imageButtonBackHomeEvents;
        this.linearListEvent = linearListEvent;
        this.scrollView4 = scrollView4;
        this.tabLayoutFilter = tabLayoutFilter;
        this.textViewNameEvents = textViewNameEvents;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root comes back detached and without parent-derived layout params.
     */
    @NonNull
    public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true a null parent fails at addView; the inflater is told not to attach,
     * so that addView here is the single attach.
     */
    @NonNull
    public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityEventsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id that was just not found.
        int id;
        missingId: {
            // Check order matters for the report: if linearListEvent and tabLayoutFilter were both
            // absent, only linearListEvent would be named.
            id = R.id.constraintLayout3Events;
            ConstraintLayout constraintLayout3Events = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3Events == null) {
                break missingId;
            }

            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.imageButtonBackHomeEvents;
            ImageView imageButtonBackHomeEvents = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonBackHomeEvents == null) {
                break missingId;
            }

            id = R.id.linearListEvent;
            RecyclerView linearListEvent = ViewBindings.findChildViewById(rootView, id);
            if (linearListEvent == null) {
                break missingId;
            }

            id = R.id.scrollView4;
            ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView4 == null) {
                break missingId;
            }

            id = R.id.tabLayoutFilter;
            // A view with this id that is not a TabLayout throws ClassCastException at this
            // assignment instead of producing null.
            TabLayout tabLayoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutFilter == null) {
                break missingId;
            }

            id = R.id.textViewNameEvents;
            TextView textViewNameEvents = ViewBindings.findChildViewById(rootView, id);
            if (textViewNameEvents == null) {
                break missingId;
            }

            // Argument order must match the constructor; constraintLayout3Events shares the root's
            // type, so swapping those two would still compile.
            return new ActivityEventsBinding((ConstraintLayout) rootView, constraintLayout3Events, horizontalScrollView,
                    imageButtonBackHomeEvents, linearListEvent, scrollView4, tabLayoutFilter, textViewNameEvents);
        }
        // Turns the number in id into its resource name, for example one ending in
        // id/tabLayoutFilter, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
