/*
 * Binds the item_collect_goods layout, a LinearLayout root with a select icon, a RadiusImageView
 * thumbnail and five goods text views, to a single object. Inflating goes through bind, which
 * checks the seven child IDs in a fixed order and fails on the first one it cannot find. The
 * resulting binding holds direct references to the views, so callers can set text and images
 * without searching the tree again.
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
 * Instances exist only once every referenced view has been found; the fields are final and are
 * never reassigned.
 */
public final class ItemCollectGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodsSelect;

    @NonNull
    public final RadiusImageView ivThumb;

    @NonNull
    public final TextView tvGoodsCollects;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsSales;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPrice;

    /**
     * Keeps only the references; all checking happens in bind before this runs.
     */
    private ItemCollectGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGoodsSelect, @NonNull RadiusImageView ivThumb,
            @NonNull TextView tvGoodsCollects, @NonNull TextView tvGoodsName,
            @NonNull TextView tvGoodsSales, @NonNull TextView tvOriginPrice,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivGoodsSelect = ivGoodsSelect;
        this.ivThumb = ivThumb;
        this.tvGoodsCollects = tvGoodsCollects;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsSales = tvGoodsSales;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Gives a detached tree whose root has no parent-based layout parameters; the caller must
     * attach it.
     */
    @NonNull
    public static ItemCollectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create matching layout parameters; attaching is done
        // separately, so addView on the parent runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_collect_goods, parent, false);
        // With attachToParent true, the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectGoodsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is declared outside this block so that, after a break, it still names the view that
        // was not found.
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

            // Each step sets id before its lookup, so the error code reports the step that failed,
            // not an earlier one.
            id = R.id.tv_goods_collects;
            TextView tvGoodsCollects = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCollects == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_sales;
            TextView tvGoodsSales = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsSales == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here; a root of any other type throws a
            // ClassCastException even when all seven children exist.
            return new ItemCollectGoodsBinding((LinearLayout) rootView, ivGoodsSelect, ivThumb,
                    tvGoodsCollects, tvGoodsName, tvGoodsSales, tvOriginPrice, tvPrice);
        }
        // Example: a tree that has tv_price but lacks tv_goods_name stops at tv_goods_name, and
        // the exception text ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
