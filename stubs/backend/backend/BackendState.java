// Stand-in for the app's backend (stubs/backend): a small in-memory HTTP server on 127.0.0.1.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's backend (stubs/backend): the in-memory state behind {@link BackendApi}:
 * users and tokens, SMS codes, ride groups and their members, messages, feedback, uploads, the
 * content the app shows (help, agreements, banners, versions) and the queue of IM group events
 * that the Tencent IM stand-in polls. Callers hold the monitor of this object.
 */
public final class BackendState {

    static final int MAX_MEMBERS = 50;
    static final long CODE_VALID_MS = 10 * 60 * 1000L;
    static final long OSS_TOKEN_VALID_MS = 60 * 60 * 1000L;
    static final String BUCKET = "hengjiang-oss";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Paths an operator has cut off: the server drops the connection, as a network failure would. */
    public final java.util.Set<String> offline = java.util.concurrent.ConcurrentHashMap.newKeySet();

    static final class User {
        String id, account, mobile, password, nickname, avatar, payPassword, level, inviteCode,
            invitedBy, unionid, userSig, createTime;
        final Map<String, Integer> switches = new HashMap<>();
        int cancelStatus = -1;
        String cancelReason;
        final List<String> blacklist = new ArrayList<>();
        /** Collected goods (type 1), ball shops (2) and training (3). */
        final List<Map<String, Object>> collections = new ArrayList<>();
        Map<String, String> joinUs;
        /** Orders this user placed, by state; orders taken at this user's shop; commissions earned from the team. */
        final List<String> orders = new ArrayList<>();
        final List<Map<String, Object>> sales = new ArrayList<>();
        final List<Map<String, Object>> commissions = new ArrayList<>();
    }

    static final class Member {
        final String userId;
        double lat, lng;
        String locationTime;

        Member(String userId) {
            this.userId = userId;
        }
    }

    static final class Group {
        String id, imGroupId, captainId, name, avatar, about, cypher, createTime;
        int status = 1, intercomSetup = 1, positionDisplay = 1;
        boolean paused;
        String pauseTime, runDistance = "0";
        long startMs, pausedAtMs, pausedTotalMs;
        final List<Member> members = new ArrayList<>();

        Member member(String userId) {
            for (Member m : members) {
                if (m.userId.equals(userId)) {
                    return m;
                }
            }
            return null;
        }

        long takeSeconds(long now) {
            long end = paused ? pausedAtMs : now;
            return Math.max(0, (end - startMs - pausedTotalMs) / 1000);
        }
    }

    static final class Message {
        String id, userId, issuerId, groupId, title, content, imgUrl, createTime;
        int type, status = -1;
        long seq;
    }

    static final class Feedback {
        String id, userId, feedbackType, contact, content, imgUrls, processResult, createTime,
            updateTime;
        int processStatus = 1;
    }

    static final class OssCredentials {
        String accessKeyId, accessKeySecret, securityToken;
        long expiresAt;
    }

    static final class StoredObject {
        final byte[] data;
        final String contentType;

