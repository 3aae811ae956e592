/*
 * Inspects each raw network response body for three session-ending codes. When one appears, the
 * account is logged out and the login check then runs against the topmost activity.
 */
package com.ixvera.hengjiang.intercept;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.NetworkInterceptor;
import com.blankj.utilcode.util.ActivityUtils;

public class TokenInterceptor implements NetworkInterceptor {
    @Override
    public void interceptor(String responseData) {

        BaseResponse baseResponse = JSONUtils.parseObject(responseData, BaseResponse.class);
       // When parsing yields null, the response is left alone.
       if (baseResponse != null){
           String code = baseResponse.code;
           //U0230	您的账号在另一台设备登录，如非本人操作请及时修改密码
           //A0007	托根过期
           //A0005	用户未登录
           if("U0230".equals(code) || "A0007".equals(code) || "A0005".equals(code)){
               // Logout runs first, so checkLogin is called with the account already cleared.
               AccountManger.getInstance().logout();
               // 授权失败，重新跳转登陆页面
               AccountManger.getInstance().checkLogin(ActivityUtils.getTopActivity());
           }

       }

    }
}
