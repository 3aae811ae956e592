package com.ixvera.hengjiang.base.interfaces;

/**
 * Error code is a String here, unlike the int in CommonBackLoading.
 */
public interface CommonBack<T> {


    /**
     * 返回数据的通用回调
     * @param t
     */
    public void getSucc(T t);
/**
     * 返回数据错误的通用回调
     * @param code 错误码
     * @param msg  错误信息
     */
    public void getError(String code ,String msg);


}
