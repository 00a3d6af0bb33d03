// Stand-in for the app's server (the real one can't be had): serves MainApi's paths under /box/v1/ and the files the app downloads.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start: {@code BoxServer.start(0)} in code, or after {@code mvn -B -o -q compile}:
 * {@code java -cp target/classes:<gson-2.8.9.jar> server.BoxServer 8080} (prints the base URL).
 * Seed: stubs/server/seed.json, found from the working directory upwards, or -Dbox.seed=&lt;path&gt;.
 * Sessions: GET start hands out one (guest, or the user's if the session sent is valid); the app
 * sends it in the "session" header. Unknown session → 1201; login needed → 1202; a "version" header
 * below seed update.force_below → 1101 with an Update. SMS codes are printed and also returned in Sms.code.
 * HTTP server on 127.0.0.1. Every API answer is HTTP 200 with {"status", "message", "data"};
 * status 200 is success. Files: /files/img/&lt;name&gt;.png (generated PNG, sent bit-inverted as the
 * app's image reader expects), /files/apk/&lt;key&gt;.apk
 * (generated tiny APK whose MD5 is the game's sign), /files/upload/&lt;name&gt; (a file PUT with the
 * Authorization oss_token signed for it, served back bit-inverted like the images).
 */
public final class BoxServer {
    static final String API = "/box/v1/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Api api;

    private BoxServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    public static BoxServer start(int port) throws IOException {
        Api api = new Api(Store.load(), new Assets());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BoxServer server = new BoxServer(http, api);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL of the API, e.g. http://127.0.0.1:8080/box/v1/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    /** Paths and queries of the API requests served so far, oldest first (for tests). */
    public final List<String> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** Changes one seed setting, e.g. setting("update", "force_below", "9.0.0"); returns the old value. */
    public String setting(String section, String key, String value) {
        return api.setting(section, key, value);
    }

    /** When above 0, APK files are sent slowly, in ten pieces over this many milliseconds. */
    public volatile long apkStallMs;

    /** The code last texted to a phone (what the user reads off the message), or null. */
    public String lastSmsCode(String phone) {
        return api.lastSmsCode(phone);
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BoxServer server = start(port);
        System.out.println(server.baseUrl());
    }

    /** An answer with a status other than 200. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonElement data;

        ApiError(int status, String message) {
            this(status, message, JsonNull.INSTANCE);
        }

        ApiError(int status, String message, JsonElement data) {
            super(message);
            this.status = status;
            this.data = data;
        }
    }

    /** One request: method, path below /box/v1/, query, JSON body, headers. */
    static final class Req {
        String method;
        String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String session;
        String version;
        String deviceId;
        /** scheme://host[:port] the client used, for URLs handed back. */
        String origin;

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qi(String key, int def) {
            String v = q(key);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<Integer> qis(String key) {
            List<Integer> out = new ArrayList<>();
            List<String> v = query.get(key);
            if (v != null) for (String s : v) {
                for (String part : s.split(",")) {
                    try {
                        out.add(Integer.parseInt(part.trim()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            return out;
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String b(String key) {
            JsonElement e = obj().get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        long bl(String key, long def) {
            String v = b(key);
            try {
                return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            if (path.startsWith("/files/upload/") && "PUT".equalsIgnoreCase(ex.getRequestMethod())) {
                boolean stored = api.putUpload(path.substring("/files/upload/".length()),
                        ex.getRequestHeaders().getFirst("Authorization"), readAll(ex.getRequestBody()));
                send(ex, stored ? 200 : 403, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.startsWith(API)) {
                Req req = new Req();
                req.method = ex.getRequestMethod().toUpperCase();
                req.path = path.substring(API.length()).replaceAll("/+$", "");
                req.origin = origin;
                req.session = ex.getRequestHeaders().getFirst("session");
                req.version = ex.getRequestHeaders().getFirst("version");
                req.deviceId = ex.getRequestHeaders().getFirst("device_id");
                parseQuery(ex.getRequestURI().getRawQuery(), req.query);
                requests.add(req.path + "?" + ex.getRequestURI().getQuery());
                byte[] raw = readAll(ex.getRequestBody());
                if (raw.length > 0) {
                    String text = new String(raw, StandardCharsets.UTF_8);
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    if (type != null && type.contains("x-www-form-urlencoded")) {
                        Map<String, List<String>> form = new LinkedHashMap<>();
                        parseQuery(text, form);
                        JsonObject o = new JsonObject();
                        for (Map.Entry<String, List<String>> e : form.entrySet()) o.addProperty(e.getKey(), e.getValue().get(0));
                        req.body = o;
                    } else {
                        try {
                            req.body = new JsonParser().parse(text);
                        } catch (RuntimeException e) {
                            req.body = JsonNull.INSTANCE;
                        }
                    }
                }
                JsonObject env = new JsonObject();
                try {
                    JsonElement data = api.call(req);
                    env.addProperty("status", 200);
                    env.addProperty("message", "success");
                    env.add("data", data == null ? JsonNull.INSTANCE : data);
                } catch (ApiError e) {
                    env.addProperty("status", e.status);
                    env.addProperty("message", e.getMessage());
                    env.add("data", e.data);
                }
                String json = GSON.toJson(env).replace(Api.BASE, origin);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("status", 500);
            env.addProperty("message", "服务器错误: " + e);
            env.add("data", JsonNull.INSTANCE);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = api.file(name);
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        if (type.startsWith("image/")) {
            // The app reads every image body through com.lannetix.XorInputStream, which inverts
            // each bit back: images go out bit-inverted.
            data = data.clone();
            for (int i = 0; i < data.length; i++) data[i] = (byte) ~data[i];
        }
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            // as a file server does: a byte range gets that part alone, so a paused download goes on where it stopped
            String[] ends = range.substring(6).split("-", -1);
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(ends[1]), data.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            data = java.util.Arrays.copyOfRange(data, from, to + 1);
            code = 206;
        }
        long stall = apkStallMs;
        if (stall > 0 && name.startsWith("apk/")) {
            // a slow download: the file in ten pieces, the pause spread before them
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, data.length);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; i < 10; i++) {
                    try {
                        Thread.sleep(stall / 10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    out.write(data, data.length * i / 10, data.length * (i + 1) / 10 - data.length * i / 10);
                    out.flush();
                }
            }
            return;
        }
        send(ex, code, type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
