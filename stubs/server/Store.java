// Stand-in for the app's server: in-memory state, seeded from stubs/server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * All state the server keeps. Seed records are JSON objects already keyed like the app's models;
 * per-user state (favourites, codes, likes, addresses, orders, points…) lives in {@link User}.
 * Every access goes through the server's single lock (the Api methods are synchronized).
 */
final class Store {
    final JsonObject seed;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** session token → user id; 0 means a guest session handed out by start. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** sms id → issued code. */
    final Map<Long, Sms> sms = new HashMap<>();
    /** gift id → codes not handed out yet. */
    final Map<Integer, List<String>> freeCodes = new HashMap<>();
    long nextId = 100000;

    static final class Sms {
        long id;
        String phone;
        String type;
        String code;
        boolean used;
        long time;
    }

    static final class User {
        JsonObject info;
        String password; // sha1+base64 as the app sends it, null when never set
        final Set<Integer> favourites = new LinkedHashSet<>();
        final Map<Integer, String> giftCodes = new LinkedHashMap<>();
        final Set<Integer> likes = new LinkedHashSet<>();
        final Set<Integer> blocks = new LinkedHashSet<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> integralRecords = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> rebateApplies = new ArrayList<>();
        final List<JsonObject> playing = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final Map<String, Integer> taskTimes = new HashMap<>();
        final Map<String, String> taskDay = new HashMap<>();
        final List<String> signDays = new ArrayList<>();

        int id() {
            return info.get("id").getAsInt();
        }
    }

    Store(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    if (el.isJsonObject()) list.add(el.getAsJsonObject().deepCopy());
                }
                tables.put(e.getKey(), list);
            }
        }
        for (JsonObject g : table("gifts")) {
            List<String> codes = new ArrayList<>();
            if (g.has("codes")) for (JsonElement c : g.getAsJsonArray("codes")) codes.add(c.getAsString());
            freeCodes.put(g.get("id").getAsInt(), codes);
        }
        for (JsonObject u : table("users")) {
            User user = new User();
            user.info = u.deepCopy();
            String plain = str(u, "password");
            user.password = plain == null ? null : sha1(plain);
            user.info.remove("password");
            copyList(u, "addresses", user.addresses);
            copyList(u, "coupons", user.coupons);
            copyList(u, "integral_records", user.integralRecords);
            copyList(u, "playing", user.playing);
            copyList(u, "rebate_applies", user.rebateApplies);
            copyList(u, "orders", user.orders);
            if (u.has("favourites")) for (JsonElement f : u.getAsJsonArray("favourites")) user.favourites.add(f.getAsInt());
            if (u.has("forum_blocks")) for (JsonElement f : u.getAsJsonArray("forum_blocks")) user.blocks.add(f.getAsInt());
            for (String k : new String[]{"addresses", "coupons", "integral_records", "playing", "rebate_applies", "favourites", "forum_blocks", "orders"}) {
                user.info.remove(k);
            }
            users.put(user.id(), user);
        }
        for (List<JsonObject> list : tables.values()) {
            for (JsonObject o : list) {
                if (o.has("id") && o.get("id").isJsonPrimitive() && o.get("id").getAsJsonPrimitive().isNumber()) {
                    nextId = Math.max(nextId, o.get("id").getAsLong() + 1);
                }
            }
        }
    }

    private static void copyList(JsonObject from, String key, List<JsonObject> to) {
        if (from.has(key)) for (JsonElement e : from.getAsJsonArray(key)) to.add(e.getAsJsonObject().deepCopy());
    }

    /** Reads the seed: system property box.seed, else stubs/server/seed.json (from the working dir or the classes dir upwards), else the class path. */
    static Store load() throws IOException {
        String prop = System.getProperty("box.seed");
        List<Path> tries = new ArrayList<>();
        if (prop != null) tries.add(Paths.get(prop));
        List<Path> roots = new ArrayList<>();
        roots.add(Paths.get("").toAbsolutePath());
        try {
            roots.add(Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working directory is searched alone
        }
        for (Path root : roots) {
            for (Path dir = root; dir != null; dir = dir.getParent()) tries.add(dir.resolve("stubs/server/seed.json"));
        }
        for (Path p : tries) {
            if (Files.isRegularFile(p)) {
                try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                    return new Store(new JsonParser().parse(r).getAsJsonObject());
                }
            }
        }
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json not found (set -Dbox.seed=<path>)");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, long id) {
        for (JsonObject o : table(table)) {
            if (o.has("id") && o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    long newId() {
        return nextId++;
    }

    String newSession(int userId) {
        String s = UUID.randomUUID().toString().replace("-", "");
        sessions.put(s, userId);
        return s;
    }

    User userByName(String name) {
        for (User u : users.values()) if (name != null && name.equals(str(u.info, "name"))) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(str(u.info, "phone"))) return u;
        return null;
    }

    User newUser(String phone) {
        User u = new User();
        int id = (int) newId();
        u.info = new JsonObject();
        u.info.addProperty("id", id);
        u.info.addProperty("name", "kw" + id);
        u.info.addProperty("nickname", "");
        u.info.addProperty("phone", phone);
        u.info.addProperty("avatar", "");
        u.info.addProperty("sex", "");
        u.info.addProperty("status", 1);
        u.info.addProperty("create_time", System.currentTimeMillis());
        u.info.addProperty("is_new", 1);
        u.info.addProperty("integral", 0);
        u.info.addProperty("balance", 0);
        u.info.addProperty("is_set_password", 0);
        u.info.addProperty("first_recharge", 0);
        users.put(id, u);
        return u;
    }

    static String sha1(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e == null ? JsonNull.INSTANCE : e);
        return a;
    }
}
