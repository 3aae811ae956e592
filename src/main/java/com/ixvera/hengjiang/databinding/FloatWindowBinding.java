/*
 * Wraps the float_window layout, whose RelativeLayout root has no child views exposed. inflate
 * builds the tree, optionally attaches it to a parent, and passes the root to bind.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvera.hengjiang.R;

public final class FloatWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FloatWindowBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the root and not the parent; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.float_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatWindowBinding bind(@NonNull View rootView) {
        // With no child ids to look up, this explicit check is the only validation and rejects a
        // null root with a NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a RelativeLayout.
        return new FloatWindowBinding((RelativeLayout) rootView);
    }
}
