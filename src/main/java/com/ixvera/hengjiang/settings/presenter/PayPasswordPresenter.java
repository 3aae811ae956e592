/*
 * Wraps three pay-password requests to the settings API: checking an existing pay password,
 * setting a first one, and changing it with a verification code. Each call posts asynchronously
 * and hands the parsed CheckPayPassBean to the CommonBack given for that call, skipping delivery
 * when the callback is null. Setting and changing share one URL and differ only in the parameters
 * sent.
 */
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
        // Uses a different URL from the set and update calls, sending the password under
        // pay_password.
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
        // Sends only set_pay_password, which sets this request apart from updatePayPassword on the
        // shared URL.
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
                // Network or server failures are passed on with their error code and message.
                if (mCommonBack != null) {
                    mCommonBack.getError(errCode, errMsg);
                }
            }
        });
    }

    /**
     * 修改支付密码
     *
     * @param payPassword    原支付密码
     * @param newPayPassword 新支付密码
     * @param type           验证类型
     * @param code           验证码
     */
    public void updatePayPassword(String payPassword, String newPayPassword, String type, String code, CommonBack<CheckPayPassBean> mCommonBack) {
        // Sends the old and new passwords together with the verification type and code in one
        // request; no field is checked locally, so empty values go to the server as given.
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_SET_MODIFY_PWD_PAY))
                .addParam("new_pay_password", newPayPassword)
                .addParam("pay_password", payPassword)
                .addParam("type", type)
                .addParam("code", code)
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
