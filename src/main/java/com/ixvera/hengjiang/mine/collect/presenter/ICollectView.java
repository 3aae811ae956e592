/*
 * Declares the callbacks through which the presenter hands back results; getCollectData receives
 * null when the list request fails.
 */
package com.ixvera.hengjiang.mine.collect.presenter;

import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.mine.collect.bean.CollectData;
import com.ixvera.network.bean.BaseResponse;

public interface ICollectView {

    void getCollectData(MyBaseResponse<CollectData> response);

    void cancelCollect(BaseResponse response);

}
