/*
 * Turns the activity_splash layout into typed view references. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the banner, ivStart
 * and tvSkip children by id and wraps them, together with the RelativeLayout root, in one
 * immutable holder. After that, callers read the public fields and getRoot instead of searching
 * the tree again.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.R;
import com.youth.banner.Banner;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final TextView tvSkip;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull ImageView ivStart, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivStart = ivStart;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the inflated
        // root rather than the parent, and bind runs on the right view; the parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id being looked up, so breaking out leaves it naming the first child
        // not found; lookups run banner, iv_start, tv_skip.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivitySplashBinding((RelativeLayout) rootView, banner, ivStart, tvSkip);
        }
        // Example: if banner and iv_start resolve but tv_skip does not, id is R.id.tv_skip and the
        // message ends with that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
