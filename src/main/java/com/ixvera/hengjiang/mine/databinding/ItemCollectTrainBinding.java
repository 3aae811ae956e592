/*
 * Binds the item_collect_train layout, a LinearLayout root with a select icon and five text views,
 * to one object that has a field for each view. The inflate methods create the tree and pass it to
 * bind. bind resolves the six IDs one after another and throws on the first missing one. A binding
 * is returned only when all six views exist, so its fields can be used without null checks.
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
 * Has no image thumbnail, unlike the other collect item bindings; ivGoodsSelect is its only
 * ImageView.
 */
public final class ItemCollectTrainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodsSelect;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvLookNum;

    @NonNull
    public final TextView tvTrainContent;

    @NonNull
    public final TextView tvTrainName;

    @NonNull
    public final TextView tvTrainTime;

    /**
     * Private, so callers obtain instances through inflate or bind only.
     */
    private ItemCollectTrainBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGoodsSelect, @NonNull TextView tvLikeNum,
            @NonNull TextView tvLookNum, @NonNull TextView tvTrainContent,
            @NonNull TextView tvTrainName, @NonNull TextView tvTrainTime) {
        this.rootView = rootView;
        this.ivGoodsSelect = ivGoodsSelect;
        this.tvLikeNum = tvLikeNum;
        this.tvLookNum = tvLookNum;
        this.tvTrainContent = tvTrainContent;
        this.tvTrainName = tvTrainName;
        this.tvTrainTime = tvTrainTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the returned root is attached to nothing.
     */
    @NonNull
    public static ItemCollectTrainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectTrainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater; the parent only supplies layout
        // parameters here.
        View root = inflater.inflate(R.layout.item_collect_train, parent, false);
        // Needs a non-null parent when true; addView is the only step that attaches the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectTrainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // A break from any lookup leaves the block with id set to the failed view's ID, which
        // skips the return.
        missingId: {
            id = R.id.iv_goods_select;
            ImageView ivGoodsSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsSelect == null) {
                break missingId;
            }

            // The ID order fixes which view gets reported: if tv_like_num and tv_train_time are
            // both missing, the error names tv_like_num.
            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_look_num;
            TextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLookNum == null) {
                break missingId;
            }

            id = R.id.tv_train_content;
            TextView tvTrainContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainContent == null) {
                break missingId;
            }

            id = R.id.tv_train_name;
            TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainName == null) {
                break missingId;
            }

            id = R.id.tv_train_time;
            TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainTime == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed; the root must be a LinearLayout for this
            // cast to pass.
            return new ItemCollectTrainBinding((LinearLayout) rootView, ivGoodsSelect, tvLikeNum,
                    tvLookNum, tvTrainContent, tvTrainName, tvTrainTime);
        }
        // Turns the numeric ID into its resource name, so the message reads like
        // package:id/tv_look_num rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
