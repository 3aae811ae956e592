/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, and lets a row's
 * group invitation be accepted or refused in place. Refresh sets pageNum to 1 and load-more raises
 * it by one before each calls loadData. loadData reads pageNum to decide whether the reply
 * replaces the list or is appended to it. groupCheck posts the accept or refuse decision and, on
 * success, reloads from page 1. Tapping a type 1 message opens NoticeDetailsActivity with the
 * message id as "article_id".
 */
package com.ixvera.hengjiang.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.adapter.MessageAdapter;
import com.ixvera.hengjiang.base.BaseStateActivity;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBasePageListResponse;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.bean.MessageModel;
import com.ixvera.hengjiang.databinding.ActivityMyMessageBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyMessageActivity extends BaseStateActivity<ActivityMyMessageBinding> {

    private MessageAdapter messageAdapter;

    /**
     * The 1-based page that the next loadData requests. Refresh, load-more, groupCheck and both
     * reply handlers read or change it, so every change affects whichever reply comes back next.
     */
    private int pageNum=1;

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的消息",Title.BLACK_TITLE);
        messageAdapter=new MessageAdapter();
        binding.recycler.setAdapter(messageAdapter);

        messageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MessageModel item = messageAdapter.getItem(position);
                // Only iv_accept and iv_refuse raise child clicks, because MessageAdapter
                // registers just those two ids. iv_accept sends status 1 and iv_refuse sends
                // status 2.
                if (view.getId()==R.id.iv_accept){
                    groupCheck(item.id,1);
                }else if (view.getId()==R.id.iv_refuse){
                    groupCheck(item.id,2);
                }
            }
        });
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MessageModel item = messageAdapter.getItem(position);
                // Only type 1 rows open a detail screen; these are the rows MessageAdapter draws
                // with the ll_msg layout. A tap on any other type does nothing.
                if (item.type==1){
                    Bundle bundle = new Bundle();
                    bundle.putString("article_id",item.id);
                    openActivity(NoticeDetailsActivity.class,bundle);
                }
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting pageNum back to 1 makes the reply replace the list rather than append to
                // it.
                pageNum=1;
                loadData();
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request goes out, and onFail lowers it again if
                // that page fails. For example, with page 3 shown, load-more asks for 4; if 4
                // fails, pageNum drops back to 3 and the next load-more asks for 4 again.
                pageNum++;
                loadData();
            }
        });
        showProgressView("");
    }
    @Override
    public void onReload() {
        // Loads whatever page pageNum holds, without resetting it to 1.
        loadData();
    }

    private void loadData() {
        // The page this request asks for; a reply overtaken by a reset to page 1 is not shown.
        final int page = pageNum;
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/message/getMyMessage"))
                .addParam("pageNum",pageNum)
                .addParam("pageSize",10).build().getAsync(new ICallback<MyBasePageListResponse<MessageModel>>() {
                    @Override
                    public void onSuccess(MyBasePageListResponse<MessageModel> data) {
                        // A reply that did not succeed, or whose page no longer equals pageNum,
                        // leaves the list unchanged but still stops the spinners below. For
                        // example, load-more asks for page 2 and a refresh then resets pageNum to
                        // 1; the page 2 reply arrives with page 2 against pageNum 1 and is
                        // dropped.
                        if (data.isSucc() && page == pageNum){
                            showContentView();
                            // Page 1 replaces the whole list and sets the layout that the adapter
                            // shows when records is empty. Later pages are appended.
                            if (pageNum==1){
                                messageAdapter.setList(data.data.records);
                                messageAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            }else {
                                messageAdapter.addData(data.data.records);
                            }
                        }
                        // Both finish calls run on every reply, so neither the refresh header nor
                        // the load-more footer is left spinning whichever action started the load.
                        binding.refresh.finishLoadMore();
                        binding.refresh.finishRefresh();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failed first page shows the error view, which loads again when tapped. A
                        // failed later page is given back, so the next load-more asks for it again.
                        if (page == 1) {
                            showEmptyView(errMsg, 0);
                        } else {
                            toast(errMsg);
                            // pageNum is lowered only if it still equals the failed page. If a
                            // refresh has since reset it to 1, lowering it would ask for page 0
                            // next time.
                            if (page == pageNum) {
                                pageNum--;
                            }
                        }
                        binding.refresh.finishLoadMore();
                        binding.refresh.finishRefresh();
                    }
                });
    }
    /**
     * Sends the decision for a message id, then shows the server's message as a toast whether or
     * not it succeeded. On success it reloads from page 1 so the row's new status appears. A
     * request that fails outright shows nothing.
     */
    public void groupCheck(String id,int status) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/groupCheck"))
                .addParam("id",id)
                .addParam("status",status)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        toast(data.message);
                        if (data.isSucc()){
                            pageNum=1;
                            loadData();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }

    @Override
    public void onClickEvent(View view) {

    }
}
