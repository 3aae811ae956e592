/*
 * Issues the registration flow's three requests (account registration, the registration agreement
 * and the list of user levels), each bound to the Activity that the IRegisterView is cast to. Each
 * success goes to the matching view callback; the level list is unwrapped from MyBaseResponse
 * before delivery.
 */
package com.ixvera.hengjiang.login.presenter;

import android.app.Activity;

import com.ixvera.hengjiang.LoginRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.login.bean.LevelBean;
import com.ixvera.hengjiang.login.bean.RegisterResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.ICallback;

import java.util.List;

public class RegisterPresenter implements IRegisterImpl {

    private IRegisterView mView;
    private Activity mActivity;

    public RegisterPresenter(IRegisterView mView){
        this.mView = mView;
        // Requires the view to be an Activity; otherwise the cast throws.
        this.mActivity = (Activity) mView;
    }

    @Override
    public void registerRequest(String phone, String newpass, String code, String inviteCode,String t_level) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_REGISTER))
                .addParam("mobile",phone)
                .addParam("code",code)
                .addParam("password",newpass)
                .addParam("invite_code",inviteCode)
                .addParam("type","0")
                .addParam("user_t_level",t_level)
                .addParam("user_source","安卓APP")
                .build()
                .postAsync(true, new ICallback<RegisterResponse>() {
                    @Override
                    public void onSuccess(RegisterResponse data) {
                        // Forwarded without checking a success flag; the view interprets the
                        // response.
                        mView.getRegisterResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void registerAgreementRequest() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id",15)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.getRegisterAgreement(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    @Override
    public void getUserBallLevel() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_BALL_LEVEL))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<LevelBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<LevelBean>> data) {
                        // Only the inner list is passed on; a response whose data is null reaches
                        // the view as null.
                        mView.getUserLevelData(data.data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
