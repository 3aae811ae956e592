/*
 * Callback pair for success or error, each also carrying a loading flag and an extra info object.
 */
package com.ixvera.hengjiang.settings.interfaces;

public interface CommonBackLoading<T> {

    public void getSucc(T t, boolean loading, Object info);

    public void getError(int errCode, String msg, boolean loading, Object info);
}
