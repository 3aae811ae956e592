/*
 * Wraps a server reply whose payload is a list, alongside msg, code and time strings. A reply
 * counts as successful only when code equals the literal "20001"; the flagged isSucc also toasts
 * msg on the current activity when it fails.
 */
package com.ixvera.hengjiang.base.http;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class MyBaseListResponse<T> implements Serializable {

    public String msg;
    public String code;
    public String time;
    public List<T> data;

    /**
     * 判断是否请求成功
     *
     * @return
     */
    public boolean isSucc() {
        return "20001".equals(code);
    }

    public boolean isSucc(boolean isShowTips) {
        if (isShowTips && !"20001".equals(code)) {
            ToastUtils.show(AppManager.getAppManager().currentActivity(), msg);
        }
        return "20001".equals(code);
    }


}
