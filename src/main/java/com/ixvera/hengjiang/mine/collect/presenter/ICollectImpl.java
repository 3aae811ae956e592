/*
 * Declares the two requests a collect presenter makes: load one page of collected items of a type,
 * or cancel one collect.
 */
package com.ixvera.hengjiang.mine.collect.presenter;

public interface ICollectImpl {

    void getMineCollectFromType(int type, int page);

    void cancelCollect(String aid, int type);

}
