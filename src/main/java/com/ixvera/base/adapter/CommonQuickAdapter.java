package com.ixvera.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * BRVAH adapter with one item layout. Subclasses only bind items in convert.
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 替换全部数据：旧数据被清空，传入空列表时显示空布局
     */
    public void addNewData(List<T> list) {
        setList(list);
    }
}
