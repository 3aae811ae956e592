/*
 * Turns the fragment_collect layout into one object of typed view references for the list and its
 * manage bar. inflate builds the tree and passes its root to bind. bind resolves five required
 * children by id in field order and throws naming the first missing one; otherwise the private
 * constructor stores them all. The root is reached through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_collect: the refreshable list and the manage bar with the
 * select-all box and the delete button.
 */
public final class FragmentCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llCollectManage;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final TextView tvDelete;

    private FragmentCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
            @NonNull LinearLayout llCollectManage, @NonNull RecyclerView rvContent,
            @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.llCollectManage = llCollectManage;
        this.rvContent = rvContent;
        this.srlRefresh = srlRefresh;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). The result is unattached, and its root has no
        // parent-derived layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root. When attachToParent is true
        // the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in field order. The first one absent stops the search, and its id
        // names the exception.
        missingId: {
            id = R.id.iv_check;
            // The generic lookup result is cast on this assignment. A view of another class under
            // iv_check throws ClassCastException rather than taking the missing-id path.
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ll_collect_manage;
            LinearLayout llCollectManage = ViewBindings.findChildViewById(rootView, id);
            if (llCollectManage == null) {
                break missingId;
            }

            id = R.id.rv_content;
            // Found by id at any depth below the root, so rvContent is resolved even when it sits
            // inside srlRefresh. Its lookup does not depend on srlRefresh having been found first.
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, so no field of the holder is
            // ever null.
            return new FragmentCollectBinding((LinearLayout) rootView, ivCheck, llCollectManage,
                    rvContent, srlRefresh, tvDelete);
        }
        // Example: a layout lacking only tv_delete passes the first four lookups and leaves id at
        // R.id.tv_delete, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
