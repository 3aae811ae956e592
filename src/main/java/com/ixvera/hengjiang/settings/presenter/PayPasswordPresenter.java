package com.ixvera.hengjiang.settings.presenter;

import android.app.Activity;

import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.settings.bean.CheckPayPassBean;
import com.ixvera.hengjiang.settings.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class PayPasswordPresenter {
    private Activity context;

    public PayPasswordPresenter(Activity context) {
        this.context = context;
    }

    public void checkPayPassword(String password, CommonBack<CheckPayPassBean> mView) {
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PWD_PAY))
                .addParam("pay_password", password)
                .build().postAsync(new ICallback<CheckPayPassBean>() {
            @Override
            public void onSuccess(CheckPayPassBean response) {
                if (mView != null) {
                    mView.getSucc(response);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 设置支付密码
     */
    public void setPayPassword(String password, CommonBack<CheckPayPassBean> mCommonBack) {
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_SET_MODIFY_PWD_PAY))
                .addParam("set_pay_password", password)
                .build().postAsync(new ICallback<CheckPayPassBean>() {
            @Override
            public void onSuccess(CheckPayPassBean response) {
                if (mCommonBack != null) {
                    mCommonBack.getSucc(response);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (mCommonBack != null) {
                    mCommonBack.getError(errCode, errMsg);
                }
            }
        });
    }

    /**
     * 修改支付密码
     *
     * @param payPasscode    原支付密码
     * @param newpayPasscode 新支付密码
     * @param passwordTpe    验证类型
     * @param payPassword    验证码
     */
    public void updatePayPassword(String payPasscode, String newpayPasscode, String passwordTpe, String payPassword, CommonBack<CheckPayPassBean> mCommonBack) {
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_SET_MODIFY_PWD_PAY))
                .addParam("new_pay_password", newpayPasscode)
                .addParam("pay_password", payPasscode)
                .addParam("type", passwordTpe)
                .addParam("code", payPassword)
                .build().postAsync(new ICallback<CheckPayPassBean>() {
            @Override
            public void onSuccess(CheckPayPassBean response) {
                if (mCommonBack != null) {
                    mCommonBack.getSucc(response);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (mCommonBack != null) {
                    mCommonBack.getError(errCode, errMsg);
                }
            }
        });
    }
}
