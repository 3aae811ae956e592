package com.ixvera.hengjiang.base.interfaces;

/**
 * Both callbacks also carry an isLoading flag and an untyped tag.
 */
public interface CommonBackLoading<T> {


    /**
     * 返回数据的通用回调
     * @param t
     */
    public void getSucc(T t ,boolean isLoading ,Object tag);
/**
     * 返回数据错误的通用回调
     * @param code 错误码
     * @param msg  错误信息
     */
    public void getError(int code , String msg ,boolean isLoading ,Object tag);


}
