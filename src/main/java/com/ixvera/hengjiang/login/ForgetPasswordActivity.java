/*
 * Password-reset screen: the user requests a verification code for a phone number, then submits
 * the phone, code and a new password through the reset presenter. A code request disables its
 * button until the code presenter reports back, and a successful reply fills in the returned code
 * and starts TimerUtil on the button. An eye button switches the new password between masked and
 * plain text. The screen closes only when the reset reply carries "2001".
 */
package com.ixvera.hengjiang.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ixvera.base.utils.TimerUtil;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.login.bean.CodeResponse;
import com.ixvera.hengjiang.login.databinding.ActivityForgetPasswordBinding;
import com.ixvera.hengjiang.login.presenter.CodePresenter;
import com.ixvera.hengjiang.login.presenter.ForgetPresenter;
import com.ixvera.hengjiang.login.presenter.ICodeView;
import com.ixvera.hengjiang.login.presenter.IForgetView;
import com.ixvera.network.bean.BaseResponse;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> implements IForgetView, ICodeView {
    private ForgetPresenter mPresenter;
    private CodePresenter mCodePresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("忘记密码");
        mPresenter = new ForgetPresenter(this);
        mCodePresenter = new CodePresenter(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvForgetPasswordCode.setOnClickListener(this);
        binding.tvForgetPasswordSubmit.setOnClickListener(this);
        binding.ivForgetPasswordEye.setOnClickListener(this);
    }
    private boolean isEyePassword = true;
    @Override
    public void onClickEvent(View v) {

        int id = v.getId();
        if (id == R.id.img_back) {//返回
            finish();
        } else if (id == R.id.tv_forget_password_code) {//获取验证码
            if (TextUtils.isEmpty(binding.edtForgetPasswordPhone.getText().toString().trim())) {
                showToast("手机号不能为空");
                return;
            }
            // Kept disabled until getCodeResponse or getCodeError arrives, so a second request
            // can't start while one is pending.
            binding.tvForgetPasswordCode.setEnabled(false);
            // Sends an empty third argument, unlike the bind screen, which sends a unionid type.
            mCodePresenter.codeRequest(binding.edtForgetPasswordPhone.getText().toString().trim(), "forget","");
        } else if (id == R.id.iv_forget_password_eye) {
            // The selected flag drives visibility: selected shows plain text, unselected masks it.
            binding.ivForgetPasswordEye.setSelected(!binding.ivForgetPasswordEye.isSelected());
            if (binding.ivForgetPasswordEye.isSelected()){
                binding.edtForgetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码 使用HideReturnsTransformationMethod方法来实现
            }else{
                binding.edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码 使用PasswordTransformationMethod方法来实现
            }
            // Keeps the cursor at the end after the text is redrawn with the new transformation.
            binding.edtForgetPasswordPassword.setSelection(binding.edtForgetPasswordPassword.getText().length());//设置光标为最后
        } else if (id == R.id.tv_forget_password_submit) {//提交

            // Submission checks the code, then the password, and stops at the first failing check.
            String pwdInput = binding.edtForgetPasswordPassword.getText().toString().trim();

            if (TextUtils.isEmpty(binding.edtForgetPasswordCode.getText().toString().trim())) {
                showToast("验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(pwdInput)) {
                showToast("密码不能为空");
                return;
            }
            // Length must be 6 to 12 after trimming; for example, "abc12" (5 characters) fails and
            // the field's hint is shown as the message.
            if (pwdInput.length() < 6 || pwdInput.length() > 12) {
                toast(binding.edtForgetPasswordPassword.getHint().toString());
                return;
            }
            // The fields are read again here, all trimmed, matching the values just checked.
            mPresenter.forgetRequest(binding.edtForgetPasswordPhone.getText().toString().trim(), binding.edtForgetPasswordCode.getText().toString().trim(), binding.edtForgetPasswordPassword.getText().toString().trim());
        }
    }

    @Override
    public void getForgetResponse(BaseResponse response) {
        if (response != null) {
            showToast(response.msg);
            // "2001" is the only reply code that closes the screen; any other code just shows the
            // message.
            if ("2001".equals(response.code)) {
                finish();
            }
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // Re-enabled whatever the outcome; a failed or null reply starts no timer.
        binding.tvForgetPasswordCode.setEnabled(true);
        if (response != null && response.isSucc()) {
            if (response.data != null) {
                // Unlike the bind screen, any non-null data is written into the field without
                // checking that its code is empty.
                binding.edtForgetPasswordCode.setText(response.data.code);
            }
            new TimerUtil(binding.tvForgetPasswordCode).timers();
        }
    }

    @Override
    public void getCodeError(String msg) {
        // The error text is ignored; only the button is restored.
        binding.tvForgetPasswordCode.setEnabled(true);
    }
}
