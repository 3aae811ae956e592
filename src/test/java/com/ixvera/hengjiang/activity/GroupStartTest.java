/*
 * Robolectric tests for the home screen's 发起 (start a group) and 加入 (join by code) buttons. Each
 * test drives the UI and then checks the backend's view of the logged-in user through Ui.post. The
 * static helpers started, body, newGroup, myGroup, home and popup are also used by MapTest. The
 * usual order is: log in (or create a group as another user with newGroup), open home with GPS on,
 * tap, wait with until for the next started activity, then assert on both the screen and the group
 * the backend returns. setUp calls Ui.freshTaps before every test.
 */
package com.ixvera.hengjiang.activity;

import static com.ixvera.hengjiang.Ui.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.hengjiang.MainActivity;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.bean.GroupInfoModel;
import com.ixvera.hengjiang.dialog.SecretCodeDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

/** 发起 and 加入 on the home screen, creating a group, joining it by code. */
@RunWith(RobolectricTestRunner.class)
public class GroupStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Ui.freshTaps();
    }

    /** The screen the app starts next, once it has started one. */
    static Activity started() {
        // Ui.next returns null when nothing has started (wrongCodeShowsErrorUntilCleared relies on
        // that), so this waits for a start to be queued before taking it.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Ui.next();
    }

    /**
     * Arguments alternate key and value, so body("groupName", "晨骑", "groupCypher", "123456") gives
     * {"groupName":"晨骑","groupCypher":"123456"}; an odd count fails on pairs[i + 1], and every
     * value goes out as a JSON string, even numbers such as runDistance "1000".
     */
    static JsonObject body(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** Logs in a new user who starts a group as InitiateActivity does; returns the group. */
    static JsonObject newGroup(String name) {
        // The freshly logged-in user becomes the group's captain; tests that need a second member
        // call Ui.login again afterwards, which switches the current user away from the captain.
        Ui.login();
        // launchTalkback needs a cypher, so one is fetched first, the same way the start screen
        // fills its code field.
        String code = Ui.post("/app-api/user/group/getGroupCypher", new JsonObject()).get("data").getAsString();
        return Ui.post("/app-api/user/group/launchTalkback", body("groupName", name, "groupCypher", code))
            .getAsJsonObject("data");
    }

    /** The logged-in user's group as the backend has it, or null. */
    static JsonObject myGroup() {
        // The backend answers with a JSON null "data" when the user is in no group, and that case
        // is mapped to a Java null.
        JsonElement data = Ui.post("/app-api/user/group/checkUserGroup", new JsonObject()).get("data");
        return data.isJsonNull() ? null : data.getAsJsonObject();
    }

    /** The home screen with GPS on, optionally with the location and microphone permissions granted. */
    static MainActivity home(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // The device state for every home-screen test: the app is exempt from battery
        // optimisations and the GPS provider is on; only the permissions depend on the argument.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
            .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With granted false the permission prompt path runs, as in
        // inGroupEitherButtonGoesToMapAfterPermissionsAndGps.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        }
        // setup() takes the activity through create, start and resume; the 500 ms wait lets its
        // asynchronous start-up work run before the caller taps anything.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.wait(500);
        return main;
    }

    /** The XPopup of that class laid over the activity's content, or null. */
    static <T extends View> T popup(Activity a, Class<T> cls) {
        // Searches the whole decor view, so it returns the first view of that class found, in
        // depth-first order, whatever put it there.
        return find(a.getWindow().getDecorView(), cls);
    }

    /**
     * Checks v itself before its children, depth first; for a view that is not a ViewGroup the
     * loop condition is false at once and the result is null.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps 加入, types the code into SecretCodeDialog and taps 完成. */
    private static SecretCodeDialog enterCode(MainActivity main, String code) {
        // Returns as soon as 完成 is tapped without waiting for the backend's answer, so callers
        // wait for the outcome themselves: either a started map or the dialog's error state.
        main.findViewById(R.id.llJoin).performClick();
        until(() -> popup(main, SecretCodeDialog.class) != null);
        SecretCodeDialog dialog = popup(main, SecretCodeDialog.class);
        ((EditText) dialog.findViewById(R.id.edNumber)).setText(code);
        dialog.findViewById(R.id.tvFinish).performClick();
        return dialog;
    }

    private static GroupInfoModel groupOf(Activity map) {
        // The map screen receives the group as a serialised GroupInfoModel under the "data" extra.
        return (GroupInfoModel) map.getIntent().getSerializableExtra("data");
    }

    @Test
    public void initiateCreatesGroupWithCoverAndOpensMap() throws Exception {
        Ui.login();
        MainActivity main = home(true);
        main.findViewById(R.id.llInitiate).performClick();
        Activity initiate = started();
        assertTrue(String.valueOf(initiate), initiate instanceof InitiateActivity);
        TextView codeView = initiate.findViewById(R.id.edSecretCode);
        // The cypher arrives asynchronously, so the field is empty until the getGroupCypher answer
        // has been shown.
        until(() -> codeView.length() > 0);
        String code = codeView.getText().toString();
        assertTrue(code, code.matches("\\d{6}"));

        // Submitting with no group name only shows a toast and starts nothing.
        initiate.findViewById(R.id.tvSure).performClick();
        assertEquals("请输入小组名称", ShadowToast.getTextOfLatestToast());

        ((EditText) initiate.findViewById(R.id.edGroupName)).setText("西湖夜骑");
        ((EditText) initiate.findViewById(R.id.edIntroduction)).setText("环湖一圈");
        // The counter follows the introduction's length against a maximum of 10: "环湖一圈" has 4
        // characters, giving "4/10".
        assertEquals("4/10", ((TextView) initiate.findViewById(R.id.tvNumber)).getText().toString());

        // cover: 相册 in AvatarEditDialog opens the picker, whose result comes back as PictureSelector hands it
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        initiate.findViewById(R.id.imgCover).performClick();
        Ui.dialog().findViewById(com.ixvera.hengjiang.mine.R.id.select_photo).performClick();
        ShadowActivity.IntentForResult picker;
        // Skips any other activity started for a result until the picker, whose request code is
        // 100.
        do {
            picker = shadowOf(initiate).getNextStartedActivityForResult();
        } while (picker.requestCode != 100);
        // A 40×40 PNG in the cache directory stands as the picked image; its bytes are compared
        // with the uploaded avatar at the end.
        File png = new File(app.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(app, png.getAbsolutePath());
        // Marked as cropped, with the crop path pointing at the same file, so the same bytes apply
        // whichever path is read.
        media.setCut(true);
        media.setCutPath(png.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult builds the result Intent in the picker's own format, so
        // the screen handles it as a real pick.
        shadowOf(initiate).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The picker start is still queued; clearing it makes started() below return the activity
        // opened by 确定 and not the picker.
        shadowOf(app).clearNextStartedActivities();

        initiate.findViewById(R.id.tvSure).performClick();
        Activity map = started();
        assertTrue(String.valueOf(map), map instanceof MapActivity);
        JsonObject group = myGroup();
        assertEquals("西湖夜骑", group.get("groupName").getAsString());
        assertEquals("环湖一圈", group.get("about").getAsString());
        assertEquals(code, group.get("groupCypher").getAsString());
        assertEquals(group.get("id").getAsString(), groupOf(map).id);
        // The avatar URL the backend stored must serve exactly the PNG written above, which shows
        // the cover was uploaded unchanged.
        try (InputStream in = new URL(group.get("groupAvatar").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void initiateShowsCodeAndSubmitFailures() {
        Ui.login();
        MainActivity main = home(true);
        String cypher = "/app-api/user/group/getGroupCypher", launch = "/app-api/user/group/launchTalkback";
        // Ui.offline makes only the cypher request fail inside the block, so the form opens onto
        // its empty view showing 加载失败.
        InitiateActivity form = Ui.offline(() -> {
            main.findViewById(R.id.llInitiate).performClick();
            InitiateActivity opened = (InitiateActivity) started();
            until(() -> opened.inflate.viewEmpty.llEmpty.getVisibility() == View.VISIBLE);
            assertEquals("加载失败", opened.inflate.viewEmpty.textTip.getText().toString());
            return opened;
        }, cypher);
        // a tap on the empty view fetches the code again
        form.inflate.viewEmpty.llEmpty.performClick();
        TextView code = form.findViewById(R.id.edSecretCode);
        until(() -> code.length() > 0);
        assertEquals(View.VISIBLE, form.inflate.viewContent.getVisibility());

        ((EditText) form.findViewById(R.id.edGroupName)).setText("断网夜骑");
        // Only launchTalkback fails here; the failure must end in a toast, with no loading popup
        // left behind and no group created on the backend.
        Ui.offline(() -> {
            form.findViewById(R.id.tvSure).performClick();
            until(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        }, launch);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertNull(popup(form, LoadingPopupView.class));
        assertNull(myGroup());
    }

    @Test
    public void editOpensGroupWithoutIntroduction() {
        JsonObject group = newGroup("无简介");
        // the app leaves "about" out when the introduction is empty, and so may the group it gets back
        group.remove("about");
        Activity edit = Robolectric.buildActivity(InitiateActivity.class, new Intent(app, InitiateActivity.class)
            .putExtra("data", new Gson().fromJson(group, GroupInfoModel.class))).setup().get();
        assertEquals("无简介", ((TextView) edit.findViewById(R.id.edGroupName)).getText().toString());
        assertEquals("0/10", ((TextView) edit.findViewById(R.id.tvNumber)).getText().toString());
    }

    @Test
    public void rightCodeJoinsAndOpensMap() {
        // newGroup's user is the captain; the Ui.login that follows makes a second user, who joins
        // with the code, so the group then has 2 members.
        String code = newGroup("周末骑行").get("groupCypher").getAsString();
        Ui.login();
        enterCode(home(true), code);
        Activity map = started();
        assertTrue(String.valueOf(map), map instanceof MapActivity);
        assertEquals(code, groupOf(map).groupCypher);
        assertEquals(2, myGroup().getAsJsonArray("groupUserList").size());
    }

    @Test
    public void wrongCodeShowsErrorUntilCleared() {
        newGroup("周末骑行");
        Ui.login();
        // "abc123" matches no group's cypher, so the join fails: 完成 becomes 重新输入, the error tip
        // shows, no group is joined and nothing starts.
        SecretCodeDialog dialog = enterCode(home(true), "abc123");
        TextView finish = dialog.findViewById(R.id.tvFinish);
        until(() -> "重新输入".contentEquals(finish.getText()));
        assertEquals("重新输入", finish.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvErrorTips).getVisibility());
        assertNull(myGroup());
        assertNull(Ui.next());

        ((EditText) dialog.findViewById(R.id.edNumber)).setText("");
        assertEquals("完成", finish.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvErrorTips).getVisibility());
    }

    @Test
    public void inGroupEitherButtonGoesToMapAfterPermissionsAndGps() {
        // The captain already has a group, so each button leads to the map rather than to creating
        // or joining one.
        String code = newGroup("通勤").get("groupCypher").getAsString();

        // 发起 without the permissions: the app's prompt, the system request, then the map
        MainActivity main = home(false);
        main.findViewById(R.id.llInitiate).performClick();
        until(() -> Ui.dialog() != null);
        Dialog prompt = Ui.dialog();
        assertEquals("使用骑行地图功能需要获取定位权限与录音权限,是否授权",
            ((TextView) prompt.findViewById(com.ixvera.hengjiang.base.R.id.txt_tips)).getText().toString());
        // btn_right accepts the app's prompt, after which the activity asks the system for the
        // permissions.
        prompt.findViewById(com.ixvera.hengjiang.base.R.id.btn_right).performClick();
        Ui.wait(300);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The grant is recorded on the shadow and then reported to the activity by hand; new
        // int[n] is all zeros, which equals PackageManager.PERMISSION_GRANTED for every
        // permission.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            new int[request.requestedPermissions.length]);
        Activity map = started();
        assertTrue(String.valueOf(map), map instanceof MapActivity);
        assertEquals(code, groupOf(map).groupCypher);

        // 加入 with GPS off only asks for GPS; with GPS on it opens the map and home closes
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, 加入 only shows the toast and starts nothing; once GPS is on again, the same
        // tap opens the map and finishes the home screen.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.findViewById(R.id.llJoin).performClick();
        until(() -> "请开启GPS定位".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请开启GPS定位", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.next());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main.findViewById(R.id.llJoin).performClick();
        assertTrue(started() instanceof MapActivity);
        assertTrue(main.isFinishing());
    }
}
