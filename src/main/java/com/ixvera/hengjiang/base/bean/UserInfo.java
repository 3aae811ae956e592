package com.ixvera.hengjiang.base.bean;

import java.io.Serializable;

/**
 * The logged-in user as the backend sends it. nickname/nickName and id/userId come in pairs;
 * AccountManger fills the empty one of each pair from the other.
 */
public class UserInfo implements Serializable {
    public String id;
    public String userId;
    public String userSig;
    public String nickname;
    public String nickName;
    public String account;
    public String avatar;
    public String mobile;

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }
}
