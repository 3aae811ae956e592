/*
 * Callbacks receiving CodePresenter's verification-code result or failure message.
 */
package com.ixvera.hengjiang.login.presenter;

import com.ixvera.hengjiang.login.bean.CodeResponse;

public interface ICodeView {

     void getCodeResponse(CodeResponse data);

     void getCodeError(String msg);
}
