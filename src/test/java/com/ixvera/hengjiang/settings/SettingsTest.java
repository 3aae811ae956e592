/*
 * Checks SettingActivity and the screens it opens under Robolectric: agreement pages, cache
 * clearing, update checks, the notification and push switches, permission management, the about
 * page and logout. Each test logs in with Ui.login, builds the settings screen through settings()
 * and taps a row. It then inspects what followed: the intent the shadow application recorded, a
 * dialog from Ui.dialog or ShadowAlertDialog, the latest toast, or backend state read back with
 * Ui.post. started() takes recorded intents one at a time, so some tests clear the queue first to
 * read only what a given action started.
 */
package com.ixvera.hengjiang.settings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.base.WebViewActivity;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SettingActivity and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The Robolectric application supplies the cache directory, the system services and the record
     * of started activities used across the tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Ui.freshTaps();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity settings() {
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.wait(600);
        return s;
    }

    /**
     * Unlike the tap helper in PasswordTest, this one resets no toasts and does not wait; repeated
     * taps in the tests are preceded by Ui.wait(600).
     */
    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Ui.settle();
    }

    private static int switchImage(Activity a) {
        // The drawable's source resource id tells which switch image is shown, so tests compare it
        // with ic_switch_open or ic_switch_close.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId();
    }

    private static void pressRight(Dialog d) {
        d.findViewById(R.id.btn_right).performClick();
    }

    private Intent started() {
        // Each call takes the next recorded intent off the shadow application's queue and returns
        // null once the queue is empty, which the logout test uses to prove nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        Ui.login();
        Activity s = settings();
        // Each pair holds the config name to query and the title the page must show; index i
        // matches it with its row in rows.
        String[][] pages = {{"userAgreement", "用户注册协议"}, {"privacyPolicy", "隐私政策"}};
        int[] rows = {R.id.tv_registration, R.id.tv_privacy_policy};
        for (int i = 0; i < 2; i++) {
            Ui.wait(600);
            tap(s, rows[i]);
            Intent web = started();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i][1], web.getStringExtra("title"));
            JsonObject q = new JsonObject();
            q.addProperty("configName", pages[i][0]);
            q.addProperty("configGroup", "protocol");
            // The page's HTML comes from the config endpoint under group protocol; the intent
            // carries that same HTML as its link extra, and the WebView must have loaded it as
            // data with a base URL.
            String html = Ui.post("/app-api/config/config/queryByConfigGroupAndConfigName", q).get("data").getAsString();
            assertEquals(html, web.getStringExtra("link"));
            Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
            Ui.wait(300);
            assertEquals(pages[i][1], text(page, R.id.center_title));
            assertEquals(html, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void clearCacheShowsTheSizeAndClearsIt() throws Exception {
        Ui.login();
        File tiles = new File(app.getCacheDir(), "tiles.bin");
        // A file of 300 × 1024 = 307200 bytes is written to the cache dir before the screen opens,
        // so the size row reads 300.00KB; after clearing it reads 0KB, with no decimals.
        Files.write(tiles.toPath(), new byte[300 * 1024]);
        Activity s = settings();
        assertEquals("300.00KB", text(s, R.id.tv_clear_cache));

        tap(s, R.id.ll_clear_cache);
        assertEquals("确定清理缓存？", ((TextView) Ui.dialog().findViewById(R.id.txt_tips)).getText().toString());
        // The left button closes the dialog without clearing, so the file remains and the size is
        // unchanged.
        Ui.dialog().findViewById(R.id.btn_left).performClick();
        assertTrue(tiles.exists());
        assertEquals("300.00KB", text(s, R.id.tv_clear_cache));

        Ui.wait(600);
        tap(s, R.id.ll_clear_cache);
        pressRight(Ui.dialog());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", text(s, R.id.tv_clear_cache));
        // Clearing empties the whole cache directory, not just the file written here.
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void checkForUpdatesSaysLatestOrOffersTheNewVersion() {
        Ui.login();
        Activity s = settings();
        // The installed version shows as v1.0.0, and with no newer version on the backend the
        // check only shows a toast.
        assertEquals("v1.0.0", text(s, R.id.tv_to_update));
        tap(s, R.id.ll_updates);
        Ui.wait(300);
        assertEquals("已是最新版本~", ShadowToast.getTextOfLatestToast());
        try {
            // A version 2 named 1.1.0 with notes and not forced is added to Ui.state(); the
            // finally block adds the 1.0.0 record again whether or not an assertion fails.
            Ui.state().addVersion(2, "1.1.0", "修复已知问题", false);
            Ui.wait(600);
            tap(s, R.id.ll_updates);
            Ui.wait(300);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            assertEquals("版本更新", shadowOf(prompt).getTitle().toString());
            // The message is 新版本： followed by the version name, a blank line and the notes.
            assertEquals("新版本：1.1.0\n\n修复已知问题", shadowOf(prompt).getMessage().toString());
            assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent download = started();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            // Accepting starts an ACTION_VIEW whose URL ends in an APK path built from the version
            // name, and the prompt closes.
            assertTrue(download.getDataString(), download.getDataString().endsWith("/apk/hengjiang-1.1.0.apk"));
            assertFalse(prompt.isShowing());

            // a forced update offers no "以后再说" and cannot be closed
            Ui.state().addVersion(3, "1.2.0", "必须更新", true);
            Ui.wait(600);
            tap(s, R.id.ll_updates);
            Ui.wait(300);
            AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
            // The check must have built a new dialog rather than shown the earlier prompt again.
            assertTrue(forced != prompt && forced.isShowing());
            assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            assertFalse(shadowOf(forced).isCancelable());
        } finally {
            Ui.state().addVersion(1, "1.0.0", "首个版本", false);
        }
    }

    @Test
    public void noticeSettingFollowsTheSystemSwitch() {
        Ui.login();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        Activity s = settings();
        tap(s, R.id.tv_notify_setting);
        // The notice screen is built from the intent the settings row actually started, so its
        // extras match the real flow.
        ActivityController<NoticeSettingActivity> c = Robolectric.buildActivity(NoticeSettingActivity.class, started()).setup();
        assertEquals(R.mipmap.ic_switch_close, switchImage(c.get()));

        Ui.wait(600);
        c.get().findViewById(R.id.iv_switch).performClick();
        Intent system = started();
        // Tapping the switch sends the user to the system notification settings for this package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // the user turns notifications on there and comes back
        shadowOf(nm).setNotificationsEnabled(true);
        // Pausing and resuming makes the screen read the system state again, so the switch now
        // shows open.
        c.pause().resume();
        assertEquals(R.mipmap.ic_switch_open, switchImage(c.get()));
    }

    @Test
    public void permissionManagerShowsAndRequestsPermissions() {
        Ui.login();
        Activity s = settings();
        tap(s, R.id.tv_permission_manage);
        Activity p = Ui.next();
        RecyclerView rows = p.findViewById(R.id.rv);
        List<String> shown = Ui.texts(rows);
        // The list has two rows, location and storage, each shown as name, purpose and 未开启 while
        // nothing is granted.
        assertEquals("[位置信息, 根据您的位置为您推荐周边的服务, 未开启, 存储权限, 用于图片或视频的上传, 未开启]", shown.toString());

        // location: the system asks and the user allows
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.wait(200);
        ShadowActivity.PermissionsRequest ask = shadowOf(p).getLastRequestedPermission();
        // The location row asks for coarse and fine location, in that order.
        assertEquals("[android.permission.ACCESS_COARSE_LOCATION, android.permission.ACCESS_FINE_LOCATION]",
                java.util.Arrays.toString(ask.requestedPermissions));
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        // The permissions are granted on the shadow application, and the result is then delivered
        // to the activity by hand.
        p.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Ui.wait(200);
        assertEquals("已开启", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_open_close_tag)).getText().toString());
        Ui.wait(600);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Once the permission is granted, tapping the row again only shows 权限已开启.
        assertEquals("权限已开启", ShadowToast.getTextOfLatestToast());

        // storage: the user refuses, the app points to the system settings of the app
        Ui.wait(600);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.wait(200);
        ask = shadowOf(p).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        p.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Ui.wait(200);
        AlertDialog go = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请至系统权限中心去打开权限", shadowOf(go).getMessage().toString());
        // Earlier intents are dropped so that started() returns what the dialog's positive button
        // starts.
        shadowOf(app).clearNextStartedActivities();
        go.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.wait(100);
        Intent details = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The intent opens this app's details page through a package: URI, and the storage row
        // still reads 未开启.
        assertEquals(Uri.parse("package:" + app.getPackageName()), details.getData());
        assertEquals("未开启", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_open_close_tag)).getText().toString());
    }

    @Test
    public void aboutUsShowsLogoTextAndVersion() {
        Ui.login();
        Activity s = settings();
        tap(s, R.id.tv_about_us);
        Activity about = Ui.next();
        Ui.settle();
        Ui.wait(300);
        JsonObject data = Ui.post("/api/m3868/60d9aaf19f356", new JsonObject()).getAsJsonObject("data");
        // The version line is 恒疆, two spaces and 版本1.0.0; the content text comes straight from the
        // backend reply.
        assertEquals("恒疆  版本1.0.0", text(about, R.id.tv_show_edition));
        assertEquals(data.get("content").getAsString(), text(about, R.id.tv_content));
        // Glide keeps its request as a tag on the logo view; the request's description must name
        // the backend logo as its model, and the loop waits up to 50 × 100 for the load to
        // complete.
        Request logo = (Request) about.findViewById(R.id.iv_logo).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(logo), logo.toString().contains("model=" + data.get("logo").getAsString() + ","));
        for (int i = 0; i < 50 && !logo.isComplete(); i++) {
            Ui.wait(100);
        }
        assertTrue(logo.isComplete());
    }

    @Test
    public void pushSwitchIsReadAndWrittenOnTheBackend() {
        Ui.login();
        JsonObject off = new JsonObject();
        off.addProperty("is_look", "2");
        off.addProperty("type", "targeted_push");
        off.addProperty("onoff", "0");
        // With is_look "2" the call writes onoff "0" for targeted_push, so the push screen opens
        // with the switch closed.
        Ui.post("/api/m3868/644a44ac7e26d", off);
        Activity s = settings();
        tap(s, R.id.tv_push_setting);
        Activity push = Ui.next();
        Ui.settle();
        assertEquals(R.mipmap.ic_switch_close, switchImage(push));

        Ui.wait(600);
        tap(push, R.id.iv_switch);
        // The tap flips the image to open, and reading back with is_look "1" gives onoff 1, so the
        // tap wrote to the backend.
        assertEquals(R.mipmap.ic_switch_open, switchImage(push));
        JsonObject read = new JsonObject();
        read.addProperty("is_look", "1");
        read.addProperty("type", "targeted_push");
        assertEquals(1, Ui.post("/api/m3868/644a44ac7e26d", read).getAsJsonObject("data").get("onoff").getAsInt());
    }

    @Test
    public void logoutAsksThenOpensLoginAndClosesTheRest() {
        Ui.login();
        // A help-centre screen is opened first so the test can check that logout also closes
        // screens other than settings.
        Activity help = Robolectric.buildActivity(HelperCenterActivity.class).setup().get();
        Activity s = settings();
        // Intents from building the two screens are dropped, so after the cancelled dialog
        // started() can prove that nothing was started.
        shadowOf(app).clearNextStartedActivities();
        tap(s, R.id.bt_out_login);
        assertEquals("确定退出当前账号？", ((TextView) Ui.dialog().findViewById(R.id.txt_tips)).getText().toString());
        // The left button keeps the user logged in and starts nothing.
        Ui.dialog().findViewById(R.id.btn_left).performClick();
        assertTrue(AccountManger.getInstance().isLogin());
        assertNull(started());

        Ui.wait(600);
        tap(s, R.id.bt_out_login);
        // Confirming logs out, shows 退出成功, starts LoginActivity and finishes both open screens.
        pressRight(Ui.dialog());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(s.isFinishing() && help.isFinishing());

        // logged out, the settings screen offers no logout
        assertEquals(View.GONE, settings().findViewById(R.id.bt_out_login).getVisibility());
    }
}
