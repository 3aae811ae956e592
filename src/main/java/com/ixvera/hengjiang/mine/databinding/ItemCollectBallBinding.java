/*
 * Binds the item_collect_ball layout to one object that has a typed field for each of its views: a
 * select icon, a RadiusImageView thumbnail and six shop text views. Both inflate methods build the
 * view tree and pass it to bind. bind looks up each child by ID, then either returns a binding
 * with every field set or throws. bind can also be called on a tree that was inflated elsewhere.
 * No field changes after construction, so a binding stays valid as long as its root view lives.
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

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.mine.R;

/**
 * Each public field is assigned once, by the private constructor, and is never null, because bind
 * builds an instance only after every lookup has succeeded.
 */
public final class ItemCollectBallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodsSelect;

    @NonNull
    public final RadiusImageView ivThumb;

    @NonNull
    public final TextView tvShopAddress;

    @NonNull
    public final TextView tvShopDistance;

    @NonNull
    public final TextView tvShopGo;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvShopStatus;

    @NonNull
    public final TextView tvShopTime;

    private ItemCollectBallBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGoodsSelect, @NonNull RadiusImageView ivThumb,
            @NonNull TextView tvShopAddress, @NonNull TextView tvShopDistance,
            @NonNull TextView tvShopGo, @NonNull TextView tvShopName, @NonNull TextView tvShopStatus,
            @NonNull TextView tvShopTime) {
        this.rootView = rootView;
        this.ivGoodsSelect = ivGoodsSelect;
        this.ivThumb = ivThumb;
        this.tvShopAddress = tvShopAddress;
        this.tvShopDistance = tvShopDistance;
        this.tvShopGo = tvShopGo;
        this.tvShopName = tvShopName;
        this.tvShopStatus = tvShopStatus;
        this.tvShopTime = tvShopTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to resolve the root's layout_ attributes
     * against; use the three-argument form when the target container is known.
     */
    @NonNull
    public static ItemCollectBallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectBallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while always giving false lets the inflater build layout parameters
        // that suit that container, and leaves any attaching to the addView below.
        View root = inflater.inflate(R.layout.item_collect_ball, parent, false);
        // A true attachToParent needs a non-null parent; with parent null, this branch throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectBallBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it, while
        // id still holds the ID that was just tried.
        missingId: {
            id = R.id.iv_goods_select;
            ImageView ivGoodsSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsSelect == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            RadiusImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tv_shop_address;
            TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShopAddress == null) {
                break missingId;
            }

            id = R.id.tv_shop_distance;
            TextView tvShopDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvShopDistance == null) {
                break missingId;
            }

            id = R.id.tv_shop_go;
            TextView tvShopGo = ViewBindings.findChildViewById(rootView, id);
            if (tvShopGo == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_shop_status;
            TextView tvShopStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvShopStatus == null) {
                break missingId;
            }

            id = R.id.tv_shop_time;
            TextView tvShopTime = ViewBindings.findChildViewById(rootView, id);
            if (tvShopTime == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root passed in must be a
            // LinearLayout, or this cast throws a ClassCastException.
            return new ItemCollectBallBinding((LinearLayout) rootView, ivGoodsSelect, ivThumb,
                    tvShopAddress, tvShopDistance, tvShopGo, tvShopName, tvShopStatus, tvShopTime);
        }
        // Example: if both tv_shop_name and tv_shop_time are missing, the lookups stop at
        // tv_shop_name, so the message names only that ID, as package:id/tv_shop_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
