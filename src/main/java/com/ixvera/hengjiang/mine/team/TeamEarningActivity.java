package com.ixvera.hengjiang.mine.team;

import android.view.View;

import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBasePageListResponse;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.databinding.ActivityTeamEarningListBinding;
import com.ixvera.hengjiang.mine.team.adapter.TeamEarningAdapter;
import com.ixvera.hengjiang.mine.team.bean.TeamEarningBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lists the team's earning records in a pull-to-refresh list. getEarningList posts one request
 * with fixed type and is_delete filters and passes each successful payload to the adapter. The
 * page counter is reset on refresh and advanced on load more, though load more is disabled at
 * setup. Success and failure both end the refresh and load-more animations, and a failure also
 * shows the returned message as a toast.
 */
public class TeamEarningActivity extends BaseActivity<ActivityTeamEarningListBinding> {
    private int page = 1;
    private TeamEarningAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("收益明细");

        // With load more disabled, only pull-to-refresh is expected to start a reload from the
        // list.
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the counter names the page being loaded.
                page++;
                getEarningList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getEarningList();
            }
        });
        mAdapter = new TeamEarningAdapter();
        binding.rvContent.setAdapter(mAdapter);
        // The no-data layout is set before the first request, so an empty result has a view to
        // show.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        // The first load runs here with page still at 1.
        getEarningList();
    }

    @Override
    public void onClickEvent(View view) {

    }

    public void getEarningList() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MINE_TEAM_EARNING))
                .addParam("type", "all")
                .addParam("is_delete", "all")
                .build().postAsync(new ICallback<MyBasePageListResponse<TeamEarningBean>>() {
            @Override
            public void onSuccess(MyBasePageListResponse<TeamEarningBean> response) {
                // Both finish calls run before the payload checks, so the animations stop even
                // when the payload is missing.
                binding.srlRefresh.finishRefresh();
                binding.srlRefresh.finishLoadMore();
                // The adapter is updated only when the response, its data wrapper and the inner
                // list are all non-null; otherwise the current rows stay.
                if (response != null) {
                    if (response.data != null) {
                        if (response.data.data != null) {
                            mAdapter.addNewData(response.data.data);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                binding.srlRefresh.finishRefresh();
                binding.srlRefresh.finishLoadMore();
                // The failure message is shown, but the rows already in the list are kept.
                showToast(errorMsg);
            }
        });
    }
}
