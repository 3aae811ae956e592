/*
 * Lists help questions by title, with a divider line under each row.
 */
package com.ixvera.hengjiang.settings.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hengjiang.settings.R;
import com.ixvera.hengjiang.settings.bean.QuestionBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HelperQuestionAdapter extends CommonQuickAdapter<QuestionBean> {

    public HelperQuestionAdapter() {
        super(R.layout.item_helper_question);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean item) {
        holder.setText(R.id.tv_question_name, item.title);
        // The divider is hidden only on the last row, found by comparing the item's position with
        // the final index.
        holder.setGone(R.id.line_view, getItemPosition(item) == getItemCount() - 1);
    }
}
