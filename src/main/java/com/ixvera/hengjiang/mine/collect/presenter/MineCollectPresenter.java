/*
 * Sends the collect-list and cancel-collect requests through ProRequest and forwards each result
 * to the ICollectView given in the constructor. Both requests are asynchronous, so results arrive
 * later through ICallback. A failed list request reaches the view as null, while a failed cancel
 * is not passed on.
 */
package com.ixvera.hengjiang.mine.collect.presenter;

import androidx.fragment.app.FragmentActivity;

import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.mine.collect.bean.CollectData;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.ICallback;

public class MineCollectPresenter implements ICollectImpl {

    private ICollectView mView;
    /**
     * Passed to ProRequest.get for every request this presenter sends.
     */
    private FragmentActivity mActivity;

    public MineCollectPresenter(ICollectView view, FragmentActivity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    @Override
    public void getMineCollectFromType(int type, int page) {
        // type and page are sent as given, together with the current user id read from
        // AccountManger at call time.
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MINE_COLLECT_LIST))
                .addParam("type", type)
                .addParam("page", page)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<CollectData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CollectData> data) {
                        if (mView != null) {
                            mView.getCollectData(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Null is how the view learns the list request failed; the code and
                        // message are dropped.
                        if (mView != null) {
                            mView.getCollectData(null);
                        }
                    }
                });
    }

    @Override
    public void cancelCollect(String aid, int type) {
        // Unlike the list request, no user_id is added here; only type and aid are sent.
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl(MineRequestApi.URL_CANCEL_COLLECT))
                .addParam("type", type)
                .addParam("aid", aid)
                .build().postAsync(true, new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    mView.cancelCollect(data);
                }
            }

            // Nothing is forwarded on failure, so the view gets no callback for a cancel that
            // fails.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
