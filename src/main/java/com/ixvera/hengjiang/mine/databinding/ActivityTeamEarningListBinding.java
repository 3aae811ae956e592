/*
 * Binds the activity_team_earning_list layout to its LinearLayout root, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and hands the root to bind, which finds both views
 * by id and throws on the first one missing. An instance therefore always holds both views.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTeamEarningListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    private ActivityTeamEarningListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
            @NonNull SmartRefreshLayout srlRefresh) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.srlRefresh = srlRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamEarningListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamEarningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false at inflate time; the parent, if not null, only shapes the root's
        // layout params, and addView below does any attaching.
        View root = inflater.inflate(R.layout.activity_team_earning_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamEarningListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Looks up rv_content before srl_refresh; if rv_content is missing, the loop breaks at
        // once and the message names it even when srl_refresh is also absent.
        missingId: {
            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            // Both views were found; the root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new ActivityTeamEarningListBinding((LinearLayout) rootView, rvContent, srlRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
