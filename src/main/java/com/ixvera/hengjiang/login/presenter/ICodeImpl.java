/*
 * Contract for requesting a verification code; CodePresenter implements it.
 */
package com.ixvera.hengjiang.login.presenter;

public interface ICodeImpl {

    void codeRequest(String phone, String event,String type);
}
