/*
 * Binds feedback-type chips, labelling each from its title or name. Unless built in show-current
 * mode, each chip is also styled as selected or not.
 */
package com.ixvera.hengjiang.settings.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.settings.R;
import com.ixvera.hengjiang.settings.bean.FeedbackTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 反馈类型列表
 */
public class FeedbackTypeAdapter extends CommonQuickAdapter<FeedbackTypeBean> {
    /**
     * When true, selection styling is skipped and the layout's own look stays.
     */
    private boolean mIsShowCurrent;

    public FeedbackTypeAdapter(int layoutId, boolean isShowCurrentType) {
        super(layoutId);
        mIsShowCurrent = isShowCurrentType;
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedbackTypeBean item) {
        TextView textView = holder.getView(R.id.tv_title);
        // The label uses the name when the title is empty, and the title when the name is empty.
        // When both have text, neither branch runs and the label keeps whatever the layout or a
        // previous bind left. Adding "" turns a null into the text null.
        if (StringUtils.isEmpty(item.getTitle())) {
            textView.setText(item.getName() + "");
        } else if (StringUtils.isEmpty(item.getName())) {
            textView.setText(item.getTitle() + "");
        }
        if (!mIsShowCurrent) {
            if (item.isSelect()) { //选中状态
                textView.setBackgroundResource(R.drawable.shape_feedback_4radius);
                textView.setTextColor(Color.parseColor("#036DD8"));
            } else {
                textView.setBackgroundResource(R.drawable.feedback_select_no_type_4dp);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            }
        }
    }
}
