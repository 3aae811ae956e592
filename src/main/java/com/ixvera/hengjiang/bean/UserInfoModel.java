/*
 * Serializable user record with coordinates as primitive doubles; userPosition is an int here,
 * unlike the Object field in TeamMembersModel.
 */
package com.ixvera.hengjiang.bean;

import java.io.Serializable;

public class UserInfoModel implements Serializable {

    /**
     * userId : 121698827173271552
     * lat : 35.13133
     * lng : 108.43566
     * userPosition : 1
     */

    public String userId;
    public String nickname;
    public String account;
    public String mobile;
    public String avatar;
    public double lat;
    public double lng;
    public int userPosition;
}
