package com.ixvera.hengjiang;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.base.utils.CommonConfig;
import com.ixvera.hengjiang.login.bean.LoginResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user would: starts the backend replacement, lets time pass, follows started screens. */
public final class Ui {
    private Ui() {
    }

    /** Starts stubs/backend once per JVM on the port of the hengjiang.host setting (pom.xml passes it). */
    public static synchronized void backend() {
        if (System.getProperty("hengjiang.backend.started") != null) {
            return;
        }
        String host = System.getProperty("hengjiang.host");
        server = backend.BackendServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        System.setProperty("hengjiang.backend.started", "true");
    }

    private static backend.BackendServer server;

    /** The backend replacement's state, for a test that plays the operator (collections, blocks, notices). */
    public static backend.BackendState state() {
        backend();
        return server.state();
    }

    /** The code the backend replacement's SMS brought to a phone, as the user reads it off the message. */
    public static String smsCode(String phone) {
        return state().sentCode(phone);
    }

    /** Runs step while the backend replacement drops every request to paths, as a network failure would; then puts them back. */
    public static <T> T offline(java.util.function.Supplier<T> step, String... paths) {
        state().offline.addAll(List.of(paths));
        try {
            return step.get();
        } finally {
            state().offline.removeAll(List.of(paths));
        }
    }

    public static void offline(Runnable step, String... paths) {
        offline(() -> {
            step.run();
            return null;
        }, paths);
    }

    private static int phones;

    /** A phone number no other test has used in this JVM. */
    public static String newPhone() {
        return String.format("138%08d", (System.nanoTime() / 1000 + ++phones) % 100000000L);
    }

    /** Posts a JSON body to the backend replacement as the app does, with the logged-in user's token. */
    public static JsonObject post(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hengjiang.host") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            String token = AccountManger.getInstance().getUserToken();
            if (token != null && !token.isEmpty()) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers (by SMS code) and logs in a new user the way LoginActivity stores a login; returns the phone. */
    public static String login() {
        backend();
        freshTaps();
        AccountManger.getInstance().logout();
        String phone = newPhone();
        JsonObject send = new JsonObject();
        send.addProperty("mobile", phone);
        send.addProperty("event", "login");
        send.addProperty("is_test", "1");
        String code = post("/app-api/send-zr-note", send).getAsJsonObject("data").get("code").getAsString();
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("validCode", code);
        login.addProperty("event", "login");
        login.addProperty("device", "APP");
        LoginResponse r = new Gson().fromJson(post("/app-api/login-by-phone", login), LoginResponse.class);
        AccountManger.getInstance().setUserInfo(r.data.userInfo);
        AccountManger.getInstance().setUserToken(r.data.token);
        AccountManger.getInstance().setPhone(phone);
        CommonConfig.setHeaders();
        return phone;
    }

    /**
     * Each test's clock starts again near 0 but the fast-tap guards (CommonUtil, and pictureselector's DoubleUtils
     * that every picker opening passes) keep the last tap time of the test before, so taps would be dropped: clears
     * them as a fresh app process has them. Call from @Before.
     * It also binds utilcode (ActivityUtils: top activity, finishOtherActivities) to this test's Application: on a
     * device its manifest provider does that at start, here it would keep tracking the first test's activities.
     */
    public static void freshTaps() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        try {
            java.lang.reflect.Field last = com.ixvera.base.utils.CommonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -500);
            java.lang.reflect.Field picker = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            picker.setAccessible(true);
            picker.setLong(null, -600);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets ms of time pass on the main looper while the backend answers on its own threads. */
    public static void wait(int ms) {
        for (int i = 0; i < ms; i += 50) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets time pass until the condition holds: replies and IM events come from other threads (gives up after 37.5 s). */
    public static void until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 375 && !condition.getAsBoolean(); i++) {
            wait(100);
        }
    }

    /** Waits (up to 10 s) until the app's requests in flight have answered and their callbacks have run. */
    public static void settle() {
        okhttp3.Dispatcher calls = com.ixvera.network.core.NetSetting.getInstance().getClient().dispatcher();
        for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            wait(100);
        }
        wait(100);
    }

    /** Builds the screen the app started last (Robolectric starts none by itself), or null. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Follows every screen started since the last call; returns the last one built, or current. */
    public static Activity follow(Activity current) {
        Activity a;
        while ((a = next()) != null) {
            current = a;
            wait(500);
        }
        return current;
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts a user sees in a view tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static void screenshot(View root, File file) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
