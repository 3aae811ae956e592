/*
 * Binds each collected shop record into an item_collect_ball row. Each row has a selection icon,
 * shown only in manage mode, plus a thumbnail, name, status, distance, address and a labelled
 * opening time. The status and go-button backgrounds depend on check_status. isManageMode stores
 * the mode and rebinds every row, because convert reads the flag on each bind.
 */
package com.ixvera.hengjiang.mine.collect.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.collect.bean.CollectBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CollectBallAdapter extends CommonQuickAdapter<CollectBean> {
    /**
     * Read by convert on every bind and changed only through isManageMode, so a fresh adapter
     * hides every selection icon.
     */
    private boolean isManage;

    public CollectBallAdapter() {
        super(R.layout.item_collect_ball);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean data) {
        holder.setGone(R.id.iv_goods_select, !isManage);
        if (data.isSelect) {
            holder.setImageResource(R.id.iv_goods_select, R.mipmap.ic_check_selected);
        } else {
            holder.setImageResource(R.id.iv_goods_select, R.mipmap.ic_check_unselect_gray);
        }
        RadiusImageView ivThumb = holder.getView(R.id.iv_thumb);
        ImageLoader.loadNetImage(getContext(), data.thumb, R.mipmap.ic_logo, ivThumb);

        // Only check_status 2 picks the open and blue backgrounds; any other value, for example 0
        // or 1, gets the closed and gray ones.
        holder.setText(R.id.tv_shop_name, data.name)
                .setText(R.id.tv_shop_status, data.check_status_text)
                .setText(R.id.tv_shop_distance, data.juli)
                .setText(R.id.tv_shop_address, data.address)
                .setText(R.id.tv_shop_time, "营业时间：" + data.time)
                .setBackgroundResource(R.id.tv_shop_status, data.check_status == 2 ? R.drawable.shape_shop_open : R.drawable.shape_shop_close)
                .setBackgroundResource(R.id.tv_shop_go, data.check_status == 2 ? R.drawable.shape_blue_22 : R.drawable.shape_ccc_22);
    }

    public void isManageMode(boolean isManage) {
        this.isManage = isManage;
        notifyDataSetChanged();
    }
}
