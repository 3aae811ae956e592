/*
 * Lists common questions fetched from URL_HELPER_LIST and opens a detail screen for the tapped
 * one. The feedback link opens FeedBackActivity with no extras, so it starts in feedback mode.
 */
package com.ixvera.hengjiang.settings;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBasePageListResponse;
import com.ixvera.hengjiang.settings.adapter.HelperQuestionAdapter;
import com.ixvera.hengjiang.settings.bean.QuestionBean;
import com.ixvera.hengjiang.settings.databinding.ActivityHelperCenterBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 帮助中心
 */
public class HelperCenterActivity extends BaseActivity<ActivityHelperCenterBinding> {

    private HelperQuestionAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("常见问题");

        mAdapter = new HelperQuestionAdapter();
        binding.rvQuestion.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped QuestionBean is passed whole under the key "Question", which the
                // detail screen has to read with that same key.
                QuestionBean item = (QuestionBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Question", item);
                openActivity(QuestionDetailActivity.class, bundle);
            }
        });
        binding.llFeed.setOnClickListener(this);

        getHelperList();
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.ll_feed) {
            // No extras are passed, so FeedBackActivity reads type as -1 and opens in feedback
            // mode.
            openActivity(FeedBackActivity.class);
        }
    }

    /**
     * 帮助列表
     */
    public void getHelperList() {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_HELPER_LIST))
                .build().getAsync(new ICallback<MyBasePageListResponse<QuestionBean>>() {
            @Override
            public void onSuccess(MyBasePageListResponse<QuestionBean> data) {
                if (data.isSucc()) {
                    mAdapter.setList(data.data.records);
                    // The empty view is attached only after a successful response, so while
                    // loading or after a failure the list shows nothing instead.
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed request shows the message from the callback and leaves the list
                // unchanged.
                toast(msg);
            }
        });
    }
}
