/*
 * Runs the verification-code step that comes before changing the login password, setting or
 * changing the payment password, or changing the bound phone. mType selects which of these
 * applies. The code button asks CodePresenter for a code, and each type uses its own scene value.
 * When a code reply arrives, a countdown starts on that button. The next button checks the entered
 * code locally. Type 1 then routes straight to the password screen. The other types send the code
 * to checkCode and wait for checkCodeResponse, which routes onward and finishes this screen.
 * mType, mobile and checkedCode carry state from the click handler to the reply callback.
 */
package com.ixvera.hengjiang.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.TimerUtil;

import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.bean.CodeResponse;
import com.ixvera.hengjiang.settings.databinding.ActivityModifyPwdBinding;
import com.ixvera.hengjiang.settings.presenter.CodePresenter;
import com.ixvera.hengjiang.settings.presenter.ICodeView;
import com.ixvera.network.bean.BaseResponse;

public class ModifyPwdActivity extends BaseActivity<ActivityModifyPwdBinding> implements ICodeView {

    /**
     * 1 is the login password, 2 is the payment password, and any other value is the phone change.
     * It stays 0 when the intent has no extras, so that case falls into the phone-change branches.
     */
    private int mType;
    private String mobile;
    private CodePresenter codePresenter;
    /**
     * Only read when mType is 2. A value of 1 picks the "set payment password" title, and anything
     * else picks "change payment password".
     */
    private int isModify;
    /** The code sent to checkCode, handed on once the check passes. */
    private String checkedCode;

    @Override
    protected void getIntentData(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mType = extras.getInt("ModifyType");
            // Defaults to 0 when the launcher did not put the key.
            isModify = extras.getInt("isModify", 0);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        if (mType == 1) {
            initTitle("修改密码");
        } else if (mType == 2) {
            initTitle(isModify == 1 ? "设置支付密码" : "修改支付密码");
        } else {
            initTitle("修改绑定手机号");
        }
        if (AccountManger.getInstance().getUserInfo() != null) {
            String mobile = AccountManger.getInstance().getUserInfo().mobile;
            // Keeps the first three characters and everything from index 7 on. For example,
            // "12345678901" becomes "123****8901". The number must be at least 7 characters long
            // for substring(7).
            binding.tvPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        } else {
            toast("请先登录");
            // finish() does not end this method, so the presenter and listeners below are still
            // set up.
            finish();
        }
        codePresenter = new CodePresenter(this);
        // The number sent with every request is this field from getPhone(). The masked text above
        // comes from a local variable of the same name.
        mobile = AccountManger.getInstance().getPhone();
        binding.tvChangePasswordCode.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        // Scene value sent per type: "2" for login password, "6" for payment password, "8" for
        // phone change. The same "6" and "8" are passed again to checkCode.
        if (id == R.id.tv_change_password_code) {
            if (mType == 1) {
                codePresenter.codeRequest(mobile, "2");
            } else if (mType == 2) {
                codePresenter.codeRequest(mobile, "6");
            } else {
                codePresenter.codeRequest(mobile, "8");
            }
        } else if (id == R.id.btn_next) {
            String code = binding.etText.getPassword().trim();
            if (TextUtils.isEmpty(code)) {
                toast("请先获取验证码");
                return;
            }
            // Anything shorter than four characters is rejected before any request. For example,
            // "123" only shows a toast.
            if (code != null && code.length() < 4) {
                toast("验证码不正确");
                return;
            }
            // Stored before the request so the reply handler passes on exactly this value.
            checkedCode = code;
            // Type 1 makes no server check here; the code itself is passed on to the password
            // screen.
            if (mType == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("phone", mobile);
                bundle.putString("code", code);
                routeActivity(RoutePathCommon.ACTIVITY_MODIFY_PASSWORD,bundle);
                finish();
            } else if (mType == 2) {
                codePresenter.checkCode(mobile, code, "6");
            } else {
                codePresenter.checkCode(mobile, code, "8");
            }
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.message);
            // The countdown starts only when a reply object arrived, so a null reply leaves the
            // button ready to tap again.
            new TimerUtil(binding.tvChangePasswordCode).timers();
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse response) {
        // "2001" is the only code treated as a failed check: its message is shown and the screen
        // stays open. Every other code continues.
        if ("2001".equals(response.code)) {
            toast(response.message);
            return;
        }
        // The code handed on is the one that was checked, whatever the field holds when the reply
        // arrives.
        if (mType == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", mType);
            bundle.putString("phone", mobile);
            bundle.putString("code", checkedCode);
            routeActivity(RoutePathCommon.ACTIVITY_MODIFY_PASSWORD,bundle);
        } else if (mType == 2) {//修改支付密码
            Bundle bundle = new Bundle();
            // The payment-password screen is opened at step 2 together with the checked code.
            bundle.putInt("step", 2);
            bundle.putString("code", checkedCode);
            routeActivity(RoutePathCommon.ACTIVITY_MODIFY_PWD_PAY, bundle);
        } else {
            // The phone-change screen is opened without extras.
            routeActivity(RoutePathCommon.ACTIVITY_MODIFY_PHONE);
        }
        // Reached by every branch that gets past the "2001" check.
        finish();
    }
}
