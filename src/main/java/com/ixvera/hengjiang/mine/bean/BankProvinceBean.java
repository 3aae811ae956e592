/*
 * Serializable province entry holding a title, a code value and the list of its BankCityBean
 * cities, nested as the sample shows.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BankProvinceBean implements Serializable {
    /**
     * title : 安徽省
     * cities : [{"title":"安庆市","value":"3408"}]
     * value : 34
     */

    public String title;
    public String value;
    public List<BankCityBean> cities;

}
