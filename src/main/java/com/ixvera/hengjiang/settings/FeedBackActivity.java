/*
 * Lets the user send either a feedback entry or a report on an article from one screen. The "type"
 * intent extra picks the mode: -1 gives feedback and any other value gives a report. On start it
 * sets the labels for the mode, loads that mode's list of types into a three-column grid and wires
 * the submit button. Submitting reads the text, the selected type and the picked images. With
 * images, imageUplad uploads them through OssUploadUtils, puts the comma-joined URLs into the
 * request and then calls goFeedback or goReport; feedback without images goes straight to
 * goFeedback.
 */
package com.ixvera.hengjiang.settings;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.http.MyBaseListResponse;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.utils.ossutils.OssUploadUtils;
import com.ixvera.hengjiang.settings.adapter.FeedbackTypeAdapter;
import com.ixvera.hengjiang.settings.bean.FeedbackTypeBean;
import com.ixvera.hengjiang.settings.databinding.ActivityFeedbackBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Adapter for the type grid; the select flags on its items are the only record of which type
     * the user chose.
     */
    private FeedbackTypeAdapter mTypeAdapter;
    /**
     * Copy of the image picker's selection, rebuilt after each activity result.
     */
    private List<String> paths;
    /**
     * Mode read once from the intent and checked by every later step to choose wording, type list
     * and endpoint: -1 for feedback, anything else for a report.
     */
    private int type;

    /**
     * Article id sent as be_report_article_id; it is only read from the intent in report mode.
     */
    private String reportArticleId;

    @Override
    protected void initViewsAndEvents() {
        // A missing extra defaults to -1, so opening the screen with no extras gives feedback
        // mode.
        type = getIntent().getIntExtra("type", -1);
        if (type == -1) {
            initTitle("意见反馈");
            initRightTextTitle("反馈记录");
            binding.llReply.setVisibility(View.GONE);
            // Colours the feedback-record link in the title bar dark grey.
            binding.includeTitle.rightTitle.setTextColor(Color.parseColor("#333333"));
        } else {
            // In report mode the screen also expects an "id" extra naming the reported article.
            reportArticleId = getIntent().getStringExtra("id");
            initTitle("举报");
            binding.tvFeedTitle.setText("举报类型");
            binding.tvContent.setText("举报内容");
            binding.edtContent.setHint("请输入举报内容");
            binding.llReply.setVisibility(View.GONE);
        }

        binding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the untrimmed length over 300; typing "hello" shows 5/300.
                binding.tvContentLength.setText(s.toString().length() + "/300");
            }
        });
        // initType also starts the type request, which branches on type, so it has to run after
        // type is read above.
        initType();
        binding.rlvType.setNestedScrollingEnabled(false);
        binding.ivSelect.setCamera(false);
        // Picker results come back through onActivityResult below, which forwards them to this
        // view.
        binding.ivSelect.setRequestCode(101);
        binding.tvSubmit.setOnClickListener(this);

        binding.includeTitle.rightTitle.setOnClickListener(this);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        // One button serves both modes; type decides which validation and request run.
        if (id == R.id.tv_submit) {
            if (type == -1) {
                submit();
            } else {
                report();
            }
        } else if (id == R.id.right_title) {
            routeActivity(RoutePathCommon.ACTIVITY_Feedback_Record);
        }
    }

    /**
     * 举报
     */
    private void report() {
        String content = binding.edtContent.getText().toString().trim();
        binding.edtPhone.getText().toString().trim();
        // This local shadows the mode field and holds the selected item's id as a string; it stays
        // empty when no item is selected.
        String type = "";
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
            if (mTypeAdapter.getItem(i).isSelect()) {
                // The last selected item wins, but the click listener keeps at most one selected.
                type = "" + mTypeAdapter.getItem(i).getId();
            }
        }
        if (type.isEmpty()) {
            toast("请选择举报类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            toast("请输入举报内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("remark", content);
        params.put("be_report_article_id", reportArticleId);
        params.put("report_type", type);
        // Reports need at least one image: without one only a prompt is shown and nothing is sent,
        // and with images goReport is called after the upload.
        if (!binding.ivSelect.getSelectsImageList().isEmpty()) {
            List<String> selectsImageList = binding.ivSelect.getSelectsImageList();
            try {
                imageUplad(selectsImageList, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast("请选择图片");
        }

    }

    /**
     * 提交意见
     */
    private void submit() {
        String content = binding.edtContent.getText().toString().trim();
        String contact = binding.edtPhone.getText().toString().trim();
        // Defaults to "1" when no item is selected, so feedback is sent with a type even before
        // the list has loaded.
        String type = "1";
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
            if (mTypeAdapter.getItem(i).isSelect()) {
                type = "" + mTypeAdapter.getItem(i).getId();
            }
        }
        if (type.isEmpty()) {
            toast("请选择反馈类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("feedbackType", type);
        // Contact is only added when it is non-empty after trimming.
        if (!StringUtils.isEmpty(contact)) {
            params.put("contact", contact);
        }
        //上传图片
        if (!binding.ivSelect.getSelectsImageList().isEmpty()) {
            List<String> selectsImageList = binding.ivSelect.getSelectsImageList();
            try {
                // The upload is asynchronous; goFeedback runs from its success callback rather
                // than here.
                imageUplad(selectsImageList, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //不含图片直接上传
            goFeedback(params);
        }
    }

    private void initType() {
        binding.rlvType.setLayoutManager(new GridLayoutManager(this, 3));
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        binding.rlvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one type
                // selected, which report and submit rely on when they scan for it.
                for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                    mTypeAdapter.getItem(i).setSelect(false);
                }
                ((FeedbackTypeBean) adapter.getData().get(position)).setSelect(true);
                // A full refresh is used because any item's flag may have changed.
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        getFeedbackType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the picker updates its list before it is copied into paths.
        binding.ivSelect.onActivityResult(requestCode, resultCode, data);
        Iterator<String> iterator = binding.ivSelect.getSelectsImageList().iterator();
        paths = new ArrayList<>();
        while (iterator.hasNext()) {
            if (iterator.hasNext()) {
                String next = iterator.next();
                paths.add(next);
            }
        }
    }

    /**
     * 获取反馈意见类型
     */
    public void getFeedbackType() {
        // Feedback mode sends a GET with configGroup feedback_reason, and report mode sends a POST
        // to URL_REPORT_TYPE; both parse into FeedbackTypeBean items.
        if (type == -1) {
            ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_TYPE))
                    .addParam("configGroup", "feedback_reason")
                    .build().getAsync(new ICallback<MyBaseListResponse<FeedbackTypeBean>>() {
                @Override
                public void onSuccess(MyBaseListResponse<FeedbackTypeBean> data) {
                    if (data.isSucc()) {
                        // The first type is preselected so a type is chosen even if the user taps
                        // none; this expects at least one item in the list.
                        data.data.get(0).setSelect(true);
                        mTypeAdapter.addNewData(data.data);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
        } else {
            ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_REPORT_TYPE))
                    .build().postAsync(new ICallback<MyBaseResponse<List<FeedbackTypeBean>>>() {
                @Override
                public void onSuccess(MyBaseResponse<List<FeedbackTypeBean>> data) {
                    // The report response is checked for null before use.
                    if (data != null && data.data != null) {
                        data.data.get(0).setSelect(true);
                        mTypeAdapter.addNewData(data.data);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
        }
    }

    public void imageUplad(List<String> selectsImageList, Map<String, Object> params) {
        // Shown here and hidden in both upload callbacks.
        ProgressUtil.showProgress(this, "");
        ArrayList<String> coverList = new ArrayList<>();
        coverList.addAll(selectsImageList);
        OssUploadUtils.getInstance().uploadOss(mActivity, coverList, new OssUploadUtils.OssCallBack() {
            @Override
            public void onSuccess(List<String> urls) {
                ProgressUtil.hideProgress();
                String url = "";
                // Joins the URLs with commas: ["a","b","c"] gives "a,b,c", and a single URL gives
                // that URL with no comma.
                for (int i = 0; i < urls.size(); i++) {
                    if (0 == i) {
                        url = urls.get(i);
                    } else {
                        url = url + "," + urls.get(i);
                    }
                }
                // Both branches store the same imgUrls key; only the mode field decides the
                // endpoint.
                if (type == -1) {
                    params.put("imgUrls", url);
                    goFeedback(params);
                } else {
                    params.put("imgUrls", url);
                    goReport(params);
                }
            }

            @Override
            public void onErroe() {
                // After an upload error the progress is hidden and nothing is sent, so the user
                // can press submit again.
                ProgressUtil.hideProgress();
            }
        });
    }

    /**
     * 举报
     *
     * @param params
     */
    private void goReport(Map<String, Object> params) {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_REPOTR_TO))
                .addParams(params)
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                // A null response is ignored; a failed result shows the server message and keeps
                // the screen open.
                if (data != null) {
                    if (data.isSucc()) {
                        toast("举报成功，我们会在24小时之内完成处理");
                        finish();
                    } else {
                        showToast(data.message);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 提交意见反馈
     *
     * @param params
     */
    public void goFeedback(Map<String, Object> params) {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_TO))
                .addParams(params)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                if (data != null) {
                    // The server message is shown on both success and failure, but only success
                    // closes the screen.
                    showToast(data.message);
                    if (data.isSucc()) {
                        finish();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A request failure shows the message passed to the callback.
                toast(msg);
            }
        });
    }
}