        StoredObject(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    static final class ImEvent {
        long seq;
        String type, groupId, data;
        List<String> userIds;
        transient List<String> to;
    }

    final Random random = new Random();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** mobile -> {code, expiry millis}. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    /** group code -> user it was handed to by getGroupCypher. */
    final Map<String, String> reservedCyphers = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final List<Map<String, String>> managerRequests = new ArrayList<>();
    final Map<String, OssCredentials> ossTokens = new HashMap<>();
    final Map<String, StoredObject> objects = new HashMap<>();
    final List<ImEvent> imEvents = new ArrayList<>();
    final List<Map<String, Object>> versions = new ArrayList<>();
    private long nextId = 1;
    /** Starts from the clock, so an IM client that kept its last seq from an earlier server still gets new events. */
    private long nextSeq = System.currentTimeMillis();

    BackendState() {
        Content.seed(this);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String secret(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(abc.charAt(random.nextInt(abc.length())));
        }
        return sb.toString();
    }

    // ---- users, tokens, SMS codes ----

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User userBy(java.util.function.Predicate<User> p) {
        for (User u : users.values()) {
            if (p.test(u)) {
                return u;
            }
        }
        return null;
    }

    User createUser(String mobile) {
        User u = new User();
        u.id = String.valueOf(10000 + users.size() + 1);
        u.account = String.valueOf(80000000 + users.size() + 1);
        u.mobile = mobile;
        u.nickname = "骑友" + mobile.substring(mobile.length() - 4);
        u.userSig = secret(32);
        u.createTime = now();
        do {
            u.inviteCode = secret(6).toUpperCase();
        } while (userBy(x -> x != u && u.inviteCode.equals(x.inviteCode)) != null);
        users.put(u.id, u);
        return u;
    }

    String issueToken(User u) {
        String token = secret(40);
        tokens.put(token, u.id);
        return token;
    }

    String sendCode(String mobile) {
        String code = digits(6);
        smsCodes.put(mobile, new String[] {code, String.valueOf(System.currentTimeMillis() + CODE_VALID_MS)});
        return code;
    }

    boolean codeValid(String mobile, String code) {
        String[] c = mobile == null ? null : smsCodes.get(mobile);
        return c != null && c[0].equals(code) && Long.parseLong(c[1]) > System.currentTimeMillis();
    }

    void useCode(String mobile) {
        smsCodes.remove(mobile);
    }

    // ---- groups ----

    Group groupOf(String userId) {
        for (Group g : groups.values()) {
            if (g.status == 1 && g.member(userId) != null) {
                return g;
            }
        }
        return null;
    }

    Group activeGroup(String id) {
        Group g = id == null ? null : groups.get(id);
        return g != null && g.status == 1 ? g : null;
    }

    Group groupByImId(String imGroupId) {
        for (Group g : groups.values()) {
            if (g.status == 1 && g.imGroupId.equals(imGroupId)) {
                return g;
            }
        }
        return null;
    }

    boolean cypherInUse(String cypher) {
        for (Group g : groups.values()) {
            if (g.status == 1 && g.cypher.equals(cypher)) {
                return true;
            }
        }
        return false;
    }

    // ---- messages ----

    Message addMessage(String userId, int type, Group g, String issuerId, String title, String content) {
        Message m = new Message();
        m.id = newId();
        m.seq = messages.size() + 1;
        m.userId = userId;
        m.type = type;
        m.issuerId = issuerId;
        m.groupId = g == null ? null : g.id;
        m.imgUrl = g == null ? null : g.avatar;
        m.title = title;
        m.content = content;
        m.createTime = now();
        messages.add(m);
        return m;
    }

    /** The SMS code last sent to a number, as its owner reads it off the message; null when none was sent. */
    public synchronized String sentCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    /** Publishes a notice (message type 1) that every user sees in the message list. */
    public synchronized String addNotice(String title, String content) {
        return addMessage(null, 1, null, null, title, content).id;
    }

    /**
     * Files an item under a user's collections (type 1 goods, 2 ball shops, 3 training), as the
     * shop screens of the platform do; returns its aid.
     */
    public synchronized String addCollection(String mobile, int type, String name, String price) {
        User u = userByMobile(mobile);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("aid", newId());
        c.put("collect_id", newId());
        c.put("type", type);
        c.put("user_id", u.id);
        c.put("name", name);
        c.put("shop_price", price);
        c.put("market_price", price);
        c.put("collect_num", 1);
        c.put("create_time", now());
        u.collections.add(c);
        return (String) c.get("aid");
    }

    /** Puts a user on another user's blacklist, as blocking someone in the platform's chat does. */
    public synchronized void block(String mobile, String blockedMobile) {
        userByMobile(mobile).blacklist.add(userByMobile(blockedMobile).id);
    }

    /** Files an order the user placed, in its state: no_pay, deliver, receiv, refund or evaluate. */
    public synchronized void addOrder(String mobile, String state) {
        userByMobile(mobile).orders.add(state);
    }

    /** Files an order taken at the user's shop on date (yyyy-MM-dd): its table, money and minutes. */
    public synchronized void addSale(String mobile, String date, String table, String money, int minutes) {
        userByMobile(mobile).sales.add(Map.<String, Object>of("date", date, "name_no", table, "order_sn", digits(19),
            "money", money, "time", String.valueOf(minutes)));
    }

    /** Pays the user a commission on date (yyyy-MM-dd) for a team member's order. */
    public synchronized void addCommission(String mobile, String fromMobile, String money, String date) {
        User from = userByMobile(fromMobile);
        userByMobile(mobile).commissions.add(Map.<String, Object>of("from", from.id, "remark", from.nickname + "的订单佣金",
            "money", money, "status_text", "已到账", "create_time", date + " 00:00:00"));
    }

    /** Lets every OSS security token handed out so far run out, as time would. */
    public synchronized void expireOssTokens() {
        for (OssCredentials c : ossTokens.values()) {
            c.expiresAt = 0;
        }
    }

    /** Turns down the user's join application, as the platform's review does: it may then be sent again. */
    public synchronized void rejectJoinUs(String mobile, String reason) {
        Map<String, String> a = userByMobile(mobile).joinUs;
        a.put("check_status", "2");
        a.put("check_status_name", "审核失败");
        a.put("reason", reason);
    }

    /** Answers a feedback entry: its record then shows the reply block. */
    public synchronized boolean replyFeedback(String feedbackId, String reply) {
        for (Feedback f : feedbacks) {
            if (f.id.equals(feedbackId)) {
                f.processResult = reply;
                f.processStatus = 2;
                f.updateTime = now();
                return true;
            }
        }
        return false;
    }

    /** Publishes a new app version; the version check hands out the newest one. */
    public synchronized void addVersion(int versionCode, String versionName, String notes, boolean forced) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", newId());
        v.put("appType", 0);
        v.put("versionCode", versionCode);
        v.put("versionName", versionName);
        v.put("upNotes", notes);
        v.put("compulsoryUp", forced ? 1 : 0);
        v.put("downloadUrl", "apk/hengjiang-" + versionName + ".apk");
        v.put("createTime", now());
        versions.add(v);
    }

    // ---- IM events ----

    /** Queues an IM group event for the given receivers. */
    void imEvent(List<String> to, String type, Group g, List<String> userIds, String data) {
        ImEvent e = new ImEvent();
        e.seq = nextSeq++;
        e.type = type;
        e.groupId = g.imGroupId;
        e.userIds = new ArrayList<>(userIds);
        e.data = data == null ? "" : data;
        e.to = new ArrayList<>(to);
        imEvents.add(e);
    }

    List<String> memberIds(Group g) {
        List<String> ids = new ArrayList<>();
        for (Member m : g.members) {
            ids.add(m.userId);
        }
        return ids;
    }

    /**
     * Events for one user with seq > after, in order. Polling with {@code after} also acknowledges
     * that user's events up to it, so a client that starts again from 0 gets no replay.
     */
    List<ImEvent> eventsFor(String userId, long after) {
        for (ImEvent e : imEvents) {
            if (e.seq <= after) {
                e.to.remove(userId);
            }
        }
        imEvents.removeIf(e -> e.to.isEmpty());
        List<ImEvent> out = new ArrayList<>();
        for (ImEvent e : imEvents) {
            if (e.seq > after && e.to.contains(userId)) {
                out.add(e);
            }
        }
        return out;
    }
}
