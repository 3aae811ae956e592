/*
 * Binds blocked-user rows: the nickname, an ID label built from user_code, and the avatar loaded
 * from head_img with a default image.
 */
package com.ixvera.hengjiang.settings.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.settings.R;
import com.ixvera.hengjiang.settings.bean.BlackListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BlackListAdapter extends CommonQuickAdapter<BlackListBean> {
    public BlackListAdapter() {
        super(R.layout.item_black_list);
        // Registering the delete button as a child click view sends its taps to the adapter's
        // child-click listener instead of the row click, so the host decides which entry to
        // remove.
        addChildClickViewIds(R.id.tv_black_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlackListBean item) {
        holder.setText(R.id.tv_black_name, item.user_nickname).setText(R.id.tv_black_id, "ID:" + item.user_code);

        RadiusImageView imageView = holder.getView(R.id.iv_black_header);
        ImageLoader.loadNetImage(getContext(), item.head_img, R.mipmap.ava_default, imageView);
    }
}
