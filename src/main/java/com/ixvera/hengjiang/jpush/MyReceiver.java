/*
 * Empty JPushMessageReceiver subclass; every callback keeps the JPush base behavior.
 */
package com.ixvera.hengjiang.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyReceiver extends JPushMessageReceiver {

}
