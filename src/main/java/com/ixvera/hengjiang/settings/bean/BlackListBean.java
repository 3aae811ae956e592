/*
 * Serializable holder of four public strings: head_img, id, user_code and user_nickname.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

public class BlackListBean implements Serializable
{
    public String head_img;
    public String id;
    public String user_code;
    public String user_nickname;

}
