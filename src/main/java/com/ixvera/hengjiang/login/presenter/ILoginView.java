/*
 * Callbacks for login results; the third-party variant also receives the profile map that was
 * passed in.
 */
package com.ixvera.hengjiang.login.presenter;

import com.ixvera.hengjiang.login.bean.LoginResponse;

import java.util.Map;

public interface ILoginView {

    void getLoginResponse(LoginResponse data);

    void getWXLoginResponse(LoginResponse data, Map<String, String> params);
}
