/*
 * Callbacks receiving RegisterPresenter's results: the registration response, the agreement
 * response and the unwrapped list of LevelBean levels.
 */
package com.ixvera.hengjiang.login.presenter;

import com.ixvera.hengjiang.login.bean.LevelBean;
import com.ixvera.hengjiang.login.bean.RegisterResponse;
import com.ixvera.network.bean.BaseResponse;

import java.util.List;

public interface IRegisterView {

    void getRegisterResponse(RegisterResponse data);

    void getRegisterAgreement(BaseResponse data);

    void getUserLevelData(List<LevelBean> data);
}
