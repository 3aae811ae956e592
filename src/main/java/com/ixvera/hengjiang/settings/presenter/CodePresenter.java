/*
 * Sends and verifies verification codes for a mobile number through the settings request API, and
 * routes each result back to an ICodeView. The view passed to the constructor is also the Activity
 * used for requests and toasts. Successful responses go to the view, while request failures only
 * show a toast with the server message.
 */
package com.ixvera.hengjiang.settings.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.ICallback;

import java.util.HashMap;
import java.util.Map;

public class CodePresenter implements ICodeImpl {

    private Activity mActivity;

    private ICodeView mView;

    public CodePresenter(ICodeView activity) {
        this.mView = activity;
        // The view must be an Activity, or this cast throws ClassCastException.
        this.mActivity = (Activity) mView;
    }

    @Override
    public void codeRequest(String mobile, String event) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("event", event);
        // Only event "4" adds user_id, and only when AccountManger holds a user; otherwise the
        // request carries just mobile and event.
        if ("4".equals(event)) {
            UserInfo userInfo = AccountManger.getInstance().getUserInfo();
            if (userInfo != null) {
                params.put("user_id", userInfo.userId);
            }
        }
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CODE))
                .addParams(params)
                .build().postBodyAsync(new ICallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse response) {
                mView.getCodeResponse(response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Failures never reach the view; the error message is only toasted.
                ToastUtils.show(mActivity, errMsg);
            }
        });
    }

    @Override
    public void checkCode(String mobile, String code, String event) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHECK))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("event", event)
                .build().postBodyAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    mView.checkCodeResponse(response);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                ToastUtils.show(mActivity, errMsg);
            }
        });
    }
}
