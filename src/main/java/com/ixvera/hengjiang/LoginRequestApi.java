/*
 * Holds relative endpoint paths, each starting with a slash, for login, social binding,
 * verification codes, the registration agreement, password reset, registration, ball level and
 * qualification submission. The class adds no methods. It extends BaseRequestApi, whose static
 * getUrl turns such paths into request URLs elsewhere in the program.
 */
package com.ixvera.hengjiang;

import com.ixvera.hengjiang.base.app.BaseRequestApi;

/**
 * The paths come in two families, /app-api/ routes and /api/ routes with fixed opaque segments.
 * Both must be passed unchanged.
 */
public class LoginRequestApi extends BaseRequestApi {

    // 登录-授权登录 后台
    public static final String URL_WX_LOGIN = "/app-api/auth-login";

    // 登录-第三方登录-登录绑定 后台
    public static final String URL_SOCIAL_LOGIN = "/app-api/bind-auth";

    // 发送验证码 后台
    public static final String URL_CODE = "/app-api/send-zr-note";

    // 验证码登录 后台
    public static final String URL_LOGIN_CODE = "/app-api/login-by-phone";

    // 获取注册协议-后台
    public static final String URL_AGREEMENT_REGISTER = "/app-api/config/config/queryByConfigGroupAndConfigName";

    // 忘记密码
    public static final String URL_FORGET_PWD = "/api/m3868/5caeeba9866aa";
    // 登录
    public static final String URL_LOGIN = "/api/m3868/5c78dbfd977cf";
    // 登录-注册
    public static final String URL_REGISTER = "/api/m3868/62e4f2138bd91";
    // 获取右侧球级别
    public static final String URL_BALL_LEVEL = "/api/m3868/64ddf7035b57e";
    //提交资质认证信息
    public static final String URL_SUBMIT_CERTIFICATION_INFORMATION = "/api/m3868/61777312e98b8";

}
