/*
 * Application subclass that, when the process starts, stores itself and its application context in
 * static fields so code without a Context can reach them; initSdk is left empty and onCreate does
 * not call it.
 */
package com.ixvera.hengjiang.base.app;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends BaseApp {
    public static Application instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initSdk(Application application) {

    }

    @Override
    public void initModuleApp(Application baseApp) {
        BaseApplication.instance = baseApp;
        mContext = baseApp.getApplicationContext();
    }
}
