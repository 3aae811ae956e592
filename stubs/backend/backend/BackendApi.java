// Stand-in for the app's backend (stubs/backend): a small in-memory HTTP server on 127.0.0.1.
package backend;

import backend.BackendServer.Part;
import backend.BackendServer.Req;
import backend.BackendState.Feedback;
import backend.BackendState.Group;
import backend.BackendState.Member;
import backend.BackendState.Message;
import backend.BackendState.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend (stubs/backend): every path the app calls, with the envelope
 * {code, msg, message, time, data} ("20001" = success) and the rules the screens rely on.
 */
final class BackendApi {

    static final String OK = "20001";
    static final String FAIL = "50001";
    static final String NOT_LOGGED_IN = "A0005";

    /** A business failure: answered in the envelope with its code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply: envelope code, message, data and any extra top-level fields. */
    static final class Reply {
        final String code, msg;
        final Object data;
        final Map<String, Object> extra = new LinkedHashMap<>();

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    private final BackendState s;
    private final Map<String, Route> routes = new HashMap<>();

    BackendApi(BackendState state) {
        this.s = state;
        // auth and SMS codes
        open("/app-api/send-zr-note", this::sendCode);
        open("/app-api/check-note", this::checkCode);
        open("/app-api/login-by-phone", this::loginByCode);
        open("/api/m3868/5c78dbfd977cf", this::loginByPassword);
        open("/app-api/auth-login", this::loginByWechat);
        open("/app-api/bind-auth", this::bindWechat);
        open("/api/m3868/62e4f2138bd91", this::register);
        open("/api/m3868/64ddf7035b57e", r -> ok(Content.LEVELS));
        open("/api/m3868/5caeeba9866aa", this::resetPassword);
        // user
        login("/app-api/biz/user/index/me", r -> ok(userInfo(r.user)));
        login("/app-api/biz/user/update", this::updateUser);
        login("/app-api/mobile-change-bind", this::changePhone);
        login("/api/m3868/5da9ab4c4c7af", this::changePassword);
        login("/api/m3868/5f69dfd20a8c5", this::payPassword);
        login("/api/m3868/5f69e0271835d", this::setPayPassword);
        login("/api/m3868/60fa2181a3e84", r -> ok(Content.item("rule", Content.CANCEL_RULE,
            "cancellation_reason", r.user.cancelReason, "status", r.user.cancelStatus)));
        login("/app-api/user/user-cancel/add", this::requestCancel);
        // ride groups
        login("/app-api/user/group/checkUserGroup", r -> ok(groupView(s.groupOf(r.user.id), r)));
        open("/app-api/user/group/currentUsers", this::currentUsers);
        login("/app-api/user/group/getGroupCypher", this::issueCypher);
        login("/app-api/user/group/launchTalkback", this::launch);
        login("/app-api/user/group/edit", this::edit);
        login("/app-api/user/group/joinTalkback", this::join);
        login("/app-api/user/group/getGroupDetail", r -> ok(groupView(memberGroup(r, r.p("groupId")), r)));
        login("/app-api/user/group/setTalkback", this::setSwitches);
        login("/app-api/user/group/pauseTalkback", this::pause);
        login("/app-api/user/group/overTalkback", this::end);
        login("/app-api/user/group/quitTalkback", this::quit);
        login("/app-api/user/group/removeUserTalkback", this::remove);
        login("/app-api/user/group/queryByAccount", this::queryByAccount);
        login("/app-api/user/group/inviteUser", this::invite);
        login("/app-api/user/group/groupCheck", this::answerInvitation);
        login("/app-api/user/group-user/page", this::memberPage);
        login("/app-api/user/group/addUserLocation", this::addLocation);
        login("/app-api/user/group/pauseUpdateDistance", this::updateDistance);
        login("/app-api/user/group/queryUserLocation", this::locations);
        // messages
        login("/app-api/user/message/getMyMessage", this::myMessages);
        login("/app-api/user/message/detail", this::messageDetail);
        login("/api/m3868/62d1071033336", this::messageCounts);
        login("/api/m3868/5ff58503a5ab7", this::messageCountOfType);
        // feedback, reports, help
        open("/app-api/config/config/queryByConfigGroup", this::configGroup);
        login("/app-api/user/user-feedback/add", this::addFeedback);
        login("/app-api/user/user-feedback/page", this::feedbackPage);
        open("/app-api/help/help/page", r -> ok(page(Content.HELP, 1, Math.max(1, Content.HELP.size()))));
        open("/api/m3868/62b91a70a697e", this::helpDetail);
        login("/api/m3868/5f69f1f763654", r -> ok(Content.REPORT_TYPES));
        login("/api/m3868/6177ca8142d1c", this::report);
        // config, agreements, banners, about, versions, switches
        open("/app-api/config/config/queryByConfigGroupAndConfigName", this::agreement);
        open("/api/m3868/5d63befcb25d9", this::agreement);
        open("/app-api/user/swiper/list", this::swipers);
        open("/api/m3868/60d9aaf19f356", r -> ok(Content.item("logo", objectUrl(r, "static/logo.png"),
            "content", Content.ABOUT)));
        open("/app-api/biz/app-version/queryLastVersion", this::lastVersion);
        login("/api/m3868/644a44ac7e26d", this::pushSwitch);
        open("/api/m3868/5f802beb5cb06", r -> ok(Content.item("limit_video_duration", "60",
            "official_word", "恒疆骑行", "operation_letter_img", "", "business_license_img", "",
            "id_card_font_img", "", "id_card_black_img", "", "index_default_word", "搜索骑行小组",
            "comment_default_word", "说点什么吧", "source_default_word", "")));
        open("/api/m3868/638dae0e417e1", r -> ok(Content.item("shelf_status", "1",
            "version", s.versions.get(s.versions.size() - 1).get("versionName"), "integral_bill", "0",
            "service_phone", "400-800-6688")));
        // uploads
        login("/app-api/common/queryOssAutograph", this::ossCredentials);
        login("/api/m3868/62ddf0e4eadde", this::uploadFiles);
        login("/api/v1/5eccc4a4573bf", this::registerPictures);
        // the "mine" screens
        login("/api/m3868/62d20e195cb40", r -> ok(Content.item("no_pay", Collections.frequency(r.user.orders, "no_pay"),
            "deliver", Collections.frequency(r.user.orders, "deliver"), "receiv", Collections.frequency(r.user.orders, "receiv"),
            "refund", Collections.frequency(r.user.orders, "refund"), "evaluate", Collections.frequency(r.user.orders, "evaluate"),
            "msg_num", pendingInvitations(r.user))));
        login("/api/m3868/64eee293bc836", r -> ok(r.user.joinUs));
        login("/api/m3868/64eee1944fa26", this::joinUs);
        login("/api/m3868/64eee23de2c11", this::joinUs);
        login("/api/m3868/64c75ff473bbc", this::managerRequest);
        login("/api/m3868/64f6fe2f04323", this::earnings);
        login("/api/m3868/64dc33492131a", this::team);
        login("/api/m3868/625a716d9855b", this::commissions);
        login("/api/m3868/63b7d32aeaaea", this::inviteQr);
        login("/api/m3868/64c0cd3a8ed46", this::collections);
        login("/api/m3868/64c0c99e48da5", this::cancelCollections);
        login("/api/m3868/644104445599e", this::blacklist);
        login("/api/m3868/643e3c209d344", this::unblock);
        open("/api/m3868/5c78c4772da97", r -> BackendServer.GSON.toJson(Content.list(
            Content.item("title", "北京市", "value", "110000", "cities", Content.list(
                Content.item("title", "北京市", "value", "110100"))),
            Content.item("title", "广东省", "value", "440000", "cities", Content.list(
                Content.item("title", "广州市", "value", "440100"), Content.item("title", "深圳市", "value", "440300"))),
            Content.item("title", "新疆维吾尔自治区", "value", "650000", "cities", Content.list(
                Content.item("title", "乌鲁木齐市", "value", "650100"), Content.item("title", "喀什地区", "value", "653100"))))));
    }

