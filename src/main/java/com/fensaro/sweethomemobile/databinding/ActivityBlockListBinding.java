/*
 * Binds activity_block_list: bind resolves twelve child views by id in a fixed order and reuses
 * the root as mainBlockListActivity. Only then does it build the object, so every field is
 * non-null once construction returns. Both inflate overloads end in bind, and a missing view stops
 * the process with a NullPointerException naming the first id not found. The RecyclerView,
 * ProgressBar and two ScrollViews are only located here; nothing is set on them.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;

public final class ActivityBlockListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout18;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ImageView imageViewBackBlockList;

    @NonNull
    public final LinearLayout linearLayoutList;

    /**
     * Same object as rootView, reachable by this name or through getRoot.
     */
    @NonNull
    public final ConstraintLayout mainBlockListActivity;

    @NonNull
    public final ImageView optionClima;

    @NonNull
    public final ProgressBar progressBarBlockListNetStatus;

    /**
     * Typed as RecyclerView, so the view under this id must be a RecyclerView; any other class
     * makes the assignment in bind fail with ClassCastException.
     */
    @NonNull
    public final RecyclerView recycleList;

    @NonNull
    public final ScrollView scrollBlockListActivity;

    @NonNull
    public final ScrollView scrollBlockListActivityRecycle;

    @NonNull
    public final ImageView syncBlockList;

    @NonNull
    public final TextView textViewNameList;

    @NonNull
    public final TextView textViewVariazione;

    /**
     * Private; bind is the only caller, and it passes only views it has found.
     */
    private ActivityBlockListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout18, @NonNull ConstraintLayout constraintLayout4,
            @NonNull ImageView imageViewBackBlockList, @NonNull LinearLayout linearLayoutList,
            @NonNull ConstraintLayout mainBlockListActivity, @NonNull ImageView optionClima,
            @NonNull ProgressBar progressBarBlockListNetStatus, @NonNull RecyclerView recycleList,
            @NonNull ScrollView scrollBlockListActivity, @NonNull ScrollView scrollBlockListActivityRecycle,
            @NonNull ImageView syncBlockList, @NonNull TextView textViewNameList,
            @NonNull TextView textViewVariazione) {
        this.rootView = rootView;
        this.constraintLayout18 = constraintLayout18;
        this.constraintLayout4 = constraintLayout4;
        this.imageViewBackBlockList = imageViewBackBlockList;
        this.linearLayoutList = linearLayoutList;
        this.mainBlockListActivity = mainBlockListActivity;
        this.optionClima = optionClima;
        this.progressBarBlockListNetStatus = progressBarBlockListNetStatus;
        this.recycleList = recycleList;
        this.scrollBlockListActivity = scrollBlockListActivity;
        this.scrollBlockListActivityRecycle = scrollBlockListActivityRecycle;
        this.syncBlockList = syncBlockList;
        this.textViewNameList = textViewNameList;
        this.textViewVariazione = textViewVariazione;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the returned root is not yet in
     * any view hierarchy.
     */
    @NonNull
    public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached; when attaching, the add is done separately so root stays the
        // inflated view rather than the parent the inflater would return.
        View root = inflater.inflate(R.layout.activity_block_list, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if only progressBarBlockListNetStatus is missing, the first four finds succeed, the
     * root cast runs, optionClima is found, and the block exits with id equal to
     * R.id.progressBarBlockListNetStatus.
     */
    @NonNull
    public static ActivityBlockListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.constraintLayout18;
            ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout18 == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.imageViewBackBlockList;
            ImageView imageViewBackBlockList = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackBlockList == null) {
                break missingId;
            }

            id = R.id.linearLayoutList;
            LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutList == null) {
                break missingId;
            }

            // The root is cast rather than searched for, since findChildViewById does not match
            // rootView itself; id is not touched here.
            ConstraintLayout mainBlockListActivity = (ConstraintLayout) rootView;

            id = R.id.optionClima;
            ImageView optionClima = ViewBindings.findChildViewById(rootView, id);
            if (optionClima == null) {
                break missingId;
            }

            id = R.id.progressBarBlockListNetStatus;
            ProgressBar progressBarBlockListNetStatus = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBlockListNetStatus == null) {
                break missingId;
            }

            // Found like the others; no adapter or layout manager is attached in this class.
            id = R.id.recycleList;
            RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
            if (recycleList == null) {
                break missingId;
            }

            id = R.id.scrollBlockListActivity;
            ScrollView scrollBlockListActivity = ViewBindings.findChildViewById(rootView, id);
            if (scrollBlockListActivity == null) {
                break missingId;
            }

            id = R.id.scrollBlockListActivityRecycle;
            ScrollView scrollBlockListActivityRecycle = ViewBindings.findChildViewById(rootView, id);
            if (scrollBlockListActivityRecycle == null) {
                break missingId;
            }

            id = R.id.syncBlockList;
            ImageView syncBlockList = ViewBindings.findChildViewById(rootView, id);
            if (syncBlockList == null) {
                break missingId;
            }

            id = R.id.textViewNameList;
            TextView textViewNameList = ViewBindings.findChildViewById(rootView, id);
            if (textViewNameList == null) {
                break missingId;
            }

            id = R.id.textViewVariazione;
            TextView textViewVariazione = ViewBindings.findChildViewById(rootView, id);
            if (textViewVariazione == null) {
                break missingId;
            }

            // Only reached when all twelve lookups returned non-null.
            return new ActivityBlockListBinding((ConstraintLayout) rootView, constraintLayout18, constraintLayout4,
                    imageViewBackBlockList, linearLayoutList, mainBlockListActivity, optionClima,
                    progressBarBlockListNetStatus, recycleList, scrollBlockListActivity,
                    scrollBlockListActivityRecycle, syncBlockList, textViewNameList, textViewVariazione);
        }
        // Full resource name of the failing id, used to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
