/*
 * Shows one help question taken from the "Question" bundle entry. The title is set as plain text
 * and the content is rendered from HTML. The feedback row opens FeedBackActivity. getHelperDetail
 * fetches the question again by its id and replaces the content text with the server's version.
 */
package com.ixvera.hengjiang.settings;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.settings.bean.QuestionBean;
import com.ixvera.hengjiang.settings.databinding.ActivityQuestionDetailBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class QuestionDetailActivity extends BaseActivity<ActivityQuestionDetailBinding> {

    private QuestionBean mQuestion;

    @Override
    protected void getBundleData(Bundle bundle) {
        // The "Question" entry must hold a QuestionBean, or the cast throws. initViewsAndEvents
        // and getHelperDetail both read this field.
        mQuestion = (QuestionBean) bundle.get("Question");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("问题详情");
        binding.tvQuestionTitle.setText(mQuestion.title);
        binding.llFeed.setOnClickListener(this);
        // Html.fromHtml turns the content's markup into styled text instead of showing the tags.
        binding.tvQuestionContent.setText(Html.fromHtml(mQuestion.content));
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.ll_feed) {
            openActivity(FeedBackActivity.class);
        }
    }



    public void getHelperDetail() {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_HELPER_DETAIL))
                .addParam("id", mQuestion.id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<QuestionBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<QuestionBean> response) {
                        // A null reply or null data leaves the content from the bundle in place.
                        // No isSucc check is made before drawing.
                        if (response != null && response.data != null) {
                            binding.tvQuestionContent.setText(Html.fromHtml(response.data.content));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
