/*
 * Robolectric tests for two pieces of app-level state: the stored login held by AccountManger and
 * the two foreground services started from the home screen. The login test signs in through
 * Ui.login, then builds fresh AccountManger objects to see what was written to storage, first
 * after a partial profile update and again after logout. The service test launches MainActivity,
 * takes the started-service intents in order and runs each service through create and startCommand
 * to read its foreground notification.
 */
package com.ixvera.hengjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.service.LocalForegroundService;
import com.ixvera.hengjiang.service.RemoteForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the app's own classes: the stored login, the foreground services. */
@RunWith(RobolectricTestRunner.class)
public class AppClassesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** AccountManger keeps the user and token through SPUtils: a new instance (the app restarted) reads them back. */
    @Test
    public void loginSurvivesRestart() {
        String phone = Ui.login();
        UserInfo stored = AccountManger.getInstance().getUserInfo();
        String token = AccountManger.getInstance().getUserToken();
        // A new object instead of getInstance stands for a restart: it can only know the login if
        // it loads it from storage.
        AccountManger restarted = new AccountManger();
        assertTrue(restarted.isLogin());
        assertEquals(stored.userId, restarted.getUserInfo().userId);
        assertEquals(stored.account, restarted.getUserInfo().account);
        assertEquals(phone, restarted.getUserInfo().mobile);
        assertEquals(token, restarted.getUserToken());

        // A later copy without userId and userSig (as `me` may send) keeps the session usable.
        UserInfo me = new UserInfo();
        me.id = stored.userId;
        me.nickname = "新昵称";
        AccountManger.getInstance().setUserInfo(me);
        restarted = new AccountManger();
        // Only id and nickname were set, yet userId, userSig and mobile read back as before, so
        // saving a partial copy must keep those stored fields.
        assertEquals(stored.userId, restarted.getUserId());
        assertEquals(stored.userSig, restarted.getUserInfo().userSig);
        assertEquals("新昵称", restarted.getUserName());
        assertEquals(phone, restarted.getPhone());

        AccountManger.getInstance().logout();
        restarted = new AccountManger();
        assertFalse(restarted.isLogin());
        // Once logged out, the token reads back as an empty string rather than null.
        assertEquals("", restarted.getUserToken());
    }

    /** The home screen starts both services; each runs in the foreground with its notification. */
    @Test
    public void homeStartsForegroundServices() {
        Ui.backend();
        AccountManger.getInstance().logout();
        // Set before the activity is built, so MainActivity sees the package as already exempt
        // from battery optimization.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The array order is the start order the test requires: the local service first, then the
        // remote one.
        for (Class<? extends Service> cls : new Class[] {LocalForegroundService.class, RemoteForegroundService.class}) {
            Intent started = shadowOf(app).getNextStartedService();
            assertNotNull(started);
            assertEquals(cls.getName(), started.getComponent().getClassName());
            // startCommand(0, 1) passes flags 0 and start id 1; the notification is checked
            // afterwards, so it may be posted in either onCreate or onStartCommand.
            Service service = Robolectric.buildService(cls, started).create().startCommand(0, 1).get();
            Notification n = shadowOf(service).getLastForegroundNotification();
            assertNotNull(n);
            assertFalse(shadowOf(service).isForegroundStopped());
            assertEquals("恒疆正在后台运行", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }
}
