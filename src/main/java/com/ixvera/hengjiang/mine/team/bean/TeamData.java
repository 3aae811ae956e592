package com.ixvera.hengjiang.mine.team.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Team summary: earnings as money strings such as "12.50", member counts, and the three member
 * lists (all, stores, people).
 */
public class TeamData implements Serializable {
    public String today_money;
    public String month_money;
    public String sum_money;
    public String list_total;
    public String store_total;
    public String people_total;
    public List<TeamUserBean> list;
    public List<TeamUserBean> store;
    public List<TeamUserBean> people;

    /**
     * One team member row.
     */
    public static class TeamUserBean implements Serializable {
        public String head_img;
        public String user_nickname;
        public String mobile;
        public String commission;
        public String create_time;
    }
}
