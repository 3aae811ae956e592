/*
 * Serializable per-table entry with name_no, order_sn, money and time strings.
 * TableStatisticAdapter shows only name_no and time.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;

public class ShopTableStatisticsBean implements Serializable {
    /**
     * name_no : 175465
     * order_sn : 2004071745580781859
     * money : 8.00
     * time : 1
     */

    public String name_no;
    public String order_sn;
    public String money;
    public String time;

   
}
