/*
 * Application class for this module: on create it stores the application and its context in static
 * fields that other code can reach, and initSdk sets up the share SDK through UMShareUtils.
 */
package com.ixvera.hengjiang.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.hengjiang.base.app.BaseApp;
import com.ixvera.share.utils.UMShareUtils;

public class LoginApplication extends BaseApp {


    public static Application instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = instance.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {
        UMShareUtils.getInstance().initUm(application);
    }

}
