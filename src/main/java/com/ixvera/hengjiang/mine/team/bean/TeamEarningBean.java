package com.ixvera.hengjiang.mine.team.bean;

import java.io.Serializable;

/**
 * One earnings row: what it was for, the amount, its state text and when it was made.
 */
public class TeamEarningBean implements Serializable {
    public String remark;
    public String money;
    public String status_text;
    public String create_time;
}
