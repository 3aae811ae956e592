/*
 * Callback receiving the password-reset response from ForgetPresenter.
 */
package com.ixvera.hengjiang.login.presenter;

import com.ixvera.network.bean.BaseResponse;

public interface IForgetView {

    void getForgetResponse(BaseResponse data);
}
