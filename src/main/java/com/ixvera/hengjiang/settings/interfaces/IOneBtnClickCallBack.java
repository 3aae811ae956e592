/*
 * Single no-argument callback with nothing to pass or return.
 */
package com.ixvera.hengjiang.settings.interfaces;

public interface IOneBtnClickCallBack {

    void callBack();
}
