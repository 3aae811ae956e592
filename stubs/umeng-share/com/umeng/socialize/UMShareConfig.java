/*
 * Stand-in for Umeng share's options (com.umeng.socialize.UMShareConfig).
 */
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    /**
     * Whether getting the user's profile asks the user to authorise again each time.
     */
    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
    }
}
