/*
 * Stand-in for the Tencent IM v2 client (com.tencent.imsdk.v2.V2TIMManager), working against the
 * backend (host = system property hengjiang.host): login remembers the user and starts a daemon
 * thread that polls GET {host}/im/poll?userId=&after=<last seq> about every 300 ms; joinGroup asks
 * GET {host}/im/join?userId=&groupId=. Every polled event goes to the listeners on the main
 * thread: memberEnter, memberLeave, memberKicked and groupDismissed to the group listeners,
 * custom (its "data" text as UTF-8 bytes) to the simple message listeners.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    private static final String TAG = "V2TIMManager";
    private static final long POLL_INTERVAL_MS = 300;
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_NETWORK = 6010;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser;
    private volatile long lastSeq;
    private Thread poller;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context, sdkAppID and config are ignored here and onConnecting then onConnectSuccess are
     * always reported, unlike the SDK, which connects to its servers and can report
     * onConnectFailed.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null) {
            onMainThread(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    /**
     * The userSig is ignored and success is always reported here, unlike the SDK, which checks the
     * signature with its servers and calls onError when it is rejected.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (!userID.equals(loginUser)) {
                lastSeq = 0;
            }
            loginUser = userID;
            if (poller == null) {
                poller = new Thread(this::poll, "V2TIM-poll");
                poller.setDaemon(true);
                poller.start();
            }
        }
        if (callback != null) {
            onMainThread(callback::onSuccess);
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * The message argument is ignored here, unlike the SDK, which sends it with the join request
     * for groups that need approval.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            if (callback != null) {
                onMainThread(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            }
            return;
        }
        new Thread(() -> {
            int code;
            String desc;
            try {
                JSONObject result = new JSONObject(get("/im/join?userId=" + encode(user) + "&groupId=" + encode(groupID)));
                code = result.optInt("code", -1);
                desc = result.optString("desc", result.optString("msg", ""));
            } catch (IOException | JSONException e) {
                code = ERR_NETWORK;
                desc = String.valueOf(e.getMessage());
            }
            if (callback != null) {
                int errorCode = code;
                String errorDesc = desc;
                onMainThread(() -> {
                    if (errorCode == 0) {
                        callback.onSuccess();
                    } else {
                        callback.onError(errorCode, errorDesc);
                    }
                });
            }
        }, "V2TIM-join").start();
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (!groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    private void poll() {
        while (true) {
            String user = loginUser;
            try {
                JSONObject result = new JSONObject(get("/im/poll?userId=" + encode(user) + "&after=" + lastSeq));
                JSONArray events = result.optJSONArray("events");
                for (int i = 0; events != null && i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    if (!user.equals(loginUser)) {
                        break;
                    }
                    lastSeq = Math.max(lastSeq, event.optLong("seq"));
                    onMainThread(() -> dispatch(event));
                }
            } catch (IOException | JSONException e) {
                Log.w(TAG, "poll failed: " + e.getMessage());
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void dispatch(JSONObject event) {
        String type = event.optString("type");
        String groupID = event.optString("groupId");
        List<V2TIMGroupMemberInfo> members = new ArrayList<>();
        JSONArray userIds = event.optJSONArray("userIds");
        for (int i = 0; userIds != null && i < userIds.length(); i++) {
            members.add(new V2TIMGroupMemberInfo(userIds.optString(i)));
        }
        V2TIMGroupMemberInfo first = members.isEmpty() ? new V2TIMGroupMemberInfo("") : members.get(0);
        V2TIMGroupMemberInfo opUser = new V2TIMGroupMemberInfo(event.optString("opUser", ""));
        switch (type) {
            case "memberEnter":
                for (V2TIMGroupListener listener : groupListeners) {
                    listener.onMemberEnter(groupID, members);
                }
                break;
            case "memberLeave":
                for (V2TIMGroupListener listener : groupListeners) {
                    listener.onMemberLeave(groupID, first);
                }
                break;
            case "memberKicked":
                for (V2TIMGroupListener listener : groupListeners) {
                    listener.onMemberKicked(groupID, opUser, members);
                }
                break;
            case "groupDismissed":
                for (V2TIMGroupListener listener : groupListeners) {
                    listener.onGroupDismissed(groupID, opUser);
                }
                break;
            case "custom":
                String msgID = event.optString("msgId", String.valueOf(event.optLong("seq")));
                byte[] data = event.optString("data").getBytes(StandardCharsets.UTF_8);
                for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
                    listener.onRecvGroupCustomMessage(msgID, groupID, first, data);
                }
                break;
            default:
                Log.w(TAG, "unknown event " + type);
        }
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String get(String pathAndQuery) throws IOException {
        URL url = new URL(System.getProperty("hengjiang.host", "http://api.shop.example") + pathAndQuery);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
