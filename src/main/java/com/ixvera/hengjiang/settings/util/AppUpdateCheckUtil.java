/*
 * Checks the server for a newer app version and, when one is returned, configures a
 * CheckVersionRunnable with its download details and runs it on a new thread. checkUpdate must run
 * before getNetVersion, because it creates the runnable and stores the isToast flag that the
 * response handler reads. Messages are shown on the current activity tracked by AppManager, not on
 * the activity passed in.
 */
package com.ixvera.hengjiang.settings.util;

import android.app.Activity;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.settings.util.bean.UpdateBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.nature.update.util.CheckVersionRunnable;

public class AppUpdateCheckUtil {

    public static AppUpdateCheckUtil instance;

    /**
     * Lazily creates the shared instance, checking again under the class lock.
     */
    public static AppUpdateCheckUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateCheckUtil.class) {
                if (instance == null) {
                    instance = new AppUpdateCheckUtil();
                }
            }
        }
        return instance;
    }

    private UpdateBean mUpdate;

    private CheckVersionRunnable runnable;

    private boolean isToast;

    /**
     * Each call replaces runnable and isToast, so the latest caller's settings apply to whichever
     * response is handled afterwards.
     */
    public void checkUpdate(Activity activity, boolean isToast) {

        this.isToast = isToast;
        runnable = CheckVersionRunnable.from(activity).setToast(isToast).isUseCustomDialog(true);
        runnable.setListener(new CheckVersionRunnable.OnEventCallbackListener() {
            @Override
            public void noRemindListener() {
            }
        });
        getNetVersion(activity);
    }


    /**
     * 查询服务器上的最新版本，有新版本时启动更新流程
     */
    public void getNetVersion(Activity activity) {
        ProRequest.get(activity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHECK_UPDATE))
                .addParam("appType", "0")
                .build().getAsync(new ICallback<MyBaseResponse<UpdateBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UpdateBean> response) {
                        // A null response or missing data is treated as no update; the toast
                        // appears only when isToast is true.
                        if (response == null || response.data == null) {
                            if (isToast) {
                                ToastUtils.showCustom(AppManager.getAppManager().currentActivity(), "已是最新版本~");
                            }
                        } else {
                            mUpdate = response.data;
                            runnable.setDownLoadUrl(mUpdate.downloadUrl)
                                    .setHandleQzgx(mUpdate.compulsoryUp == 0)
                                    .setUpdateMsg(mUpdate.upNotes)
                                    .setNotifyTitle("版本更新")
                                    .setServerVersion(mUpdate.versionCode)
                                    .setVersionShow(mUpdate.versionName);
                            // The runnable runs off the callback thread, on a newly started
                            // Thread.
                            new Thread(runnable).start();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (isToast) {
                            ToastUtils.showCustom(AppManager.getAppManager().currentActivity(), errMsg);
                        }
                    }
                });
    }
}
