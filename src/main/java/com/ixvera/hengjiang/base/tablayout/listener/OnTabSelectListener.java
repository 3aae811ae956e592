package com.ixvera.hengjiang.base.tablayout.listener;

/**
 * Keeps a first selection apart from a repeated tap on the current tab.
 */
public interface OnTabSelectListener {
    /**
     * 当选中TAB
     * @param position 被选中的序号
     */
    void onTabSelect(int position);

    /**
     * 当重复点击TAB
     * @param position 被点击的序号
     */
    void onTabReselect(int position);

}
