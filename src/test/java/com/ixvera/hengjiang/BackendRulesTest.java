package com.ixvera.hengjiang;

import static com.ixvera.hengjiang.Ui.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.base.utils.ossutils.OssUploadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The rules the backend replacement keeps consistent across calls (API.md §5), each shown once over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    private static final String OK = "20001";
    private static final String M = "/app-api/user/message/";
    private static final String G = "/app-api/user/group/";

    /** A user: phone, token, id. */
    private static String[] user() {
        String phone = Ui.login();
        return new String[] {phone, AccountManger.getInstance().getUserToken(), AccountManger.getInstance().getUserId()};
    }

    /** Posts kv pairs as JSON with u's token (none when u is null). */
    private static JsonObject as(String[] u, String path, Object... kv) {
        Ui.backend();
        AccountManger.getInstance().setUserToken(u == null ? "" : u[1]);
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            body.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        return Ui.post(path, body);
    }

    /** The data of a successful answer. */
    private static JsonElement ok(JsonObject answer) {
        assertEquals(answer.toString(), OK, answer.get("code").getAsString());
        return answer.get("data");
    }

    private static JsonArray records(JsonObject answer) {
        return ok(answer).getAsJsonObject().getAsJsonArray("records");
    }

    private static String code(JsonObject answer) {
        return answer.get("code").getAsString();
    }

    private static String smsCode(String phone, String event) {
        return ok(as(null, "/app-api/send-zr-note", "mobile", phone, "event", event, "is_test", "1"))
            .getAsJsonObject().get("code").getAsString();
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** A member list entry of userId in a group view, or null. */
    private static JsonObject member(JsonElement group, String userId) {
        for (JsonElement m : group.getAsJsonObject().getAsJsonArray("groupUserList")) {
            if (userId.equals(str(m, "userId"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement detail(String[] u, String groupId) {
        return ok(as(u, G + "getGroupDetail", "groupId", groupId));
    }

    private static JsonElement launch(String[] captain, String name) {
        String cypher = ok(as(captain, G + "getGroupCypher")).getAsString();
        return ok(as(captain, G + "launchTalkback", "groupName", name, "about", "", "groupCypher", cypher));
    }

    /** §5.1: the SMS code comes back with is_test, logs in, and its token authorizes `me` for the same user; unknown tokens answer A0005. */
    @Test
    public void smsCodeLogsInAndTokenAuthorizes() {
        String phone = Ui.newPhone();
        String code = smsCode(phone, "login");
        assertTrue(code.matches("\\d{4,6}"));
        JsonObject wrong = as(null, "/app-api/login-by-phone", "phone", phone, "validCode", "000000".equals(code) ? "111111" : "000000");
        assertNotEquals(OK, code(wrong));
        assertTrue(wrong.get("data").isJsonNull());
        JsonElement login = ok(as(null, "/app-api/login-by-phone", "phone", phone, "validCode", code, "event", "login", "device", "APP"));
        JsonObject info = login.getAsJsonObject().getAsJsonObject("userInfo");
        assertEquals(str(info, "id"), str(info, "userId"));
        String[] u = {phone, str(login, "token"), str(info, "id")};
        JsonElement me = ok(as(u, "/app-api/biz/user/index/me"));
        assertEquals(u[2], str(me, "userId"));
        assertEquals(phone, str(me, "mobile"));
        assertEquals("A0005", code(as(new String[] {phone, "unknown-token"}, "/app-api/biz/user/index/me")));
    }

    /** §5.1: password login accepts the password set by register, by forget/reset and by change, and only the latest. */
    @Test
    public void passwordLoginFollowsEveryPasswordChange() {
        String phone = Ui.newPhone();
        ok(as(null, "/api/m3868/62e4f2138bd91", "mobile", phone, "code", smsCode(phone, "register"), "password", "abc123",
            "type", "0", "user_source", "安卓APP"));
        String[] u = {phone, str(ok(as(null, "/api/m3868/5c78dbfd977cf", "mobile", phone, "password", "abc123")), "token")};
        assertEquals("2001", code(as(null, "/api/m3868/5caeeba9866aa", "mobile", phone, "code", smsCode(phone, "forget"),
            "password", "abc456")));
        assertNotEquals(OK, code(as(null, "/api/m3868/5c78dbfd977cf", "mobile", phone, "password", "abc123")));
        ok(as(null, "/api/m3868/5c78dbfd977cf", "mobile", phone, "password", "abc456"));
        ok(as(u, "/api/m3868/5da9ab4c4c7af", "security_code", "abc456", "password", "xyz789", "password_code", "xyz789"));
        assertNotEquals(OK, code(as(null, "/api/m3868/5c78dbfd977cf", "mobile", phone, "password", "abc456")));
        ok(as(null, "/api/m3868/5c78dbfd977cf", "mobile", phone, "password", "xyz789"));
    }

    /** §5.1: WeChat auth-login answers 40000 until bind-auth binds the unionid, then logs in as the bound user. */
    @Test
    public void wechatLoginNeedsBinding() {
        String unionid = "wx-" + Ui.newPhone();
        assertEquals("40000", code(as(null, "/app-api/auth-login", "openId", unionid, "type", 1, "invitationCode", "")));
        String phone = Ui.newPhone();
        JsonElement bound = ok(as(null, "/app-api/bind-auth", "mobile", phone, "captcha", smsCode(phone, "bindThird"), "type", 1,
            "event", "bindThird", "openId", unionid, "register_id", ""));
        JsonElement login = ok(as(null, "/app-api/auth-login", "openId", unionid, "type", 1, "invitationCode", ""));
        assertEquals(str(bound.getAsJsonObject().get("userInfo"), "id"), str(login.getAsJsonObject().get("userInfo"), "id"));
    }

    /** §5.2: a profile change shows in me, member lists, queryByAccount and as captain name; a phone change moves the login. */
    @Test
    public void profileChangesShowEverywhere() {
        String[] captain = user(), rider = user();
        String groupId = str(launch(captain, "晨骑"), "id");
        ok(as(rider, G + "joinTalkback", "groupCypher", str(detail(captain, groupId), "groupCypher")));
        ok(as(rider, "/app-api/biz/user/update", "nickname", "小风", "avatar", "http://img.example/a.png"));
        ok(as(captain, "/app-api/biz/user/update", "nickname", "老队长"));
        JsonElement me = ok(as(rider, "/app-api/biz/user/index/me"));
        JsonElement group = detail(captain, groupId);
        JsonArray page = records(as(captain, "/app-api/user/group-user/page", "groupId", groupId, "pageNum", 1, "pageSize", 50));
        JsonElement found = ok(as(captain, G + "queryByAccount", "id", str(me, "account")));
        for (JsonElement shown : new JsonElement[] {me, member(group, rider[2]), page.get(1), found}) {
            assertEquals("小风", str(shown, "nickname"));
            assertEquals("http://img.example/a.png", str(shown, "avatar"));
        }
        assertEquals(rider[2], str(found, "userId"));
        assertEquals("老队长", str(group, "nickname"));

        String phone = Ui.newPhone();
        ok(as(rider, "/app-api/mobile-change-bind", "phone", phone, "validCode", smsCode(phone, "changePhone"),
            "event", "changePhone", "socialBindMobile", false));
        assertEquals(phone, str(ok(as(rider, "/app-api/biz/user/index/me")), "mobile"));
        JsonElement login = ok(as(null, "/app-api/login-by-phone", "phone", phone, "validCode", smsCode(phone, "login")));
        assertEquals(rider[2], str(login.getAsJsonObject().get("userInfo"), "id"));
    }

    /** §5.3: launch, check, join by code (50 at most), positions without groupId, edit, switches, pause toggle, distance. */
    @Test
    public void groupKeepsItsState() {
        String[] captain = user();
        JsonElement launched = launch(captain, "环湖");
        String groupId = str(launched, "id");
        assertEquals(captain[2], str(launched, "userId"));
        assertNotNull(member(launched, captain[2]));
        assertNotNull(str(launched, "imGroupId"));
        assertEquals("false", str(launched, "isPause"));
        Integer.parseInt(str(launched, "takeTime"));
        Float.parseFloat(str(launched, "runDistance"));
        assertEquals(groupId, str(ok(as(captain, G + "checkUserGroup")), "id"));

        String[] rider = user();
        assertNotEquals(OK, code(as(rider, G + "joinTalkback", "groupCypher", "no-such-code")));
        assertEquals(groupId, str(ok(as(rider, G + "joinTalkback", "groupCypher", str(launched, "groupCypher"))), "id"));
        assertEquals(groupId, str(ok(as(rider, G + "checkUserGroup")), "id"));
        ok(as(rider, G + "addUserLocation", "latitude", 30.25, "longitude", 120.15));
        ok(as(captain, G + "edit", "id", groupId, "groupName", "西湖环线", "about", "夜骑",
            "groupCypher", str(launched, "groupCypher"), "groupAvatar", "http://img.example/c.png"));
        ok(as(rider, G + "setTalkback", "groupId", groupId, "intercomSetup", 0, "teammatePositionDisplay", 0));
        ok(as(captain, G + "pauseTalkback", "groupId", groupId));
        ok(as(rider, G + "pauseUpdateDistance", "groupId", groupId, "runDistance", 12.5));
        JsonElement group = detail(captain, groupId);
        assertEquals(30.25, member(group, rider[2]).get("lat").getAsDouble(), 1e-9);
        assertEquals(120.15, member(group, rider[2]).get("lng").getAsDouble(), 1e-9);
        assertEquals(List.of("西湖环线", "夜骑", "http://img.example/c.png", "0", "0", "true"), List.of(str(group, "groupName"),
            str(group, "about"), str(group, "groupAvatar"), str(group, "intercomSetup"), str(group, "teammatePositionDisplay"),
            str(group, "isPause")));
        assertEquals(12.5f, Float.parseFloat(str(group, "runDistance")), 1e-6);
        ok(as(captain, G + "pauseTalkback", "groupId", groupId));
        assertEquals("false", str(detail(captain, groupId), "isPause"));

        for (int n = 2; n < 50; n++) {
            ok(as(user(), G + "joinTalkback", "groupCypher", str(launched, "groupCypher")));
        }
        assertEquals(50, detail(captain, groupId).getAsJsonObject().getAsJsonArray("groupUserList").size());
        assertNotEquals(OK, code(as(user(), G + "joinTalkback", "groupCypher", str(launched, "groupCypher"))));
    }

    /** §5.3/§5.4: quit, remove, invitations (type 2 messages, accept/refuse) and disband; messages page as detail shows them. */
    @Test
    public void leavingInvitationsAndDisband() {
        String[] captain = user(), quitter = user(), invitee = user(), refuser = user();
        JsonElement launched = launch(captain, "周末骑");
        String groupId = str(launched, "id");
        int before = Integer.parseInt(ok(as(captain, G + "currentUsers")).getAsString());
        ok(as(quitter, G + "joinTalkback", "groupCypher", str(launched, "groupCypher")));
        ok(as(quitter, G + "quitTalkback", "groupId", groupId));
        assertTrue(ok(as(quitter, G + "checkUserGroup")).isJsonNull());

        for (String[] u : new String[][] {invitee, refuser}) {
            ok(as(captain, G + "inviteUser", "userId", u[2], "groupId", groupId));
        }
        JsonObject invitation = records(as(invitee, M + "getMyMessage", "pageNum", 1, "pageSize", 10)).get(0).getAsJsonObject();
        assertEquals(List.of("2", "0", groupId), List.of(str(invitation, "type"), str(invitation, "status"), str(invitation, "foreignId")));
        ok(as(invitee, G + "groupCheck", "id", str(invitation, "id"), "status", 1));
        String refused = str(records(as(refuser, M + "getMyMessage", "pageNum", 1, "pageSize", 10)).get(0), "id");
        ok(as(refuser, G + "groupCheck", "id", refused, "status", 2));
        assertEquals("1", str(ok(as(invitee, M + "detail", "id", str(invitation, "id"))), "status"));
        assertEquals("2", str(ok(as(refuser, M + "detail", "id", refused)), "status"));
        assertTrue(ok(as(refuser, G + "checkUserGroup")).isJsonNull());
        assertEquals(groupId, str(ok(as(invitee, G + "checkUserGroup")), "id"));
        assertEquals(before + 1, Integer.parseInt(ok(as(captain, G + "currentUsers")).getAsString()));

        ok(as(captain, G + "removeUserTalkback", "groupId", groupId, "userId", invitee[2]));
        assertTrue(ok(as(invitee, G + "checkUserGroup")).isJsonNull());
        assertEquals(1, records(as(captain, "/app-api/user/group-user/page", "groupId", groupId)).size());
        ok(as(captain, G + "overTalkback", "groupId", groupId));
        assertTrue(ok(as(captain, G + "checkUserGroup")).isJsonNull());
        assertEquals(before - 1, Integer.parseInt(ok(as(captain, G + "currentUsers")).getAsString()));

        // The invitee's messages (invitation, removal, ...) page one by one exactly as detail gives them.
        JsonArray all = records(as(invitee, M + "getMyMessage", "pageNum", 1, "pageSize", 10));
        assertTrue(all.size() >= 2);
        for (int i = 0; i < all.size(); i++) {
            JsonElement one = records(as(invitee, M + "getMyMessage", "pageNum", i + 1, "pageSize", 1)).get(0);
            assertEquals(all.get(i), one);
            assertEquals(one, ok(as(invitee, M + "detail", "id", str(one, "id"))));
        }
    }

    /** §5.5–5.7: feedback shows in the user's records, a cancellation request in its status call, a push switch write in the next read. */
    @Test
    public void writesAreReadBack() {
        String[] u = user();
        ok(as(u, "/app-api/user/user-feedback/add", "content", "定位偶尔漂移", "feedbackType", "3", "contact", u[0]));
        JsonElement record = records(as(u, "/app-api/user/user-feedback/page", "page", 1)).get(0);
        assertEquals(List.of("定位偶尔漂移", u[0]), List.of(str(record, "content"), str(record, "contact")));
        assertEquals(0, records(as(user(), "/app-api/user/user-feedback/page", "page", 1)).size());

        assertTrue(ok(as(u, "/api/m3868/60fa2181a3e84")).getAsJsonObject().get("status").getAsInt() < 0);
        ok(as(u, "/app-api/user/user-cancel/add", "reason", "不再骑行", "status", 1, "failReason", "", "mobile", u[0], "userId", u[2]));
        JsonElement cancel = ok(as(u, "/api/m3868/60fa2181a3e84"));
        assertTrue(cancel.getAsJsonObject().get("status").getAsInt() >= 0);
        assertEquals("不再骑行", str(cancel, "cancellation_reason"));

        for (int onoff : new int[] {0, 1}) {
            ok(as(u, "/api/m3868/644a44ac7e26d", "is_look", 2, "type", "targeted_push", "onoff", onoff));
            assertEquals(onoff, ok(as(u, "/api/m3868/644a44ac7e26d", "is_look", 1, "type", "targeted_push"))
                .getAsJsonObject().get("onoff").getAsInt());
        }
    }

    /** §5.8: queryOssAutograph's credentials take the app's PutObject; the object is served back and kept as the avatar. */
    @Test
    public void uploadsAreServedBack() throws Exception {
        String[] u = user();
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "avatar.jpg");
        byte[] bytes = "JPEG-bytes-of-an-avatar".getBytes();
        Files.write(photo.toPath(), bytes);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> urls = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>(List.of(photo.getAbsolutePath()));
        OssUploadUtils.getInstance().uploadOss(screen, paths, new OssUploadUtils.OssCallBack() {
            @Override
            public void onSuccess(List<String> path) {
                urls.addAll(path);
            }

            @Override
            public void onErroe() {
                urls.add("error");
            }
        });
        until(() -> !urls.isEmpty());
        assertEquals(1, urls.size());
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        ok(as(u, "/app-api/biz/user/update", "nickname", "有头像", "avatar", urls.get(0)));
        assertEquals(urls.get(0), str(ok(as(u, "/app-api/biz/user/index/me")), "avatar"));
    }
}
