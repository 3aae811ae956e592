/*
 * Robolectric tests for the ride map screen: GPS fixes reported to the backend, the distance and
 * time shown, team markers, the voice intercom, closing on group events, and the share dialog.
 * Groups come from GroupStartTest.newGroup, and the map is opened by tapping 加入 on a fresh home
 * screen. For two users, newGroup's user is the captain, joinAsNewUser logs in a member, and as
 * posts with the captain's token for a moment. fix advances the main looper past the map's
 * one-minute interval, feeds a GPS fix, and waits for the backend to hold it. The map's state, the
 * voice and IM singletons and the backend's state are read through reflection.
 */
package com.ixvera.hengjiang.activity;

import static com.ixvera.hengjiang.activity.GroupStartTest.body;
import static com.ixvera.hengjiang.activity.GroupStartTest.myGroup;
import static com.ixvera.hengjiang.activity.GroupStartTest.newGroup;
import static com.ixvera.hengjiang.activity.GroupStartTest.popup;
import static com.ixvera.hengjiang.activity.GroupStartTest.started;
import static com.ixvera.hengjiang.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.Ui;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.bean.UserInfoModel;
import com.ixvera.hengjiang.dialog.ShareDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ride map (fixes, distance, team markers, intercom, closing) and its share dialog. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same location service that fix feeds and that the back-press test inspects for GPS
     * requests.
     */
    private final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /** Posts as another user (by token), keeping the logged-in user. */
    private static JsonObject as(String token, String path, JsonObject body) {
        // The caller's token is restored in finally, so a failing post still leaves the logged-in
        // user unchanged.
        String own = AccountManger.getInstance().getUserToken();
        AccountManger.getInstance().setUserToken(token);
        try {
            return Ui.post(path, body);
        } finally {
            AccountManger.getInstance().setUserToken(own);
        }
    }

    /** Logs in a new user who joins the group; returns the token of the user logged in before (the captain). */
    private static String joinAsNewUser(JsonObject group) {
        // Read before Ui.login replaces the current token; that earlier user is the group's
        // creator.
        String captain = AccountManger.getInstance().getUserToken();
        Ui.login();
        Ui.post("/app-api/user/group/joinTalkback", body("groupCypher", group.get("groupCypher").getAsString()));
        return captain;
    }

    /** The logged-in user, in a group, taps 加入 on the home screen and gets the map. */
    private static MapActivity openMap() {
        // Builds a new home screen on each call (with permissions and GPS on), so earlier home
        // screens play no part.
        GroupStartTest.home(true).findViewById(R.id.llJoin).performClick();
        Activity map = started();
        assertTrue(String.valueOf(map), map instanceof MapActivity);
        Ui.wait(500);
        return (MapActivity) map;
    }

    /** A GPS fix at the given place a minute after the last one (the map asks for one a minute). */
    private void fix(MapActivity map, double lat, double lng) {
        // Advances the main looper by 61 s, a little more than the minute between fix requests, so
        // the map is waiting for a new fix when it arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Wall-clock and elapsed-realtime stamps are set from the current clocks so the fix reads
        // as fresh.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
        // the fix reaches the backend (addUserLocation) and the group is reloaded
        String me = AccountManger.getInstance().getUserInfo().userId;
        // An exact double comparison holds because the same value goes from the fix to the backend
        // and back.
        until(() -> member(myGroup(), me).get("lat").getAsDouble() == lat);
        assertEquals(lat, member(myGroup(), me).get("lat").getAsDouble(), 0);
        assertEquals(lng, member(myGroup(), me).get("lng").getAsDouble(), 0);
        // Gives the group reload triggered by the fix time to reach the screen before callers read
        // it.
        Ui.wait(1000);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own runtime class, not
        // inherited ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The members the map shows, as its markers carry them. */
    private static List<UserInfoModel> markers(MapActivity map) throws Exception {
        List<UserInfoModel> out = new ArrayList<>();
        // Each marker on the map carries the UserInfoModel it was drawn for in its "object" field.
        for (Object m : (List<?>) field(((MapView) map.findViewById(R.id.map)).getMap(), "markers")) {
            out.add((UserInfoModel) field(m, "object"));
        }
        return out;
    }

    /** Plays the backend's clock: the group's ride started that many seconds ago. */
    private static void startedAgo(JsonObject group, long seconds) throws Exception {
        // Locking on the backend state keeps its request handling from touching the group while
        // startMs moves; 120 seconds moves the start back 120000 ms.
        synchronized (Ui.state()) {
            Object g = ((java.util.Map<?, ?>) field(Ui.state(), "groups")).get(group.get("id").getAsString());
            Field start = g.getClass().getDeclaredField("startMs");
            start.setAccessible(true);
            start.setLong(g, start.getLong(g) - seconds * 1000);
        }
    }

    private static CameraPosition camera(MapActivity map) throws Exception {
        return (CameraPosition) field(((MapView) map.findViewById(R.id.map)).getMap(), "camera");
    }

    /**
     * Returns null when no entry has that userId.
     */
    private static JsonObject member(JsonObject group, String userId) {
        for (JsonElement e : group.getAsJsonArray("groupUserList")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String distance(MapActivity map) {
        // Value and unit are separate views; joined they read, for example, "1.10" + "km" =
        // "1.10km".
        return ((TextView) map.findViewById(R.id.tv_duration)).getText() + ""
            + ((TextView) map.findViewById(R.id.tv_unit)).getText();
    }

    @Test
    public void rideMapReportsFixesAndShowsTeam() throws Exception {
        JsonObject group = newGroup("晨骑");
        // With the ride started 120 s earlier, the timer shows 2 minutes and a two-digit seconds
        // count.
        startedAgo(group, 120);
        String captainId = AccountManger.getInstance().getUserInfo().userId;
        // The captain's position is set before the member joins; the map must draw the captain's
        // marker there.
        Ui.post("/app-api/user/group/addUserLocation", body("latitude", "30.26", "longitude", "120.15"));
        String captain = joinAsNewUser(group);
        String me = AccountManger.getInstance().getUserInfo().userId;
        MapActivity map = openMap();
        // The title gives the member count and the cypher: 2 people after the join.
        assertEquals("2人-暗号" + group.get("groupCypher").getAsString(),
            map.inflate.icCommonTitleBar.centerTitle.getText().toString());

        fix(map, 30.25, 120.16);
        // The first fix has nothing earlier to measure from, so the distance stays 0m.
        assertEquals("0m", distance(map));
        // two minutes and some seconds of ride: minutes and zero-padded seconds
        assertTrue(((TextView) map.findViewById(R.id.tv_time)).getText().toString().matches("2分\\d\\d"));
        assertEquals(30.25, camera(map).target.latitude, 1e-9);
        boolean captainShown = false;
        for (UserInfoModel u : markers(map)) {
            captainShown |= u.userId.equals(captainId) && u.lat == 30.26 && u.lng == 120.15;
        }
        assertTrue(captainShown);

        // the captain hides teammates: the next fix reloads the group and only the own marker stays
        as(captain, "/app-api/user/group/setTalkback",
            body("groupId", group.get("id").getAsString(), "intercomSetup", "1", "teammatePositionDisplay", "0"));
        // 0.0009° of latitude is about 100 m (0.0009 × about 111 km), so the distance reads
        // "100m", while the camera stays on the first fix.
        fix(map, 30.2509, 120.16);
        assertEquals("100m", distance(map));
        List<UserInfoModel> shown = markers(map);
        assertEquals(1, shown.size());
        assertEquals(me, shown.get(0).userId);
        assertEquals(30.25, camera(map).target.latitude, 1e-9);

        // the locate button recentres on the latest position
        map.findViewById(R.id.iv_location).performClick();
        Ui.wait(500);
        assertEquals(30.2509, camera(map).target.latitude, 1e-9);
    }

    @Test
    public void distanceGoesOnFromGroupTotalAndPauseRoomReportsIt() {
        JsonObject group = newGroup("绕城");
        String groupId = group.get("id").getAsString();
        // The group total of 1000 m is set first, so the map starts at "1.00km" and adds what it
        // measures.
        Ui.post("/app-api/user/group/pauseUpdateDistance", body("groupId", groupId, "runDistance", "1000"));
        String captain = joinAsNewUser(group);
        MapActivity map = openMap();
        fix(map, 30.0, 120.0);
        assertEquals("1.00km", distance(map));
        // 0.0009° of latitude adds about 100 m (1.10km); 0.009° more adds about 1000 m (2.10km).
        fix(map, 30.0009, 120.0);
        assertEquals("1.10km", distance(map));
        fix(map, 30.0099, 120.0);
        assertEquals("2.10km", distance(map));
        // The running total is also kept in SPUtils under "distance", about 2100 m within 2 m.
        float total = (float) SPUtils.getInstance().get(map, "distance", 0.0f);
        assertEquals(2100, total, 2);

        // the captain pauses: IM pause_room makes each member's map report its total
        as(captain, "/app-api/user/group/pauseTalkback", body("groupId", groupId));
        // The pause reaches the map by IM and the map then posts its total, so this waits until
        // the stored runDistance rises above the 1000 m set at the start.
        until(() -> Float.parseFloat(myGroup().get("runDistance").getAsString()) > 1000);
        assertEquals(total, Float.parseFloat(myGroup().get("runDistance").getAsString()), 0.01);
    }

    @Test
    public void joinsImGroupAndVoiceRoomAndSwitchesIntercom() throws Exception {
        JsonObject group = newGroup("对讲");
        MapActivity map = openMap();
        fix(map, 30.0, 120.0);
        boolean joined = false;
        // A successful IM group join is seen only through the "apis" log tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("apis")) {
            joined |= item.msg.contains("加入群组成功");
        }
        assertTrue(joined);
        Object trtc = TRTCCloud.sharedInstance(map);
        // The voice room is the IM group's id, and the microphone is on by default, which the
        // button shows as 暂停对讲.
        assertEquals(group.get("imGroupId").getAsString(), field(trtc, "roomId"));
        assertEquals(true, field(trtc, "localAudioStarted"));
        TextView spek = map.findViewById(R.id.tv_spek);
        assertEquals("暂停对讲", spek.getText().toString());

        // Turning the intercom off asks for confirmation; once confirmed, intercomSetup goes to 0,
        // the microphone stops and remote audio is muted.
        spek.performClick();
        Dialog confirm = Ui.dialog();
        assertEquals("确定要关闭对讲吗?",
            ((TextView) confirm.findViewById(com.ixvera.hengjiang.base.R.id.txt_tips)).getText().toString());
        confirm.findViewById(com.ixvera.hengjiang.base.R.id.btn_right).performClick();
        until(() -> "开启对讲".contentEquals(spek.getText()));
        assertEquals(0, myGroup().get("intercomSetup").getAsInt());
        assertEquals("开启对讲", spek.getText().toString());
        assertEquals(false, field(trtc, "localAudioStarted"));
        assertEquals(true, field(trtc, "remoteAudioMuted"));

        // Turning it back on needs no dialog and restarts the microphone.
        spek.performClick();
        assertNull(Ui.dialog());
        until(() -> "暂停对讲".contentEquals(spek.getText()));
        assertEquals(1, myGroup().get("intercomSetup").getAsInt());
        assertEquals(true, field(trtc, "localAudioStarted"));
    }

    @Test
    public void talkSwitchedOffKeepsMicOffWhenTheRoomIsEntered() throws Exception {
        JsonObject group = newGroup("静骑");
        // intercomSetup "0" before the map opens, so the room is entered with the microphone off
        // and remote audio muted from the start.
        Ui.post("/app-api/user/group/setTalkback",
            body("groupId", group.get("id").getAsString(), "intercomSetup", "0", "teammatePositionDisplay", "1"));
        MapActivity map = openMap();
        Object trtc = TRTCCloud.sharedInstance(map);
        assertEquals(group.get("imGroupId").getAsString(), field(trtc, "roomId"));
        assertEquals(false, field(trtc, "localAudioStarted"));
        assertEquals(true, field(trtc, "remoteAudioMuted"));
    }

    private static int imListeners(String name) throws Exception {
        // Reads the size of one of the IM manager's listener lists by field name.
        return ((List<?>) field(V2TIMManager.getInstance(), name)).size();
    }

    @Test
    public void backStopsFixesDropsImListenersAndLeavesVoiceRoom() throws Exception {
        newGroup("收车");
        GroupStartTest.home(true).findViewById(R.id.llJoin).performClick();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The activity is built from the Intent the home screen queued, so the test holds its
        // controller and can drive pause, stop and destroy.
        ActivityController<MapActivity> c = Robolectric.buildActivity(MapActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Ui.wait(500);
        // Counts taken while the map is open; leaving must remove exactly one listener from each
        // list.
        int groupListeners = imListeners("groupListeners"), msgListeners = imListeners("simpleMsgListeners");
        assertTrue(!shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        // Back press and then the full teardown; afterwards no GPS request is left and the voice
        // room id is cleared.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        assertEquals(groupListeners - 1, imListeners("groupListeners"));
        assertEquals(msgListeners - 1, imListeners("simpleMsgListeners"));
        assertNull(field(TRTCCloud.sharedInstance(c.get()), "roomId"));
    }

    @Test
    public void opensWithoutGroupShowingPlaceholderTitle() {
        Ui.login();
        // Built with no Intent extras and no group, so the title keeps its 群昵称 placeholder.
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        Ui.wait(500);
        assertEquals("群昵称", map.inflate.icCommonTitleBar.centerTitle.getText().toString());
    }

    @Test
    public void mapClosesWhenRemovedEndedOrQuit() {
        JsonObject group = newGroup("散骑");
        String groupId = group.get("id").getAsString();
        String captain = joinAsNewUser(group);
        String me = AccountManger.getInstance().getUserInfo().userId;
        MapActivity removed = openMap();
        // Removal by the captain finishes the member's map with the 您已退出骑行 toast.
        as(captain, "/app-api/user/group/removeUserTalkback", body("groupId", groupId, "userId", me));
        until(removed::isFinishing);
        assertTrue(removed.isFinishing());
        assertEquals("您已退出骑行", ShadowToast.getTextOfLatestToast());

        // The same member joins again so that the next case, the captain ending the ride, also
        // closes the map.
        Ui.post("/app-api/user/group/joinTalkback", body("groupCypher", group.get("groupCypher").getAsString()));
        MapActivity ended = openMap();
        as(captain, "/app-api/user/group/overTalkback", body("groupId", groupId));
        until(ended::isFinishing);
        assertTrue(ended.isFinishing());

        // A new user with a group of their own; the "退出群组" event closes the map while the post is
        // delivered, so no wait is needed.
        newGroup("独骑");
        MapActivity quit = openMap();
        EventBus.getDefault().post("退出群组");
        assertTrue(quit.isFinishing());
    }

    @Test
    public void titleOpensShareDialog() {
        newGroup("分享");
        MapActivity map = openMap();
        // Each share target closes the dialog and shows 分享成功; the dialog is opened again from the
        // title for each one.
        for (int target : new int[] {R.id.tv_share_wx, R.id.tv_share_moments, R.id.tv_share_qq}) {
            map.inflate.icCommonTitleBar.centerTitle.performClick();
            popup(map, ShareDialog.class).findViewById(target).performClick();
            Ui.wait(200);
            assertNull(popup(map, ShareDialog.class));
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        map.inflate.icCommonTitleBar.centerTitle.performClick();
        // Copy puts the registration page link on the clipboard and shows 复制成功.
        popup(map, ShareDialog.class).findViewById(R.id.tv_share_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://203.0.113.10/h5/register.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
