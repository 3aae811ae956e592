/*
 * Binds each TeamData.TeamUserBean to one item_team_member row: four text fields go into TextViews
 * and the head_img URL is loaded into a round avatar through ImageLoader. Because TeamData's all,
 * store and people lists share this row type, the one adapter can show any of them.
 */
package com.ixvera.hengjiang.mine.team.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.team.bean.TeamData;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per team member: avatar, name, phone, commission and join time.
 */
public class TeamUserAdapter extends CommonQuickAdapter<TeamData.TeamUserBean> {

    public TeamUserAdapter() {
        super(R.layout.item_team_member);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamData.TeamUserBean item) {
        holder.setText(R.id.tv_member_name, item.user_nickname)
                .setText(R.id.tv_user_phone, item.mobile)
                .setText(R.id.tv_user_conssion, item.commission)
                .setText(R.id.tv_user_time, item.create_time);
        // getView casts to the assigned type, so the layout must declare iv_user_avatar as a
        // CircleImageView or this line throws ClassCastException.
        CircleImageView avatar = holder.getView(R.id.iv_user_avatar);
        ImageLoader.loadNetImage(getContext(), item.head_img, R.mipmap.ava_default, avatar);
    }
}
