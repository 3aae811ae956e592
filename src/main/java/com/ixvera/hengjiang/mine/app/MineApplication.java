/*
 * Module application that, after the base onCreate, stores the application and its application
 * Context in static fields for code that has no Context at hand.
 */
package com.ixvera.hengjiang.mine.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.hengjiang.base.app.BaseApp;

public class MineApplication extends BaseApp {
    public static Application instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    /**
     * Left empty, so this module adds no SDK setup of its own.
     */
    @Override
    public void initSdk(Application application) {

    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }
}
