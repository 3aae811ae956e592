/*
 * Shows one message's title, creation time and HTML content. initViewsAndEvents reads the
 * "article_id" extra, which MyMessageActivity supplies for type 1 messages, and shows the progress
 * view. onReload fetches the detail by that id and fills the title, the time and the WebView.
 */
package com.ixvera.hengjiang.activity;

import android.view.View;

import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.BaseStateActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.utils.WebViewUtils;
import com.ixvera.hengjiang.bean.MessageModel;
import com.ixvera.hengjiang.databinding.ActivityNoticeDetailsBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class NoticeDetailsActivity extends BaseStateActivity<ActivityNoticeDetailsBinding> {
    private String article_id;
    @Override
    protected void initViewsAndEvents() {
        initTitle("消息详情",Title.BLACK_TITLE);
        // Set once here and sent as the id on every onReload.
        article_id = getIntent().getStringExtra("article_id");
        showProgressView("");
    }

    @Override
    public void onReload() {
        // The detail is fetched again on each call; nothing is kept from an earlier load.
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/app-api/user/message/detail"))
                .addParam("id",article_id).build().getAsync(new ICallback<MyBaseResponse<MessageModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MessageModel> data) {
                        // The content view is shown only on success. Any other reply shows the
                        // empty view, whose tap loads again.
                        if (data.isSucc()){
                            showContentView();
                            binding.tvTitle.setText(data.data.title);
                            binding.tvTime.setText(data.data.createTime);
                            // The content string is handed to WebViewUtils together with
                            // binding.web, the view that displays the message body.
                            WebViewUtils.webViewLoadContent(mActivity,binding.web,data.data.content);
                        } else {
                            showEmptyView("加载失败", 0);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showEmptyView("加载失败", 0);
                    }
                });
    }

    @Override
    public void onClickEvent(View view) {

    }
}
