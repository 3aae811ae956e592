/*
 * Binds each MineUseBean to an item_mine_use row, showing its name as the label and its res field
 * as the row's image.
 */
package com.ixvera.hengjiang.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.bean.MineUseBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MineUseAdapter extends CommonQuickAdapter<MineUseBean> {

    public MineUseAdapter() {
        super(R.layout.item_mine_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineUseBean item) {
        // res must hold a drawable resource id, because setImageResource treats it as one. A value
        // of 0 clears the image.
        helper.setText(R.id.tv_use_name,item.name)
                .setImageResource(R.id.iv_use_img,item.res);
    }
}
