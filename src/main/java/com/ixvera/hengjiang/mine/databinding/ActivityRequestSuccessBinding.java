/*
 * Binds the activity_request_success layout to its LinearLayout root and one TextView, tv_go_home.
 * inflate builds the tree and calls bind, which throws if that view is absent, so every instance
 * holds a non-null view.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.mine.R;

public final class ActivityRequestSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGoHome;

    private ActivityRequestSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoHome) {
        this.rootView = rootView;
        this.tvGoHome = tvGoHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_request_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestSuccessBinding bind(@NonNull View rootView) {
        // With only one required view, the check is inline and needs no labelled block; the id
        // variable still feeds the error message.
        int id = R.id.tv_go_home;
        TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
        if (tvGoHome == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityRequestSuccessBinding((LinearLayout) rootView, tvGoHome);
    }
}
