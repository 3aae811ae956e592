/*
 * Serializable location record pairing a user id with lng and lat as primitive doubles, so neither
 * coordinate can be null.
 */
package com.ixvera.hengjiang.bean;

import java.io.Serializable;

public class MapLoctionModel implements Serializable {

    /**
     * id : 1230228409950425113
     * userId : 1230219332097535991
     * lng : 129.3232
     * lat : 123.4324
     * createTime : 2020-02-26 16:56:05
     */

    public String id;
    public String userId;
    public double lng;
    public double lat;
    public String createTime;


}
