package com.ixvera.hengjiang.base.app;

import android.app.Application;

/**
 * Subclasses supply both init hooks. This class itself calls neither of them.
 */
public abstract class BaseApp extends Application {


    /**
     * 初始化sdk
     *
     * @param baseApp android.app.Application
     */
    public abstract void initSdk(Application baseApp);

    /**
     * 初始化设置参数
     *
     * @param baseApp android.app.Application
     */
    public abstract void initModuleApp(Application baseApp);


}
