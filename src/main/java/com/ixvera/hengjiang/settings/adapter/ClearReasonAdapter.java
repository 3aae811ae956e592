/*
 * Renders a single-choice list of reasons, each with a checked or unchecked icon, where the
 * selected flag lives on each ReasonBean.
 */
package com.ixvera.hengjiang.settings.adapter;

import com.ixvera.hengjiang.settings.R;
import com.ixvera.hengjiang.settings.bean.ReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ClearReasonAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {
    /**
     * Index of the selected row, or -1 for none. It is updated in convert when a selected row is
     * bound, not in setSelect.
     */
    public int curSelect = -1;

    public ClearReasonAdapter() {
        super(R.layout.item_clear_reason);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReasonBean item) {
        holder.setText(R.id.tv_clear_reason, item.name);

        if (item.isSelected) {
            curSelect = getItemPosition(item);
            holder.setImageResource(R.id.iv_reason_check, R.mipmap.ic_check_selected);
        } else {
            holder.setImageResource(R.id.iv_reason_check, R.mipmap.ic_check_unselect_gray);
        }
    }

    /**
     * Clears the previous flag, sets the new one and rebinds all rows. The rebind is what moves
     * curSelect to the new position, through convert.
     */
    public void setSelect(int position) {
        //取消选中状态
        if (curSelect != -1) {
            getData().get(curSelect).isSelected = false;
        }
        getData().get(position).isSelected = true;
        notifyDataSetChanged();
    }
}
