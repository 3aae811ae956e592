/*
 * Validates password input locally, showing a toast and stopping at the first problem, then posts
 * either a password change or a forgot-password reset to the settings API. Both methods report
 * through a CommonBack passed with each call and treat response code "2001" as success.
 * submitPassword also shows its own success or server-message toast, while submitForgetPassword
 * leaves messaging about the outcome to the callback.
 */
package com.ixvera.hengjiang.settings.presenter;

import android.app.Activity;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.ICallback;

public class ModifyPasswordPresenter {
    private Activity mActivity;

    public ModifyPasswordPresenter(Activity activity) {
        this.mActivity = activity;
    }

    public void submitPassword(String newPassWord, String confirmPassWord,
                               CommonBack<BaseResponse> mView) {
        // Checks run in the order empty new, empty confirm, then mismatch, so only the first
        // failing rule is reported; e.g. "abc" with "abd" passes both empty checks and stops at
        // the mismatch toast.
        if (StringUtils.isEmpty(newPassWord)) {
            ToastUtils.show(mActivity,"请输入新密码");
            return;
        }
        if (StringUtils.isEmpty(confirmPassWord)) {
            ToastUtils.show(mActivity,"请输入确认密码");
            return;
        }
        if (!newPassWord.equals(confirmPassWord)){
            ToastUtils.show(mActivity,"两次密码输入不一致");
            return;
        }
        // Both fields are sent, the new password as password_code and the confirmation as
        // password; they are equal at this point.
        ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHANGE_PASSWORD))
                .addParam("password_code",newPassWord)
                .addParam("password",confirmPassWord)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The callback gets every response before the code is examined; with a null
                // callback, neither the callback nor any toast runs.
                if (mView!=null){
                    mView.getSucc(response);
                    if ("2001".equals(response.code)){
                        // On "2001" the current user info is written back through AccountManger
                        // before the success toast.
                        AccountManger.getInstance().setUserInfo(AccountManger.getInstance().getUserInfo());
                        ToastUtils.show(mActivity,"修改成功");
                    }else {
                        ToastUtils.show(mActivity,response.msg);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    public void submitForgetPassword(String mobile, String code,
                                     String password, String confirmPassword, CommonBack<BaseResponse> mView) {
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show(mActivity,"请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mActivity,"请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show(mActivity,"请输入密码");
            return;
        }
        if (StringUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(mActivity,"请输入密码");
            return;
        }
        // Passwords shorter than 6 characters stop here; for example "ab12c" has 5 and is rejected
        // before the letter-digit checks run.
        if (password.length() < 6) {
            ToastUtils.show(mActivity,"请输入数字和字母6~12位密码");
            return;
        }
        if (!InputCheckUtil.isLetterDigit(password)) {
            ToastUtils.show(mActivity,"请输入数字和字母6~12位密码");
            return;
        }
        if (!InputCheckUtil.isLetterDigit(confirmPassword)) {
            ToastUtils.show(mActivity,"请输入数字和字母6~12位密码");
            return;
        }


        // Equality is tested only after both passwords pass the letter-digit check.
        if (!password.equals(confirmPassword)) {
            ToastUtils.show(mActivity,"两次输入的密码不一致");
            return;
        }
        // Only password is sent, since it equals confirmPassword by now; type is a fixed value.
        ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FORGET_PWD))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password",password)
                .addParam("type","2")
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if ("2001".equals(response.code)){
                    mView.getSucc(response);
                }else{
                    // A response other than "2001" reaches the callback as an error with code 0
                    // and the server message, so callers handle server rejections and network
                    // failures through one error path.
                    mView.getError(0,response.msg);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                mView.getError(errCode,errMsg);
            }
        });

    }
}
