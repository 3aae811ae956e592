/*
 * Sends a verification-code request for a phone number and hands the parsed CodeResponse, or the
 * failure message, back to the ICodeView that created it. The view also serves as the Activity the
 * request is bound to, so it must be an Activity.
 */
package com.ixvera.hengjiang.login.presenter;

import android.app.Activity;

import com.ixvera.hengjiang.LoginRequestApi;
import com.ixvera.hengjiang.login.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class CodePresenter implements ICodeImpl{
    private ICodeView mView;
    private Activity mActivity;

    public CodePresenter(ICodeView mView){
        this.mView = mView;
        // Throws ClassCastException when the view is not an Activity.
        this.mActivity = (Activity) mView;
    }
    @Override
    public void codeRequest(String phone, String event,String type) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_CODE))
                .addParam("mobile",phone)
                .addParam("event",event)
                .addParam("auth_type",type)
                .build()
                .postBodyAsync(new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse data) {
                        // Results reach the view only while mView is non-null; a failure passes
                        // just msg and drops the numeric code.
                        if (mView != null){
                            mView.getCodeResponse(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null){
                            mView.getCodeError(msg);
                        }
                    }
                });
    }
}
