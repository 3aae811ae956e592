package com.ixvera.network.bean;

import java.io.Serializable;

/**
 * Response envelope; subclasses add their own data field.
 */
public class BaseResponse implements Serializable {

    public String code;
    public String msg;
    public String message;

    /**
     * 判断是否请求成功
     */
    public boolean isSucc() {
        return "20001".equals(code);
    }
}