    private void open(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    private void login(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    /** Answers one request: the envelope as a map, or a raw JSON string. */
    Object call(Req r) {
        Route route = routes.get(r.path);
        if (route == null) {
            return envelope(new Reply("40400", "接口不存在", null));
        }
        String auth = r.headers.get("authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            String id = s.tokens.get(auth.substring(7).trim());
            r.user = id == null ? null : s.users.get(id);
        }
        if (route.login && r.user == null) {
            return envelope(new Reply(NOT_LOGGED_IN, "请先登录", null));
        }
        try {
            Object out = route.handler.handle(r);
            return out instanceof String ? out : envelope((Reply) out);
        } catch (Fail f) {
            return envelope(new Reply(f.code, f.getMessage(), null));
        } catch (NumberFormatException e) {
            return envelope(new Reply(FAIL, "参数错误", null));
        }
    }

    private static Map<String, Object> envelope(Reply r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", r.code);
        m.put("msg", r.msg);
        m.put("message", r.msg);
        m.put("time", String.valueOf(System.currentTimeMillis()));
        m.put("data", r.data);
        m.putAll(r.extra);
        return m;
    }

    static Reply ok(Object data) {
        return new Reply(OK, "操作成功", data);
    }

    static Reply ok(Object data, String msg) {
        return new Reply(OK, msg, data);
    }

    static Fail fail(String msg) {
        return new Fail(FAIL, msg);
    }

    static String need(Req r, String key, String msg) {
        String v = r.p(key);
        if (v == null || v.trim().isEmpty()) {
            throw fail(msg);
        }
        return v.trim();
    }

    static String objectUrl(Req r, String key) {
        return key == null ? null : r.baseUrl + "/" + BackendState.BUCKET + "/" + key;
    }

    // ---- views (the JSON shapes the client's beans read) ----

    private Map<String, Object> userInfo(User u) {
        return Content.item("id", u.id, "userId", u.id, "userSig", u.userSig, "nickname", u.nickname,
            "nickName", u.nickname, "account", u.account, "avatar", u.avatar, "mobile", u.mobile,
            "userLevel", u.level, "inviteCode", u.inviteCode, "createTime", u.createTime);
    }

    private Map<String, Object> session(User u) {
        return Content.item("userInfo", userInfo(u), "token", s.issueToken(u));
    }

    private Map<String, Object> teamMember(User u, Group g) {
        return Content.item("userId", u.id, "nickname", u.nickname, "account", u.account, "mobile", u.mobile,
            "avatar", u.avatar, "userPosition", g != null && g.captainId.equals(u.id) ? 1 : 0);
    }

    private Map<String, Object> groupView(Group g, Req r) {
        if (g == null) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (Member m : g.members) {
            Map<String, Object> v = teamMember(s.users.get(m.userId), g);
            v.put("lat", m.lat);
            v.put("lng", m.lng);
            list.add(v);
        }
        User captain = s.users.get(g.captainId);
        return Content.item("id", g.id, "userId", g.captainId, "imGroupId", g.imGroupId, "nickname", captain.nickname,
            "groupName", g.name, "groupAvatar", g.avatar, "about", g.about, "status", g.status,
            "takeTime", String.valueOf(g.takeSeconds(System.currentTimeMillis())), "runDistance", g.runDistance,
            "startTime", g.createTime, "isPause", g.paused, "pauseTime", g.pauseTime,
            "teammatePositionDisplay", g.positionDisplay, "intercomSetup", g.intercomSetup,
            "groupCypher", g.cypher, "createTime", g.createTime, "groupUserList", list);
    }

    private Map<String, Object> messageView(Message m) {
        User issuer = m.issuerId == null ? null : s.users.get(m.issuerId);
        return Content.item("seq", m.seq, "id", m.id, "userId", m.userId, "issuerId", m.issuerId,
            "issuerFlag", m.issuerId == null ? 0 : 1, "nickname", issuer == null ? "恒疆" : issuer.nickname,
            "avatar", issuer == null ? null : issuer.avatar, "type", m.type, "foreignId", m.groupId,
            "title", m.title, "imgUrl", m.imgUrl, "content", m.content, "createTime", m.createTime,
            "applyDel", "0", "auditDel", "0", "status", m.status, "auditFlag", 0);
    }

    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageNum - 1) * pageSize));
        int to = Math.min(all.size(), from + pageSize);
        return Content.item("records", new ArrayList<>(all.subList(from, to)), "total", all.size(),
            "current_page", pageNum, "per_page", pageSize, "last_page", Math.max(1, (all.size() + pageSize - 1) / pageSize));
    }

    private static int intParam(Req r, String key, int def) {
        String v = r.p(key);
        return v == null ? def : (int) Double.parseDouble(v);
    }

    // ---- auth and SMS codes ----

    private Object sendCode(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        String event = String.valueOf(r.p("event"));
        User u = s.userByMobile(mobile);
        if (event.equals("register") && u != null) {
            throw fail("该手机号已注册");
        }
        if (event.equals("forget") && u == null) {
            throw fail("该手机号未注册");
        }
        if (event.equals("changePhone") && u != null) {
            throw fail("该手机号已被绑定");
        }
        if (event.equals("bindThird") && !List.of("wx_unionid", "qq_unionid").contains(String.valueOf(r.p("auth_type")))) {
            throw fail("不支持的绑定方式");
        }
        String code = s.sendCode(mobile);
        return ok("1".equals(r.p("is_test")) ? Content.item("code", code) : null, "验证码已发送");
    }

    private Object checkCode(Req r) {
        if (!s.codeValid(r.p("mobile"), r.p("code"))) {
            // ModifyPwdActivity reads "2001" as a failed check.
            return new Reply("2001", "验证码错误或已过期", null);
        }
        return ok(null, "验证成功");
    }

    private Object loginByCode(Req r) {
        String phone = need(r, "phone", "请输入手机号");
        if (!s.codeValid(phone, r.p("validCode"))) {
            throw fail("验证码错误或已过期");
        }
        s.useCode(phone);
        User u = s.userByMobile(phone);
        if (u == null) {
            u = s.createUser(phone);
        }
        return ok(session(u), "登录成功");
    }

    private Object loginByPassword(Req r) {
        User u = s.userByMobile(need(r, "mobile", "请输入手机号"));
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (u.password == null) {
            throw fail("该账号未设置密码，请使用验证码登录");
        }
        if (!u.password.equals(r.p("password"))) {
            throw fail("账号或密码错误");
        }
        return ok(session(u), "登录成功");
    }

    private Object loginByWechat(Req r) {
        String unionid = need(r, "openId", "微信授权失败");
        User u = s.userBy(x -> unionid.equals(x.unionid));
        if (u == null) {
            return new Reply("40000", "请先绑定手机号", null);
        }
        return ok(session(u), "登录成功");
    }

    private Object bindWechat(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        String unionid = need(r, "openId", "微信授权失败");
        if (!s.codeValid(mobile, r.p("captcha"))) {
            throw fail("验证码错误或已过期");
        }
        User u = s.userByMobile(mobile);
        if (u != null && u.unionid != null && !u.unionid.equals(unionid)) {
            throw fail("该手机号已绑定其他微信");
        }
        User other = s.userBy(x -> unionid.equals(x.unionid));
        if (other != null && other != u) {
            throw fail("该微信已绑定其他手机号");
        }
        s.useCode(mobile);
        if (u == null) {
            u = s.createUser(mobile);
        }
        u.unionid = unionid;
        return ok(session(u), "绑定成功");
    }

    private Object register(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        String password = need(r, "password", "请输入密码");
        if (s.userByMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        if (!s.codeValid(mobile, r.p("code"))) {
            throw fail("验证码错误或已过期");
        }
        String invite = r.p("invite_code");
        User inviter = invite == null ? null : s.userBy(x -> x.inviteCode.equalsIgnoreCase(invite));
        if (invite != null && inviter == null) {
            throw fail("邀请码不存在");
        }
        s.useCode(mobile);
        User u = s.createUser(mobile);
        u.password = password;
        u.level = r.p("user_t_level");
        u.invitedBy = inviter == null ? null : inviter.id;
        return ok(Content.item("userinfo", userInfo(u)), "注册成功");
    }

    private Object resetPassword(Req r) {
        // ForgetPasswordActivity reads "2001" as success; ModifyPasswordActivity (type 2) reads "20001".
        String success = r.p("type") == null ? "2001" : OK;
        String mobile = need(r, "mobile", "请输入手机号");
        User u = s.userByMobile(mobile);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (!s.codeValid(mobile, r.p("code"))) {
            throw fail("验证码错误或已过期");
        }
        s.useCode(mobile);
        u.password = need(r, "password", "请输入新密码");
        return new Reply(success, "密码修改成功", null);
    }

    // ---- user ----

    private Object updateUser(Req r) {
        String nickname = r.p("nickname");
        if (nickname != null && !nickname.trim().isEmpty()) {
            r.user.nickname = nickname.trim();
        }
        if (r.p("avatar") != null) {
            r.user.avatar = r.p("avatar");
        }
        return ok(null, "修改成功");
    }

    private Object changePhone(Req r) {
        String phone = need(r, "phone", "请输入新手机号");
        User other = s.userByMobile(phone);
        if (other != null && other != r.user) {
            throw fail("该手机号已被绑定");
        }
        if (!s.codeValid(phone, r.p("validCode"))) {
            throw fail("验证码错误或已过期");
        }
        s.useCode(phone);
        r.user.mobile = phone;
        return ok(null, "手机号修改成功");
    }

    private Object changePassword(Req r) {
        User u = r.user;
        if (r.p("security_code") == null) {
            // ModifyPasswordPresenter: new password and its confirmation, "2001" = success.
            String pw = need(r, "password_code", "请输入新密码");
            if (!pw.equals(r.p("password"))) {
                throw fail("两次密码输入不一致");
            }
            u.password = pw;
            return new Reply("2001", "密码修改成功", null);
        }
        if (u.password == null || !u.password.equals(r.p("security_code"))) {
            throw fail("原密码错误");
        }
        String pw = need(r, "password", "请输入新密码");
        if (!pw.equals(r.p("password_code"))) {
            throw fail("两次密码输入不一致");
        }
        u.password = pw;
        return ok(null, "密码修改成功");
    }

    private Object payPassword(Req r) {
        User u = r.user;
        String type = r.p("type");
        if (type == null && r.p("new_pay_password") == null) {
            Reply check = ok(null);
            check.extra.put("falg", u.payPassword != null && u.payPassword.equals(r.p("pay_password")) ? 1 : 0);
            return check;
        }
        String newPassword;
        if ("1".equals(type)) {
            if (u.payPassword == null || !u.payPassword.equals(r.p("pay_password"))) {
                throw fail("原支付密码错误");
            }
            newPassword = r.p("new_pay_password");
        } else {
            if (!s.codeValid(u.mobile, r.p("code"))) {
                throw fail("验证码错误或已过期");
            }
            s.useCode(u.mobile);
            newPassword = "6".equals(type) ? r.p("pay_password") : r.p("new_pay_password");
        }
        if (newPassword == null || !newPassword.matches("\\d{6}")) {
            throw fail("支付密码必须为6位数字");
        }
        u.payPassword = newPassword;
        return ok(null, "支付密码设置成功");
    }

    private Object setPayPassword(Req r) {
        User u = r.user;
        Reply reply;
        if (r.p("set_pay_password") != null) {
            if (u.payPassword != null) {
                throw fail("已设置支付密码");
            }
            u.payPassword = r.p("set_pay_password");
            reply = ok(null, "支付密码设置成功");
        } else {
            reply = (Reply) payPassword(r);
        }
        reply.extra.put("falg", 1);
        return reply;
    }

    private Object requestCancel(Req r) {
        if (r.user.cancelStatus >= 0) {
            throw fail("注销申请已提交，请等待处理");
        }
        r.user.cancelReason = need(r, "reason", "请选择注销原因");
        r.user.cancelStatus = 0;
        return ok(null, "提交注销申请成功");
    }

    // ---- ride groups ----

    private Group memberGroup(Req r, String groupId) {
        Group g = s.activeGroup(groupId);
        if (g == null) {
            throw fail("小组不存在或已解散");
        }
        if (g.member(r.user.id) == null) {
            throw fail("您已不在该小组中");
        }
        return g;
    }

    private Group captainGroup(Req r, String groupId) {
        Group g = memberGroup(r, groupId);
        if (!g.captainId.equals(r.user.id)) {
            throw fail("只有队长可以操作");
        }
        return g;
    }

    private Object currentUsers(Req r) {
        int n = 0;
        for (Group g : s.groups.values()) {
            n += g.status == 1 ? g.members.size() : 0;
        }
        return ok(String.valueOf(n));
    }

    private Object issueCypher(Req r) {
        s.reservedCyphers.values().remove(r.user.id);
        String code;
        do {
            code = s.digits(6);
        } while (s.cypherInUse(code) || s.reservedCyphers.containsKey(code));
        s.reservedCyphers.put(code, r.user.id);
        return ok(code);
    }

    private Object launch(Req r) {
        if (s.groupOf(r.user.id) != null) {
            throw fail("您已在骑行小组中");
        }
        String name = need(r, "groupName", "请输入小组名称");
        String cypher = need(r, "groupCypher", "请先获取暗号");
        String holder = s.reservedCyphers.get(cypher);
        if (s.cypherInUse(cypher) || (holder != null && !holder.equals(r.user.id))) {
            throw fail("暗号已被使用，请重新获取");
        }
        s.reservedCyphers.remove(cypher);
        Group g = new Group();
        g.id = s.newId();
        g.imGroupId = "hj_group_" + g.id;
        g.captainId = r.user.id;
        g.name = name;
        g.about = r.p("about") == null ? "" : r.p("about");
        g.avatar = r.p("groupAvatar");
        g.cypher = cypher;
        g.createTime = BackendState.now();
        g.startMs = System.currentTimeMillis();
        g.members.add(new Member(r.user.id));
        s.groups.put(g.id, g);
        return ok(groupView(g, r), "发起成功");
    }

    private Object edit(Req r) {
        Group g = captainGroup(r, r.p("id"));
        g.name = need(r, "groupName", "请输入小组名称");
        g.about = r.p("about") == null ? "" : r.p("about");
        if (r.p("groupAvatar") != null) {
            g.avatar = r.p("groupAvatar");
        }
        return ok(groupView(g, r), "修改成功");
    }

    private Object join(Req r) {
        String cypher = need(r, "groupCypher", "请输入暗号");
        Group g = null;
        for (Group x : s.groups.values()) {
            if (x.status == 1 && x.cypher.equals(cypher.trim())) {
                g = x;
            }
        }
        if (g == null) {
            throw fail("暗号错误，请重新输入");
        }
        addMember(g, r.user);
        return ok(groupView(g, r), "加入成功");
    }

    private void addMember(Group g, User u) {
        if (g.member(u.id) != null) {
            return;
        }
        if (s.groupOf(u.id) != null) {
            throw fail("您已在其他骑行小组中");
        }
        if (g.members.size() >= BackendState.MAX_MEMBERS) {
            throw fail("小组人数已满");
        }
        List<String> others = s.memberIds(g);
        g.members.add(new Member(u.id));
        s.imEvent(others, "memberEnter", g, List.of(u.id), null);
    }

    private Object setSwitches(Req r) {
        Group g = memberGroup(r, r.p("groupId"));
        int intercom = intParam(r, "intercomSetup", g.intercomSetup);
        int position = intParam(r, "teammatePositionDisplay", g.positionDisplay);
        if ((intercom != 0 && intercom != 1) || (position != 0 && position != 1)) {
            throw fail("参数错误");
        }
        g.intercomSetup = intercom;
        g.positionDisplay = position;
        return ok(null, "设置成功");
    }

    private Object pause(Req r) {
        Group g = captainGroup(r, r.p("groupId"));
        long now = System.currentTimeMillis();
        if (g.paused) {
            g.pausedTotalMs += now - g.pausedAtMs;
            g.paused = false;
            g.pauseTime = null;
        } else {
            g.paused = true;
            g.pausedAtMs = now;
            g.pauseTime = BackendState.now();
        }
        String payload = BackendServer.GSON.toJson(Content.item("msgType", "pause_room",
            "data", Content.item("imGroupId", g.imGroupId, "pauseStatus", g.paused)));
        s.imEvent(s.memberIds(g), "custom", g, List.of(r.user.id), payload);
        return ok(null, g.paused ? "已暂停骑行" : "已开始骑行");
    }

    private Object end(Req r) {
        Group g = captainGroup(r, r.p("groupId"));
        List<String> all = s.memberIds(g);
        g.status = 2;
        s.reservedCyphers.remove(g.cypher);
        for (String id : all) {
            s.addMessage(id, 5, g, r.user.id, g.name, "骑行小组「" + g.name + "」已解散");
        }
        String payload = BackendServer.GSON.toJson(Content.item("msgType", "end_live",
            "data", Content.item("imGroupId", g.imGroupId)));
        s.imEvent(all, "custom", g, List.of(r.user.id), payload);
        s.imEvent(all, "groupDismissed", g, List.of(r.user.id), null);
        return ok(null, "骑行已结束");
    }

    private Object quit(Req r) {
        Group g = memberGroup(r, r.p("groupId"));
        if (g.captainId.equals(r.user.id)) {
            throw fail("队长不能退出小组，请结束骑行");
        }
        g.members.remove(g.member(r.user.id));
        s.addMessage(r.user.id, 4, g, r.user.id, g.name, "您已退出骑行小组「" + g.name + "」");
        s.imEvent(s.memberIds(g), "memberLeave", g, List.of(r.user.id), null);
        return ok(null, "已退出小组");
    }

    private Object remove(Req r) {
        Group g = captainGroup(r, r.p("groupId"));
        String userId = need(r, "userId", "请选择组员");
        if (g.captainId.equals(userId)) {
            throw fail("不能移除队长");
        }
        Member m = g.member(userId);
        if (m == null) {
            throw fail("该用户不在小组中");
        }
        List<String> all = s.memberIds(g);
        g.members.remove(m);
        s.addMessage(userId, 3, g, r.user.id, g.name, "您已被移出骑行小组「" + g.name + "」");
        s.imEvent(all, "memberKicked", g, List.of(userId), null);
        return ok(null, "移除成功");
    }

    private Object queryByAccount(Req r) {
        String account = need(r, "id", "请输入用户号").trim();
        User u = s.userBy(x -> x.account.equals(account));
        return ok(u == null ? null : teamMember(u, null));
    }

    private Object invite(Req r) {
        Group g = memberGroup(r, r.p("groupId"));
        User invitee = s.users.get(need(r, "userId", "请先搜索用户"));
        if (invitee == null) {
            throw fail("用户不存在");
        }
        if (g.member(invitee.id) != null) {
            throw fail("该用户已在小组中");
        }
        for (Message m : s.messages) {
            if (m.type == 2 && m.status == 0 && invitee.id.equals(m.userId) && g.id.equals(m.groupId)) {
                throw fail("已邀请过该用户，请等待对方处理");
            }
        }
        Message m = s.addMessage(invitee.id, 2, g, r.user.id, g.name,
            r.user.nickname + "邀请您加入骑行小组「" + g.name + "」");
        m.status = 0;
        return ok(null, "邀请已发送");
    }

    private Object answerInvitation(Req r) {
        String id = need(r, "id", "邀请不存在");
        Message m = null;
        for (Message x : s.messages) {
            if (x.id.equals(id) && x.type == 2 && r.user.id.equals(x.userId)) {
                m = x;
            }
        }
        if (m == null) {
            throw fail("邀请不存在");
        }
        if (m.status != 0) {
            throw fail("该邀请已处理");
        }
        int status = intParam(r, "status", 0);
        if (status == 2) {
            m.status = 2;
            return ok(null, "已拒绝邀请");
        }
        if (status != 1) {
            throw fail("参数错误");
        }
        Group g = s.activeGroup(m.groupId);
        if (g == null) {
            throw fail("小组已解散");
        }
        addMember(g, r.user);
        m.status = 1;
        return ok(null, "已加入小组");
    }

    private Object memberPage(Req r) {
        Group g = memberGroup(r, r.p("groupId"));
        List<Object> list = new ArrayList<>();
        for (Member m : g.members) {
            list.add(teamMember(s.users.get(m.userId), g));
        }
        return ok(page(list, intParam(r, "pageNum", 1), intParam(r, "pageSize", 50)));
    }

    private Object addLocation(Req r) {
        Group g = s.groupOf(r.user.id);
        if (g == null) {
            throw fail("您不在骑行小组中");
        }
        Member m = g.member(r.user.id);
        m.lat = Double.parseDouble(need(r, "latitude", "缺少位置"));
        m.lng = Double.parseDouble(need(r, "longitude", "缺少位置"));
        m.locationTime = BackendState.now();
        return ok(null);
    }

    private Object updateDistance(Req r) {
        Group g = memberGroup(r, r.p("groupId"));
        g.runDistance = String.valueOf(Float.parseFloat(need(r, "runDistance", "缺少里程")));
        return ok(null);
    }

    private Object locations(Req r) {
        Group g = s.groupOf(r.user.id);
        List<Object> list = new ArrayList<>();
        if (g != null) {
            for (Member m : g.members) {
                if (m.locationTime != null) {
                    list.add(Content.item("id", g.id + "_" + m.userId, "userId", m.userId, "lng", m.lng,
                        "lat", m.lat, "createTime", m.locationTime));
                }
            }
        }
        return ok(list);
    }

    // ---- messages ----

    private List<Message> visibleMessages(User u) {
        List<Message> list = new ArrayList<>();
        for (Message m : s.messages) {
            if (m.userId == null || m.userId.equals(u.id)) {
                list.add(m);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private Object myMessages(Req r) {
        List<Object> list = new ArrayList<>();
        for (Message m : visibleMessages(r.user)) {
            list.add(messageView(m));
        }
        return ok(page(list, intParam(r, "pageNum", 1), intParam(r, "pageSize", 10)));
    }

    private Object messageDetail(Req r) {
        String id = need(r, "id", "消息不存在");
        for (Message m : visibleMessages(r.user)) {
            if (m.id.equals(id)) {
                return ok(messageView(m));
            }
        }
        throw fail("消息不存在");
    }

    private int pendingInvitations(User u) {
        int n = 0;
        for (Message m : visibleMessages(u)) {
            n += m.type == 2 && m.status == 0 ? 1 : 0;
        }
        return n;
    }

    private Object messageCounts(Req r) {
        int notices = 0;
        for (Message m : visibleMessages(r.user)) {
            notices += m.type == 1 ? 1 : 0;
        }
        int invitations = pendingInvitations(r.user);
        return ok(Content.item("all", notices + invitations, "article", notices, "message", invitations));
    }

    private Object messageCountOfType(Req r) {
        int type = intParam(r, "msgtype", 0), n = 0;
        for (Message m : visibleMessages(r.user)) {
            n += m.type == type ? 1 : 0;
        }
        return ok(n);
    }

    // ---- feedback, reports, help ----

    private Object configGroup(Req r) {
        String group = String.valueOf(r.p("configGroup"));
        return ok(group.equals("feedback_reason") ? Content.FEEDBACK_TYPES
            : group.equals("report_reason") ? Content.REPORT_TYPES : new ArrayList<>());
    }

    private Object addFeedback(Req r) {
        Feedback f = new Feedback();
        f.id = s.newId();
        f.userId = r.user.id;
        f.content = need(r, "content", "请输入反馈内容");
        String type = r.p("feedbackType") == null ? "1" : r.p("feedbackType");
        f.feedbackType = type;
        for (Map<String, Object> t : Content.FEEDBACK_TYPES) {
            if (t.get("id").equals(type)) {
                f.feedbackType = (String) t.get("name");
            }
        }
        f.contact = r.p("contact");
        f.imgUrls = r.p("imgUrls");
        f.createTime = f.updateTime = BackendState.now();
        s.feedbacks.add(f);
        return ok(null, "提交成功，感谢您的反馈");
    }

    private Object feedbackPage(Req r) {
        List<Object> list = new ArrayList<>();
        for (int i = s.feedbacks.size() - 1; i >= 0; i--) {
            Feedback f = s.feedbacks.get(i);
            if (f.userId.equals(r.user.id)) {
                list.add(Content.item("id", f.id, "tenantId", "1", "modifier", f.userId, "updateTime", f.updateTime,
                    "creator", f.userId, "createTime", f.createTime, "version", 0, "remark", null, "isDeleted", false,
                    "userId", f.userId, "feedbackType", f.feedbackType, "contact", f.contact, "content", f.content,
                    "imgUrls", f.imgUrls, "type", "1", "processResult", f.processResult,
                    "processStatus", f.processStatus));
            }
        }
        return ok(page(list, intParam(r, "page", 1), 10));
    }

    private Object helpDetail(Req r) {
        for (Map<String, Object> q : Content.HELP) {
            if (q.get("id").equals(r.p("id"))) {
                return ok(q);
            }
        }
        throw fail("内容不存在");
    }

    private Object report(Req r) {
        Map<String, String> rep = new LinkedHashMap<>(r.params);
        need(r, "remark", "请输入举报内容");
        need(r, "report_type", "请选择举报类型");
        rep.put("user_id", r.user.id);
        rep.put("create_time", BackendState.now());
        s.reports.add(rep);
        return ok(null, "举报成功");
    }

    // ---- config, agreements, banners, versions, switches ----

    private Object agreement(Req r) {
        String name = r.p("configName");
        String[] a = Content.AGREEMENTS.get(name != null ? name : String.valueOf(r.p("category_id")));
        if (a == null) {
            throw fail("内容不存在");
        }
        return ok(name != null ? a[1] : Content.item("name", a[0], "content", a[1]));
    }

    private Object swipers(Req r) {
        int type = intParam(r, "positionType", 2);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Content.SWIPERS.length; i++) {
            if (Integer.parseInt(Content.SWIPERS[i][0]) == type) {
                list.add(Content.item("id", String.valueOf(i + 1), "url", objectUrl(r, Content.SWIPERS[i][1]),
                    "link", "", "createTime", "2024-01-01 00:00:00", "isEnable", "1", "type", 1, "positionType", type));
            }
        }
        return ok(list);
    }

    private Object lastVersion(Req r) {
        int appType = intParam(r, "appType", 0);
        Map<String, Object> last = null;
        for (Map<String, Object> v : s.versions) {
            if (v.get("appType").equals(appType)) {
                last = v;
            }
        }
        if (last == null) {
            return ok(null);
        }
        Map<String, Object> out = new LinkedHashMap<>(last);
        out.put("downloadUrl", objectUrl(r, (String) last.get("downloadUrl")));
        return ok(out);
    }

    private Object pushSwitch(Req r) {
        String type = need(r, "type", "参数错误");
        if (intParam(r, "is_look", 1) == 2) {
            int onoff = intParam(r, "onoff", 1);
            r.user.switches.put(type, onoff == 1 ? 1 : 0);
        }
        return ok(Content.item("type", type, "onoff", r.user.switches.getOrDefault(type, 1)));
    }

    // ---- uploads ----

    private Object ossCredentials(Req r) {
        BackendState.OssCredentials c = new BackendState.OssCredentials();
        c.accessKeyId = "STS." + s.secret(20);
        c.accessKeySecret = s.secret(30);
        c.securityToken = s.secret(60);
        c.expiresAt = System.currentTimeMillis() + BackendState.OSS_TOKEN_VALID_MS;
        s.ossTokens.put(c.securityToken, c);
        return ok(Content.item("region", r.baseUrl, "bucketName", BackendState.BUCKET, "accessKeyId", c.accessKeyId,
            "accessKeySecret", c.accessKeySecret, "securityToken", c.securityToken,
            "expiration", String.valueOf(c.expiresAt)));
    }

    private Object uploadFiles(Req r) {
        List<Object> list = new ArrayList<>();
        for (List<Part> parts : r.files.values()) {
            for (Part p : parts) {
                String name = p.filename == null ? "" : p.filename;
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                String key = "upload/" + UUID.randomUUID() + ext;
                s.objects.put(key, new BackendState.StoredObject(p.data, p.contentType));
                list.add(Content.item("id", s.newId(), "url", objectUrl(r, key), "path", key));
            }
        }
        if (list.isEmpty()) {
            throw fail("请选择文件");
        }
        return ok(list, "上传成功");
    }

    private Object registerPictures(Req r) {
        JsonElement json = new JsonParser().parse(need(r, "pic_info", "缺少图片"));
        List<Object> list = new ArrayList<>();
        for (JsonElement e : (JsonArray) json) {
            list.add(Content.item("id", s.newId(), "path", e.getAsJsonObject().get("path").getAsString()));
        }
        return ok(list);
    }

    // ---- the "mine" screens ----

    private Object joinUs(Req r) {
        Map<String, String> old = r.user.joinUs;
        if (r.path.endsWith("64eee1944fa26") && old != null) {
            throw fail("您已提交过申请");
        }
        if (r.path.endsWith("64eee23de2c11") && (old == null || !old.get("aid").equals(r.p("aid")))) {
            throw fail("申请不存在");
        }
        Map<String, String> a = new LinkedHashMap<>(r.params);
        need(r, "name", "请输入姓名");
        need(r, "mobile", "请输入手机号");
        a.put("aid", old == null ? s.newId() : old.get("aid"));
        a.put("invite", r.p("invited_no"));
        a.put("check_status", "0");
        a.put("check_status_name", "审核中");
        a.put("create_time", BackendState.now());
        a.put("user_user_nickname", r.user.nickname);
        r.user.joinUs = a;
        return ok(null, "提交成功");
    }

    private Object managerRequest(Req r) {
        Map<String, String> a = new LinkedHashMap<>(r.params);
        need(r, "daili_name", "请选择代理区域");
        need(r, "true_name", "请输入真实姓名");
        need(r, "mobile", "请输入手机号");
        need(r, "img", "请上传营业执照");
        a.put("user_id", r.user.id);
        a.put("create_time", BackendState.now());
        s.managerRequests.add(a);
        return ok(null, "提交成功");
    }

    /**
     * A shop's income: today's orders, the orders of the period (date_type) in the totals and those of the
     * date range in the table list.
     */
    private Object earnings(Req r) {
        LocalDate today = LocalDate.now();
        Map<String, LocalDate> periods = Map.of("yesterday", today.minusDays(1), "today", today,
            "week", today.with(DayOfWeek.MONDAY), "month", today.withDayOfMonth(1), "year", today.withDayOfYear(1));
        LocalDate from = periods.get(r.p("date_type")), start, end;
        if (from == null) {
            throw fail("请选择统计周期");
        }
        try {
            start = LocalDate.parse(need(r, "start_time", "请选择开始日期"));
            end = LocalDate.parse(need(r, "end_time", "请选择结束日期"));
        } catch (DateTimeParseException e) {
            throw fail("日期格式错误");
        }
        if (start.isAfter(end)) {
            throw fail("开始日期不能晚于结束日期");
        }
        LocalDate to = r.p("date_type").equals("yesterday") ? from : today;
        List<Map<String, Object>> todays = between(r.user.sales, "date", today, today);
        List<Map<String, Object>> period = between(r.user.sales, "date", from, to);
        int minutes = 0;
        for (Map<String, Object> o : period) {
            minutes += Integer.parseInt((String) o.get("time"));
        }
        return ok(Content.item("order_sum", String.valueOf(period.size()), "times", String.valueOf(minutes),
            "turnover", sum(period), "today_money", sum(todays), "today_num", String.valueOf(todays.size()),
            "count_list", between(r.user.sales, "date", start, end)));
    }

    /** The records whose day (the first ten characters of key) lies from..to. */
    private static List<Map<String, Object>> between(List<Map<String, Object>> records, String key, LocalDate from,
            LocalDate to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : records) {
            LocalDate d = LocalDate.parse(((String) o.get(key)).substring(0, 10));
            if (!d.isBefore(from) && !d.isAfter(to)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The money of the records, to two places ("0.00" for none). */
    private static String sum(List<Map<String, Object>> records) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> o : records) {
            total = total.add(new BigDecimal((String) o.get("money")));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Object team(Req r) {
        List<Object> all = new ArrayList<>(), stores = new ArrayList<>(), people = new ArrayList<>();
        for (User u : s.users.values()) {
            if (r.user.id.equals(u.invitedBy)) {
                List<Map<String, Object>> fromU = new ArrayList<>(r.user.commissions);
                fromU.removeIf(c -> !u.id.equals(c.get("from")));
                Map<String, Object> row = Content.item("id", u.id, "user_nickname", u.nickname, "head_img", u.avatar,
                    "mobile", u.mobile, "commission", sum(fromU), "create_time", u.createTime);
                all.add(row);
                // An invited user who takes orders at a shop is a store; the others are people.
                (u.sales.isEmpty() ? people : stores).add(row);
            }
        }
        LocalDate today = LocalDate.now();
        return ok(Content.item("today_money", sum(between(r.user.commissions, "create_time", today, LocalDate.MAX)),
            "month_money", sum(between(r.user.commissions, "create_time", today.withDayOfMonth(1), LocalDate.MAX)),
            "sum_money", sum(r.user.commissions),
            "list_total", all.size(), "store_total", stores.size(), "people_total", people.size(), "list", all,
            "store", stores, "people", people));
    }

    private Object commissions(Req r) {
        List<Map<String, Object>> all = new ArrayList<>(r.user.commissions);
        all.sort((a, b) -> ((String) b.get("create_time")).compareTo((String) a.get("create_time")));
        Map<String, Object> p = page(all, intParam(r, "page", 1), 10);
        p.put("data", p.get("records"));
        return ok(p);
    }

    private Object inviteQr(Req r) {
        String url = "hengjiang://register?invite_code=" + r.user.inviteCode;
        String key = "qrcode/" + r.user.inviteCode + ".png";
        try {
            BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
            s.objects.put(key, new BackendState.StoredObject(
                Content.png(300, 300, (x, y) -> m.get(x, y) ? 0x000000 : 0xFFFFFF), "image/png"));
        } catch (Exception e) {
            throw fail("二维码生成失败");
        }
        return ok(Content.item("url", url, "qrcode_url", objectUrl(r, key)));
    }

    private Object collections(Req r) {
        int type = intParam(r, "type", 1);
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> c : r.user.collections) {
            if (c.get("type").equals(type)) {
                all.add(c);
            }
        }
        Map<String, Object> p = page(all, intParam(r, "page", 1), 10);
        p.put("data", p.get("records"));
        return ok(p);
    }

    private Object cancelCollections(Req r) {
        int type = intParam(r, "type", 1);
        List<String> aids = java.util.Arrays.asList(need(r, "aid", "请选择要取消的收藏").split(","));
        if (!r.user.collections.removeIf(c -> c.get("type").equals(type) && aids.contains(c.get("aid")))) {
            throw fail("没有可取消的收藏");
        }
        return ok(null, "取消收藏成功");
    }

    private Object blacklist(Req r) {
        String keywords = r.p("keywords");
        List<Object> all = new ArrayList<>();
        for (String id : r.user.blacklist) {
            User u = s.users.get(id);
            if (keywords == null || u.nickname.contains(keywords) || u.account.contains(keywords)) {
                all.add(Content.item("id", u.id, "user_nickname", u.nickname, "user_code", u.account,
                    "head_img", u.avatar));
            }
        }
        Map<String, Object> p = page(all, intParam(r, "page", 1), intParam(r, "list_rows", 10));
        p.put("data", p.get("records"));
        return ok(p);
    }

    private Object unblock(Req r) {
        if (!r.user.blacklist.remove(need(r, "user_id", "请选择用户"))) {
            throw fail("该用户不在黑名单中");
        }
        return ok(null, "已移出黑名单");
    }
}
