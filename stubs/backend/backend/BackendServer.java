// Stand-in for the app's backend (stubs/backend): a small in-memory HTTP server on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend (stubs/backend): a small HTTP server on 127.0.0.1 that answers
 * every path the app calls (/app-api/..., /api/m3868/..., /api/v1/...) from in-memory state, takes
 * OSS PutObject uploads and serves the stored objects back (path style /bucket/key), and hands
 * the IM group events to the Tencent IM stand-in (/im/poll, /im/join).
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One parsed request: query, form, JSON and multipart fields all land in params. */
    static final class Req {
        String method, path, baseUrl;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<Part>> files = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        BackendState.User user;

        String p(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }
    }

    static final class Part {
        final String filename, contentType;
        final byte[] data;

        Part(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendState state = new BackendState();
    private final BackendApi api = new BackendApi(state);

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The server's state, for a test that plays the operator (notices, feedback replies, versions). */
    public BackendState state() {
        return state;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement listening on http://127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (state.offline.contains(path)) {
                return;
            } else if (path.startsWith("/im/")) {
                im(ex, path);
            } else if (path.startsWith("/app-api/") || path.startsWith("/api/")) {
                Req r = parse(ex);
                Object out;
                synchronized (state) {
                    out = api.call(r);
                }
                send(ex, 200, "application/json;charset=utf-8",
                    (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/" + BackendState.BUCKET + "/")) {
                oss(ex, path.substring(BackendState.BUCKET.length() + 2));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ---- request parsing ----

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.baseUrl = baseUrl(ex);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.headers.getOrDefault("content-type", "").toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            multipart(body, r.headers.get("content-type"), r);
        } else if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                JsonElement json = new JsonParser().parse(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) {
                            r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                }
            }
        } else {
            form(text, r.params);
        }
        return r;
    }

    static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    private static void form(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            if (!k.isEmpty()) {
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    private static void multipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = null, filename = null, partType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(filename, partType, data));
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- OSS PutObject receiver and object server (path style: /bucket/key) ----

    private void oss(HttpExchange ex, String key) throws IOException {
        String method = ex.getRequestMethod();
        if (method.equals("GET") || method.equals("HEAD")) {
            BackendState.StoredObject o;
            synchronized (state) {
                o = state.objects.get(key);
            }
            if (o == null) {
                ossError(ex, 404, "NoSuchKey", "The specified key does not exist.");
            } else if (method.equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Type", o.contentType);
                ex.sendResponseHeaders(200, -1);
            } else {
                // A GET always answers 200 with the whole object, since any Range header is
                // ignored; OSS answers a valid Range with 206 and only the requested bytes.
                send(ex, 200, o.contentType, o.data);
            }
            return;
        }
        // Only GET, HEAD and PUT are handled here, so any other verb gets 405; OSS also serves
        // other object verbs, such as DELETE for DeleteObject.
        if (!method.equals("PUT")) {
            ossError(ex, 405, "MethodNotAllowed", "The specified method is not allowed.");
            return;
        }
        byte[] data = ex.getRequestBody().readAllBytes();
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        BackendState.OssCredentials c;
        synchronized (state) {
            c = token == null ? null : state.ossTokens.get(token);
        }
        if (c == null) {
            ossError(ex, 403, "InvalidSecurityToken", "The security token you provided is invalid.");
            return;
        }
        if (c.expiresAt < System.currentTimeMillis()) {
            ossError(ex, 403, "SecurityTokenExpired", "The security token you provided has expired.");
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // The Content-MD5 header only enters the signed string and is never compared with the
        // body, and Date is never checked against the clock; OSS rejects a digest that does not
        // match the body (InvalidDigest) and a Date too far from its own time
        // (RequestTimeTooSkewed).
        if (auth == null || !auth.equals("OSS " + c.accessKeyId + ":" + signature(ex, c.accessKeySecret, key))) {
            ossError(ex, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        synchronized (state) {
            state.objects.put(key, new BackendState.StoredObject(data, type == null ? "application/octet-stream" : type));
        }
        ex.getResponseHeaders().set("ETag", "\"" + hex(digest("MD5", data)) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", state.secret(24));
        ex.sendResponseHeaders(200, -1);
    }

    /** OSS header signature: HMAC-SHA1 over verb, MD5, type, date, x-oss-* headers and /bucket/key. */
    private static String signature(HttpExchange ex, String secret, String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(ex.getRequestMethod()).append('\n');
        for (String h : new String[] {"Content-MD5", "Content-Type", "Date"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            sb.append(v == null ? "" : v.trim()).append('\n');
        }
        TreeMap<String, String> oss = new TreeMap<>();
        ex.getRequestHeaders().forEach((k, v) -> {
            if (k.toLowerCase().startsWith("x-oss-")) {
                oss.put(k.toLowerCase(), v.get(0).trim());
            }
        });
        oss.forEach((k, v) -> sb.append(k).append(':').append(v).append('\n'));
        // The signed resource is always /bucket/key with no query subresources, whereas the OSS
        // header signature appends subresources such as acl when the request carries them.
        sb.append('/').append(BackendState.BUCKET).append('/').append(key);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void ossError(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
            + "</Message><RequestId>" + state.secret(24) + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    // ---- IM events for the Tencent IM stand-in ----

    private void im(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), q);
        Object out;
        synchronized (state) {
            if (path.equals("/im/poll")) {
                long after = q.get("after") == null ? 0 : Long.parseLong(q.get("after"));
                out = Map.of("events", state.eventsFor(String.valueOf(q.get("userId")), after));
            } else if (path.equals("/im/join")) {
                out = state.groupByImId(String.valueOf(q.get("groupId"))) != null
                    ? Map.of("code", 0) : Map.of("code", 10010, "desc", "group not found");
            } else {
                out = Map.of("code", 404, "desc", "unknown path");
            }
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }
}
