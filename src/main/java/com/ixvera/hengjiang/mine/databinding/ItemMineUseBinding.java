/*
 * Binds the item_mine_use layout, a LinearLayout root with one image and one name text view, to a
 * small object. Inflating and binding follow one path: inflate builds the tree, then bind finds
 * both children or throws.
 */
package com.ixvera.hengjiang.mine.databinding;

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

import com.ixvera.hengjiang.mine.R;

/**
 * Both view fields are non-null once an instance exists, because bind throws before it constructs
 * an incomplete one.
 */
public final class ItemMineUseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUseImg;

    @NonNull
    public final TextView tvUseName;

    private ItemMineUseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUseImg,
            @NonNull TextView tvUseName) {
        this.rootView = rootView;
        this.ivUseImg = ivUseImg;
        this.tvUseName = tvUseName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, so a true attachToParent is handled by addView and requires a
     * non-null parent.
     */
    @NonNull
    public static ItemMineUseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mine_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineUseBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Only two lookups; if iv_use_img is missing, tv_use_name is never searched.
        missingId: {
            id = R.id.iv_use_img;
            ImageView ivUseImg = ViewBindings.findChildViewById(rootView, id);
            if (ivUseImg == null) {
                break missingId;
            }

            id = R.id.tv_use_name;
            TextView tvUseName = ViewBindings.findChildViewById(rootView, id);
            if (tvUseName == null) {
                break missingId;
            }

            // The cast needs the given root to be a LinearLayout; any other root type throws a
            // ClassCastException.
            return new ItemMineUseBinding((LinearLayout) rootView, ivUseImg, tvUseName);
        }
        // id holds whichever of the two IDs failed, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
