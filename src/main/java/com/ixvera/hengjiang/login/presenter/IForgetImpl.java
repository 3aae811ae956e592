/*
 * Contract for the password-reset request that ForgetPresenter implements.
 */
package com.ixvera.hengjiang.login.presenter;

public interface IForgetImpl {

    void forgetRequest(String phone,String code, String password);
}
