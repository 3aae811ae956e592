/*
 * Module application class: onCreate runs the parent setup, then calls initModuleApp, which stores
 * this application and its application context in static fields; initSdk is left empty.
 */
package com.ixvera.hengjiang.settings.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.hengjiang.base.app.BaseApp;

public class SettingsApplication extends BaseApp {
    public static Context mContext;
    public static Application instance;
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化模块相关的内容
        initModuleApp(this);

    }

    @Override
    public void initModuleApp(Application application) {
        instance=application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }
}
