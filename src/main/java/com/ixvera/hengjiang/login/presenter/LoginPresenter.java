/*
 * Builds the three login requests (password, verification code, third-party bind) against
 * LoginRequestApi endpoints and forwards each parsed LoginResponse to the ILoginView. The view is
 * cast to the Activity that scopes each request, so it must be an Activity. The third-party path
 * also hands the caller's profile map back to the view together with the response.
 */
package com.ixvera.hengjiang.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.hengjiang.LoginRequestApi;
import com.ixvera.hengjiang.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

import java.util.Map;

public class LoginPresenter implements ILoginImpl {

    private ILoginView mView;
    private Activity mActivity;

    public LoginPresenter(ILoginView mView){
        this.mView = mView;
        // ClassCastException here if the view is not an Activity.
        this.mActivity = (Activity) mView;
    }

    @Override
    public void loginRequest(String phone, String password) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_LOGIN))
                .addParam("mobile",phone)
                .addParam("password",password)
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.getLoginResponse(data);
                    }
                    @Override
                    public void onFail(int code, String msg) {

                    }

                });
    }

    @Override
    public void codeLoginRequest(String phone, String code) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_LOGIN_CODE))
                .addParam("phone",phone)
                .addParam("validCode",code)
                .addParam("event","login")
                .addParam("device","APP")
                .addParam("jPushId", JPushInterface.getRegistrationID(mActivity))
                .build()
                .postBodyAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.getLoginResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void socialLoginRequest(String phone, String code, String password, String inviteCode, String registerId, Map<String, String> params) {
        "男".equals(params.get("gender"));
        // Prefers unionid and falls back to openid when unionid is null or empty; e.g. unionid ""
        // and openid "o1" sends openId "o1". params must be non-null, or params.get throws.
        String openid = TextUtils.isEmpty(params.get("unionid")) ? params.get("openid") : params.get("unionid");
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_SOCIAL_LOGIN))
                .addParam("mobile",phone)
                .addParam("captcha",code)
                .addParam("type",1)
                .addParam("event","bindThird")
                .addParam("openId",openid)
                .addParam("register_id","")
                .build()
                .postBodyAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        // The original params map is passed back so that the view still has the
                        // third-party profile after the response arrives.
                        mView.getWXLoginResponse(data,params);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


}
