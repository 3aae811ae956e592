/*
 * Posts a password reset (phone, verification code, new password) and passes the server's
 * BaseResponse to the IForgetView that owns this presenter. The view is also cast to the Activity
 * the request is bound to, so it must be one.
 */
package com.ixvera.hengjiang.login.presenter;

import android.app.Activity;

import com.ixvera.hengjiang.LoginRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.ICallback;

public class ForgetPresenter implements IForgetImpl{

    private IForgetView mView;
    private Activity mActivity;

    public ForgetPresenter(IForgetView mView){
        this.mView = mView;
        // A view that is not an Activity makes this cast throw ClassCastException.
        this.mActivity = (Activity) mView;
    }
    @Override
    public void forgetRequest(String phone, String code, String password) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_FORGET_PWD))
                .addParam("mobile",phone)
                .addParam("code",code)
                .addParam("password",password)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // Forwarded as-is; telling success from error inside BaseResponse is left
                        // to the view.
                        mView.getForgetResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
