/*
 * Generic callback carrying either a result of type T or an error code and message.
 */
package com.ixvera.hengjiang.settings.interfaces;

public interface CommonBack<T> {

    public void getSucc(T t);

    public void getError(int errCode, String msg);
}
