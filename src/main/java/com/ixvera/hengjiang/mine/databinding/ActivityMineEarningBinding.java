/*
 * Turns the activity_mine_earning layout into an object with typed references to eleven of its
 * views plus the root. Both inflate overloads build the view tree and then pass its root to bind.
 * bind looks up each view by id, in a fixed order, and passes them to a private constructor that
 * stores them in final public fields. Callers read those fields and use getRoot for the whole
 * tree. Because every path goes through bind, an instance exists only if all eleven views were
 * found; otherwise bind throws, naming the first missing id.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMineEarningBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, cast to LinearLayout; it is the only reference not
     * found by id, and getRoot is its only public accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEarningDate;

    @NonNull
    public final RecyclerView rvTable;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final TextView tvDateEnd;

    @NonNull
    public final TextView tvDateStart;

    @NonNull
    public final TextView tvStatisticFilter;

    @NonNull
    public final TextView tvTodayMoney;

    @NonNull
    public final TextView tvTodayTable;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextView tvTotalUser;

    /**
     * Private, so bind is the only way to get an instance; it stores the references without
     * checks, relying on bind having already rejected nulls.
     */
    private ActivityMineEarningBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEarningDate,
            @NonNull RecyclerView rvTable, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvDateEnd,
            @NonNull TextView tvDateStart, @NonNull TextView tvStatisticFilter, @NonNull TextView tvTodayMoney,
            @NonNull TextView tvTodayTable, @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalTime,
            @NonNull TextView tvTotalUser) {
        this.rootView = rootView;
        this.llEarningDate = llEarningDate;
        this.rvTable = rvTable;
        this.srlRefresh = srlRefresh;
        this.tvDateEnd = tvDateEnd;
        this.tvDateStart = tvDateStart;
        this.tvStatisticFilter = tvStatisticFilter;
        this.tvTodayMoney = tvTodayMoney;
        this.tvTodayTable = tvTodayTable;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTotalTime = tvTotalTime;
        this.tvTotalUser = tvTotalUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineEarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no layout params from a parent, and
        // the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent but always with attach false: the parent, if given, supplies layout params
        // for the root, while adding the root is left to the step below; parent may be null here.
        View root = inflater.inflate(R.layout.activity_mine_earning, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if the layout lacks a required id, the exception comes
        // after root is already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMineEarningBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break leaves it holding the id of the first view not
        // found, and later lookups are skipped; e.g. if tv_date_end is absent, tv_date_start
        // through tv_total_user are never searched, and the error names tv_date_end.
        missingId: {
            id = R.id.ll_earning_date;
            LinearLayout llEarningDate = ViewBindings.findChildViewById(rootView, id);
            if (llEarningDate == null) {
                break missingId;
            }

            id = R.id.rv_table;
            RecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
            if (rvTable == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.tv_date_end;
            TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvDateEnd == null) {
                break missingId;
            }

            id = R.id.tv_date_start;
            TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
            if (tvDateStart == null) {
                break missingId;
            }

            id = R.id.tv_statistic_filter;
            TextView tvStatisticFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvStatisticFilter == null) {
                break missingId;
            }

            id = R.id.tv_today_money;
            TextView tvTodayMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayMoney == null) {
                break missingId;
            }

            id = R.id.tv_today_table;
            TextView tvTodayTable = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayTable == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = R.id.tv_total_user;
            TextView tvTotalUser = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalUser == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new ActivityMineEarningBinding((LinearLayout) rootView, llEarningDate, rvTable, srlRefresh,
                    tvDateEnd, tvDateStart, tvStatisticFilter, tvTodayMoney, tvTodayTable, tvTotalMoney, tvTotalTime,
                    tvTotalUser);
        }
        // getResourceName returns the full package:type/entry name, so the message ends in a form
        // like id/tv_date_end and points straight to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
