/*
 * Extends BaseRequestApi with one more relative endpoint path, used for the registration agreement
 * request.
 */
package com.ixvera.hengjiang.base;

import com.ixvera.hengjiang.base.app.BaseRequestApi;

public class RequestApi extends BaseRequestApi {



    //-------------------------------注册协议------------------------------------------------------
    /**
     * 注册协议
     */
    public static final String URL_AGREEMENT_REGISTER = "/api/m3868/5d63befcb25d9";
}
