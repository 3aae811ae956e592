package com.ixvera.hengjiang.mine.bean;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.http.MyBaseResponse;

/**
 * Reply of /app-api/biz/user/index/me as the mine tab reads it: the usual envelope with the user
 * in data.
 */
public class UserInfoBean extends MyBaseResponse<UserInfo> {

    public boolean isSucc(boolean isShowTips) {
        // Shows msg on the current activity only when asked and the request failed.
        if (isShowTips && !isSucc()) {
            ToastUtils.show(AppManager.getAppManager().currentActivity(), msg);
        }
        return isSucc();
    }
}
