/*
 * Keeps the live activities in creation order behind one lazily built instance. Every change to
 * the list happens under that instance's lock, so currentActivity reads its last entry, and
 * finishAllActivity empties it and then finishes the activities from the top down.
 */
package com.ixvera.base.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内 Activity 栈。QuickActivity 在 onCreate 时加入、onDestroy 时移除，所以它记录的是当前
 * 所有未销毁的页面，最后加入的就是当前页面。
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing first keeps each activity in the list at most once, and adding one again moves
        // it to the end.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前（最后创建且未销毁的）页面，没有页面时返回 null
     */
    public synchronized Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.get(activityStack.size() - 1);
    }

    /**
     * 关闭全部页面，从栈顶开始
     */
    public void finishAllActivity() {
        List<Activity> activities;
        synchronized (this) {
            // The list is copied and cleared under the lock and the activities are finished
            // outside it. Later removeActivity calls from onDestroy then find nothing to remove,
            // and finish never runs while the lock is held.
            activities = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：关闭全部页面。isBackground 为 true 时保留进程（后台服务继续运行），否则结束进程。
     */
    public void AppExit(Context context, boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            // Both calls end the current process, so nothing after them runs when they succeed.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
