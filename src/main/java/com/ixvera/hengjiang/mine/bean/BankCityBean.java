/*
 * Serializable city entry with a display title and a code value, both kept as strings.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;

public class BankCityBean implements Serializable {

    /**
     * title : 安庆市
     * value : 3408
     */

    public String title;
    public String value;

}
