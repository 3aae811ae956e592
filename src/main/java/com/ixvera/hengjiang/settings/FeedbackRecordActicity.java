/*
 * Shows the user's past feedback entries in a pull-to-refresh list. initView sets up the adapter
 * and the refresh listener and loads the first page. loadData requests the page held in page,
 * replacing the list on page 1 and appending for later pages. Load more is switched off, so the
 * first load and pull-to-refresh both request page 1.
 */
package com.ixvera.hengjiang.settings;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBasePageListResponse;
import com.ixvera.hengjiang.settings.adapter.FeedbackRecordAdapter;
import com.ixvera.hengjiang.settings.bean.FeedbackRecordBean;
import com.ixvera.hengjiang.settings.databinding.ActivityFeedbackRecordBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈记录
 */
public class FeedbackRecordActicity extends BaseActivity<ActivityFeedbackRecordBinding> {

    private FeedbackRecordAdapter mListAdapter;
    private List<FeedbackRecordBean> mListBeanList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }


    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false);
        initTitle("反馈记录");
        initView();
    }

    private void initView() {
        mListAdapter = new FeedbackRecordAdapter(mActivity);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvContent.setAdapter(mListAdapter);
        // The empty view is set before any data arrives, so the placeholder appears when a load
        // returns no records.
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        // With load more disabled, the layout does not trigger onLoadMore, so page stays at 1.
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes loadData replace the list rather than append to it.
                page = 1;
                loadData();
            }
        });
        loadData();
    }

    /**
     * Shared by the refresh listener and loadData; starts at 1.
     */
    private int page = 1;

    /**
     * 获取数据
     */
    private void loadData() {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_RECORD))
                .addParam("page", page)
                .build()
                .getAsync(new ICallback<MyBasePageListResponse<FeedbackRecordBean>>() {
                    @Override
                    public void onSuccess(MyBasePageListResponse<FeedbackRecordBean> data) {
                        // Both finish calls are made because the callback does not know which
                        // gesture started the request; the failure branch repeats them so the
                        // spinner always stops.
                        binding.srlRefresh.finishRefresh();
                        binding.srlRefresh.finishLoadMore();
                        if (data.isSucc()) {
                            // Page 1 replaces the list and later pages append, so a refresh never
                            // shows duplicate rows.
                            if (page == 1) {
                                mListAdapter.setList(data.data.records);
                            } else {
                                mListAdapter.addData(data.data.records);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        binding.srlRefresh.finishRefresh();
                        binding.srlRefresh.finishLoadMore();
                    }
                });
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void onClickEvent(View view) {

    }
}
