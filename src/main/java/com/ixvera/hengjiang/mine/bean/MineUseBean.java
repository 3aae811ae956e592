/*
 * Serializable menu entry with url, name and id strings, plus an int res that MineUseAdapter shows
 * as the row image.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;

public class MineUseBean implements Serializable {

    /**
     * url : www.baidu.com
     * name : 关于我们
     * id : 2
     */

    public String url;
    public String name;
    public String id;
    public int res;

}
