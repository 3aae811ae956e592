/*
 * Lists blocked users ten rows per request with an optional keyword filter, and lets a row be
 * taken off the list. The page counter and the keywords are shared by the search box,
 * pull-to-refresh, load-more and the first load, and every path goes through getBlackList. Its
 * callback replaces or appends rows depending on the current page, and rolls the counter back when
 * a later page fails or comes back empty.
 */
package com.ixvera.hengjiang.settings;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.settings.adapter.BlackListAdapter;
import com.ixvera.hengjiang.settings.bean.BlackListBean;
import com.ixvera.hengjiang.settings.bean.BlackUserData;
import com.ixvera.hengjiang.settings.databinding.ActivityBlackListBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class BlackListActivity extends BaseActivity<ActivityBlackListBinding> {

    private BlackListAdapter mAdapter;
    /**
     * One-based page sent with every request; it is raised before a load-more request and rolled
     * back if that request brings nothing.
     */
    private int page = 1;
    private String keywords = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("黑名单");
        mAdapter = new BlackListAdapter();
        binding.includeRecycle.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.includeRecycle.rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        binding.edBlackSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keywords are stored so that later refresh and load-more calls keep the
                    // same filter; a new search starts again from the first page.
                    keywords = binding.edBlackSearch.getText().toString();
                    page = 1;
                    getBlackList(keywords);
                    return true;
                }
                return false;
            }
        });


        binding.includeRecycle.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the callback sees the page that was asked for; with
                // page 2 shown, load-more asks for page 3 and drops back to 2 if page 3 is empty
                // or fails.
                page++;
                getBlackList(keywords);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getBlackList(keywords);
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A click on any child view registered by the adapter sends the removal request
                // for that row's user.
                BlackListBean blackListBean = (BlackListBean) adapter.getData().get(position);
                blackUser(blackListBean);
            }
        });

        getBlackList(keywords);
    }


    public void getBlackList(String keyWords) {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_BLACK_USER_LIST))
                .addParam("keywords", keyWords)
                .addParam("page", page)
                .addParam("list_rows", 10)
                .build().postAsync(new ICallback<MyBaseResponse<BlackUserData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BlackUserData> result) {
                        // Both indicators are finished whichever one started the request, so
                        // neither is left spinning.
                        binding.includeRecycle.srlRefresh.finishRefresh();
                        binding.includeRecycle.srlRefresh.finishLoadMore();
                        if (result != null && result.data != null) {
                            if (result.data.data != null && result.data.data.size() > 0) {
                                // Page 1 replaces the whole list, so a new search or a refresh
                                // drops earlier rows; later pages are appended below what is
                                // shown.
                                if (page == 1) {
                                    mAdapter.addNewData(result.data.data);
                                } else {
                                    mAdapter.addData(result.data.data);
                                }
                            } else {
                                // An empty later page undoes the increment so the next load-more
                                // asks for the same page again; an empty first page clears the
                                // list so the empty view shows.
                                if (page > 1) {
                                    page--;
                                } else {
                                    mAdapter.addNewData(new ArrayList<>());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        binding.includeRecycle.srlRefresh.finishRefresh();
                        binding.includeRecycle.srlRefresh.finishLoadMore();
                        // Only a later page is rolled back on failure; rows already shown stay as
                        // they are.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    /**
     * Asks the server to remove this user from the block list and, only when the response reports
     * success, drops that exact row from the adapter; the server message is shown either way.
     */
    public void blackUser(BlackListBean blackListBean) {
        ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_BLACK_USER_REMOVE))
                .addParam("user_id", blackListBean.id)
                .build().postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse result) {
                        ToastUtils.showCustom(mActivity, result.msg);
                        if (result.isSucc()){
                            mAdapter.remove(blackListBean);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showCustom(mActivity, errMsg);
                    }
                });

    }

    @Override
    public void onClickEvent(View view) {

    }
}
