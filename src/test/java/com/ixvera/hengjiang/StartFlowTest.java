/*
 * Drives the splash screen from a launcher intent through first-run consent, the agreement web
 * pages, the welcome guide, the home screen and the home entries that need a login, all against
 * the backend replacement. Every test begins in setUp, which starts the backend, resets the
 * fast-tap guards and the ActivityUtils binding, and sets the guide-completed flag isStart to
 * false. After that, the splash path depends only on the user status the test stores through
 * CacheUtil and on isStart. Started screens are read back as classes through nextStarted(), and
 * offline() cuts chosen backend paths to exercise failure handling.
 */
package com.ixvera.hengjiang;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.hengjiang.base.WebViewActivity;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.base.utils.CacheUtil;
import com.ixvera.hengjiang.base.utils.CommonConfig;
import com.ixvera.hengjiang.login.LoginActivity;
import com.ixvera.hengjiang.service.LocalForegroundService;
import com.ixvera.hengjiang.service.RemoteForegroundService;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash and consent, agreement pages, guide, home screen and its login-checked entries. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private Application app;

    /**
     * Ui.backend() starts the server only on its first call in the JVM. freshTaps must run before
     * any tap, or the previous test's last tap time would drop this test's first taps.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Ui.backend();
        Ui.freshTaps();
        SpUtils.getInstance(app).putBoolean("isStart", false);
    }

    /**
     * Builds the splash with the same action and category as a launcher start and runs it through
     * setup, so a first-run dialog is already showing when this returns.
     */
    private Activity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /**
     * Consumes the oldest recorded start and maps it to its class. It returns null when nothing
     * was started, which the countdown test uses to prove that no start has happened yet.
     */
    private Class<?> nextStarted() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void firstRunAgreeingStoresConsentStartsSdkAndOpensGuide() throws Exception {
        Activity splash = launch();
        Dialog dialog = Ui.dialog();
        // The consent dialog is the latest one shown; its texts must include the privacy link.
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("《隐私政策》"));

        // Tapping agree before ticking the agreement box must leave the dialog up and the user
        // status at -1. That status becomes 1 only after consent below.
        dialog.findViewById(R.id.tv_garee).performClick();
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(-1, new CacheUtil().getUserStatus());

        // With the box ticked, the same tap closes the dialog, stores status 1 and starts push. It
        // also finishes the splash and opens the guide, because setUp left isStart false.
        dialog.findViewById(R.id.ll_check_agreement).performClick();
        dialog.findViewById(R.id.tv_garee).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, new CacheUtil().getUserStatus());
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertTrue(splash.isFinishing());
        assertEquals(WelComeGuidActivity.class, nextStarted());
    }

    @Test
    public void firstRunCancelOrBackQuits() {
        // The cancel button finishes the splash. A second splash is then built, and the back key
        // on its dialog finishes it too. Neither path stores consent or starts push, so the status
        // stays -1 and the registration ID stays empty.
        Activity splash = launch();
        Ui.dialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());

        splash = launch();
        Ui.dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.isFinishing());
        assertEquals(-1, new CacheUtil().getUserStatus());
        assertEquals("", JPushInterface.getRegistrationID(app));
    }

    @Test
    public void agreementLinkOpensBackendPageAndUrlsLoad() throws Exception {
        // The privacy link's start is not recorded synchronously with the click, hence until().
        // The recorded intent is then built by hand to check the title text and the HTML passed to
        // loadDataWithBaseURL.
        launch();
        Ui.dialog().findViewById(R.id.tv_rivacy_protocol).performClick();
        Ui.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(Ui.texts(page.getWindow().getDecorView()).contains("隐私政策"));
        WebView web = page.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("恒疆隐私政策"));

        // Given a link extra, the screen loads that URL itself rather than data. The page is
        // served from the backend replacement's static path.
        String url = System.getProperty("hengjiang.host") + "/static/page.html";
        intent = new Intent(app, WebViewActivity.class).putExtra("title", "网页").putExtra("link", url);
        page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void laterRunCountsDownFiveSecondsToHome() throws Exception {
        // Status 1 with isStart true is a returning user who finished the guide: no dialog, push
        // starts at once, and a five-second countdown runs.
        new CacheUtil().saveUserStatus(1);
        SpUtils.getInstance(app).putBoolean("isStart", true);
        Activity splash = launch();
        assertNull(Ui.dialog());
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        // Trace: after 1 s the skip label shows 4 seconds. After 4 s in total nothing has started
        // yet. The start of MainActivity falls between 4 s and 5 s, and it finishes the splash.
        Ui.wait(1000);
        assertEquals("4秒跳过", ((TextView) splash.findViewById(R.id.tv_skip)).getText().toString());
        Ui.wait(3000);
        assertNull(nextStarted());
        Ui.wait(1000);
        assertEquals(MainActivity.class, nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunSkipTapOpensGuideUntilItWasCompleted() throws Exception {
        // Only consent is stored; isStart stays false from setUp. A skip tap after 600 ms
        // therefore opens the guide, not home.
        new CacheUtil().saveUserStatus(1);
        Activity splash = launch();
        Ui.wait(600);
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(WelComeGuidActivity.class, nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideShowsBackendPagesAndEnterOnTheLastOneOpensHome() throws Exception {
        Activity guide = Robolectric.buildActivity(WelComeGuidActivity.class).setup().get();
        Banner pages = guide.findViewById(R.id.viewpager);
        // Guide pages come from the backend. The test waits until the banner has any page, then
        // expects exactly three.
        Ui.until(() -> pages.getRealCount() > 0);
        TextView enter = guide.findViewById(R.id.tv_into);
        assertEquals(3, pages.getRealCount());
        // Each fake drag of 60% of the banner width moves one page forward. The enter button stays
        // hidden on pages one and two and appears on the third. The 1 s wait lets each page settle
        // before the next visibility check.
        for (int swipe = 0; swipe < 2; swipe++) {
            assertEquals(View.GONE, enter.getVisibility());
            ViewPager2 pager = pages.getViewPager2();
            pager.beginFakeDrag();
            pager.fakeDragBy(-pages.getWidth() * 0.6f);
            pager.endFakeDrag();
            Ui.wait(1000);
        }
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertTrue(enter.getText().toString().contains("进入"));

        // Entering stores isStart true, which later launches read to skip the guide.
        enter.performClick();
        assertTrue(SpUtils.getInstance(app).getBoolean("isStart", false));
        assertEquals(MainActivity.class, nextStarted());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideWithoutNetworkStillOffersEnter() throws Exception {
        // With the banner list path cut off the guide gets no pages, yet the enter button shows
        // after settle(). The start is read only after offline() has restored the path.
        Ui.offline(() -> {
            Activity guide = Robolectric.buildActivity(WelComeGuidActivity.class).setup().get();
            Ui.settle();
            TextView enter = guide.findViewById(R.id.tv_into);
            assertEquals(View.VISIBLE, enter.getVisibility());
            enter.performClick();
        }, "/app-api/user/swiper/list");
        assertEquals(MainActivity.class, nextStarted());
    }

    /**
     * The XPopup loading view is added as a direct child of the content frame, so a scan of those
     * children tells whether it is up.
     */
    private static boolean loading(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof LoadingPopupView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeFailuresShowThePageAndDropTheGroupCheckPopup() {
        // The two offline() calls nest. The banner path is cut for the whole test, and the
        // group-check path only for the inner block. The inner block returns the activity so the
        // outer block can keep using it after the check path is restored.
        Ui.login();
        String banner = "/app-api/user/swiper/list", check = "/app-api/user/group/checkUserGroup";
        Ui.offline(() -> {
            MainActivity main = Ui.offline(() -> {
                MainActivity opened = Robolectric.buildActivity(MainActivity.class).setup().get();
                Ui.settle();
                // Even with the banner failing, the content view shows. Tapping initiate shows the
                // loading popup until the failed group check answers; the popup is then gone and a
                // network-failure toast is shown.
                assertEquals(View.VISIBLE, opened.inflate.viewContent.getVisibility());
                opened.findViewById(R.id.llInitiate).performClick();
                assertTrue(loading(opened));
                Ui.settle();
                assertFalse(loading(opened));
                assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
                return opened;
            }, check);

            // An unknown token replaces the real one, and setHeaders puts it into the request
            // headers. The join entry's request then ends with a login-required toast and no
            // loading popup left.
            AccountManger.getInstance().setUserToken("expired-token");
            CommonConfig.setHeaders();
            main.findViewById(R.id.llJoin).performClick();
            Ui.settle();
            assertFalse(loading(main));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }, banner);
    }

    @Test
    public void homeShowsBannerCountAndUserLogsInToImAndPrompts() throws Exception {
        // Gives the user a group and turns notifications off before home is built, so that the
        // notification prompt can show.
        Ui.login();
        String cypher = Ui.post("/app-api/user/group/getGroupCypher", new JsonObject()).get("data").getAsString();
        JsonObject group = new JsonObject();
        group.addProperty("groupName", "晨骑");
        group.addProperty("groupCypher", cypher);
        Ui.post("/app-api/user/group/launchTalkback", group);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView userId = main.findViewById(R.id.tv_userId);
        JsonObject me = Ui.post("/app-api/biz/user/index/me", new JsonObject()).getAsJsonObject("data");
        // Home fills in from several replies and an IM login. until() waits for the content view,
        // the account label and a user count not ending in ：0, and settle() then drains the
        // requests still running.
        Ui.until(() -> main.inflate.viewContent.getVisibility() == View.VISIBLE
            && userId.getText().toString().equals("用户号:" + me.get("account").getAsString())
            && !((TextView) main.findViewById(R.id.tvCurrentNumber)).getText().toString().endsWith("：0"));
        Ui.settle();
        assertEquals(View.VISIBLE, main.inflate.viewContent.getVisibility());
        assertEquals(View.GONE, main.inflate.viewProgress.llProgress.getVisibility());
        assertEquals(2, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        // The expected count is read from the backend after the screen has loaded, so it includes
        // this user and is at least 1.
        String users = Ui.post("/app-api/user/group/currentUsers", new JsonObject()).get("data").getAsString();
        assertTrue(Integer.parseInt(users) >= 1);
        assertEquals("当前使用人数：" + users, ((TextView) main.findViewById(R.id.tvCurrentNumber)).getText().toString());
        assertEquals("用户号:" + me.get("account").getAsString(), userId.getText().toString());
        assertEquals(me.get("nickname").getAsString(), ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        UserInfo user = AccountManger.getInstance().getUserInfo();
        assertEquals(user.id, V2TIMManager.getInstance().getLoginUser());

        // Collects the texts of every dialog still showing. The notification and battery prompts
        // are both expected, and Ui.dialog() would only see the latest one.
        List<String> prompts = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                prompts.addAll(Ui.texts(d.getWindow().getDecorView()));
            }
        }
        assertTrue(prompts.contains("为保障项目正常运行请打开通知栏"));
        assertTrue(prompts.contains("为保障恒疆在后台正常运行，请在电池优化中将恒疆设为不优化"));
        // Two foreground services are started, local before remote. Each getNextStartedService
        // call consumes one of them.
        assertEquals(LocalForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(RemoteForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A second screen is open before the back presses. The first press only shows the exit
        // toast; the second finishes home and that other screen too.
        Activity other = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void loggedOutEntriesOpenLoginThroughRouter() throws Exception {
        // With nobody logged in and the battery check already passed, every listed entry must lead
        // through the router to LoginActivity. Intents recorded during setup are cleared first,
        // and the resource entry name labels the failing entry.
        AccountManger.getInstance().logout();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.wait(1000);
        shadowOf(app).clearNextStartedActivities();
        int[] entries = {R.id.llInitiate, R.id.llJoin, R.id.tv_mine, R.id.tv_message, R.id.tv_user_info, R.id.tv_help,
            R.id.tv_feed_back, R.id.tv_setting};
        for (int id : entries) {
            main.findViewById(id).performClick();
            // Twelve 50 ms looper steps let the router's posted start run before nextStarted
            // consumes it.
            Ui.wait(600);
            assertEquals(main.getResources().getResourceEntryName(id), LoginActivity.class, nextStarted());
        }
    }
}
