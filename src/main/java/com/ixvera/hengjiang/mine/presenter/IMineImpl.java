/*
 * Declares four parameterless void request triggers; MinePresenter implements them and hands
 * results to IMineView instead of returning them.
 */
package com.ixvera.hengjiang.mine.presenter;

public interface IMineImpl {
    /**
     * 获取用户信息
     */
    void getUserInfo();

    /**
     * 联系我们
     */
    void getContactPhone();

    /**
     * 获取待收发货等数量
     */
    void getOrderNum();

    /**
     * 未读消息数量
     */
    void getMessageNoReadNum();
}
