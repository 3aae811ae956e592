/*
 * Checks two things: that ARouter paths resolve to the expected screens and fragments, and that
 * after SDK start-up, with a logged-in user who has launched a group, tapping the home screen's
 * initiate entry opens the map and it stays open. Activity routes are checked through the intent
 * Robolectric records for each navigation. Fragment routes are checked through the object that
 * navigation() returns. The second test gets a backend user and token from Ui.login() before the
 * group calls, and grants permissions, GPS and the battery setting before MainActivity is built.
 */
package com.ixvera.hengjiang;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.PowerManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ixvera.hengjiang.activity.MapActivity;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.fragment.DemoFragment;
import com.ixvera.hengjiang.login.LoginActivity;
import com.ixvera.hengjiang.mine.MineFragment;
import com.ixvera.hengjiang.settings.AboutUsActivity;
import com.ixvera.hengjiang.settings.AccountSafeActivity;
import com.ixvera.hengjiang.settings.ChangePasswordActivity;
import com.ixvera.hengjiang.settings.FeedBackActivity;
import com.ixvera.hengjiang.settings.FeedbackRecordActicity;
import com.ixvera.hengjiang.settings.ModifyPasswordActivity;
import com.ixvera.hengjiang.settings.ModifyPayPwdActivity;
import com.ixvera.hengjiang.settings.ModifyPhoneActivity;
import com.ixvera.hengjiang.settings.ModifyPwdActivity;
import com.ixvera.hengjiang.settings.OldPasswordActivity;
import com.ixvera.hengjiang.settings.SettingActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SDK start-up, ARouter routes from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    @Test
    public void routesOpenTheirScreensAndGiveFragments() {
        Application app = RuntimeEnvironment.getApplication();
        // Each row pairs a route path with the activity class it must start. The path is also the
        // assertion message, so a failing row names itself.
        Object[][] routes = {{"/login/login", LoginActivity.class}, {"/main/main", MainActivity.class},
            {"/settings/settings", SettingActivity.class}, {"/settings/about", AboutUsActivity.class},
            {"/settings/feed_back", FeedBackActivity.class}, {"/settings/safe", AccountSafeActivity.class},
            {"/settings/feedback_record", FeedbackRecordActicity.class}, {"/settings/change_password", ChangePasswordActivity.class},
            {"/settings/modify_old", OldPasswordActivity.class}, {"/settings/modifyPwd", ModifyPwdActivity.class},
            {"/settings/modify_password", ModifyPasswordActivity.class},
            {"/settings/activity_modify_pwd_pay", ModifyPayPwdActivity.class}, {"/settings/modifyPhone", ModifyPhoneActivity.class}};
        // Ui.wait(100) runs two 50 ms looper steps so the start posted by navigation() is recorded
        // before getNextStartedActivity consumes it. That keeps one row from reading another row's
        // intent.
        for (Object[] route : routes) {
            ARouter.getInstance().build((String) route[0]).navigation();
            Ui.wait(100);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), started.getComponent().getClassName());
        }
        // Fragment routes start nothing. navigation() hands back the instance, so only its type is
        // checked.
        Object mine = ARouter.getInstance().build("/mine/mine").navigation();
        Object demo = ARouter.getInstance().build("/main/demo").navigation();
        assertTrue(mine instanceof MineFragment && mine instanceof Fragment);
        assertTrue(demo instanceof DemoFragment && demo instanceof Fragment);
    }

    @Test
    public void sdkStartsAndTheGroupOpensOnTheMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts the SDKs directly rather than through the splash consent. The non-empty push
        // registration ID shows that push start-up ran.
        AppApplication.instance.initSdk();
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        Ui.login();
        UserInfo user = AccountManger.getInstance().getUserInfo();
        // Gives the logged-in user a group through the backend. A fresh cypher is fetched first
        // because launchTalkback takes it in the body.
        String cypher = Ui.post("/app-api/user/group/getGroupCypher", new JsonObject()).get("data").getAsString();
        JsonObject launch = new JsonObject();
        launch.addProperty("groupName", "周末骑行");
        launch.addProperty("groupCypher", cypher);
        Ui.post("/app-api/user/group/launchTalkback", launch);

        // Location and audio permissions, an enabled GPS provider and the battery-optimisation
        // exemption are all in place before MainActivity is built and before the map is built by
        // Ui.next().
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The IM login finishes on its own after MainActivity starts. until() polls for up to 37.5
        // s of looper time until the IM login user equals the backend user id.
        Ui.until(() -> user.id.equals(V2TIMManager.getInstance().getLoginUser()));
        // Drops the intents recorded during setup, so the next one peeked is the one the tap
        // starts.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.llInitiate).performClick();
        Ui.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Robolectric only records the started intent; Ui.next() builds the activity from it.
        Activity map = Ui.next();
        assertTrue(map instanceof MapActivity);
        // Two seconds of looper time (40 steps of 50 ms) let the map's start-up run. The screen
        // must still be open afterwards.
        Ui.wait(2000);
        assertFalse(map.isFinishing());
    }
}
