/*
 * Wraps the inflated activity_download_prog view tree, with its buttons, text input, progress bars
 * and status text, in one object of final fields so callers look each view up once. inflate
 * creates the tree, optionally adds it to a parent, then calls bind. bind finds each field's view
 * by id under the root in field order, and either builds the object through the private
 * constructor or throws on the first absent id. Every field is required here, so a successful bind
 * gives non-null references for all of them.
 */
package com.fensaro.sweethomemobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaro.sweethomemobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDownloadProgBinding implements ViewBinding {
    /**
     * Same object getRoot returns; bind casts the incoming root to ConstraintLayout, so a layout
     * whose top element is another type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backDownloadProg;

    @NonNull
    public final Button buttonDownloadProg;

    @NonNull
    public final Button buttonSetup;

    @NonNull
    public final ConstraintLayout constraintLayoutBarUp;

    @NonNull
    public final ConstraintLayout constraintLoading;

    @NonNull
    public final TextView donwloadLog;

    /**
     * A TextInputEditText, so its text can be read with getText like any EditText.
     */
    @NonNull
    public final TextInputEditText editTextCodeProgrammer;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ConstraintLayout layoutErrorDown;

    @NonNull
    public final ImageView nextDownloadProg;

    @NonNull
    public final TextView percValue;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarLoadingNow;

    /**
     * Despite its name, textView12 is a TextInputLayout, which is a layout container and not a
     * TextView subclass, so TextView methods such as setText are not available on it.
     */
    @NonNull
    public final TextInputLayout textView12;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView77284;

    @NonNull
    public final TextView textViewErrorDown;

    /**
     * Parameters arrive in the order bind passes them; several neighbours share a type (two
     * Buttons, two ProgressBars, three ImageViews, three ConstraintLayouts besides the root), so a
     * reordering would still compile.
     */
    private ActivityDownloadProgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backDownloadProg,
            @NonNull Button buttonDownloadProg, @NonNull Button buttonSetup,
            @NonNull ConstraintLayout constraintLayoutBarUp, @NonNull ConstraintLayout constraintLoading,
            @NonNull TextView donwloadLog, @NonNull TextInputEditText editTextCodeProgrammer,
            @NonNull ImageView imageView3, @NonNull ConstraintLayout layoutErrorDown,
            @NonNull ImageView nextDownloadProg, @NonNull TextView percValue, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar progressBarLoadingNow, @NonNull TextInputLayout textView12, @NonNull TextView textView5,
            @NonNull TextView textView77284, @NonNull TextView textViewErrorDown) {
        this.rootView = rootView;
        this.backDownloadProg = backDownloadProg;
        this.buttonDownloadProg = buttonDownloadProg;
        this.buttonSetup = buttonSetup;
        this.constraintLayoutBarUp = constraintLayoutBarUp;
        this.constraintLoading = constraintLoading;
        this.donwloadLog = donwloadLog;
        this.editTextCodeProgrammer = editTextCodeProgrammer;
        this.imageView3 = imageView3;
        this.layoutErrorDown = layoutErrorDown;
        this.nextDownloadProg = nextDownloadProg;
        this.percValue = percValue;
        this.progressBar = progressBar;
        this.progressBarLoadingNow = progressBarLoadingNow;
        this.textView12 = textView12;
        this.textView5 = textView5;
        this.textView77284 = textView77284;
        this.textViewErrorDown = textViewErrorDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and has no parent-derived layout
     * params.
     */
    @NonNull
    public static ActivityDownloadProgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static ActivityDownloadProgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false even when attaching, so the inflater only uses parent to
        // build layout params and the explicit addView below is the single attach.
        View root = inflater.inflate(R.layout.activity_download_prog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so a missing id throws while the root is already a child of
        // parent.
        return bind(root);
    }

    /**
     * Also callable on an already inflated root, which must be a ConstraintLayout containing each
     * id below.
     */
    @NonNull
    public static ActivityDownloadProgBinding bind(@NonNull View rootView) {
        // Assigned just before each required lookup, so at a break it names the view that was not
        // found.
        int id;
        missingId: {
            // Order of checks decides what is reported: if percValue and textViewErrorDown were
            // both absent, bind stops at percValue and reports only it.
            id = R.id.backDownloadProg;
            ImageView backDownloadProg = ViewBindings.findChildViewById(rootView, id);
            if (backDownloadProg == null) {
                break missingId;
            }

            id = R.id.buttonDownloadProg;
            Button buttonDownloadProg = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadProg == null) {
                break missingId;
            }

            id = R.id.buttonSetup;
            Button buttonSetup = ViewBindings.findChildViewById(rootView, id);
            if (buttonSetup == null) {
                break missingId;
            }

            id = R.id.constraintLayoutBarUp;
            ConstraintLayout constraintLayoutBarUp = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutBarUp == null) {
                break missingId;
            }

            id = R.id.constraintLoading;
            ConstraintLayout constraintLoading = ViewBindings.findChildViewById(rootView, id);
            if (constraintLoading == null) {
                break missingId;
            }

            id = R.id.donwloadLog;
            TextView donwloadLog = ViewBindings.findChildViewById(rootView, id);
            if (donwloadLog == null) {
                break missingId;
            }

            id = R.id.editTextCodeProgrammer;
            // A view with this id that is not a TextInputEditText throws ClassCastException at
            // this assignment rather than returning null.
            TextInputEditText editTextCodeProgrammer = ViewBindings.findChildViewById(rootView, id);
            if (editTextCodeProgrammer == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.layoutErrorDown;
            ConstraintLayout layoutErrorDown = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorDown == null) {
                break missingId;
            }

            id = R.id.nextDownloadProg;
            ImageView nextDownloadProg = ViewBindings.findChildViewById(rootView, id);
            if (nextDownloadProg == null) {
                break missingId;
            }

            id = R.id.percValue;
            TextView percValue = ViewBindings.findChildViewById(rootView, id);
            if (percValue == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarLoadingNow;
            ProgressBar progressBarLoadingNow = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoadingNow == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextInputLayout textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView77284;
            TextView textView77284 = ViewBindings.findChildViewById(rootView, id);
            if (textView77284 == null) {
                break missingId;
            }

            id = R.id.textViewErrorDown;
            TextView textViewErrorDown = ViewBindings.findChildViewById(rootView, id);
            if (textViewErrorDown == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view; the cast requires the root to
            // be a ConstraintLayout.
            return new ActivityDownloadProgBinding((ConstraintLayout) rootView, backDownloadProg, buttonDownloadProg,
                    buttonSetup, constraintLayoutBarUp, constraintLoading, donwloadLog, editTextCodeProgrammer,
                    imageView3, layoutErrorDown, nextDownloadProg, percValue, progressBar, progressBarLoadingNow,
                    textView12, textView5, textView77284, textViewErrorDown);
        }
        // Runs only after a break; getResourceName converts the number held in id into its
        // package-qualified name, for example one ending in id/percValue, and throws
        // Resources.NotFoundException if no name exists.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the absence by throwing rather than returning null, so the caller gets no
        // binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
