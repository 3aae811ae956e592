/*
 * Serializable record of a join application with company, invite, document-image, name and mobile
 * fields, a numeric check_status with its display name and reason, and creation time and url.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;

public class JoinUsBean implements Serializable {

    /**
     * aid : 5402
     * compay_name :
     * invite :
     * check_status : 1
     * check_status_name : 审核中
     * reason :
     */

    public String aid;
    public String compay_name;
    public String invite;
    public String business_license;
    public String idcard_front;
    public String idcard_reverse;
    public String name;
    public String mobile;
    /**
     * check_status is the only int field; every other field is a String.
     */
    public int check_status;
    public String check_status_name;
    public String reason;
    public String create_time;
    public String url;

    public String user_user_nickname;
}
