/*
 * Exercises the group info screen, its edit and remove-member screens, the invite dialog and the
 * map's title button, using real users registered with the backend replacement. Helpers register
 * users by SMS login. They switch the logged-in user by writing info and token into AccountManger
 * and refreshing the headers. They call group endpoints with the same bodies the app's screens
 * send, so a test can set up a captain and a member before opening any screen. Because the IM
 * manager is a JVM-wide singleton, each test first empties its group and message listener lists by
 * reflection. Assertions read visible texts, toasts and the backend's checkUserGroup view of
 * whoever is logged in.
 */
package com.ixvera.hengjiang.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.base.BaseStateActivity;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.base.utils.CommonConfig;
import com.ixvera.hengjiang.bean.GroupInfoModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static com.ixvera.hengjiang.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group info and two users seen through the backend. */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoTest {

    /** A registered user whose login a test can switch back to. */
    static final class User {
        /**
         * A snapshot of one login, needed because each later Ui.login() overwrites what
         * AccountManger holds.
         */
        UserInfo info;
        String token;
    }

    /**
     * Each call registers a new phone and leaves that user logged in.
     */
    static User user() {
        Ui.login();
        User u = new User();
        u.info = AccountManger.getInstance().getUserInfo();
        u.token = AccountManger.getInstance().getUserToken();
        return u;
    }

    /** Makes u the logged-in user, as LoginActivity stores a login. */
    static void as(User u) {
        // Only info and token are swapped. The phone stored by Ui.login() stays that of the last
        // registered user.
        AccountManger.getInstance().setUserInfo(u.info);
        AccountManger.getInstance().setUserToken(u.token);
        CommonConfig.setHeaders();
    }

    /** Starts a group as the logged-in user the way InitiateActivity does; returns it. */
    static JsonObject launch(String name, String about) {
        // Every launch fetches a fresh cypher, which the group keeps as its join code. It returns
        // the reply's data object, whose id and groupCypher are what join(), call() and intent()
        // read.
        String code = Ui.post("/app-api/user/group/getGroupCypher", new JsonObject()).get("data").getAsString();
        JsonObject b = new JsonObject();
        b.addProperty("groupName", name);
        b.addProperty("about", about);
        b.addProperty("groupCypher", code);
        return Ui.post("/app-api/user/group/launchTalkback", b).getAsJsonObject("data");
    }

    /** Joins by code the way SecretCodeDialog does. */
    static JsonObject join(JsonObject group) {
        // Joins as whoever is logged in, so the caller must switch to the joining user first.
        JsonObject b = new JsonObject();
        b.addProperty("groupCypher", group.get("groupCypher").getAsString());
        return Ui.post("/app-api/user/group/joinTalkback", b);
    }

    /**
     * For endpoints whose body is only the group id; the id is read as a string whatever its JSON
     * type.
     */
    static JsonObject call(String path, JsonObject group) {
        JsonObject b = new JsonObject();
        b.addProperty("groupId", group.get("id").getAsString());
        return Ui.post(path, b);
    }

    /**
     * The logged-in user's current group, or null when the backend's data is JSON null. Tests use
     * that null to prove a user left, was removed, or the group ended.
     */
    static JsonObject myGroup() {
        JsonObject r = Ui.post("/app-api/user/group/checkUserGroup", new JsonObject());
        return r.get("data").isJsonNull() ? null : r.getAsJsonObject("data");
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private User captain, member;
    private JsonObject group;

    /**
     * The IM manager is a JVM-wide singleton: screens of earlier tests left their listeners in it, which a fresh
     * app process would not have (they would close this test's screens on their own). Drops them.
     */
    @Before
    public void freshIm() throws Exception {
        // Both lists live in the singleton and survive between tests. Emptying them here makes the
        // listener-count test count only this test's screen.
        im("groupListeners").clear();
        im("simpleMsgListeners").clear();
    }

    /**
     * Reads a private list field of the IM manager instance. The list is the manager's own, so
     * clear() on it changes the manager.
     */
    private static List<?> im(String listeners) throws Exception {
        java.lang.reflect.Field f = V2TIMManager.class.getDeclaredField(listeners);
        f.setAccessible(true);
        return (List<?>) f.get(V2TIMManager.getInstance());
    }

    /** Opens a screen while path is cut off, waits for its error view, then puts path back. */
    static <A extends BaseStateActivity<?>> A failing(String path, Supplier<A> open) {
        // The screen is opened and its error view awaited while the path is cut, so the first load
        // is sure to fail. The activity is returned after offline() restores the path, which lets
        // the caller tap the error view and load for real.
        return Ui.offline(() -> {
            A a = open.get();
            until(() -> a.inflate.viewEmpty.llEmpty.getVisibility() == View.VISIBLE);
            assertEquals("网络连接失败", a.inflate.viewEmpty.textTip.getText().toString());
            return a;
        }, path);
    }

    /** A captain's group with one member; the captain is logged in afterwards. */
    private void twoRiders() {
        // The member registers first and the captain last, so the captain is logged in when
        // launch() runs and owns the group. The member then joins by cypher, and the captain is
        // logged back in.
        member = user();
        captain = user();
        group = launch("周末骑行", "慢骑");
        as(member);
        join(group);
        as(captain);
    }

    private Intent intent(Class<?> screen) {
        // Every group screen here reads the group id from this extra.
        return new Intent(app, screen).putExtra("groupId", group.get("id").getAsString());
    }

    private Activity info() {
        // Waits, for up to 37.5 s, until the count label shows anything other than 0/50, meaning
        // the detail has filled the screen.
        Activity a = Robolectric.buildActivity(MyGroupInfoActivity.class, intent(MyGroupInfoActivity.class)).setup().get();
        until(() -> !"0/50".equals(text(a, R.id.tv_lens)));
        return a;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity a) {
        return Ui.texts(a.getWindow().getDecorView());
    }

    /**
     * Each tap is followed by twelve 50 ms looper steps so posted work and quick replies can run.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Ui.wait(600);
    }

    /** Taps the right button of the confirm dialog showing that text, then waits for the reply's toast. */
    private static void confirm(String text, String reply) {
        // Fails if no dialog is up or if its text differs. After the right button it waits for the
        // exact reply toast, then 300 ms more so the screen can close or refresh before the caller
        // asserts.
        Dialog d = Ui.dialog();
        assertNotNull(d);
        assertTrue(Ui.texts(d.getWindow().getDecorView()).contains(text));
        d.findViewById(R.id.btn_right).performClick();
        until(() -> reply.equals(toast()));
        assertEquals(reply, toast());
        Ui.wait(300);
    }

    /**
     * Returns null for a position that has no laid-out holder.
     */
    private static RecyclerView.ViewHolder cell(Activity a, int position) {
        RecyclerView r = a.findViewById(R.id.recycler);
        return r.findViewHolderForAdapterPosition(position);
    }

    /**
     * Identifies the image by the resource id Robolectric recorded when the drawable was made, so
     * switch states compare as R.mipmap ids.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void captainOpensGroupFromMapAndSeesInviteSlot() {
        twoRiders();
        // The map's title right button opens group info. For the captain the list has three cells
        // for two riders; the third is an invite slot whose name label is invisible and whose tap
        // opens the invite dialog.
        MapActivity map = map(captain);
        map.inflate.icCommonTitleBar.ivRight.performClick();
        Activity a = Ui.next();
        assertTrue(a instanceof MyGroupInfoActivity);
        until(() -> !"0/50".equals(text(a, R.id.tv_lens)));
        List<String> t = texts(a);
        String captainName = captain.info.nickname;
        assertTrue(t.containsAll(List.of("周末骑行", captainName, "慢骑", group.get("groupCypher").getAsString(), "2/50",
            member.info.nickname, "解散", "编辑", "移除队员", "暂停骑行", "结束骑行")));
        RecyclerView r = a.findViewById(R.id.recycler);
        assertEquals(3, r.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, cell(a, 2).itemView.findViewById(R.id.tv_name).getVisibility());
        cell(a, 2).itemView.performClick();
        Ui.wait(300);
        assertTrue(texts(a).contains("邀请队员"));
    }

    @Test
    public void memberHasNoCaptainButtonsAndNoInviteSlot() {
        twoRiders();
        as(member);
        Activity a = info();
        // For a member, the suspend button is a quit button, and the edit, remove and end buttons
        // are gone. The list has exactly two cells with no invite slot, so a tap on either one
        // opens no invite dialog.
        assertEquals("退出", ((TextView) a.findViewById(R.id.tvSuspend)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_remove).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_end).getVisibility());
        assertTrue(texts(a).contains("解散"));
        RecyclerView r = a.findViewById(R.id.recycler);
        assertEquals(2, r.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cell(a, 1).itemView.findViewById(R.id.tv_name).getVisibility());
        cell(a, 0).itemView.performClick();
        Ui.wait(300);
        assertFalse(texts(a).contains("邀请队员"));
        cell(a, 1).itemView.performClick();
        Ui.wait(300);
        assertFalse(texts(a).contains("邀请队员"));
    }

    @Test
    public void reloadsKeepOneSetOfImListenersAndClosingRemovesThem() throws Exception {
        twoRiders();
        // Waits for the 2/50 count, then reloads through pause and resume. Each IM listener list
        // must still hold exactly one entry afterwards, and destroying the screen must empty both.
        ActivityController<MyGroupInfoActivity> c =
            Robolectric.buildActivity(MyGroupInfoActivity.class, intent(MyGroupInfoActivity.class)).setup();
        until(() -> "2/50".equals(text(c.get(), R.id.tv_lens)));
        c.pause().resume();
        Ui.settle();
        assertEquals(1, im("groupListeners").size());
        assertEquals(1, im("simpleMsgListeners").size());
        c.pause().stop().destroy();
        assertEquals(0, im("groupListeners").size() + im("simpleMsgListeners").size());
    }

    @Test
    public void failedLoadsShowAnErrorThatLoadsAgain() {
        twoRiders();
        // Both screens first fail with the network error. A tap on the error view loads them
        // again: the info screen reaches 2/50, and the remove screen lists captain then member.
        MyGroupInfoActivity a = failing("/app-api/user/group/getGroupDetail",
            () -> Robolectric.buildActivity(MyGroupInfoActivity.class, intent(MyGroupInfoActivity.class)).setup().get());
        a.inflate.viewEmpty.llEmpty.performClick();
        until(() -> "2/50".equals(text(a, R.id.tv_lens)));
        assertEquals("2/50", text(a, R.id.tv_lens));
        RemoveTeamMembersActivity remove = failing("/app-api/user/group-user/page",
            () -> Robolectric.buildActivity(RemoveTeamMembersActivity.class, intent(RemoveTeamMembersActivity.class)).setup().get());
        remove.inflate.viewEmpty.llEmpty.performClick();
        until(() -> nicknames(remove).size() == 2);
        assertEquals(List.of(captain.info.nickname, member.info.nickname), nicknames(remove));
    }

    @Test
    public void memberDisbandIsRefusedAndQuitLeaves() {
        twoRiders();
        as(member);
        Activity a = info();
        ((MyGroupInfoActivity) a).inflate.icCommonTitleBar.rightTitle.performClick();
        confirm("确认要将小组解散？", "只有队长可以操作");
        assertFalse(a.isFinishing());
        tap(a, R.id.tvSuspend);
        confirm("正在骑行中，确定要退出吗？", "已退出小组");
        assertTrue(a.isFinishing());
        assertEquals(null, myGroup());
        as(captain);
        assertEquals(1, myGroup().getAsJsonArray("groupUserList").size());
    }

    @Test
    public void switchesChangeTheGroupSettings() {
        twoRiders();
        Activity a = info();
        // The intercom switch starts checked. Tapping it sets intercomSetup to 0 while position
        // display stays 1; tapping the second switch then sets its own flag to 0. So each switch
        // changes only its own setting.
        assertEquals(R.mipmap.switch_checked, icon(a, R.id.iv_intercom_settings));
        tap(a, R.id.iv_intercom_settings);
        until(() -> icon(a, R.id.iv_intercom_settings) == R.mipmap.switch_unchecked);
        assertEquals(0, myGroup().get("intercomSetup").getAsInt());
        assertEquals(1, myGroup().get("teammatePositionDisplay").getAsInt());
        assertEquals(R.mipmap.switch_unchecked, icon(a, R.id.iv_intercom_settings));
        tap(a, R.id.iv_position_display);
        until(() -> icon(a, R.id.iv_position_display) == R.mipmap.switch_unchecked);
        assertEquals(0, myGroup().get("intercomSetup").getAsInt());
        assertEquals(0, myGroup().get("teammatePositionDisplay").getAsInt());
        assertEquals(R.mipmap.switch_unchecked, icon(a, R.id.iv_position_display));
    }

    @Test
    public void captainPausesAndResumes() {
        twoRiders();
        Activity a = info();
        // One button toggles both ways. The first confirm pauses the ride (label reads start,
        // isPause true); the second resumes it (label back, isPause false).
        tap(a, R.id.tvSuspend);
        confirm("暂停骑行后，大家休整一会", "已暂停骑行");
        until(() -> text(a, R.id.tvSuspend).equals("开始骑行"));
        assertEquals("开始骑行", text(a, R.id.tvSuspend));
        assertTrue(myGroup().get("isPause").getAsBoolean());
        tap(a, R.id.tvSuspend);
        confirm("休整好了，要开始骑行啦", "已开始骑行");
        until(() -> text(a, R.id.tvSuspend).equals("暂停骑行"));
        assertEquals("暂停骑行", text(a, R.id.tvSuspend));
        assertFalse(myGroup().get("isPause").getAsBoolean());
    }

    @Test
    public void captainEndsTheGroup() {
        twoRiders();
        Activity a = info();
        // Ending closes the screen and leaves neither rider in a group.
        tap(a, R.id.tv_end);
        confirm("正在骑行中，确定要结束吗？", "骑行已结束");
        assertTrue(a.isFinishing());
        assertEquals(null, myGroup());
        as(member);
        assertEquals(null, myGroup());
    }

    @Test
    public void captainEditsNameIntroAndCover() throws Exception {
        twoRiders();
        // Saving the edit ends on the map screen, so location, GPS and audio are in place before
        // that screen is built.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        Activity a = info();
        tap(a, R.id.tv_edit);
        Activity edit = Ui.next();
        assertTrue(edit instanceof InitiateActivity);
        // The edit screen opens prefilled with the current group name.
        assertEquals("周末骑行", ((TextView) edit.findViewById(R.id.edGroupName)).getText().toString());
        assertEquals("2/10", ((TextView) edit.findViewById(R.id.tvNumber)).getText().toString());
        ((EditText) edit.findViewById(R.id.edGroupName)).setText("夜骑");
        ((EditText) edit.findViewById(R.id.edIntroduction)).setText("环湖");
        // Writes a 30×30 PNG into the cache dir and wraps it as the item the picker hands back.
        File png = new File(app.getCacheDir(), "edit-cover.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(app, png.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Storage permission is granted and 700 ms pass before the cover tap, and the photo option
        // in the dialog then records a start-for-result.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Ui.wait(700);
        tap(edit, R.id.imgCover);
        Ui.dialog().findViewById(R.id.select_photo).performClick();
        Ui.wait(300);
        // The picker screen is never run. Its recorded request is answered with RESULT_OK and the
        // picked list packed the way PictureSelector returns it.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Clears earlier starts so that the one peeked after saving is the map.
        shadowOf(app).clearNextStartedActivities();
        tap(edit, R.id.tvSure);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(Ui.next() instanceof MapActivity);
        // The backend group keeps its cypher but takes the new name, the new intro and an uploaded
        // avatar URL starting with http.
        JsonObject g = myGroup();
        assertEquals("夜骑", g.get("groupName").getAsString());
        assertEquals("环湖", g.get("about").getAsString());
        assertEquals(group.get("groupCypher").getAsString(), g.get("groupCypher").getAsString());
        assertTrue(g.get("groupAvatar").getAsString().startsWith("http"));
    }

    @Test
    public void captainRemovesAMember() {
        twoRiders();
        Activity a = info();
        tap(a, R.id.tv_remove);
        Activity remove = Ui.next();
        assertTrue(remove instanceof RemoveTeamMembersActivity);
        until(() -> nicknames(remove).size() == 2);
        assertEquals(List.of(captain.info.nickname, member.info.nickname), nicknames(remove));
        // Row 0 is the captain, so row 1's remove button targets the member. After the confirm,
        // the list reloads to the captain alone and the member has no group.
        cell(remove, 1).itemView.findViewById(R.id.tv_remove).performClick();
        confirm("确认要将该组员移除小组？", "移除成功");
        until(() -> nicknames(remove).size() == 1);
        assertEquals(List.of(captain.info.nickname), nicknames(remove));
        as(member);
        assertEquals(null, myGroup());
    }

    /**
     * Reads each cell's name label in adapter order; every position must have a laid-out holder.
     */
    private static List<String> nicknames(Activity a) {
        RecyclerView r = a.findViewById(R.id.recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            out.add(((TextView) cell(a, i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /** A new captain's group info screen with the invite dialog opened from the placeholder slot. */
    private Activity openInvite() {
        // With the captain alone in the group, cell 0 is the captain and cell 1 is the invite
        // slot.
        captain = user();
        group = launch("周末骑行", "");
        Activity a = info();
        cell(a, 1).itemView.performClick();
        Ui.wait(300);
        return a;
    }

    @Test
    public void inviteByAccount() {
        User invitee = user();
        Activity a = openInvite();
        // Confirming before any search gives the prompt toast. A search by account shows the
        // invitee's nickname, and confirming then sends the invite and closes the dialog. The
        // invitee's newest message must have type 2 and status 0.
        tap(a, R.id.btn_right);
        assertEquals("请搜索用户", toast());
        ((EditText) a.findViewById(R.id.et_input)).setText(invitee.info.account);
        tap(a, R.id.tv_search);
        until(() -> texts(a).contains(invitee.info.nickname));
        assertTrue(texts(a).contains(invitee.info.nickname));
        tap(a, R.id.btn_right);
        until(() -> "邀请已发送".equals(toast()));
        assertEquals("邀请已发送", toast());
        assertFalse(texts(a).contains("邀请队员"));
        as(invitee);
        JsonObject msg = Ui.post("/app-api/user/message/getMyMessage", new JsonObject())
            .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals(2, msg.get("type").getAsInt());
        assertEquals(0, msg.get("status").getAsInt());
    }

    @Test
    public void failedSearchDropsTheEarlierResult() {
        // A good search followed by a failed one must drop the first result. After that,
        // confirming asks for a search again rather than inviting the first user.
        User first = user();
        User second = user();
        Activity a = openInvite();
        ((EditText) a.findViewById(R.id.et_input)).setText(first.info.account);
        tap(a, R.id.tv_search);
        until(() -> texts(a).contains(first.info.nickname));
        ((EditText) a.findViewById(R.id.et_input)).setText(second.info.account);
        Ui.offline(() -> {
            tap(a, R.id.tv_search);
            until(() -> "网络连接失败".equals(toast()));
        }, "/app-api/user/group/queryByAccount");
        assertFalse(texts(a).contains(first.info.nickname));
        tap(a, R.id.btn_right);
        assertEquals("请搜索用户", toast());
    }

    @Test
    public void reportShowsToastAndCloses() {
        twoRiders();
        Activity a = info();
        // Reporting needs no dialog: the toast shows and the screen finishes within the tap's 600
        // ms.
        tap(a, R.id.tv_report);
        assertEquals("举报成功", toast());
        assertTrue(a.isFinishing());
    }

    // ---- two users ----

    private static void imLogin(User u) {
        // Logs u into IM with the backend-issued id and signature. The callback is null, so tests
        // wait on the screen instead.
        V2TIMManager.getInstance().login(u.info.id, u.info.userSig, null);
    }

    private MapActivity map(User u) {
        // Turns location on, makes u the logged-in user and opens the map with u's current group
        // from checkUserGroup, parsed into the model the data extra carries.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        as(u);
        GroupInfoModel data = new Gson().fromJson(myGroup(), GroupInfoModel.class);
        Intent i = new Intent(app, MapActivity.class).putExtra("data", data);
        MapActivity a = Robolectric.buildActivity(MapActivity.class, i).setup().get();
        Ui.wait(600);
        return a;
    }

    @Test
    public void memberWhoJoinsShowsInCaptainsList() {
        // The rider registers before the captain, so the captain is logged in for launch() and
        // info(). The captain is also logged into IM. The already open screen must go from 1/50 to
        // 2/50 and show the rider after the join, without being reopened.
        User rider = user();
        captain = user();
        group = launch("周末骑行", "");
        imLogin(captain);
        Activity a = info();
        assertTrue(texts(a).contains("1/50"));
        as(rider);
        join(group);
        as(captain);
        until(() -> texts(a).contains("2/50"));
        assertTrue(texts(a).contains("2/50"));
        assertTrue(texts(a).contains(rider.info.nickname));
    }
}
