/*
 * Binds each TeamEarningBean to one item_team_earning row by writing its four string fields into
 * four TextViews as they arrive, with no formatting or conversion.
 */
package com.ixvera.hengjiang.mine.team.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.team.bean.TeamEarningBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per earnings entry.
 */
public class TeamEarningAdapter extends CommonQuickAdapter<TeamEarningBean> {

    public TeamEarningAdapter() {
        super(R.layout.item_team_earning);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamEarningBean item) {
        // setText returns the holder, so the four calls chain on one statement.
        holder.setText(R.id.tv_earning_desc, item.remark)
                .setText(R.id.tv_earning_money, item.money)
                .setText(R.id.tv_earning_status, item.status_text)
                .setText(R.id.tv_earning_time, item.create_time);
    }
}
