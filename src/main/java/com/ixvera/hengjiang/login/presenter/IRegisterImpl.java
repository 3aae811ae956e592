/*
 * Requests that RegisterPresenter implements: registration, agreement text and the user level
 * list.
 */
package com.ixvera.hengjiang.login.presenter;

public interface IRegisterImpl {


    void registerRequest(String phone, String newpass, String code, String inviteCode,String t_level);
    /**
     * 注册协议
     */
    void registerAgreementRequest();

    void getUserBallLevel();
}
