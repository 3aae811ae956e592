/*
 * Single-choice language list where each LanguageBean carries its own selected flag and the
 * adapter tracks the selected index in curPos.
 */
package com.ixvera.hengjiang.settings.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hengjiang.settings.R;
import com.ixvera.hengjiang.settings.bean.LanguageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LanguageLikeAdapter extends CommonQuickAdapter<LanguageBean> {
    public int curPos = -1;

    public LanguageLikeAdapter() {
        super(R.layout.item_language_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, LanguageBean item) {
        holder.setText(R.id.tv_language_name, item.name);
        if (item.isSelect) {
            curPos = getItemPosition(item);
            // A selected row shows the check icon. Other rows hide it with setGone, so a recycled
            // row does not keep an old check.
            holder.setVisible(R.id.iv_language_select, true);
        } else {
            holder.setGone(R.id.iv_language_select, true);
        }
    }

    /**
     * 设置当前选中的语言
     */
    public void setSelectLanguage(int pos) {
        //取消前一个选中项
        if (curPos >= 0) {
            getData().get(curPos).isSelect = false;
        }
        getData().get(pos).isSelect = true;
        // curPos is set here as well as in convert, so a second call before any rebind still
        // clears the right row.
        curPos = pos;
        notifyDataSetChanged();
    }
}
