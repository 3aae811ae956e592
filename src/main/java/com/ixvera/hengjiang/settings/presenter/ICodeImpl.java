package com.ixvera.hengjiang.settings.presenter;

/**
 * 获取验证码的逻辑
 */
public interface ICodeImpl {
    /**
     * @param mobile 手机号
     * @param event  验证码类型
     */
    void codeRequest(String mobile, String event);

    void checkCode(String mobile, String code, String type);
}
