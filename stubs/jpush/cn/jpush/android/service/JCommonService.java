/*
 * Stand-in for JPush's service base (cn.jpush.android.service.JCommonService) that the app's
 * manifest service extends. There is no push connection to keep here, so it binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
