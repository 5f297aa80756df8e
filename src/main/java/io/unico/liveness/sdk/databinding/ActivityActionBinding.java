/*
 * Inflates or binds the activity_action layout and holds typed references to its sixteen named
 * child views plus the RelativeLayout root. Both inflate overloads end in bind, which looks up
 * each required child by ID in a fixed order. A binding is built only when every child is found.
 * The first missing view stops the lookup and raises a NullPointerException naming that view's
 * resource. All fields are final and set once in the private constructor, so a binding reflects
 * the view tree as it was when bind ran.
 */
package io.unico.liveness.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.airbnb.lottie.LottieAnimationView;

import io.unico.liveness.sdk.R;
import io.unico.liveness.sdk.widgets.AutoFitTextureView;
import io.unico.liveness.sdk.widgets.FaceFrameView;

import common.LayoutBinding;
import common.ViewLookup;

/**
 * View binding for the activity_action layout.
 */
public final class ActivityActionBinding implements LayoutBinding {
    /**
     * Exposed only through getRoot; bind casts whatever root view it receives to this type.
     */
    private final RelativeLayout rootView;

    /**
     * Every public view field is non-null in any constructed binding, because bind throws before
     * construction if any lookup returns null.
     */
    public final TextView centerHint;

    public final FaceFrameView frameView;

    public final ImageButton ibClose;

    public final LinearLayout llAntiscam;

    public final TextView logText;

    public final ImageView logo;

    public final LottieAnimationView lottieAntiscam;

    public final LottieAnimationView lottieView;

    public final AutoFitTextureView preview;

    public final PreviewView previewX;

    public final View statusBar;

    public final RelativeLayout toolbar;

    public final TextView tvAntiscam;

    public final TextView tvTitle;

    public final TextView versionText;

    public final Button viewLog;

    /**
     * Private so that bind, which has already checked every argument, is the only way to create an
     * instance.
     */
    private ActivityActionBinding(RelativeLayout rootView, TextView centerHint,
                                  FaceFrameView frameView, ImageButton ibClose, LinearLayout llAntiscam,
                                  TextView logText, ImageView logo, LottieAnimationView lottieAntiscam,
                                  LottieAnimationView lottieView, AutoFitTextureView preview,
                                  PreviewView previewX, View statusBar, RelativeLayout toolbar,
                                  TextView tvAntiscam, TextView tvTitle, TextView versionText,
                                  Button viewLog) {
        this.rootView = rootView;
        this.centerHint = centerHint;
        this.frameView = frameView;
        this.ibClose = ibClose;
        this.llAntiscam = llAntiscam;
        this.logText = logText;
        this.logo = logo;
        this.lottieAntiscam = lottieAntiscam;
        this.lottieView = lottieView;
        this.preview = preview;
        this.previewX = previewX;
        this.statusBar = statusBar;
        this.toolbar = toolbar;
        this.tvAntiscam = tvAntiscam;
        this.tvTitle = tvTitle;
        this.versionText = versionText;
        this.viewLog = viewLog;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityActionBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root gets no layout params
        // from a parent and the parent branch is skipped.
        return inflate(inflater, null, false);
    }

    public static ActivityActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the view is added by
        // hand, which requires parent to be non-null. Passing parent still lets the inflater
        // derive layout params for the root.
        View root = inflater.inflate(R.layout.activity_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first absent view; e.g. if both frame_view and
     * toolbar are missing, the exception names frame_view because it is checked earlier.
     */
    public static ActivityActionBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path; id is
        // assigned before every lookup, so on a break it still holds the ID that failed.
        missingId: {
            id = R.id.centerHint;
            TextView centerHint = ViewLookup.findChildViewById(rootView, id);
            if (centerHint == null) {
                break missingId;
            }

            id = R.id.frame_view;
            FaceFrameView frameView = ViewLookup.findChildViewById(rootView, id);
            if (frameView == null) {
                break missingId;
            }

            id = R.id.ib_close;
            ImageButton ibClose = ViewLookup.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ll_antiscam;
            LinearLayout llAntiscam = ViewLookup.findChildViewById(rootView, id);
            if (llAntiscam == null) {
                break missingId;
            }

            id = R.id.logText;
            TextView logText = ViewLookup.findChildViewById(rootView, id);
            if (logText == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewLookup.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.lottie_antiscam;
            LottieAnimationView lottieAntiscam = ViewLookup.findChildViewById(rootView, id);
            if (lottieAntiscam == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewLookup.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.preview;
            AutoFitTextureView preview = ViewLookup.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.previewX;
            PreviewView previewX = ViewLookup.findChildViewById(rootView, id);
            if (previewX == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewLookup.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewLookup.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_antiscam;
            TextView tvAntiscam = ViewLookup.findChildViewById(rootView, id);
            if (tvAntiscam == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewLookup.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewLookup.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.viewLog;
            Button viewLog = ViewLookup.findChildViewById(rootView, id);
            if (viewLog == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if
            // the root passed to bind is not a RelativeLayout.
            return new ActivityActionBinding((RelativeLayout) rootView, centerHint, frameView, ibClose,
                    llAntiscam, logText, logo, lottieAntiscam, lottieView, preview, previewX, statusBar,
                    toolbar, tvAntiscam, tvTitle, versionText, viewLog);
        }
        // Reached only through a break; the numeric ID is turned into its resource name so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
