/*
 * A generic reply wrapper with a single payload of type T. It has separate message and msg fields,
 * and isSucc checks only that code equals "20001".
 */
package com.ixvera.hengjiang.base.http;

import java.io.Serializable;

public class MyBaseResponse<T> implements Serializable {

    public String message;
    public String msg;
    public String code;
    public String time;
    public T data;

    /**
     * 判断是否请求成功
     *
     * @return
     */
    public boolean isSucc() {
        return "20001".equals(code);
    }


}
