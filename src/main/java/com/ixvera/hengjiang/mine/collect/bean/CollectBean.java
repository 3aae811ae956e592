/*
 * Holds one collected record for the shop, goods and training lists, and each adapter reads only
 * its own subset of these fields. It implements Serializable so instances can go through Java
 * serialization.
 */
package com.ixvera.hengjiang.mine.collect.bean;

import java.io.Serializable;

public class CollectBean implements Serializable {

    public String user_id;
    public String aid;
    public String name;
    public String shop_price;
    public String market_price;
    public String thumb;
    public int sales_sum;
    public int collect_num;
    public String cont;
    public String create_time;
    public int look_num;
    public int zan_num;
    public String collect_id;
    public int check_status;
    public String check_status_text;
    public String address;
    public String juli;
    public String time;
    public boolean isSelect;
}
