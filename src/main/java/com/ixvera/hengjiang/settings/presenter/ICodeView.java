/*
 * Receives the results of sending and of checking a verification code, as delivered by
 * CodePresenter.
 */
package com.ixvera.hengjiang.settings.presenter;

import com.ixvera.hengjiang.settings.bean.CodeResponse;
import com.ixvera.network.bean.BaseResponse;

public interface ICodeView {

    void getCodeResponse(CodeResponse response);

    void checkCodeResponse(BaseResponse baseResponse);
}
