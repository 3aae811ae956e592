/*
 * Login requests that LoginPresenter implements: by password, by verification code, and binding a
 * third-party account to a phone.
 */
package com.ixvera.hengjiang.login.presenter;

import java.util.Map;

public interface ILoginImpl {

    void loginRequest(String account, String password);


    void codeLoginRequest(String phone, String code);

    void socialLoginRequest(String phone, String code, String password, String inviteCode, String registerId, Map<String, String> params);
}
