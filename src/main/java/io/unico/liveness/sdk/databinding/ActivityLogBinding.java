/*
 * Inflates or binds the activity_log layout, holding its LinearLayout root and three required
 * children: a clear button, a log TextView and a ScrollView. Both inflate overloads end in bind,
 * which looks the children up by ID in order and throws a NullPointerException naming the first
 * one absent.
 */
package io.unico.liveness.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.unico.liveness.sdk.R;

import common.LayoutBinding;
import common.ViewLookup;

/**
 * View binding for the activity_log layout.
 */
public final class ActivityLogBinding implements LayoutBinding {
    private final LinearLayout rootView;

    public final Button clearButton;

    public final TextView logText;

    public final ScrollView scrollView;

    private ActivityLogBinding(LinearLayout rootView, Button clearButton, TextView logText,
                               ScrollView scrollView) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.logText = logText;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates without attaching and adds the view by hand only when asked, so parent must be
        // non-null if attachToParent is true; a non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the missing view; e.g. if
        // only scrollView is absent, the message names its resource.
        missingId: {
            id = R.id.clearButton;
            Button clearButton = ViewLookup.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.logText;
            TextView logText = ViewLookup.findChildViewById(rootView, id);
            if (logText == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewLookup.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout.
            return new ActivityLogBinding((LinearLayout) rootView, clearButton, logText, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
