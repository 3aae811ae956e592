/*
 * Sets up the whole process when it starts. onCreate stores the static context and instance, then
 * runs each module's initModuleApp through reflection over the apps array. It then configures the
 * shared network layer with common headers and a token interceptor, and writes ARouter's
 * route-class cache before calling ARouter.init. A static block registers default SmartRefresh
 * header and footer builders once, at class load. initSdk is a separate entry point that onCreate
 * does not call: it runs the same reflective loop for the modules' initSdk, then starts crash
 * reporting, push and the IM SDK.
 */
package com.ixvera.hengjiang;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.ixvera.hengjiang.base.app.BaseApp;
import com.ixvera.hengjiang.base.utils.CommonConfig;
import com.ixvera.hengjiang.intercept.TokenInterceptor;
import com.ixvera.network.core.NetSetting;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.Arrays;
import java.util.HashSet;

public class AppApplication extends Application {

    /**
     * Fully qualified names of the module BaseApp classes. initModuleApp and initSdk both load
     * them in this order and create a new instance each time through the no-arg constructor. A
     * class that cannot be found or instantiated is logged and skipped, and the rest still run.
     */
    public static final String[] apps = {
        "com.ixvera.hengjiang.base.app.BaseApplication",
        "com.ixvera.hengjiang.login.app.LoginApplication",
        "com.ixvera.hengjiang.settings.app.SettingsApplication"
    };

    /**
     * Null until onCreate assigns it, so it can be read only after the Application has been
     * created.
     */
    public static Context mContext;
    public static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set before initModuleApp, so they are already filled in while module
        // init runs.
        mContext = getApplicationContext();
        instance = this;
        // Modules are initialized before NetSetting is configured below, so anything a module does
        // here runs without the common headers or the token interceptor.
        initModuleApp(this);
        //网络请求初始化
        NetSetting.getInstance().init(this);
        // The headers are read once, at startup, from CommonConfig.getHeaders().
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());
        //「ARouter」版本号和路由表写入它的缓存, init 从缓存加载路由表(不扫描 dex)
        if (PackageUtils.isNewVersion(this)) {
            PackageUtils.updateVersion(this);
        }
        // These three generated root and provider classes are the only route sources ARouter loads
        // from the cache, so a module with its own generated root class must be added to this set.
        // apply updates the in-memory preferences at once, so ARouter.init on the next line
        // already reads the new set.
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit().putStringSet(Consts.AROUTER_SP_KEY_MAP,
                new HashSet<>(Arrays.asList(ARouter$$Root$$app.class.getName(), ARouter$$Root$$arouterapi.class.getName(),
                        ARouter$$Providers$$arouterapi.class.getName()))).apply();
        //启动「ARouter」
        ARouter.init(this);
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs for every SmartRefreshLayout that has no header of its own: it sets the
            // layout's primary and accent colours, then supplies the classic header.
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);
            // setDrawableSize returns the footer itself, so the configured footer is what gets
            // returned.
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Creates each class in apps again, in array order, and calls its initSdk with this
     * Application. It then starts the crash reporter with the application context, turns on push
     * debug mode and initializes push. Last, it starts the IM SDK with a default config and a
     * listener.
     */
    public void initSdk() {
        //通过反射初始化各模块中的方法
        for (String app : apps) {
            try {
                Class<?> clazz = Class.forName(app);
                BaseApp baseApp = (BaseApp) clazz.newInstance();
                baseApp.initSdk(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        CrashReport.initCrashReport(getApplicationContext());
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // 腾讯云 IM SDKAppID
        V2TIMManager.getInstance().initSDK(this, 0, new V2TIMSDKConfig(), new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
                Log.d("apis", "IM SDK 正在连接到腾讯云服务器");
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                Log.d("apis", "IM SDK 已经成功连接到腾讯云服务器");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
                // Only a fixed message is logged: the failure code and error text passed in are
                // discarded.
                Log.d("apis", "IM SDK 连接到腾讯云服务器 失败");
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
            }
        });
    }

    /**
     * Creates each class in apps, in array order, and passes the given Application to its
     * initModuleApp. onCreate calls it before any other setup step.
     */
    public void initModuleApp(Application application) {
        //通过反射初始化各模块中的方法
        for (String app : apps) {
            try {
                Class<?> clazz = Class.forName(app);
                BaseApp baseApp = (BaseApp) clazz.newInstance();
                baseApp.initModuleApp(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this router cleanup runs
        // only in emulated process environments.
        ARouter.getInstance().destroy();
    }
}
