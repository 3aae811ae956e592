/*
 * Keeps one lazily created instance that builds and caches the nine entries of the mine grid, each
 * with an id string, a display name and the same icon. getMineUseList hands back the cached list,
 * while resetMineUseList swaps in a fresh build, so callers still holding the old list keep the
 * old objects.
 */
package com.ixvera.hengjiang.mine.utils;

import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.bean.MineUseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the entries of the mine grid. The ids are the ones MineFragment.intentUse switches on.
 */
public class MineUseListUtil {
    private static MineUseListUtil instance;
    private List<MineUseBean> mList;

    public static MineUseListUtil getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from creating two instances.
        if (instance == null) {
            synchronized (MineUseListUtil.class) {
                if (instance == null) {
                    instance = new MineUseListUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Built on first use and kept.
     */
    public List<MineUseBean> getMineUseList() {
        if (mList == null) {
            mList = buildList();
        }
        return mList;
    }

    /**
     * Builds the list again and keeps the new one.
     */
    public List<MineUseBean> resetMineUseList() {
        mList = buildList();
        return mList;
    }

    private List<MineUseBean> buildList() {
        // Entries are added in a fixed order, which the returned list keeps.
        List<MineUseBean> list = new ArrayList<>();
        list.add(create("ll_mine_anchor", "主播认证"));
        list.add(create("ll_mine_daili", "申请代理"));
        list.add(create("ll_mine_join", "加入我们"));
        list.add(create("ll_mine_income", "我的收入"));
        list.add(create("ll_mine_address", "收货地址"));
        list.add(create("ll_mine_invite", "团队推广"));
        list.add(create("ll_mine_contact", "联系我们"));
        list.add(create("ll_mine_collect", "我的收藏"));
        list.add(create("ll_mine_setting", "设置"));
        return list;
    }

    private MineUseBean create(String id, String name) {
        MineUseBean bean = new MineUseBean();
        bean.id = id;
        bean.name = name;
        // Every entry gets the same icon; only id and name differ.
        bean.res = R.mipmap.ic_logo;
        return bean;
    }
}
