/*
 * Robolectric tests of ProRequest from com.ixvera.network, run against local servers. recorder
 * starts a loopback HttpServer that stores each request by path and answers with one fixed success
 * body, optionally after a delay. form, header and body read the stored entries back. The tests
 * check how each send method encodes parameters and which headers go with every request. They also
 * check that callbacks get bodies parsed into their declared generic type on the main thread, and
 * that a request tied to a destroyed screen gets no callback.
 */
package com.ixvera.hengjiang;

import static com.ixvera.hengjiang.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBasePageListResponse;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.FeedBackActivity;
import com.ixvera.hengjiang.settings.bean.QuestionBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/** The network layer com.ixvera.network as the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A server that keeps each request by path (method, raw query, headers, body) and answers success after delayMs. */
    private static HttpServer recorder(Map<String, Object[]> seen, int delayMs) throws Exception {
        // Port 0 asks the system for a free port on loopback; the tests read it back through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Recorded before the delay, so a request is visible even while its answer is still
            // pending; a second request to the same path replaces the first.
            seen.put(ex.getRequestURI().getPath(), new Object[] {ex.getRequestMethod(), ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders(), ex.getRequestBody().readAllBytes()});
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                // An interrupted sleep ends the exchange without writing a response.
                return;
            }
            byte[] out = "{\"code\":\"20001\",\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        return server;
    }

    /**
     * Splits on & before decoding, so "夜 骑&1", which is sent with its & encoded, decodes back
     * whole. The TreeMap compares by content with the Map.of values in the assertions.
     */
    private static Map<String, String> form(String s) throws Exception {
        Map<String, String> out = new TreeMap<>();
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return out;
    }

    private static String header(Object[] seen, String name) {
        return ((Headers) seen[2]).getFirst(name);
    }

    private static String body(Object[] seen) {
        // ISO-8859-1 maps each byte to one char, so the raw file bytes in a multipart body survive
        // and can be searched with contains.
        return new String((byte[]) seen[3], StandardCharsets.ISO_8859_1);
    }

    /** GET sends a query, post form fields, postBody JSON, uploadFiles multipart; null params are left out; NetSetting's headers go with each. */
    @Test
    public void encodingsAndHeaders() throws Exception {
        String phone = Ui.login();
        String token = AccountManger.getInstance().getUserToken();
        Map<String, Object[]> seen = new ConcurrentHashMap<>();
        HttpServer server = recorder(seen, 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        File png = new File(app.getCacheDir(), "up.png");
        // Arbitrary bytes, compared later byte for byte through ISO-8859-1, so any re-encoding of
        // the file on upload would show.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Files.write(png.toPath(), bytes);
        List<String> answers = new ArrayList<>();
        ICallback<String> keep = new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                answers.add(data);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                answers.add(errorMsg);
            }
        };
        // The same file twice under one field name, to check that both parts are sent.
        Map<String, List<String>> files = Collections.singletonMap("file[]", Arrays.asList(png.getAbsolutePath(), png.getAbsolutePath()));
        try {
            // Every request gets a null param to check that it is dropped; the name value carries
            // a space, an & and non-ASCII text to test encoding.
            ProRequest.get(app).setUrl(base + "/get").addParam("groupId", 7).addParam("name", "夜 骑&1").addParam("none", null)
                .build().getAsync(keep);
            ProRequest.get(app).setUrl(base + "/form").addParam("mobile", phone).addParam("password", "a b&c").addParam("none", null)
                .build().postAsync(true, keep);
            ProRequest.get(app).setUrl(base + "/json").addParam("phone", phone).addParam("status", 1).addParam("none", null)
                .build().postBodyAsync(keep);
            ProRequest.get(app).setUrl(base + "/upload").addParam("kind", "avatar").upLoadImages(files).build().uploadFiles(keep);
            // Waits until all four callbacks, success or failure, have fired.
            until(() -> answers.size() == 4);
        } finally {
            server.stop(0);
        }
        assertEquals(4, answers.size());

        Object[] get = seen.get("/get");
        assertEquals("GET", get[0]);
        assertEquals(Map.of("groupId", "7", "name", "夜 骑&1"), form((String) get[1]));
        Object[] post = seen.get("/form");
        assertEquals("POST", post[0]);
        assertTrue(header(post, "Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals(Map.of("mobile", phone, "password", "a b&c"), form(body(post)));
        Object[] json = seen.get("/json");
        assertTrue(header(json, "Content-Type").startsWith("application/json"));
        JsonObject expected = new JsonObject();
        expected.addProperty("phone", phone);
        expected.addProperty("status", 1);
        // Compared as parsed JSON so key order doesn't matter, while status must stay the number
        // 1, not a string.
        assertEquals(expected, new Gson().fromJson(new String((byte[]) json[3], StandardCharsets.UTF_8), JsonObject.class));
        Object[] upload = seen.get("/upload");
        assertTrue(header(upload, "Content-Type").startsWith("multipart/form-data; boundary="));
        String multipart = body(upload);
        // (?s) lets .* span lines; the Content-Length line is optional and, when present, must be
        // 6, the byte length of "avatar".
        assertTrue(multipart, multipart.matches("(?s).*name=\"kind\"\r\n(Content-Length: 6\r\n)?\r\navatar\r\n.*"));
        // Exactly two file parts, one for each listed path.
        assertEquals(2, multipart.split("name=\"file\\[]\"; filename=\"up.png\"").length - 1);
        assertTrue(multipart.contains(new String(bytes, StandardCharsets.ISO_8859_1)));
        // Every recorded request carries the stored token as a Bearer Authorization header and a
        // latitude header of "0.0".
        for (Object[] s : seen.values()) {
            assertEquals("Bearer " + token, header(s, "Authorization"));
            assertEquals("0.0", header(s, "latitude"));
        }
    }

    /** Bodies are parsed into the callback's full generic type (list, wrapped list, page) and arrive on the main thread. */
    @Test
    public void bodyParsedIntoFullGenericTypeOnMainThread() {
        Ui.login();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // A second feedback screen opened with type 1 and id 9; its type list arrives in a
        // different response shape from the default screen's, as the comments below note.
        FeedBackActivity report = Robolectric.buildActivity(FeedBackActivity.class,
            new Intent(app, FeedBackActivity.class).putExtra("type", 1).putExtra("id", "9")).setup().get();
        List<Object> page = new ArrayList<>();
        // The callback's declared type is a page wrapper of QuestionBean, so parsing must use the
        // full generic type for records to hold QuestionBean objects.
        ProRequest.get(app).setUrl(BaseRequestApi.getUrl("/app-api/help/help/page")).build()
            .getAsync(new ICallback<MyBasePageListResponse<QuestionBean>>() {
                @Override
                public void onSuccess(MyBasePageListResponse<QuestionBean> data) {
                    page.add(Looper.myLooper() == Looper.getMainLooper());
                    page.add(data.data.records.get(1).title);
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                }
            });
        // Waits for the page callback and for both screens' loaded type lists.
        until(() -> page.size() == 2 && Ui.texts(report.getWindow().getDecorView()).contains("色情低俗")
            && Ui.texts(feedback.getWindow().getDecorView()).contains("功能异常"));
        // MyBaseListResponse<FeedbackTypeBean>, the first one preselected
        assertTrue(Ui.texts(feedback.getWindow().getDecorView()).containsAll(List.of("功能异常", "产品建议", "其他")));
        // MyBaseResponse<List<FeedbackTypeBean>>
        assertTrue(Ui.texts(report.getWindow().getDecorView()).containsAll(List.of("色情低俗", "虚假信息")));
        assertEquals(List.of(true, "如何加入骑行小组？"), page);
    }

    /** A closed screen's requests are cancelled (BaseActivity.onDestroy → cancelBySign), other screens get theirs; a refused connection reaches onFail; all on the main thread. */
    @Test
    public void callbacksOnlyForLiveScreens() throws Exception {
        Ui.backend();
        HttpServer server = recorder(new ConcurrentHashMap<>(), 500);
        // Binding port 0 and then closing the socket leaves a port that nothing listens on, so a
        // connection to it is refused.
        int refused;
        try (ServerSocket s = new ServerSocket(0)) {
            refused = s.getLocalPort();
        }
        // Kept as a controller so the screen can be destroyed after its request has been sent.
        ActivityController<FeedBackActivity> closed = Robolectric.buildActivity(FeedBackActivity.class).setup();
        FeedBackActivity open = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        List<String> got = Collections.synchronizedList(new ArrayList<>());
        try {
            for (String name : new String[] {"closed", "open", "refused"}) {
                int port = name.equals("refused") ? refused : server.getAddress().getPort();
                // Each request is started from the activity given to get; the closed one's request
                // belongs to the screen destroyed below.
                ProRequest.get(name.equals("closed") ? closed.get() : open).setUrl("http://127.0.0.1:" + port + "/" + name).build()
                    .getAsync(new ICallback<JsonObject>() {
                        @Override
                        public void onSuccess(JsonObject data) {
                            got.add(name + " " + (Looper.myLooper() == Looper.getMainLooper()));
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            got.add(name + " failed " + (Looper.myLooper() == Looper.getMainLooper()));
                        }
                    });
            }
            // Destroyed while the server is still in its 500 ms delay, so the cancel lands before
            // any answer arrives.
            closed.pause().stop().destroy();
            until(() -> got.size() == 2);
            // After two callbacks, a further 1.5 s, past the server delay, gives any late callback
            // for the closed screen time to show up.
            Ui.wait(1500);
        } finally {
            server.stop(0);
        }
        // The refused request fails at once, ahead of the delayed success for open, and the closed
        // screen never appears.
        assertEquals(List.of("refused failed true", "open true"), got);
    }
}
