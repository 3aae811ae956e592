/*
 * Login response whose nested data, which may be null, holds a UserInfo and a token string.
 */
package com.ixvera.hengjiang.login.bean;

import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.network.bean.BaseResponse;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {

    public LoginData data;

    public class LoginData implements Serializable {

        public UserInfo userInfo;
        public String token;

    }
}
