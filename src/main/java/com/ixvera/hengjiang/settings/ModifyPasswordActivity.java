/*
 * Lets the user set a new login password or a new payment password, chosen by an integer type read
 * from the launching bundle along with a phone number and a verification code. Setup configures
 * both input fields for the chosen mode. Login passwords are capped at 12 characters and stripped
 * of anything but letters and digits. Payment passwords are capped at 6 and stripped of
 * non-digits. On submit the two entries are checked against the mode's rules and against each
 * other, then posted asynchronously with the bundle's phone and code.
 */
package com.ixvera.hengjiang.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.databinding.ActivityModifyPasswordBinding;
import com.ixvera.hengjiang.settings.interfaces.CommonBack;
import com.ixvera.hengjiang.settings.presenter.ModifyPasswordPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity<ActivityModifyPasswordBinding> implements CommonBack<BaseResponse> {

    /**
     * Value of type that selects login-password mode; any other value, including the 0 that getInt
     * returns when the bundle has no "type" key, falls through to payment-password mode.
     */
    public static final int MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY = 1; // 原密码
    public static final int MODIFY_PASSWORD_ACTIVITY_PHONE_VERIFICATION_CODE_TYPE_KEY = 2; // 验证码

    private String mPhone;

    private ModifyPasswordPresenter presenter;

    private boolean isEyePassword = true;

    @Override
    protected void getBundleData(Bundle bundle ) {
        super.getBundleData(bundle);
        // Phone and code are only stored here and later sent unchanged as the mobile and code
        // parameters of either request.
        mPhone = bundle.getString("phone");
        type = bundle.getInt("type");
        mCode = bundle.getString("code");
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance().getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected boolean setStatusBarTrans () {
        return true;
    }

    @Override
    protected void initViewsAndEvents ( ) {

        presenter = new ModifyPasswordPresenter(mActivity);
        // Each branch sets hints, masking and a length cap on both fields; the hints matter later
        // because an empty field's toast reuses its hint text as the prompt.
        if (type == MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY) {
            initTitle("修改密码");
            binding.edtModifyNewPassword.setHint("请输入新密码");
            // LengthFilter stops typing past 12 characters, so submit only has to check the lower
            // bound of 6.
            binding.edtModifyNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            // 隐藏密码
            binding.edtModifyNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.edtModifyPassword.setHint("请再次输入新密码");
            binding.edtModifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.edtModifyPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            addTextWatcher(binding.edtModifyNewPassword);
            addTextWatcher(binding.edtModifyPassword);
        } else {
            initTitle("修改支付密码");
            binding.edtModifyNewPassword.setHint("请输入新支付密码");
            // With this 6-character cap and the at-least-6 check on submit, an accepted payment
            // password is exactly 6 digits.
            binding.edtModifyNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            binding.edtModifyNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.edtModifyPassword.setHint("请再次输入新支付密码");
            binding.edtModifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.edtModifyPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            addTextWatcherNum(binding.edtModifyNewPassword);
            addTextWatcherNum(binding.edtModifyPassword);
        }
        binding.tvModifyPasswordSubmit.setOnClickListener(this);
    }

    //输入框只能输入数字
    private void addTextWatcherNum(EditText evPwd ) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after ) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count ) {
                // Reads the field itself, strips every character outside 0-9, and writes back only
                // when something was removed. The setText call fires this watcher again, but on
                // that pass the text already equals the filtered string, so it stops. Moving the
                // selection to the end keeps the cursor after the last character. Example: typing
                // "12a" leaves "12" with the cursor at 2.
                String editable = evPwd.getText().toString();
                String str = Pattern.compile("[^0-9]").matcher(editable).replaceAll("").trim();// 不能输入特殊字符
                if (!editable.equals(str)) {
                    evPwd.setText(str);
                    evPwd.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s ) {
            }
        });
    }

    //输入框只能输入字母和数字
    private void addTextWatcher(EditText evPwd ) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after ) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count ) {
                // Same rewrite-and-stop pattern as the digit watcher, but keeps ASCII letters and
                // digits; pasting "ab_1" leaves "ab1".
                String editable = evPwd.getText().toString();
                String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();// 不能输入特殊字符
                if (!editable.equals(str)) {
                    evPwd.setText(str);
                    evPwd.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s ) {
            }
        });
    }

    @Override
    public void onClickEvent ( View view ) {
        int id = view.getId();
        if (id == R.id.tv_modify_password_submit) {//修改密码
            String newPwd = binding.edtModifyNewPassword.getText().toString();
            // Empty checks run first and toast the field's hint, which differs between the two
            // modes.
            if (StringUtils.isEmpty(newPwd)) {
                toast(binding.edtModifyNewPassword.getHint().toString());
                return;
            }
            String confirmPwd = binding.edtModifyPassword.getText().toString();
            if (StringUtils.isEmpty(confirmPwd)) {
                toast(binding.edtModifyPassword.getHint().toString());
                return;
            }
            if (type == MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY) {
                // Example: "abc12" has length 5 and is rejected here before any character-class
                // check.
                if (newPwd.length() < 6) {
                    ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                    return;
                }
                // isLetterDigit is applied to both entries before they are compared, and all three
                // failures share one message.
                if (!InputCheckUtil.isLetterDigit(newPwd)) {
                    ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                    return;
                }
                if (!InputCheckUtil.isLetterDigit(confirmPwd)) {
                    ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                    return;
                }
                if (!confirmPwd.equals(newPwd)) {
                    ToastUtils.show(mActivity, "两次输入的密码不一致");
                    return;
                }

                // Login mode posts to the forget-password URL with the bundle's mobile and code,
                // the new password, and type as the string "2"; the top activity from
                // ActivityUtils is passed to ProRequest.get.
                ProRequest.get(ActivityUtils.getTopActivity()).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FORGET_PWD))
                        .addParam("mobile", mPhone)
                        .addParam("code", mCode)
                        .addParam("password", newPwd)
                        .addParam("type", "2")
                        .build().postAsync(new ICallback<MyBaseResponse<Object>>() {
                    @Override
                    public void onSuccess ( MyBaseResponse<Object> data ) {
                        // The screen closes only when isSucc() is true; a non-success response or
                        // a failed request just toasts a message and leaves both fields as typed
                        // for another submit.
                        if (data.isSucc()) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onFail ( int code, String msg ) {
                        toast(msg);
                    }
                });
            } else {
                // confirmPwd gets no separate length check because it must equal newPwd next.
                if (newPwd.length() < 6) {
                    toast("支付密码必须6位");
                    return;
                }

                if (!newPwd.equals(confirmPwd)) {
                    toast("两次输入的密码不一致");
                    return;
                }
                // Payment mode posts to the payment-password URL with pay_password and type as the
                // integer 6, plus the same mobile and code.
                ProRequest.get(ActivityUtils.getTopActivity()).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PWD_PAY))
                        .addParam("mobile", mPhone)
                        .addParam("code", mCode)
                        .addParam("pay_password", newPwd)
                        .addParam("type", 6)
                        .build().postAsync(new ICallback<MyBaseResponse<Object>>() {
                    @Override
                    public void onSuccess ( MyBaseResponse<Object> data ) {
                        if (data.isSucc()) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onFail ( int code, String msg ) {
                        toast(msg);
                    }
                });
            }
        }
    }


    /**
     * CommonBack callbacks: success toasts and closes the screen like the inline callbacks, error
     * toasts the message.
     */
    @Override
    public void getSucc ( BaseResponse data ) {
        ToastUtils.show(mActivity, "修改成功");
        finish();
    }

    @Override
    public void getError ( int errorCode, String errorMsg ) {
        toast(errorMsg);
    }


    /**
     * Verification code from the launching bundle, sent as the code parameter of both submit
     * requests.
     */
    private String mCode;


    /**
     * 区分 密码或支付密码
     */
    public int type = 0;


}
