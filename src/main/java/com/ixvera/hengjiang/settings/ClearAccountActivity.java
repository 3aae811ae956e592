/*
 * Walks the user through an account cancellation request across three panels: an intro, a reason
 * picker and a final check. The reason list is built locally with the first entry preselected, and
 * mReason holds the chosen reason text that the next step checks and the submit sends. The final
 * check asks again in a two-button dialog before the request with the reason, mobile and user id
 * is posted; success moves on to SubmitAccountActivity.
 */
package com.ixvera.hengjiang.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.adapter.ClearReasonAdapter;
import com.ixvera.hengjiang.settings.bean.ClearReasonBean;
import com.ixvera.hengjiang.settings.bean.ReasonBean;
import com.ixvera.hengjiang.settings.databinding.ActivityClearAccountBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClearAccountActivity extends BaseActivity<ActivityClearAccountBinding> {

    private ClearReasonAdapter mAdapter;
    private String mReason;
    private int mReasonID;


    @Override
    protected void getBundleData(Bundle bundle) {

    }


    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");


        binding.rcvReason.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ClearReasonAdapter();
        binding.rcvReason.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ReasonBean reasonBean = mAdapter.getData().get(position);
                mReasonID = reasonBean.aid;
                // Choosing the other option shows the free-text box and empties mReason so the
                // next step reads the typed text; any fixed option hides the box, takes its name
                // as the reason and clears earlier typed text.
                if (TextUtils.equals("其他", reasonBean.name)) {
                    binding.llWriteOther.setVisibility(View.VISIBLE);
                    mReason = "";
                } else {
                    binding.llWriteOther.setVisibility(View.GONE);
                    mReason = reasonBean.name;
                    binding.edWriteReason.setText("");
                }

                mAdapter.setSelect(position);

            }
        });

        getClearAccountData();
        binding.tvStartWriteClear.setOnClickListener(this);
        binding.tvCheckOk.setOnClickListener(this);
        binding.tvCheckCancel.setOnClickListener(this);
        binding.tvWriteNext.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_write_clear) {
            binding.llStartClear.setVisibility(View.GONE);
            binding.llWriteClear.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_write_next) {
            // mReason is empty only after the other option was chosen; then the typed text becomes
            // the reason, and if that is empty too the step stops with a prompt. For example,
            // picking other and typing nothing keeps the user on the reason panel.
            if (StringUtils.isEmpty(mReason)){
                if (binding.edWriteReason.getText().toString().length() > 0) {
                    mReason = binding.edWriteReason.getText().toString();
                }
                if (TextUtils.isEmpty(mReason)) {
                    toast("请填写注销原因");
                    return;
                }
            }

            binding.llWriteClear.setVisibility(View.GONE);
            binding.llCheckClear.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_check_ok) {
            // The request is sent only from the dialog's right button; the left button's callback
            // does nothing here.
            twoButtonDialog().show("", "请再次确认，您已了解了注销风险，并要继续执行该操作？"
                    , "取消", "确定", new IDialogListener() {
                        @Override
                        public void rightClick() {
                            submitClearAccount();
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
        } else if (id == R.id.tv_check_cancel) {
            finish();
        }
    }

    public void setReasonData(List<String> data) {
        List<ClearReasonBean> list = new ArrayList<>();
        for (String reason : data) {
            ClearReasonBean reasonBean = new ClearReasonBean();
            reasonBean.content = reason;
            list.add(reasonBean);
        }

    }

    public void getClearAccountData() {
        // The reasons are fixed in code, not fetched; mReason starts as the first entry's text to
        // match the entry built with true, so pressing next without tapping a row still carries a
        // reason. The write panel stays hidden until the intro's start button is pressed.
        List<ReasonBean> list = new ArrayList<>();
        mReason = "多账号，释放手机号";
        binding.llWriteClear.setVisibility(View.GONE);
        list.add(new ReasonBean(true, "多账号，释放手机号"));
        list.add(new ReasonBean(false, "不想使用了"));
        list.add(new ReasonBean(false, "其他"));
        mAdapter.setList(list);
    }

    public void submitClearAccount() {
        // The body carries the reason from the earlier steps, a status of 1 and an empty
        // failReason, with the mobile and user id read from the account manager's stored user info
        // when the request is built.
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CLEAR_ACCOUNT_SUBMIT))
                .addParam("reason", mReason)
                .addParam("status", 1)
                .addParam("status", 1)
                .addParam("failReason", "")
                .addParam("mobile", AccountManger.getInstance().getUserInfo().mobile)
                .addParam("userId", AccountManger.getInstance().getUserInfo().userId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse result) {
                        // On success, the submitted screen is opened with type 0 and this one
                        // finishes, so going back does not re-enter the flow. A server refusal
                        // or a transport failure shows its message.
                        if (result.isSucc()){
                            showToast("提交注销申请成功");
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",0);
                            openActivity(SubmitAccountActivity.class,bundle);
                            finish();
                        }else {
                            toast(result.message);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        toast(errMsg);
                    }
                });
    }
}
