/*
 * Binds user rows. An item with neither an avatar nor a nickname becomes an add tile: its name is
 * hidden and an add icon is set directly. Every other item shows its nickname and has Glide load
 * the avatar, using ic_logo while loading and on failure.
 */
package com.ixvera.hengjiang.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.bean.UserInfoModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 用户列表
 */
public class UserAdapter extends CommonQuickAdapter<UserInfoModel> {
    public UserAdapter() {
        super(R.layout.item_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfoModel item) {
        RadiusImageView imageView =holder.getView(R.id.riv);
        // Both fields must be empty for the add tile. An item that has only one of them takes the
        // Glide branch.
        if (StringUtils.isEmpty(item.avatar)&&StringUtils.isEmpty(item.nickname)){
            // setVisible(false) makes the view invisible rather than gone, so it keeps its space
            // in the layout.
            holder.setVisible(R.id.tv_name,false);
            // Cancels an avatar load still pending for this recycled row, which would cover the add icon.
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(R.mipmap.icon_add_imgae);
        }else {
            holder.setVisible(R.id.tv_name,true);
            holder.setText(R.id.tv_name,item.nickname);
            Glide.with(imageView).load(item.avatar).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo).into(imageView);
        }

    }
}
