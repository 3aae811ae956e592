/*
 * Binds each group member row: the nickname goes into tv_name and Glide loads the avatar into riv,
 * using ic_logo while loading and when the load fails. No child click ids are registered.
 */
package com.ixvera.hengjiang.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.bean.TeamMembersModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 组员列表适配器
 */
public class MembersAdapter extends CommonQuickAdapter<TeamMembersModel> {
    public MembersAdapter() {
        super(R.layout.item_members);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamMembersModel item) {
        holder.setText(R.id.tv_name,item.nickname);
        RadiusImageView riv = holder.getView(R.id.riv);
        Glide.with(riv).load(item.avatar).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo).into(riv);
    }
}
