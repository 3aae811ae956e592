/*
 * Binds the custom_info_window layout. inflate creates the LinearLayout tree and bind collects the
 * image and title children by id. The root itself is exposed a second time as llRoot, so llRoot
 * and getRoot return the same view.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.R;

public final class CustomInfoWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvTitle;

    private CustomInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull LinearLayout llRoot, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.llRoot = llRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the root, not the parent, is what bind receives; the
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.custom_info_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomInfoWindowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups stop at the first missing child, leaving its id in id for the error message; the
        // order is iv_img, then tv_title.
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // llRoot is the root view itself, so it is taken by casting rather than searched for
            // among the children, and no missing-id check applies to it.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // llRoot and the first argument are the same object, so both fields refer to one view.
            return new CustomInfoWindowBinding((LinearLayout) rootView, ivImg, llRoot, tvTitle);
        }
        // Example: if iv_img exists but tv_title does not, id is R.id.tv_title here and the thrown
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
