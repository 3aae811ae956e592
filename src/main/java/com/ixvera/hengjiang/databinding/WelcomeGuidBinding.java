/*
 * Maps the welcome_guid layout onto typed fields: the guide Banner, the skip label and the enter
 * label. inflate creates the tree from the layout and hands the root to bind. bind finds tv_into,
 * tv_skip and viewpager in that order. A missing one ends the search with an exception naming it.
 * getRoot returns the RelativeLayout root, for use as the screen's content view.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.R;
import com.youth.banner.Banner;

/**
 * Holds the views of R.layout.welcome_guid: the guide image banner, the skip label and the enter
 * button.
 */
public final class WelcomeGuidBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvInto;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final Banner viewpager;

    /**
     * Private. bind is the only caller, so all three views are already known to be present.
     */
    private WelcomeGuidBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvInto,
            @NonNull TextView tvSkip, @NonNull Banner viewpager) {
        this.rootView = rootView;
        this.tvInto = tvInto;
        this.tvSkip = tvSkip;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeGuidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeGuidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root. When attachToParent is true
        // the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.welcome_guid, parent, false);
        // The root was inflated without attaching, so it is attached here only on request, and
        // parent must not be null then.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeGuidBinding bind(@NonNull View rootView) {
        // Stays set to the id of the most recent lookup, so the exception after the block names
        // the view that failed.
        int id;
        missingId: {
            id = R.id.tv_into;
            TextView tvInto = ViewBindings.findChildViewById(rootView, id);
            if (tvInto == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // Searched last. If tv_into or tv_skip is absent, the break comes earlier and this
            // lookup never runs.
            id = R.id.viewpager;
            Banner viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a RelativeLayout.
            return new WelcomeGuidBinding((RelativeLayout) rootView, tvInto, tvSkip, viewpager);
        }
        // Example: with tv_into present and tv_skip absent, id is R.id.tv_skip at the break. The
        // message then reads "Missing required view with ID: " followed by a name ending in
        // "id/tv_skip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
