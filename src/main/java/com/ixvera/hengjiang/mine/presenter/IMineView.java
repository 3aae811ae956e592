/*
 * Receives the results of the four IMineImpl requests, one method per request, each taking that
 * request's parsed bean. MinePresenter calls these only after a response reports success.
 */
package com.ixvera.hengjiang.mine.presenter;

import com.ixvera.hengjiang.mine.bean.ContactBean;
import com.ixvera.hengjiang.mine.bean.MessageNumBean;
import com.ixvera.hengjiang.mine.bean.OrderNumBean;
import com.ixvera.hengjiang.mine.bean.UserInfoBean;

public interface IMineView {
    /**
     * 获取用户信息
     */
    void getUserInfo(UserInfoBean bean);

    /**
     * 获取联系我们
     */
    void getContactPhone(ContactBean phone);

    /**
     * 获取待收发货等数量
     */
    void getMineOrderNum(OrderNumBean numBean);

    /**
     * 留言数量
     */
    void getMineMessageNum(MessageNumBean numBean);
}
