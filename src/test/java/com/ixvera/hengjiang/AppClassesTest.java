package com.ixvera.hengjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.TextView;

import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.service.LocalForegroundService;
import com.ixvera.hengjiang.service.RemoteForegroundService;
import com.ixvera.hengjiang.settings.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Rules of the app's own added classes (issue 5): the confirm dialog, the stored login, the foreground services. */
@RunWith(RobolectricTestRunner.class)
public class AppClassesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * BaseActivity.twoButtonDialog(): the left button runs leftClick, the right one rightClick, each show brings its own
     * texts and listener (one dialog per screen). CacheUtils measures the cache the settings screen shows.
     */
    @Test
    public void twoButtonDialogRunsTheSideTapped() throws Exception {
        Ui.login();
        File cached = new File(app.getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[1536]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(com.ixvera.hengjiang.settings.R.id.tv_clear_cache);
        assertEquals("1.50KB", size.getText().toString());

        Ui.wait(600);
        settings.findViewById(com.ixvera.hengjiang.settings.R.id.ll_clear_cache).performClick();
        Dialog clear = Ui.dialog();
        assertEquals("确定清理缓存？", text(clear, com.ixvera.hengjiang.base.R.id.txt_tips));
        clear.findViewById(com.ixvera.hengjiang.base.R.id.btn_left).performClick();
        Ui.wait(600);
        assertNull(Ui.dialog());
        assertTrue(cached.exists());
        assertEquals("1.50KB", size.getText().toString());

        settings.findViewById(com.ixvera.hengjiang.settings.R.id.bt_out_login).performClick();
        Dialog logout = Ui.dialog();
        assertSame(clear, logout);
        assertEquals("确定退出当前账号？", text(logout, com.ixvera.hengjiang.base.R.id.txt_tips));
        assertEquals("确定", text(logout, com.ixvera.hengjiang.base.R.id.btn_right));
        logout.findViewById(com.ixvera.hengjiang.base.R.id.btn_right).performClick();
        Ui.wait(300);
        assertNull(Ui.dialog());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManger.getInstance().isLogin());
        assertTrue(cached.exists());
    }

    /** AccountManger keeps the user and token through SPUtils: a new instance (the app restarted) reads them back. */
    @Test
    public void loginSurvivesRestart() {
        String phone = Ui.login();
        UserInfo stored = AccountManger.getInstance().getUserInfo();
        String token = AccountManger.getInstance().getUserToken();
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
        assertEquals(stored.userId, restarted.getUserId());
        assertEquals(stored.userSig, restarted.getUserInfo().userSig);
        assertEquals("新昵称", restarted.getUserName());
        assertEquals(phone, restarted.getPhone());

        AccountManger.getInstance().logout();
        restarted = new AccountManger();
        assertFalse(restarted.isLogin());
        assertEquals("", restarted.getUserToken());
    }

    /** The home screen starts both services; each runs in the foreground with its notification. */
    @Test
    public void homeStartsForegroundServices() {
        Ui.backend();
        AccountManger.getInstance().logout();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Robolectric.buildActivity(MainActivity.class).setup();
        for (Class<? extends Service> cls : new Class[] {LocalForegroundService.class, RemoteForegroundService.class}) {
            Intent started = shadowOf(app).getNextStartedService();
            assertNotNull(started);
            assertEquals(cls.getName(), started.getComponent().getClassName());
            Service service = Robolectric.buildService(cls, started).create().startCommand(0, 1).get();
            Notification n = shadowOf(service).getLastForegroundNotification();
            assertNotNull(n);
            assertFalse(shadowOf(service).isForegroundStopped());
            assertEquals("恒疆正在后台运行", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }
}
