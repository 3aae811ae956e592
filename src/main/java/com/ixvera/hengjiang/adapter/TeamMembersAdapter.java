/*
 * Binds each member row for RemoveTeamMembersActivity: the nickname goes into tv_name and Glide
 * loads the avatar into riv_img, using ic_logo while loading and on failure. tv_remove is
 * registered as a child click id, which is how the activity's removal dialog is triggered.
 */
package com.ixvera.hengjiang.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.bean.TeamMembersModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TeamMembersAdapter extends CommonQuickAdapter<TeamMembersModel> {
    public TeamMembersAdapter() {
        super(R.layout.item_team_members);
        addChildClickViewIds(R.id.tv_remove);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamMembersModel item) {
        holder.setText(R.id.tv_name,item.nickname);
        RadiusImageView riv_img = holder.getView(R.id.riv_img);
        Glide.with(riv_img).load(item.avatar).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo).into(riv_img);
    }
}
