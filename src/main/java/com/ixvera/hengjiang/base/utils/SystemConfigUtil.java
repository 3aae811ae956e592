package com.ixvera.hengjiang.base.utils;

import android.app.Activity;

import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.bean.SystemConfigBean;
import com.ixvera.hengjiang.base.event.SearchWordEvent;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide holder of the configuration that getSystemConfig fetches. getConfig never returns
 * null.
 */
public class SystemConfigUtil {

    private static SystemConfigUtil mInstance;

    private SystemConfigBean configBean;

    private SystemConfigUtil() {
    }

    /**
     * Get a thread-safe singleton instance of SystemConfigUtil
     *
     * @return SystemConfigUtil instance
     */
    public static SystemConfigUtil getInstance() {
        if (mInstance == null) {
            synchronized (SystemConfigUtil.class) {
                if (mInstance == null) {
                    mInstance = new SystemConfigUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Retrieve system configuration asynchronously
     *
     * @param mActivity The activity context for making the network request
     */
    public void getSystemConfig(Activity mActivity) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_SYSTEM_CONFIG)) // Set the URL for the API request
                .addParam("code", "user") // Add parameter “code” with value “user”
                .build()
                .postAsync(new ICallback<MyBaseResponse<SystemConfigBean>>() {
                    // Only a non-null payload replaces configBean and fires SearchWordEvent.
                    // Subscribers should read getConfig() after that event.
                    @Override
                    public void onSuccess(MyBaseResponse<SystemConfigBean> data) {
                        // Check if the response is not null and contains valid data
                        if (data != null && data.data != null) {
                            // Update the configBean with the retrieved data
                            configBean = data.data;
                            // Post a SearchWordEvent to notify subscribers
                            EventBus.getDefault().post(new SearchWordEvent());
                        }
                    }

                    // On failure configBean keeps its previous value and no event is posted.
                    @Override
                    public void onFail(int error, String msg) {
                    }
                });
    }

    public interface OnMessageNumCallBack {
        void messageNum(int num);
    }


    /**
     * Does nothing when not logged in, and callBack is then never invoked, so callers must not
     * wait on it.
     */
    public void getSystemMessageNum(Activity mActivity, String msgtype, OnMessageNumCallBack callBack) {
        if (!AccountManger.getInstance().isLogin()) {
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_SYSTEM_MESSAGE_NUM))
                .addParam("msgtype", msgtype)
                .build()
                .postAsync(new ICallback<MyBaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<Integer> data) {
                        // With a null callBack the request is still sent and the count is dropped;
                        // a response without a count calls no callBack, as a failure does.
                        if (callBack != null && data != null && data.data != null) {
                            callBack.messageNum(data.data);
                        }
                    }

                    // On failure callBack is not called.
                    @Override
                    public void onFail(int error, String msg) {
                    }
                });

    }

    /**
     * Retrieve the current system configuration
     *
     * @return The current SystemConfigBean
     */
    public SystemConfigBean getConfig() {
        // If configBean is null, initialize it
        if (configBean == null) {
            // Before any fetch succeeds, callers get an empty default bean rather than null. A
            // later successful fetch replaces this object instead of filling it, so any reference
            // held from before goes stale.
            configBean = new SystemConfigBean();
        }
        return configBean;
    }

}
