/*
 * Stand-in for Tencent IM's full profile of a user (com.tencent.imsdk.v2.V2TIMUserFullInfo).
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {

    V2TIMUserFullInfo(String userID) {
        super(userID);
    }
}
