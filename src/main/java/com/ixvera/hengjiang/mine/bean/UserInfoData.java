/*
 * Serializable wrapper that carries one UserInfo under the userinfo field.
 */
package com.ixvera.hengjiang.mine.bean;

import com.ixvera.hengjiang.base.bean.UserInfo;

import java.io.Serializable;

public class UserInfoData implements Serializable {

    public UserInfo userinfo;

  
}
