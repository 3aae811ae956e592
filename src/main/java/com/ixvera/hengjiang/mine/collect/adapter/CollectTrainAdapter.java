/*
 * Binds each collected training record into an item_collect_train row. Each row has a selection
 * icon, shown only in manage mode, plus the name, content, like count, creation time and view
 * count. It loads no image, and its manage flag works as in the other collect adapters.
 */
package com.ixvera.hengjiang.mine.collect.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.collect.bean.CollectBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CollectTrainAdapter extends CommonQuickAdapter<CollectBean> {
    private boolean isManage;

    public CollectTrainAdapter() {
        super(R.layout.item_collect_train);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean data) {
        holder.setGone(R.id.iv_goods_select, !isManage);
        if (data.isSelect) {
            holder.setImageResource(R.id.iv_goods_select, R.mipmap.ic_check_selected);
        } else {
            holder.setImageResource(R.id.iv_goods_select, R.mipmap.ic_check_unselect_gray);
        }
        // The int counts are turned into strings first so setText takes them as text rather than
        // as a string resource id.
        holder.setText(R.id.tv_train_name, data.name)
                .setText(R.id.tv_train_content, data.cont)
                .setText(R.id.tv_like_num, "" + data.zan_num)
                .setText(R.id.tv_train_time, data.create_time)
                .setText(R.id.tv_look_num, "" + data.look_num);
    }

    public void isManageMode(boolean isManage) {
        this.isManage = isManage;
        notifyDataSetChanged();
    }
}
