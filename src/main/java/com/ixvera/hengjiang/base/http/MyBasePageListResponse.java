/*
 * Wraps a paged server reply with the same msg, code and time fields. The PageListData payload may
 * sit in records or in data, and nothing here picks one. Success means code equals "20001", and
 * the flagged isSucc toasts msg on failure.
 */
package com.ixvera.hengjiang.base.http;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.ToastUtils;

import java.io.Serializable;

public class MyBasePageListResponse<T> implements Serializable {

    public String msg;
    public String code;
    public String time;
    public PageListData<T> records;
    public PageListData<T> data;

    /**
     * 判断是否请求成功
     *
     * @return
     */
    public boolean isSucc() {
        return "20001".equals(code);
    }

    public boolean isSucc(boolean isShowToast) {
        if (isShowToast && !"20001".equals(code)) {
            ToastUtils.show(AppManager.getAppManager().currentActivity(), msg);
        }
        return "20001".equals(code);
    }

}
