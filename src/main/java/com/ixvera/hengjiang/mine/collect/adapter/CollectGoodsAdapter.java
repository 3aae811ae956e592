/*
 * Binds each collected goods record into an item_collect_goods row. Each row has a selection icon,
 * visible only in manage mode, plus a thumbnail, name, collect count, sales, a sale price passed
 * through StringUtils.changTVsize and the market price drawn struck through. The single isManage
 * flag is read by convert on every bind, so isManageMode follows it with notifyDataSetChanged to
 * reach rows already on screen.
 */
package com.ixvera.hengjiang.mine.collect.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.collect.bean.CollectBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CollectGoodsAdapter extends CommonQuickAdapter<CollectBean> {
    /**
     * False until isManageMode is called, so a new adapter starts with every selection icon
     * hidden.
     */
    private boolean isManage;

    public CollectGoodsAdapter() {
        super(R.layout.item_collect_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean data) {
        holder.setGone(R.id.iv_goods_select, !isManage);
        // Both branches set an icon, so a recycled row never keeps the previous item's selection
        // image.
        if (data.isSelect) {
            holder.setImageResource(R.id.iv_goods_select, R.mipmap.ic_check_selected);
        } else {
            holder.setImageResource(R.id.iv_goods_select, R.mipmap.ic_check_unselect_gray);
        }
        RadiusImageView ivThumb = holder.getView(R.id.iv_thumb);
        ImageLoader.loadNetImage(getContext(), data.thumb, R.mipmap.ic_logo, ivThumb);

        holder.setText(R.id.tv_goods_name, data.name)
                .setText(R.id.tv_goods_collects, data.collect_num + "收藏")
                .setText(R.id.tv_goods_sales, "销量" + data.sales_sum)
                .setText(R.id.tv_price, StringUtils.changTVsize("¥" + data.shop_price, 0.68f))
                .setText(R.id.tv_origin_price, "" + data.market_price);
        TextView tvOldPrice = holder.getView(R.id.tv_origin_price);
        // Reapplied on every bind so that a recycled holder always shows the original price struck
        // through; the paint's other flags, such as anti-aliasing, stay.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Rebinding the whole list is how the new mode reaches visible rows; no single item change is
     * signalled.
     */
    public void isManageMode(boolean isManage) {
        this.isManage = isManage;
        notifyDataSetChanged();
    }
}
