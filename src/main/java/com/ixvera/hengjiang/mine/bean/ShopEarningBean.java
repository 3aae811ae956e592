/*
 * Serializable earnings summary holding order_sum, times, turnover, today_money and today_num as
 * strings. It also holds count_list, whose per-table ShopTableStatisticsBean entries are the type
 * that TableStatisticAdapter displays.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ShopEarningBean implements Serializable {

    /**
     * order_sum : 0
     * count_list : []
     * times : 0
     * turnover : 0
     * today_money : 0.00
     * today_num : 0
     */

    public String order_sum;
    public String times;
    public String turnover;
    public String today_money;
    public String today_num;
    public List<ShopTableStatisticsBean> count_list;

    
}
