/*
 * Binds each ShopTableStatisticsBean to an item_statistic_table row, showing the table's name_no
 * and its time followed by a minutes suffix.
 */
package com.ixvera.hengjiang.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.bean.ShopTableStatisticsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TableStatisticAdapter extends CommonQuickAdapter<ShopTableStatisticsBean> {
    public TableStatisticAdapter() {
        super(R.layout.item_statistic_table);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTableStatisticsBean item) {
        helper.setText(R.id.tv_table_name, item.name_no);
        // time is a String, so it is shown exactly as received. A null time comes out as "null分钟"
        // through string concatenation.
        helper.setText(R.id.tv_table_time, item.time + "分钟");
    }
}
