/*
 * Implements the four request triggers by posting to one fixed endpoint each with ProRequest and
 * forwarding the parsed result to the view. Each call is asynchronous and independent, so results
 * can arrive in any order. The view gets data only when the response reports success and the view
 * reference is non-null. Failures are ignored, so the view keeps whatever it showed before.
 */
package com.ixvera.hengjiang.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.mine.bean.ContactBean;
import com.ixvera.hengjiang.mine.bean.MessageNumBean;
import com.ixvera.hengjiang.mine.bean.OrderNumBean;
import com.ixvera.hengjiang.mine.bean.UserInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class MinePresenter implements IMineImpl {
    /**
     * May be null; every callback checks it before delivering, so with a null view the results are
     * dropped.
     */
    private IMineView mView;
    /**
     * Passed as the request context to every ProRequest call here.
     */
    private FragmentActivity mActivity;

    public MinePresenter(IMineView mView, FragmentActivity activity) {
        this.mView = mView;
        this.mActivity = activity;
    }

    @Override
    public void getUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_USER_INFO))
                .build().postAsync(true, new ICallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                // Unlike the other three calls, the user-info bean is the response itself, checked
                // with isSucc(false), rather than the data field of a MyBaseResponse.
                if (bean.isSucc(false)) {
                    if (mView != null) {
                        mView.getUserInfo(bean);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {

            }
        });
    }

    @Override
    public void getContactPhone() {
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MINE_PLATFORM_CONTACT))
                .build().postAsync(true, new ICallback<MyBaseResponse<ContactBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ContactBean> bean) {
                if (bean.isSucc()) {
                    if (mView != null) {
                        // Only the data payload is forwarded, never the wrapper's success state.
                        mView.getContactPhone(bean.data);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {

            }
        });
    }

    @Override
    public void getOrderNum() {
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MINE_ORDER_NUM))
                .build().postAsync(true, new ICallback<MyBaseResponse<OrderNumBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderNumBean> bean) {
                if (bean.isSucc()) {
                    if (mView != null) {
                        mView.getMineOrderNum(bean.data);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {

            }
        });
    }

    @Override
    public void getMessageNoReadNum() {
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MINE_MESSAGE_NUM))
                .build().postAsync(true, new ICallback<MyBaseResponse<MessageNumBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MessageNumBean> bean) {
                if (bean.isSucc()) {
                    if (mView != null) {
                        mView.getMineMessageNum(bean.data);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {

            }
        });
    }
}
