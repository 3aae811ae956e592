/*
 * Declares a single no-argument method, callBack, that an implementer supplies to run when
 * invoked.
 */
package com.ixvera.hengjiang.base.interfaces;

public interface IOneBtnClickCallBack {
public void callBack();
}
