/*
 * Serializable banner record with public fields mirroring the sample in the doc comment plus url;
 * type and positionType are boxed so they may hold null.
 */
package com.ixvera.hengjiang.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    /**
     * id : 1216534484974690306
     * link : https://www.baidu.com
     * createTime : 2020-01-26 00:03:09
     * type : 10
     * positionType : 1
     * isEnable : 0
     */

    public String id;
    public String url;
    public String link;
    public String createTime;
    public String isEnable;
    public Integer type;
    public Integer positionType;
}
