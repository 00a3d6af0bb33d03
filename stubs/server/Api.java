// Stand-in for the app's server: the endpoints of com.galtavex.box.data.net.MainApi, computed from the request and the in-memory state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import server.BoxServer.ApiError;
import server.BoxServer.Req;
import server.Store.User;

import static server.Store.lng;
import static server.Store.num;
import static server.Store.str;

/** Endpoint logic. One lock (this) guards all state. */
final class Api {
    /** Placeholder in seed strings and answers, replaced by the request's origin (http://host:port). */
    static final String BASE = "{{base}}";
    static final int PAGE = 20;
    static final long DAY = 24L * 3600 * 1000;

    private final Store db;
    private final Assets assets;
    private final Map<Integer, byte[]> avatars = new HashMap<>();
    /** Signed uploads: stored name → the Authorization the PUT must carry; then the files put. */
    private final Map<String, String> uploadGrants = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    Api(Store db, Assets assets) {
        this.db = db;
        this.assets = assets;
    }

    // ---------------------------------------------------------------- dispatch

    synchronized JsonElement call(Req r) {
        User user = null;
        if (!"check".equals(r.path)) forcedUpdate(r);
        if (!"start".equals(r.path) && r.session != null && !r.session.isEmpty()) {
            Integer id = db.sessions.get(r.session);
            if (id == null) throw new ApiError(1201, "登录信息已失效，请重新登录");
            user = db.users.get(id);
        }
        switch (r.path) {
            case "start": return start(r);
            case "check": return check(r);
            case "category": return db.seed.has("categories") ? db.seed.get("categories").deepCopy() : new JsonArray();
            case "hot/list": return strip(rows(db.table("hot_words"), user), "index", "color");
            case "vest": return vest(user);
            case "search": return search(r, user);
            case "sms_send": return smsSend(r, user);

            case "game/list": return gameList(r, user);
            case "game/query": return gameQuery(r, user);
            case "game/rank": return gameRank(r, user);
            case "game/details": return gameDetails(r, user);
            case "game/news": return gameNews(r);
            case "game/news/details": return viewed("news", r.qi("news_id", 0), "资讯不存在");
            case "game/notice": return strip(page(sorted(byGame("notices", r.qi("game_id", 0)), "create_time"), r.qi("start", 0), r.qi("size", PAGE)), "game_id");
            case "game/open_server": return openServers(r);
            case "game/activity": return activityList(r, user);
            case "game/activity/details": return activityDetails(r);
            case "game/giftpackage": return giftList(r, user, g -> num(g, "game_id") == r.qi("game_id", 0));
            case "game/star": return gameStar(r);
            case "game/role/rank": return roleRank(r);
            case "game/bi": return bi(r);
            case "game/bi/hijack": return hijack(r);

            case "block/list": return blockList(r);
            case "block/content": return blockContent(r, user);
            case "ad/list": return adList(r, user);

            case "giftpackage/type": return rows(db.table("gift_types"), user);
            case "giftpackage/hot": return giftHot(r, user);
            case "giftpackage": return giftList(r, user, g -> r.qi("giftpackage_type_id", 0) == 0 || num(g, "giftpackage_type_id") == r.qi("giftpackage_type_id", 0));
            case "giftpackage/details": return gift(find("gifts", r.qi("giftpackage_id", 0), "礼包不存在"), user);
            case "giftpackage/receive": return giftReceive(r, login(user));

            case "comment/type": return rows(db.table("comment_types"), user);
            case "comment/block": return forumBlocks(r);
            case "comment/hot": return hotPosts(r, user);
            case "comment/list": return commentList(r, user);
            case "comment/publish": return publish(r, login(user));
            case "comment/fabulous": return fabulous(r, login(user));
            case "oss_token": return ossToken(r);

            case "account/login": return nameLogin(r);
            case "account/login/phone": return phoneLogin(r);
            case "account/pwd/forget": return forgetPassword(r);
            case "account/pwd/change": return changePassword(r, login(user));
            case "account/bind/phone": return bindPhone(r, login(user));
            case "account/real_name_certification": return realName(r, login(user));
            case "account/details": return userInfo(login(user), r);
            case "account/update": return updateUser(r, login(user));
            case "account/update/avatar/base64": return uploadAvatar(r, login(user));
            case "account/invitation": return invitation(login(user));
            case "account/playing": return playing(r, user);
            case "account/playing/mini": return playingMini(user);
            case "account/game": return accountGame(r, user);
            case "account/giftpackage": return myGifts(r, login(user));
            case "account/comment": return myPosts(r, login(user));
            case "account/comment/block": return myBlocks(r, user);

            case "collection/list": return collections(r, login(user));
            case "collection/todo": return toggleCollect(r, login(user));

            case "goods/list": return goodsList(r);
            case "goods/details": return one("goods", r.qi("goods_id", 0), "商品不存在");
            case "integral/list": return page(login(user).integralRecords, r.qi("start", 0), PAGE);
            case "integral/exchange": return exchange(r, login(user));
            case "address/list": return page(login(user).addresses, r.qi("start", 0), PAGE);
            case "address/edit": return editAddress(r, login(user));
            case "address/delete": return deleteAddress(r, login(user));

            case "task/list": return taskList(user);
            case "task/details": return task(r.q("key"), user);
            case "task/complete": return completeTask(r, login(user));

            case "coupon/list": return myCoupons(r, login(user));
            case "coupon/list/order": return orderCoupons(r, login(user));
            case "coupon/list/order/num": return orderCouponCount(r, login(user));
            case "order/recharge_option": return db.seed.get("recharge").deepCopy();
            case "order/payment_option": return payMethods(r);
            case "order/calculation": return calculation(r, login(user));
            case "order/create": return createOrder(r, login(user));
            case "order/details": return orderDetails(r, login(user));
            case "order/list": return orderList(r, login(user));

            case "rebate/list": return rebateList(r, login(user));
            case "rebate/apply": return rebateApply(r, login(user));
            case "rebate/apply/list": return page(login(user).rebateApplies, r.qi("start", 0), PAGE);

            case "help/question/type": return helpTypes();
            case "help/question/list": return questionList(r);
            case "help/customer_service": return rows(db.table("service_types"), user);
            case "help/business_cooperation": return rows(db.table("contacts"), user);
            case "feedback/submit": return feedback(r, user);
            default: throw new ApiError(404, "接口不存在: " + r.method + " " + r.path);
        }
    }

    /** Files under /files/: img/*.png, apk/<gameId>.apk, apk/update-<version>.apk, apk/plugin-<version>.apk, avatar/<userId>.png. */
    synchronized byte[] file(String name) {
        if (name.startsWith("upload/")) return uploads.get(name.substring(7));
        if (name.startsWith("img/")) return Assets.png(name);
        if (name.startsWith("avatar/")) {
            try {
                byte[] b = avatars.get(Integer.parseInt(name.substring(7).replace(".png", "")));
                return b != null ? b : Assets.png(name);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (name.startsWith("apk/") && name.endsWith(".apk")) {
            String key = name.substring(4, name.length() - 4);
            if (key.startsWith("update-") || key.startsWith("plugin-")) return assets.apk(key);
            try {
                JsonObject g = db.find("games", Long.parseLong(key));
                return g == null ? null : assets.apk(apkKey(g));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (name.endsWith(".html")) {
            String title = name.startsWith("pay/") ? "订单 " + name.substring(4, name.length() - 5) + "：待支付（测试服务器不收款）" : name;
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static User login(User user) {
        if (user == null) throw new ApiError(1202, "请先登录");
        return user;
    }

    private JsonObject find(String table, long id, String missing) {
        JsonObject o = db.find(table, id);
        if (o == null) throw new ApiError(1000, missing);
        return o;
    }

    /** A detail read: counts the view, answers a copy. */
    private JsonObject viewed(String table, long id, String missing) {
        JsonObject o = find(table, id, missing);
        o.addProperty("view_num", lng(o, "view_num") + 1);
        JsonObject out = o.deepCopy();
        out.remove("game_id");
        return out;
    }

    /** Drops seed-only keys (links between tables) that the app's models don't carry. */
    private static JsonArray strip(JsonArray list, String... keys) {
        for (JsonElement e : list) for (String k : keys) e.getAsJsonObject().remove(k);
        return list;
    }

    private JsonObject one(String table, long id, String missing) {
        return find(table, id, missing).deepCopy();
    }

    private static JsonArray rows(List<JsonObject> list, User ignored) {
        return Store.array(list).deepCopy();
    }

    private List<JsonObject> byGame(String table, int gameId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.table(table)) if (num(o, "game_id") == gameId) out.add(o);
        return out;
    }

    /** Newest first by a long field. */
    private static List<JsonObject> sorted(List<JsonObject> list, String key) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort((a, b) -> Long.compare(lng(b, key), lng(a, key)));
        return out;
    }

    private static JsonArray page(List<? extends JsonElement> list, int start, int size) {
        JsonArray out = new JsonArray();
        if (size <= 0) size = PAGE;
        for (int i = Math.max(0, start); i < list.size() && out.size() < size; i++) out.add(list.get(i).deepCopy());
        return out;
    }

    private static boolean contains(JsonObject o, String key, String kw) {
        String v = str(o, key);
        return v != null && v.toLowerCase(Locale.ROOT).contains(kw);
    }

    private static int cmpVersion(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void addIntegral(User u, long amount, String name, String type) {
        u.info.addProperty("integral", lng(u.info, "integral") + amount);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", db.newId());
        rec.addProperty("name", name);
        rec.addProperty("type", type);
        rec.addProperty("integral", amount);
        rec.addProperty("create_time", System.currentTimeMillis());
        u.integralRecords.add(0, rec);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    // ---------------------------------------------------------------- games

    private static String apkKey(JsonObject g) {
        return str(g, "package_name") + "-" + num(g, "version_code");
    }

    /** A seed game as the app's DlApk: download URL and real MD5 sign, favourite flag, counts, categories. */
    JsonObject game(JsonObject g, User u) {
        if (g == null) return null;
        JsonObject o = g.deepCopy();
        o.remove("category_ids");
        int id = num(g, "id");
        o.addProperty("download_url", BASE + "/files/apk/" + id + ".apk");
        // a seed "sign" stands for a server whose sign does not match the file it serves
        o.addProperty("sign", g.has("sign") ? str(g, "sign") : Assets.md5(assets.apk(apkKey(g))));
        o.addProperty("collection", u != null && u.favourites.contains(id) ? 1 : 0);
        int gifts = 0;
        for (JsonObject gp : db.table("gifts")) if (num(gp, "game_id") == id) gifts++;
        o.addProperty("gift_num", gifts);
        int block = num(g, "comment_block_id"), comments = 0;
        for (JsonObject c : db.table("comments")) {
            if (block != 0 && num(c, "comment_block_id") == block && num(c, "comment_id") == 0) comments++;
        }
        o.addProperty("comment_num", comments);
        if (!o.has("share_url")) o.addProperty("share_url", BASE + "/files/share/" + id + ".html");
        JsonArray direct = new JsonArray(), reference = new JsonArray();
        Set<Integer> ids = new LinkedHashSet<>();
        if (g.has("category_ids")) for (JsonElement e : g.getAsJsonArray("category_ids")) ids.add(e.getAsInt());
        for (int cid : ids) {
            JsonObject[] path = categoryPath(cid);
            if (path == null) continue;
            JsonObject leaf = path[path.length - 1].deepCopy();
            leaf.remove("children");
            boolean isDirect = path.length >= 2 && num(path[1], "direct") == 1;
            (isDirect ? direct : reference).add(leaf);
        }
        o.add("direct_category", direct);
        o.add("reference_category", reference);
        return o;
    }

    private JsonArray games(List<JsonObject> list, User u) {
        JsonArray a = new JsonArray();
        for (JsonObject g : list) a.add(game(g, u));
        return a;
    }

    private JsonArray gamePage(List<JsonObject> list, int start, int size, User u) {
        List<JsonObject> out = new ArrayList<>();
        if (size <= 0) size = PAGE;
        for (int i = Math.max(0, start); i < list.size() && out.size() < size; i++) out.add(list.get(i));
        return games(out, u);
    }

    /** Path from the top category down to the category with this id, or null. */
    private JsonObject[] categoryPath(int id) {
        JsonElement cats = db.seed.get("categories");
        return cats == null ? null : findPath(cats.getAsJsonArray(), id, new ArrayList<>());
    }

    private static JsonObject[] findPath(JsonArray list, int id, List<JsonObject> trail) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            trail.add(c);
            if (num(c, "id") == id) return trail.toArray(new JsonObject[0]);
            if (c.has("children") && c.get("children").isJsonArray()) {
                JsonObject[] found = findPath(c.getAsJsonArray("children"), id, trail);
                if (found != null) return found;
            }
            trail.remove(trail.size() - 1);
        }
        return null;
    }

    private List<JsonObject> filterGames(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : db.table("games")) if (p.test(g)) out.add(g);
        return out;
    }

    private static void sortGames(List<JsonObject> list, String sort) {
        if ("Hot".equalsIgnoreCase(sort)) {
            list.sort((a, b) -> Long.compare(lng(b, "hot") * 1000000L + lng(b, "downloaded_num"), lng(a, "hot") * 1000000L + lng(a, "downloaded_num")));
        } else {
            list.sort((a, b) -> Long.compare(lng(b, "update_time"), lng(a, "update_time")));
        }
    }

    private static boolean hasCategory(JsonObject g, int cid) {
        if (!g.has("category_ids")) return false;
        for (JsonElement e : g.getAsJsonArray("category_ids")) if (e.getAsInt() == cid) return true;
        return false;
    }

    private JsonElement gameList(Req r, User u) {
        Integer version = r.q("version_id") == null ? null : r.qi("version_id", 0);
        Integer type = r.q("type_id") == null ? null : r.qi("type_id", 0);
        Integer size = r.q("size_id") == null ? null : r.qi("size_id", 0);
        JsonObject sizeFilter = size == null || size == 0 ? null : db.find("size_filters", size);
        List<JsonObject> list = filterGames(g -> {
            if (version != null && version != 0 && (!g.has("version") || num(g.getAsJsonObject("version"), "id") != version)) return false;
            if (type != null && type != 0) {
                boolean found = false;
                if (g.has("types")) for (JsonElement t : g.getAsJsonArray("types")) found |= num(t.getAsJsonObject(), "id") == type;
                if (!found) return false;
            }
            if (sizeFilter != null) {
                long mb = lng(g, "size") / (1024L * 1024L);
                if (sizeFilter.has("min") && mb < lng(sizeFilter, "min")) return false;
                if (sizeFilter.has("max") && lng(sizeFilter, "max") > 0 && mb >= lng(sizeFilter, "max")) return false;
            }
            return true;
        });
        String sort = r.q("sort");
        if (sort == null) list.sort((a, b) -> Long.compare(lng(b, "create_time"), lng(a, "create_time")));
        else sortGames(list, sort);
        return gamePage(list, r.qi("start", 0), PAGE, u);
    }

    private JsonElement gameQuery(Req r, User u) {
        int top = r.qi("top_category_id", 0);
        List<Integer> cats = r.qis("category_ids");
        List<JsonObject> list = filterGames(g -> {
            if (top != 0 && num(g, "category_id") != top) return false;
            for (int c : cats) if (!hasCategory(g, c)) return false;
            return true;
        });
        sortGames(list, r.q("sort"));
        String length = r.q("length");
        if ("Asc".equalsIgnoreCase(length)) list.sort(Comparator.comparingLong(g -> lng(g, "size")));
        else if ("Desc".equalsIgnoreCase(length)) list.sort((a, b) -> Long.compare(lng(b, "size"), lng(a, "size")));
        return gamePage(list, r.qi("start", 0), PAGE, u);
    }

    private JsonElement gameRank(Req r, User u) {
        int top = r.qi("top_category_id", 0);
        List<JsonObject> list = filterGames(g -> top == 0 || num(g, "category_id") == top);
        list.sort((a, b) -> Long.compare(lng(b, "downloaded_num"), lng(a, "downloaded_num")));
        return gamePage(list, r.qi("start", 0), 50, u);
    }

    private JsonElement gameDetails(Req r, User u) {
        JsonObject g = find("games", r.qi("game_id", 0), "游戏不存在");
        JsonObject resp = new JsonObject();
        resp.add("game", game(g, u));
        resp.add("activitys", strip(page(sorted(byGame("activities", num(g, "id")), "create_time"), 0, 3), "game_id"));
        List<JsonObject> likes = filterGames(o -> num(o, "id") != num(g, "id") && num(o, "category_id") == num(g, "category_id"));
        sortGames(likes, "Hot");
        resp.add("likes", gamePage(likes, 0, 8, u));
        resp.add("news", strip(page(sorted(byGame("news", num(g, "id")), "create_time"), 0, 3), "game_id"));
        return resp;
    }

    private JsonElement gameNews(Req r) {
        String type = r.q("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : byGame("news", r.qi("game_id", 0))) {
            if (type == null || type.isEmpty() || "All".equalsIgnoreCase(type) || type.equalsIgnoreCase(str(n, "type"))) list.add(n);
        }
        return strip(page(sorted(list, "create_time"), r.qi("start", 0), r.qi("size", PAGE)), "game_id");
    }

    private JsonElement openServers(Req r) {
        JsonObject resp = new JsonObject();
        List<JsonObject> list = new ArrayList<>(byGame("open_servers", r.qi("game_id", 0)));
        list.sort(Comparator.comparingLong(o -> lng(o, "open_time")));
        resp.add("open_server", strip(page(list, r.qi("start", 0), r.qi("size", PAGE)), "game_id"));
        resp.addProperty("current_time", System.currentTimeMillis());
        return resp;
    }

    /** A game's activities, newest first, each with its game as the details give it. */
    private JsonElement activityList(Req r, User u) {
        JsonArray list = page(sorted(byGame("activities", r.qi("game_id", 0)), "create_time"), r.qi("start", 0), r.qi("size", PAGE));
        for (JsonElement e : list) e.getAsJsonObject().add("game", game(db.find("games", num(e.getAsJsonObject(), "game_id")), u));
        return strip(list, "game_id");
    }

    private JsonElement activityDetails(Req r) {
        JsonObject a = find("activities", r.qi("activity_id", 0), "活动不存在");
        a.addProperty("view_num", lng(a, "view_num") + 1);
        JsonObject out = a.deepCopy();
        out.remove("game_id");
        out.add("game", game(db.find("games", num(a, "game_id")), null));
        return out;
    }

    private JsonElement gameStar(Req r) {
        int gameId = r.qi("game_id", 0);
        int[] counts = new int[6];
        int total = 0, sum = 0;
        for (JsonObject c : db.table("comments")) {
            int s = num(c, "score");
            if (num(c, "game_id") == gameId && num(c, "comment_block_id") == 0 && s >= 1 && s <= 5) {
                counts[s]++;
                total++;
                sum += s;
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("final_score", total == 0 ? 0.0 : Math.round(sum * 20.0 / total) / 10.0);
        JsonArray stars = new JsonArray(); // five, then four … one star: the share of reviews in percent
        for (int s = 5; s >= 1; s--) {
            JsonObject st = new JsonObject();
            st.addProperty("num", total == 0 ? 0 : Math.round(counts[s] * 100f / total));
            stars.add(st);
        }
        resp.add("stars", stars);
        return resp;
    }

    private JsonElement roleRank(Req r) {
        List<JsonObject> list = new ArrayList<>(byGame("role_ranks", r.qi("game_id", 0)));
        list.sort((a, b) -> Long.compare(lng(b, "level"), lng(a, "level")));
        return strip(page(list, 0, r.qi("size", 10)), "game_id");
    }

    private JsonElement bi(Req r) {
        JsonObject g = db.find("games", r.bl("game_id", 0));
        String type = r.b("type");
        if (g != null && type != null) {
            String key = "Downloading".equals(type) ? "downloading_num" : "Downloaded".equals(type) ? "downloaded_num"
                    : "Installed".equals(type) ? "install_num" : null;
            if (key != null) g.addProperty(key, lng(g, key) + 1);
        }
        return new JsonPrimitive(true);
    }

    private JsonElement hijack(Req r) {
        JsonObject g = db.find("games", r.bl("game_id", 0));
        JsonObject resp = new JsonObject();
        resp.addProperty("force_update", g != null && !String.valueOf(r.b("package_name")).equals(str(g, "package_name")) ? 1 : 0);
        return resp;
    }

    private JsonElement blockList(Req r) {
        int top = r.qi("top_category_id", 0);
        JsonArray out = new JsonArray();
        List<JsonObject> list = new ArrayList<>(db.table("blocks"));
        list.sort(Comparator.comparingLong(b -> lng(b, "sort")));
        for (JsonObject b : list) {
            if (num(b, "top_category_id") != top) continue;
            JsonObject o = b.deepCopy();
            for (String k : new String[]{"game_ids", "top_category_id", "sort"}) o.remove(k);
            out.add(o);
        }
        return out;
    }

    private JsonElement blockContent(Req r, User u) {
        JsonObject b = find("blocks", r.qi("block_id", 0), "板块不存在");
        List<JsonObject> list = new ArrayList<>();
        if (b.has("game_ids")) for (JsonElement e : b.getAsJsonArray("game_ids")) {
            JsonObject g = db.find("games", e.getAsInt());
            if (g != null) list.add(g);
        }
        return gamePage(list, r.qi("start", 0), r.qi("size", PAGE), u);
    }

    private JsonElement adList(Req r, User u) {
        String type = r.q("type");
        int top = r.qi("top_category_id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject a : db.table("ads")) {
            if (type != null && !type.equals(str(a, "type"))) continue;
            if (top != 0 && num(a, "top_category_id") != top) continue;
            out.add(ad(a, u));
        }
        return out;
    }

    private JsonObject ad(JsonObject a, User u) {
        if (a == null) return null;
        JsonObject o = a.deepCopy();
        o.remove("type");
        o.remove("top_category_id");
        o.remove("game_id");
        if (num(a, "game_id") != 0) o.add("game", game(db.find("games", num(a, "game_id")), u));
        return o;
    }

    private JsonElement vest(User u) {
        JsonObject v = db.seed.has("vest") ? db.seed.getAsJsonObject("vest") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("type", str(v, "type"));
        if (num(v, "game_id") != 0) out.add("game", game(db.find("games", num(v, "game_id")), u));
        if (v.has("subject")) {
            JsonObject s = v.getAsJsonObject("subject"), subject = new JsonObject();
            subject.addProperty("name", str(s, "name"));
            List<JsonObject> list = new ArrayList<>();
            if (s.has("game_ids")) for (JsonElement e : s.getAsJsonArray("game_ids")) {
                JsonObject g = db.find("games", e.getAsInt());
                if (g != null) list.add(g);
            }
            subject.add("games", games(list, u));
            out.add("subject", subject);
        }
        return out;
    }

    private JsonElement search(Req r, User u) {
        String kw = r.q("keyword") == null ? "" : r.q("keyword").trim().toLowerCase(Locale.ROOT);
        String type = r.q("type");
        int start = r.qi("start", 0);
        JsonObject resp = new JsonObject();
        List<JsonObject> games = new ArrayList<>(), gifts = new ArrayList<>();
        if (!kw.isEmpty()) {
            if (type == null || "game".equals(type)) {
                games = filterGames(g -> contains(g, "name", kw) || contains(g, "slogan", kw) || contains(g, "package_name", kw));
                sortGames(games, "Hot");
            }
            if (type == null || "giftpackage".equals(type)) {
                for (JsonObject gp : db.table("gifts")) {
                    JsonObject g = db.find("games", num(gp, "game_id"));
                    if (contains(gp, "name", kw) || contains(g, "name", kw)) gifts.add(gp);
                }
            }
        }
        resp.add("games", gamePage(games, start, PAGE, u));
        JsonArray gp = new JsonArray();
        for (JsonElement e : page(gifts, start, PAGE)) gp.add(gift(db.find("gifts", num(e.getAsJsonObject(), "id")), u));
        resp.add("giftpackages", gp);
        return resp;
    }

    // ---------------------------------------------------------------- gifts

    /** A gift as the app's Giftpackage: the user's own code if received, counts left, the game. */
    private JsonObject gift(JsonObject gp, User u) {
        JsonObject o = gp.deepCopy();
        o.remove("codes");
        int id = num(gp, "id");
        int total = num(gp, "code_num");
        List<String> free = db.freeCodes.get(id);
        if (num(gp, "is_multiple_use") == 0 && free != null) {
            o.addProperty("receive_code_num", total - free.size());
        }
        String code = u == null ? null : u.giftCodes.get(id);
        if (code != null) o.addProperty("code", code);
        else o.add("code", JsonNull.INSTANCE);
        JsonObject g = db.find("games", num(gp, "game_id"));
        if (g != null) {
            o.add("game", game(g, u));
            o.addProperty("game_name", str(g, "name"));
            o.addProperty("game_icon", str(g, "icon"));
        }
        for (JsonObject t : db.table("gift_types")) {
            if (num(t, "giftpackage_type_id") == num(gp, "giftpackage_type_id") || num(t, "id") == num(gp, "giftpackage_type_id")) {
                String name = str(t, "giftpackage_type_name") != null ? str(t, "giftpackage_type_name") : str(t, "name");
                o.addProperty("giftpackage_type_name", name);
            }
        }
        return o;
    }

    private JsonElement giftList(Req r, User u, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject gp : db.table("gifts")) if (p.test(gp)) list.add(gp);
        JsonArray out = new JsonArray();
        for (JsonElement e : page(list, r.qi("start", 0), PAGE)) out.add(gift(db.find("gifts", num(e.getAsJsonObject(), "id")), u));
        return out;
    }

    private JsonElement giftHot(Req r, User u) {
        int type = r.qi("giftpackage_type_id", 0);
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject gp : db.table("gifts")) {
            if (type == 0 || num(gp, "giftpackage_type_id") == type) ids.add(num(gp, "game_id"));
        }
        List<JsonObject> list = filterGames(g -> ids.contains(num(g, "id")));
        sortGames(list, "Hot");
        return gamePage(list, 0, 8, u);
    }

    private JsonElement giftReceive(Req r, User u) {
        int id = (int) r.bl("giftpackage_id", 0);
        JsonObject gp = find("gifts", id, "礼包不存在");
        if (lng(gp, "end_time") > 0 && lng(gp, "end_time") < System.currentTimeMillis()) throw new ApiError(1000, "礼包已过期");
        if (!u.giftCodes.containsKey(id)) {
            String code;
            List<String> free = db.freeCodes.get(id);
            if (num(gp, "is_multiple_use") > 0) {
                code = free != null && !free.isEmpty() ? free.get(0) : "GIFT" + id;
            } else {
                if (free == null || free.isEmpty()) throw new ApiError(1000, "礼包已领完");
                code = free.remove(0);
                gp.addProperty("receive_code_num", num(gp, "code_num") - free.size());
            }
            u.giftCodes.put(id, code);
        }
        return gift(gp, u);
    }

    private JsonElement myGifts(Req r, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : u.giftCodes.keySet()) list.add(0, db.find("gifts", id));
        JsonArray out = new JsonArray();
        for (JsonElement e : page(list, r.qi("start", 0), PAGE)) out.add(gift(e.getAsJsonObject(), u));
        return out;
    }

    // ---------------------------------------------------------------- comments / forum

    private JsonObject userBrief(int userId) {
        User u = db.users.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        if (u != null) {
            o.addProperty("name", str(u.info, "name"));
            o.addProperty("nickname", str(u.info, "nickname"));
            o.addProperty("avatar", str(u.info, "avatar"));
        }
        return o;
    }

    private JsonObject forumBlock(JsonObject b) {
        if (b == null) return null;
        JsonObject o = b.deepCopy();
        o.remove("type");
        int id = num(b, "id"), today = 0, count = 0;
        long dayStart = System.currentTimeMillis() - System.currentTimeMillis() % DAY;
        for (JsonObject c : db.table("comments")) {
            if (num(c, "comment_block_id") == id && num(c, "comment_id") == 0) {
                count++;
                if (lng(c, "create_time") >= dayStart) today++;
            }
        }
        o.addProperty("count_publish_num", count);
        o.addProperty("today_publish_num", today);
        int gifts = 0;
        for (JsonObject gp : db.table("gifts")) if (num(gp, "game_id") == num(b, "game_id") && num(b, "game_id") != 0) gifts++;
        o.addProperty("gift_num", gifts);
        return o;
    }

    /** A stored post/reply/review as ForumComment (also fits Comment): user, like flag, sub comments, block, game. */
    private JsonObject comment(JsonObject c, User u) {
        JsonObject o = c.deepCopy();
        int id = num(c, "id");
        for (String k : new String[]{"user_id", "comment_block_id", "comment_id", "game_id", "type"}) o.remove(k);
        o.add("user", userBrief(num(c, "user_id")));
        o.addProperty("fabulous", u != null && u.likes.contains(id) ? 1 : 0);
        JsonArray subs = new JsonArray();
        int replies = 0;
        for (JsonObject s : db.table("comments")) {
            if (num(s, "comment_id") == id) {
                replies++;
                if (subs.size() < 3) {
                    JsonObject sc = new JsonObject();
                    sc.addProperty("id", num(s, "id"));
                    sc.addProperty("comment_id", id);
                    sc.addProperty("content", str(s, "content"));
                    sc.addProperty("user_id", num(s, "user_id"));
                    User su = db.users.get(num(s, "user_id"));
                    sc.addProperty("user_nickname", su == null ? "" : str(su.info, "nickname"));
                    subs.add(sc);
                }
            }
        }
        o.add("sub_comment", subs);
        o.addProperty("comment_num", replies);
        if (num(c, "reply_id") != 0) {
            JsonObject rc = db.find("comments", num(c, "reply_id"));
            if (rc != null) {
                JsonObject sc = new JsonObject();
                sc.addProperty("id", num(rc, "id"));
                sc.addProperty("comment_id", num(rc, "comment_id"));
                sc.addProperty("content", str(rc, "content"));
                sc.addProperty("user_id", num(rc, "user_id"));
                User su = db.users.get(num(rc, "user_id"));
                sc.addProperty("user_nickname", su == null ? "" : str(su.info, "nickname"));
                o.add("reply_comment", sc);
            }
        }
        if (num(c, "comment_block_id") != 0) o.add("comment_block", forumBlock(db.find("forum_blocks", num(c, "comment_block_id"))));
        if (num(c, "game_id") != 0) o.add("game", game(db.find("games", num(c, "game_id")), u));
        return o;
    }

    private JsonArray comments(List<JsonObject> list, int start, User u) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < list.size() && out.size() < PAGE; i++) out.add(comment(list.get(i), u));
        return out;
    }

    /** A game review as the app's Comment. */
    private JsonObject review(JsonObject c, User u) {
        JsonObject full = comment(c, u), o = new JsonObject();
        for (String k : new String[]{"id", "content", "create_time", "fabulous", "fabulous_num", "score", "user", "game"}) {
            if (full.has(k)) o.add(k, full.get(k));
        }
        return o;
    }

    private static void sortComments(List<JsonObject> list, String sort) {
        if ("Hot".equalsIgnoreCase(sort)) {
            list.sort((a, b) -> lng(b, "fabulous_num") != lng(a, "fabulous_num")
                    ? Long.compare(lng(b, "fabulous_num"), lng(a, "fabulous_num"))
                    : Long.compare(lng(b, "create_time"), lng(a, "create_time")));
        } else {
            list.sort((a, b) -> Long.compare(lng(b, "create_time"), lng(a, "create_time")));
        }
    }

    private JsonElement forumBlocks(Req r) {
        String type = r.q("type");
        JsonArray out = new JsonArray();
        for (JsonObject b : db.table("forum_blocks")) {
            if (type == null || type.equals(str(b, "type"))) out.add(forumBlock(b));
        }
        return out;
    }

    private JsonElement hotPosts(Req r, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : db.table("comments")) if (num(c, "comment_block_id") != 0 && num(c, "comment_id") == 0) list.add(c);
        sortComments(list, "Hot");
        return comments(list, r.qi("start", 0), u);
    }

    /** comment/list in its three forms: a game's reviews (game_id), a post's replies (comment_id), a block's posts (comment_block_id, type). */
    private JsonElement commentList(Req r, User u) {
        List<JsonObject> list = new ArrayList<>();
        int gameId = r.qi("game_id", 0), commentId = r.qi("comment_id", 0), block = r.qi("comment_block_id", 0);
        String type = r.q("type");
        for (JsonObject c : db.table("comments")) {
            if (gameId != 0) {
                if (num(c, "game_id") == gameId && num(c, "comment_block_id") == 0 && num(c, "comment_id") == 0) list.add(c);
            } else if (commentId != 0) {
                if (num(c, "comment_id") == commentId) list.add(c);
            } else if (block != 0) {
                if (num(c, "comment_block_id") == block && num(c, "comment_id") == 0
                        && (type == null || type.isEmpty() || "All".equalsIgnoreCase(type) || type.equals(str(c, "type")))) list.add(c);
            }
        }
        String sort = r.q("sort");
        if (commentId != 0 && sort == null) list.sort(Comparator.comparingLong(c -> lng(c, "create_time")));
        else sortComments(list, sort);
        if (gameId != 0) {
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, r.qi("start", 0)); i < list.size() && out.size() < PAGE; i++) out.add(review(list.get(i), u));
            return out;
        }
        return comments(list, r.qi("start", 0), u);
    }

    private JsonElement publish(Req r, User u) {
        String content = r.b("content");
        if (content == null || content.trim().isEmpty()) throw new ApiError(1000, "内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("id", db.newId());
        c.addProperty("user_id", u.id());
        c.addProperty("content", content);
        c.addProperty("create_time", System.currentTimeMillis());
        c.addProperty("fabulous_num", 0);
        long gameId = r.bl("game_id", 0);
        if (gameId != 0 && r.b("comment_block_id") == null) {
            find("games", gameId, "游戏不存在");
            int score = (int) r.bl("score", 0);
            if (score < 1 || score > 5) throw new ApiError(1000, "请选择评分");
            c.addProperty("game_id", gameId);
            c.addProperty("score", score);
        } else {
            int commentId = (int) r.bl("comment_id", 0), replyId = (int) r.bl("reply_id", 0);
            int block = (int) r.bl("comment_block_id", 0);
            if (commentId != 0) {
                JsonObject parent = find("comments", commentId, "帖子不存在");
                block = num(parent, "comment_block_id");
                if (replyId != 0) find("comments", replyId, "回复不存在");
            }
            JsonObject fb = find("forum_blocks", block, "版块不存在");
            c.addProperty("comment_block_id", block);
            if (num(fb, "game_id") != 0) c.addProperty("game_id", num(fb, "game_id"));
            c.addProperty("comment_id", commentId);
            c.addProperty("reply_id", replyId);
            c.addProperty("type", r.b("type"));
            c.addProperty("phone_model", r.b("phone_model"));
            c.addProperty("system_version", r.b("system_version"));
            JsonElement images = r.obj().get("images");
            c.add("images", images != null && images.isJsonArray() ? images : new JsonArray());
            c.addProperty("reward_integral", 0);
            u.blocks.add(block);
        }
        db.table("comments").add(c);
        return new JsonPrimitive(true);
    }

    /** oss_token: signs the upload of one file (key = its name); the file is PUT to url and then served at path. */
    private JsonElement ossToken(Req r) {
        String key = r.q("key");
        if (key == null || key.trim().isEmpty()) throw new ApiError(1000, "文件名不能为空");
        String name = db.newId() + "-" + key.replaceAll("[^A-Za-z0-9._-]", "_");
        String auth = "OSS box:" + Long.toHexString(random.nextLong());
        uploadGrants.put(name, auth);
        JsonObject o = new JsonObject();
        o.addProperty("url", BASE + "/files/upload/" + name);
        o.addProperty("authorization", auth);
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        o.addProperty("date", http.format(new Date()));
        o.addProperty("path", BASE + "/files/upload/" + name);
        return o;
    }

    /** A PUT of a signed upload; false when the name was not signed or the signature differs. */
    synchronized boolean putUpload(String name, String authorization, byte[] data) {
        String auth = uploadGrants.get(name);
        if (auth == null || !auth.equals(authorization)) return false;
        uploadGrants.remove(name);
        uploads.put(name, data);
        return true;
    }

    private JsonElement fabulous(Req r, User u) {
        int id = (int) r.bl("comment_id", 0);
        JsonObject c = find("comments", id, "评论不存在");
        if (u.likes.remove(id)) c.addProperty("fabulous_num", Math.max(0, lng(c, "fabulous_num") - 1));
        else {
            u.likes.add(id);
            c.addProperty("fabulous_num", lng(c, "fabulous_num") + 1);
        }
        return new JsonPrimitive(true);
    }

    private JsonElement myPosts(Req r, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : db.table("comments")) if (num(c, "user_id") == u.id()) list.add(c);
        sortComments(list, "New");
        return comments(list, r.qi("start", 0), u);
    }

    private JsonElement myBlocks(Req r, User u) {
        if (u == null) {
            if (r.q("size") != null) return new JsonArray();
            throw new ApiError(1202, "请先登录");
        }
        List<JsonObject> list = new ArrayList<>();
        for (int id : u.blocks) {
            JsonObject b = db.find("forum_blocks", id);
            if (b != null) list.add(forumBlock(b));
        }
        return page(list, r.qi("start", 0), r.qi("size", PAGE));
    }

    // ---------------------------------------------------------------- account

    synchronized String setting(String section, String key, String value) {
        // "games/<id>" changes one game's field (e.g. its sign)
        JsonObject o = section.startsWith("games/") ? db.find("games", Long.parseLong(section.substring(6))) : db.seed.getAsJsonObject(section);
        String old = str(o, key);
        if (value == null) o.remove(key);
        else o.addProperty(key, value);
        return old;
    }

    private void forcedUpdate(Req r) {
        JsonObject up = db.seed.getAsJsonObject("update");
        if (up == null || str(up, "force_below") == null || r.version == null) return;
        if (cmpVersion(r.version, str(up, "force_below")) < 0) throw new ApiError(1101, "请更新到最新版本", update(r, true));
    }

    private JsonObject update(Req r, boolean newer) {
        JsonObject up = db.seed.getAsJsonObject("update");
        JsonObject resp = new JsonObject();
        resp.addProperty("update", newer ? 1L : 0L);
        JsonObject info = new JsonObject();
        String version = str(up, "version");
        info.addProperty("version", version);
        info.addProperty("des", str(up, "des"));
        info.addProperty("download", BASE + "/files/apk/update-" + version + ".apk");
        // a seed "sign" stands for a server whose sign does not match the file it serves
        info.addProperty("sign", up.has("sign") ? str(up, "sign") : Assets.md5(assets.apk("update-" + version)));
        resp.add("update_info", info);
        return resp;
    }

    private JsonElement check(Req r) {
        JsonObject up = db.seed.getAsJsonObject("update");
        return update(r, r.version == null || cmpVersion(r.version, str(up, "version")) < 0);
    }

    /** Session refresh: a valid session keeps its user, otherwise a new guest session is handed out. */
    private JsonElement start(Req r) {
        String session = r.session;
        if (session == null || !db.sessions.containsKey(session)) session = db.newSession(0);
        int userId = db.sessions.get(session);
        JsonObject resp = new JsonObject();
        List<JsonObject> splash = new ArrayList<>();
        for (JsonObject a : db.table("ads")) if ("Splash".equals(str(a, "type"))) splash.add(a);
        resp.add("ad", splash.isEmpty() ? JsonNull.INSTANCE : ad(splash.get(random.nextInt(splash.size())), db.users.get(userId)));
        JsonObject prefix = new JsonObject();
        prefix.addProperty("image_prefix", BASE + "/files/");
        prefix.addProperty("download_prefix", BASE + "/files/");
        prefix.addProperty("video_prefix", BASE + "/files/");
        resp.add("url_prefix", prefix);
        resp.add("size", strip(Store.array(db.table("size_filters")).deepCopy(), "min", "max"));
        resp.addProperty("integral_use_role", db.seed.has("integral_use_role") ? db.seed.get("integral_use_role").getAsString() : "");
        User u = db.users.get(userId);
        JsonObject user;
        if (u != null) {
            user = userJson(u, session);
        } else {
            user = new JsonObject();
            user.addProperty("id", 0);
            user.addProperty("session", session);
            user.addProperty("device_id", r.deviceId);
            user.addProperty("login_status", 0);
        }
        resp.add("user", user);
        return resp;
    }

    private JsonObject userJson(User u, String session) {
        JsonObject o = u.info.deepCopy();
        o.addProperty("session", session);
        o.addProperty("login_status", 1);
        int coupons = 0;
        long now = System.currentTimeMillis();
        for (JsonObject c : u.coupons) if (num(c, "status") == 1 && lng(c, "end_time") > now) coupons++;
        o.addProperty("coupon_num", coupons);
        o.addProperty("is_set_password", u.password != null ? 1 : 0);
        o.addProperty("invitation_num", num(u.info, "invitation_num"));
        return o;
    }

    private JsonObject signIn(User u) {
        u.info.addProperty("last_login_time", System.currentTimeMillis());
        return userJson(u, db.newSession(u.id()));
    }

    private JsonElement userInfo(User u, Req r) {
        return userJson(u, r.session);
    }

    private Store.Sms checkSms(Req r, String type) {
        String phone = r.b("phone");
        Store.Sms s = db.sms.get(r.bl("sms_id", -1));
        if (s == null || s.used || !s.phone.equals(phone) || (type != null && !type.equals(s.type))) throw new ApiError(1000, "请先获取验证码");
        if (System.currentTimeMillis() - s.time > 10 * 60 * 1000L) throw new ApiError(1000, "验证码已过期");
        if (!s.code.equals(r.b("code"))) throw new ApiError(1000, "验证码错误");
        s.used = true;
        return s;
    }

    /** The code last sent to a phone, as the user would read it off the text message. */
    synchronized String lastSmsCode(String phone) {
        Store.Sms last = null;
        for (Store.Sms s : db.sms.values()) if (s.phone.equals(phone) && (last == null || s.id > last.id)) last = s;
        return last == null ? null : last.code;
    }

    private JsonElement smsSend(Req r, User u) {
        String phone = r.q("phone"), type = r.q("type");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(1000, "手机号格式不正确");
        if ("BindPhone".equals(type)) {
            User owner = db.userByPhone(phone);
            if (owner != null && (u == null || owner != u)) throw new ApiError(1000, "该手机号已被绑定");
        }
        Store.Sms s = new Store.Sms();
        s.id = db.newId();
        s.phone = phone;
        s.type = type;
        s.code = String.format("%06d", random.nextInt(1000000));
        s.time = System.currentTimeMillis();
        db.sms.put(s.id, s);
        System.out.println("[server] sms " + type + " to " + phone + ": " + s.code);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("code", s.code);
        return o;
    }

    private JsonElement phoneLogin(Req r) {
        checkSms(r, "Register");
        String phone = r.b("phone");
        User u = db.userByPhone(phone);
        if (u == null) u = db.newUser(phone);
        else u.info.addProperty("is_new", 0);
        return signIn(u);
    }

    private JsonElement nameLogin(Req r) {
        User u = db.userByName(r.b("name"));
        if (u == null) throw new ApiError(1000, "账号不存在");
        if (u.password == null || !u.password.equals(r.b("password"))) throw new ApiError(1000, "账号或密码错误");
        u.info.addProperty("is_new", 0);
        return signIn(u);
    }

    private JsonElement forgetPassword(Req r) {
        checkSms(r, "ResetPWD");
        User u = db.userByPhone(r.b("phone"));
        if (u == null) throw new ApiError(1000, "该手机号未注册");
        String pwd = r.b("password");
        if (pwd == null || pwd.isEmpty()) throw new ApiError(1000, "密码不能为空");
        u.password = pwd;
        JsonObject o = new JsonObject();
        o.addProperty("name", str(u.info, "name"));
        o.addProperty("phone", str(u.info, "phone"));
        return o;
    }

    private JsonElement changePassword(Req r, User u) {
        checkSms(r, "ResetPWD");
        String phone = r.b("phone");
        User owner = db.userByPhone(phone);
        if (owner != null && owner != u) throw new ApiError(1000, "该手机号已被其他账号绑定");
        String pwd = r.b("password");
        if (pwd == null || pwd.isEmpty()) throw new ApiError(1000, "密码不能为空");
        u.password = pwd;
        u.info.addProperty("phone", phone);
        return new JsonPrimitive(true);
    }

    private JsonElement bindPhone(Req r, User u) {
        checkSms(r, "BindPhone");
        String phone = r.b("phone");
        User owner = db.userByPhone(phone);
        if (owner != null && owner != u) throw new ApiError(1000, "该手机号已被绑定");
        u.info.addProperty("phone", phone);
        return new JsonPrimitive(true);
    }

    private JsonElement realName(Req r, User u) {
        String name = r.b("real_name"), card = r.b("idcard");
        if (name == null || name.trim().isEmpty()) throw new ApiError(1000, "请填写真实姓名");
        if (card == null || !card.matches("\\d{17}[\\dXx]")) throw new ApiError(1000, "身份证号格式不正确");
        u.info.addProperty("real_name", name.trim());
        return new JsonPrimitive(true);
    }

    private JsonElement updateUser(Req r, User u) {
        String nickname = r.b("nickname"), avatar = r.b("avatar");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) throw new ApiError(1000, "昵称不能为空");
            u.info.addProperty("nickname", nickname.trim());
        }
        if (avatar != null) u.info.addProperty("avatar", avatar);
        if (str(u.info, "nickname") != null && !str(u.info, "nickname").isEmpty() && str(u.info, "avatar") != null && !str(u.info, "avatar").isEmpty()) {
            finishTaskOnce(u, "PerfectUserInfo");
        }
        return userJson(u, r.session);
    }

    private JsonElement uploadAvatar(Req r, User u) {
        String data = r.b("avatar");
        if (data != null) {
            int comma = data.indexOf(',');
            try {
                avatars.put(u.id(), Base64.getMimeDecoder().decode(comma >= 0 && data.startsWith("data:") ? data.substring(comma + 1) : data));
                u.info.addProperty("avatar", BASE + "/files/avatar/" + u.id() + ".png?t=" + System.currentTimeMillis());
            } catch (IllegalArgumentException e) {
                throw new ApiError(1000, "头像数据有误");
            }
        }
        String nickname = r.b("nickname");
        if (nickname != null && !nickname.trim().isEmpty()) u.info.addProperty("nickname", nickname.trim());
        return userJson(u, r.session);
    }

    private JsonElement invitation(User u) {
        JsonObject inv = db.seed.has("invitation") ? db.seed.getAsJsonObject("invitation").deepCopy() : new JsonObject();
        inv.addProperty("url", BASE + "/files/invite/" + u.id() + ".html");
        inv.addProperty("qr_code_base64", Base64.getEncoder().encodeToString(Assets.png("qr-" + u.id())));
        return inv;
    }

    private JsonObject playingGame(JsonObject p, User u) {
        JsonObject g = game(db.find("games", num(p, "game_id")), u);
        if (g == null) return null;
        g.addProperty("playing_time", lng(p, "playing_time"));
        JsonArray roles = new JsonArray();
        if (p.has("game_role")) for (JsonElement e : p.getAsJsonArray("game_role")) {
            JsonObject role = e.getAsJsonObject().deepCopy();
            role.remove("id");
            role.remove("recharge");
            roles.add(role);
        }
        g.add("game_role", roles);
        return g;
    }

    private JsonElement playing(Req r, User u) {
        JsonArray out = new JsonArray();
        if (u == null) return out;
        List<JsonObject> list = sorted(u.playing, "playing_time");
        for (JsonElement e : page(list, r.qi("start", 0), PAGE)) {
            JsonObject g = playingGame(e.getAsJsonObject(), u);
            if (g != null) out.add(g);
        }
        return out;
    }

    private JsonElement playingMini(User u) {
        JsonObject resp = new JsonObject();
        JsonArray games = new JsonArray();
        int count = 0;
        if (u != null) {
            for (JsonObject p : sorted(u.playing, "playing_time")) {
                JsonObject g = db.find("games", num(p, "game_id"));
                if (g == null) continue;
                count++;
                if (games.size() < 4) games.add(game(g, u));
            }
        }
        resp.addProperty("count", count);
        resp.add("games", games);
        return resp;
    }

    /** Installed games the server knows (matched by package name); update is for the app to work out from version_name. */
    private JsonElement accountGame(Req r, User u) {
        JsonArray out = new JsonArray();
        if (r.body == null || !r.body.isJsonArray()) return out;
        for (JsonElement e : r.body.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            String pkg = str(e.getAsJsonObject(), "package_name");
            for (JsonObject g : db.table("games")) {
                if (pkg != null && pkg.equals(str(g, "package_name"))) {
                    out.add(game(g, u));
                    if (u != null && !hasPlaying(u, num(g, "id"))) {
                        JsonObject p = new JsonObject();
                        p.addProperty("game_id", num(g, "id"));
                        p.addProperty("playing_time", System.currentTimeMillis());
                        p.add("game_role", new JsonArray());
                        u.playing.add(p);
                    }
                }
            }
        }
        return out;
    }

    private static boolean hasPlaying(User u, int gameId) {
        for (JsonObject p : u.playing) if (num(p, "game_id") == gameId) return true;
        return false;
    }

    private JsonElement collections(Req r, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : u.favourites) {
            JsonObject g = db.find("games", id);
            if (g != null) list.add(0, g);
        }
        return gamePage(list, r.qi("start", 0), PAGE, u);
    }

    private JsonElement toggleCollect(Req r, User u) {
        int id = (int) r.bl("game_id", 0);
        find("games", id, "游戏不存在");
        boolean now;
        if (u.favourites.remove(id)) now = false;
        else {
            u.favourites.add(id);
            now = true;
        }
        JsonObject o = new JsonObject();
        o.addProperty("collection", now ? 1 : 0);
        return o;
    }

    private JsonElement feedback(Req r, User u) {
        JsonElement content = r.obj().get("content");
        if (content == null || content.isJsonNull() || (content.isJsonArray() && content.getAsJsonArray().size() == 0)) {
            throw new ApiError(1000, "请选择反馈内容");
        }
        JsonObject f = r.obj().deepCopy();
        f.addProperty("id", db.newId());
        f.addProperty("create_time", System.currentTimeMillis());
        if (u != null) {
            f.addProperty("user_id", u.id());
            u.feedback.add(f);
        }
        db.table("feedback").add(f);
        return new JsonPrimitive(true);
    }

    // ---------------------------------------------------------------- mall / address

    private JsonElement goodsList(Req r) {
        List<JsonObject> list = new ArrayList<>(db.table("goods"));
        list.sort(Comparator.comparingLong(g -> lng(g, "sort")));
        return page(list, r.qi("start", 0), PAGE);
    }

    private JsonElement exchange(Req r, User u) {
        JsonObject goods = find("goods", r.bl("goods_id", 0), "商品不存在");
        long stock = lng(goods, "usable_num"), price = lng(goods, "integral");
        if (stock <= 0) throw new ApiError(1000, "商品已兑完");
        if (lng(u.info, "integral") < price) throw new ApiError(1000, "积分不足");
        boolean needsAddress = !"Coupon".equalsIgnoreCase(str(goods, "type"));
        JsonObject address = null;
        for (JsonObject a : u.addresses) if (lng(a, "id") == r.bl("address_id", 0)) address = a;
        if (needsAddress && address == null) throw new ApiError(1000, "请选择收货地址");
        goods.addProperty("usable_num", stock - 1);
        addIntegral(u, -price, "兑换" + str(goods, "name"), "Exchange");
        if (lng(goods, "coupon_id") != 0) {
            JsonObject tpl = db.find("coupon_templates", lng(goods, "coupon_id"));
            if (tpl != null) u.coupons.add(0, newCoupon(tpl));
        }
        return new JsonPrimitive(true);
    }

    private JsonElement editAddress(Req r, User u) {
        JsonObject in = r.obj();
        for (String k : new String[]{"contact", "phone", "province", "city", "district", "address"}) {
            String v = str(in, k);
            if (v == null || v.trim().isEmpty()) throw new ApiError(1000, "请填写完整的地址信息");
        }
        if (!str(in, "phone").matches("1\\d{10}")) throw new ApiError(1000, "手机号格式不正确");
        long id = lng(in, "id");
        JsonObject target = null;
        for (JsonObject a : u.addresses) if (lng(a, "id") == id && id != 0) target = a;
        if (id != 0 && target == null) throw new ApiError(1000, "地址不存在");
        if (target == null) {
            target = new JsonObject();
            target.addProperty("id", db.newId());
            u.addresses.add(0, target);
        }
        for (String k : new String[]{"contact", "phone", "province", "province_code", "city", "city_code", "district", "district_code", "address"}) {
            if (in.has(k)) target.add(k, in.get(k).deepCopy());
        }
        return target.deepCopy();
    }

    private JsonElement deleteAddress(Req r, User u) {
        long id = r.bl("address_id", 0);
        if (!u.addresses.removeIf(a -> lng(a, "id") == id)) throw new ApiError(1000, "地址不存在");
        return new JsonPrimitive(true);
    }

    // ---------------------------------------------------------------- tasks / check-in

    private JsonObject taskJson(JsonObject t, User u) {
        JsonObject o = t.deepCopy();
        o.remove("group_id");
        o.remove("rewards");
        String key = str(t, "key");
        int times = u == null ? 0 : doneTimes(u, t);
        o.addProperty("current_times", times);
        o.addProperty("complete", times >= Math.max(1, num(t, "times")) ? 1 : 0);
        if ("SignEveryDay".equals(key)) o.add("render", signRender(u, t));
        return o;
    }

    /** Times done in the task's cycle (Day: today only; Once/other: ever). */
    private static int doneTimes(User u, JsonObject t) {
        String key = str(t, "key");
        Integer n = u.taskTimes.get(key);
        if (n == null) return 0;
        if ("Day".equalsIgnoreCase(str(t, "cycle")) && !today().equals(u.taskDay.get(key))) return 0;
        return n;
    }

    private JsonObject signRender(User u, JsonObject t) {
        JsonArray rewards = t.has("rewards") ? t.getAsJsonArray("rewards") : new JsonArray();
        int streak = u == null ? 0 : streak(u);
        boolean signedToday = u != null && u.signDays.contains(today());
        int cycle = Math.max(1, rewards.size());
        int doneInCycle = streak == 0 ? 0 : ((streak - 1) % cycle) + 1;
        if (!signedToday && doneInCycle == cycle) doneInCycle = 0;
        JsonObject render = new JsonObject();
        JsonArray list = new JsonArray();
        int max = 0;
        for (int i = 0; i < rewards.size(); i++) {
            JsonObject d = new JsonObject();
            d.addProperty("day", i + 1);
            d.addProperty("integral", rewards.get(i).getAsInt());
            d.addProperty("is_check_in", i < doneInCycle ? 1 : 0);
            max += rewards.get(i).getAsInt();
            list.add(d);
        }
        render.addProperty("max_integral", max);
        render.add("list", list);
        render.addProperty("toast", str(t, "toast"));
        render.addProperty("is_today_sign", signedToday ? 1 : 0);
        render.addProperty("continuity_sign_day", streak);
        return render;
    }

    /** Consecutive signed days ending today or yesterday. */
    private static int streak(User u) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        long day = System.currentTimeMillis();
        if (!u.signDays.contains(f.format(new Date(day)))) day -= DAY;
        int n = 0;
        while (u.signDays.contains(f.format(new Date(day)))) {
            n++;
            day -= DAY;
        }
        return n;
    }

    private JsonElement taskList(User u) {
        JsonArray out = new JsonArray();
        for (JsonObject group : db.table("task_groups")) {
            JsonObject wrap = new JsonObject();
            wrap.addProperty("name", str(group, "name"));
            JsonArray tasks = new JsonArray();
            for (JsonObject t : db.table("tasks")) if (num(t, "group_id") == num(group, "id")) tasks.add(taskJson(t, u));
            wrap.add("task", tasks);
            out.add(wrap);
        }
        return out;
    }

    private JsonObject taskByKey(String key) {
        for (JsonObject t : db.table("tasks")) if (key != null && key.equals(str(t, "key"))) return t;
        throw new ApiError(1000, "任务不存在");
    }

    private JsonElement task(String key, User u) {
        return taskJson(taskByKey(key), u);
    }

    /** Gives a one-off task's points the first time its condition is met. */
    private void finishTaskOnce(User u, String key) {
        for (JsonObject t : db.table("tasks")) {
            if (key.equals(str(t, "key")) && doneTimes(u, t) < Math.max(1, num(t, "times"))) {
                u.taskTimes.merge(key, 1, Integer::sum);
                u.taskDay.put(key, today());
                addIntegral(u, lng(t, "integral"), str(t, "name"), "Income");
            }
        }
    }

    private JsonElement completeTask(Req r, User u) {
        String key = r.b("task_key");
        JsonObject t = taskByKey(key);
        JsonObject resp = new JsonObject();
        JsonArray msg = new JsonArray();
        int times = doneTimes(u, t), limit = Math.max(1, num(t, "times"));
        if (times >= limit) {
            resp.addProperty("success", 0);
            resp.addProperty("complete", 1);
            resp.addProperty("integral", 0);
            msg.add("SignEveryDay".equals(key) ? "今天已经签到过了" : "任务已完成");
            resp.add("message", msg);
            return resp;
        }
        long gain;
        if ("SignEveryDay".equals(key)) {
            u.signDays.add(today());
            JsonArray rewards = t.getAsJsonArray("rewards");
            int s = streak(u);
            gain = rewards == null || rewards.size() == 0 ? lng(t, "integral") : rewards.get((s - 1) % rewards.size()).getAsLong();
        } else if (!selfCheck(u, key)) {
            resp.addProperty("success", 0);
            resp.addProperty("complete", 0);
            resp.addProperty("integral", 0);
            msg.add(str(t, "toast") != null ? str(t, "toast") : "任务未完成");
            resp.add("message", msg);
            return resp;
        } else {
            gain = lng(t, "integral");
        }
        u.taskTimes.put(key, times + 1);
        u.taskDay.put(key, today());
        addIntegral(u, gain, str(t, "name"), "Income");
        resp.addProperty("success", 1);
        resp.addProperty("complete", times + 1 >= limit ? 1 : 0);
        resp.addProperty("integral", gain);
        msg.add("获得" + gain + "积分");
        resp.add("message", msg);
        return resp;
    }

    /** Whether the user's state meets a task's condition. */
    private static boolean selfCheck(User u, String key) {
        switch (key) {
            case "PerfectUserInfo":
                return str(u.info, "nickname") != null && !str(u.info, "nickname").isEmpty();
            case "GameComment":
                return !u.blocks.isEmpty();
            case "DownloadApp":
                return !u.playing.isEmpty();
            case "RechargeEveryDay":
            case "CumulativeRecharge":
                for (JsonObject o : u.orders) if ("Paid".equals(str(o, "pay_status"))) return true;
                return false;
            case "InviteFriend":
                return num(u.info, "invitation_num") > 0;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- coupons / orders

    private JsonObject newCoupon(JsonObject tpl) {
        JsonObject c = tpl.deepCopy();
        c.remove("days");
        c.addProperty("id", db.newId());
        c.addProperty("status", 1);
        c.addProperty("enable", 1);
        c.addProperty("end_time", System.currentTimeMillis() + Math.max(1, num(tpl, "days")) * DAY);
        return c;
    }

    /** status: 1 unused, 2 used, 3 expired. */
    private static int couponState(JsonObject c) {
        if (num(c, "status") == 2) return 2;
        return lng(c, "end_time") < System.currentTimeMillis() ? 3 : 1;
    }

    private JsonElement myCoupons(Req r, User u) {
        int status = r.qi("status", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : u.coupons) {
            if (couponState(c) == status) {
                JsonObject o = c.deepCopy();
                o.addProperty("status", status);
                list.add(o);
            }
        }
        return page(list, r.qi("start", 0), PAGE);
    }

    private List<JsonObject> usableCoupons(User u, long price) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : u.coupons) {
            if (couponState(c) != 1) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("enable", price >= Math.round(o.get("exceed").getAsDouble() * 100) ? 1 : 0);
            list.add(o);
        }
        list.sort((a, b) -> Integer.compare(num(b, "enable"), num(a, "enable")));
        return list;
    }

    private JsonElement orderCoupons(Req r, User u) {
        return page(usableCoupons(u, r.bl("original_price", 0)), (int) r.bl("start", 0), PAGE);
    }

    private JsonElement orderCouponCount(Req r, User u) {
        int n = 0;
        for (JsonObject c : usableCoupons(u, r.bl("original_price", 0))) if (num(c, "enable") == 1) n++;
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    /** Price in cents after the coupon; the coupon must be the user's, unused and reached. */
    private long payable(User u, long original, long couponId) {
        if (original <= 0) throw new ApiError(1000, "请选择充值金额");
        if (couponId == 0) return original;
        for (JsonObject c : u.coupons) {
            if (lng(c, "id") != couponId) continue;
            if (couponState(c) != 1) throw new ApiError(1000, "优惠券不可用");
            long exceed = Math.round(c.get("exceed").getAsDouble() * 100), money = Math.round(c.get("money").getAsDouble() * 100);
            if (original < exceed) throw new ApiError(1000, "未达到优惠券使用条件");
            return Math.max(1, original - money);
        }
        throw new ApiError(1000, "优惠券不存在");
    }

    private JsonElement calculation(Req r, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("payable_price", payable(u, r.bl("original_price", 0), r.bl("coupon_id", 0)));
        return o;
    }

    private JsonElement payMethods(Req r) {
        JsonObject all = db.seed.getAsJsonObject("payment");
        JsonObject out = new JsonObject();
        String group = r.q("payment_type");
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                JsonObject plugin = e.getValue().getAsJsonObject().deepCopy();
                String version = str(plugin, "version");
                plugin.addProperty("url", BASE + "/files/apk/plugin-" + version + ".apk");
                plugin.addProperty("sign", Assets.md5(assets.apk("plugin-" + version)));
                out.add(e.getKey(), plugin);
                continue;
            }
            JsonArray methods = new JsonArray();
            for (JsonElement m : e.getValue().getAsJsonArray()) {
                JsonObject mo = m.getAsJsonObject();
                if (group == null || !mo.has("groups") || mo.getAsJsonArray("groups").contains(new JsonPrimitive(group))) {
                    JsonObject c = mo.deepCopy();
                    c.remove("groups");
                    methods.add(c);
                }
            }
            out.add(e.getKey(), methods);
        }
        return out;
    }

    private JsonElement createOrder(Req r, User u) {
        JsonObject in = r.obj();
        String payType = str(in, "pay_type");
        if (payType == null || payType.isEmpty()) throw new ApiError(1000, "请选择支付方式");
        long original = lng(in, "original_price");
        long price = payable(u, original, lng(in, "coupon_id"));
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + (db.newId() % 100000);
        JsonObject rec = new JsonObject();
        rec.addProperty("order_no", orderNo);
        rec.addProperty("pay_type", payType);
        rec.addProperty("pay_status", "Create");
        rec.addProperty("original_price", original);
        rec.addProperty("payable_price", price);
        rec.addProperty("coupon_id", lng(in, "coupon_id"));
        rec.addProperty("recharge_type", str(in, "recharge_type"));
        rec.addProperty("subject", str(in, "subject") != null ? str(in, "subject") : "充值");
        rec.addProperty("create_time", System.currentTimeMillis());
        u.orders.add(0, rec);
        JsonObject order = new JsonObject();
        order.addProperty("pay_type", payType);
        order.addProperty("order_no", orderNo);
        order.addProperty("pay_status", "Create");
        String payUrl = BASE + "/files/pay/" + orderNo + ".html";
        // The app reads the pay payload from "body": plugin params for the pay-centre plugin, else a pay URL / order string.
        if (payType.startsWith("PayCenter")) {
            JsonObject plug = new JsonObject();
            plug.addProperty("client_order_no", orderNo);
            plug.addProperty("price", price);
            plug.addProperty("pay_type", payType);
            plug.addProperty("subject", str(rec, "subject"));
            plug.addProperty("notify_url", BASE + "/box/v1/order/notify");
            plug.addProperty("transfer_app_key", "");
            order.add("body", plug);
        } else if (!"KWCoin".equals(payType)) {
            order.addProperty("body", payUrl);
        }
        return order;
    }

    private JsonObject findOrder(User u, String orderNo) {
        for (JsonObject o : u.orders) if (orderNo != null && orderNo.equals(str(o, "order_no"))) return o;
        throw new ApiError(1000, "订单不存在");
    }

    private JsonElement orderDetails(Req r, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("pay_status", str(findOrder(u, r.q("order_no")), "pay_status"));
        return o;
    }

    private JsonElement orderList(Req r, User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : page(u.orders, r.qi("start", 0), PAGE)) {
            JsonObject o = e.getAsJsonObject(), rec = new JsonObject();
            for (String k : new String[]{"order_no", "subject", "payable_price", "pay_status", "create_time"}) rec.add(k, o.get(k));
            out.add(rec);
        }
        return out;
    }

    // ---------------------------------------------------------------- rebates

    /** Games the user played with a rebate and a recharge: what can be applied for. */
    private JsonElement rebateList(Req r, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : sorted(u.playing, "playing_time")) {
            JsonObject g = db.find("games", num(p, "game_id"));
            if (g == null || num(g, "is_rebate") == 0 || !p.has("game_role")) continue;
            for (JsonElement re : p.getAsJsonArray("game_role")) {
                JsonObject role = re.getAsJsonObject();
                if (lng(role, "recharge") <= 0) continue;
                list.add(rebate(g, role, u));
            }
        }
        return page(list, r.qi("start", 0), PAGE);
    }

    private JsonObject rebate(JsonObject g, JsonObject role, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(role, "id"));
        o.addProperty("game_id", num(g, "id"));
        o.addProperty("game_name", str(g, "name"));
        o.addProperty("game_icon", str(g, "icon"));
        o.addProperty("game_recharge_ratio", num(g, "recharge_ratio"));
        int gifts = 0;
        for (JsonObject gp : db.table("gifts")) if (num(gp, "game_id") == num(g, "id")) gifts++;
        o.addProperty("game_gift_num", gifts);
        o.add("direct_category", game(g, u).get("direct_category"));
        o.addProperty("role_name", str(role, "role_name"));
        o.addProperty("server_name", str(role, "server_name"));
        o.addProperty("original_price", lng(role, "recharge"));
        o.addProperty("update_time", System.currentTimeMillis());
        String progress = null;
        for (JsonObject a : u.rebateApplies) if (num(a, "id") == num(role, "id")) progress = str(a, "progress");
        o.addProperty("progress", progress);
        return o;
    }

    private JsonElement rebateApply(Req r, User u) {
        int id = (int) r.bl("id", 0);
        String phone = r.b("phone");
        if (phone == null || phone.trim().isEmpty()) throw new ApiError(1000, "请填写联系方式");
        for (JsonObject a : u.rebateApplies) if (num(a, "id") == id) throw new ApiError(1000, "已提交过申请，请耐心等待");
        for (JsonObject p : u.playing) {
            JsonObject g = db.find("games", num(p, "game_id"));
            if (g == null || !p.has("game_role")) continue;
            for (JsonElement re : p.getAsJsonArray("game_role")) {
                if (num(re.getAsJsonObject(), "id") == id) {
                    JsonObject rec = rebate(g, re.getAsJsonObject(), u);
                    rec.addProperty("progress", "Processing");
                    u.rebateApplies.add(0, rec);
                    return new JsonPrimitive(true);
                }
            }
        }
        throw new ApiError(1000, "没有可申请的返利");
    }

    // ---------------------------------------------------------------- help

    /** Help topics, each with its questions (name and type id). */
    private JsonElement helpTypes() {
        JsonArray out = new JsonArray();
        for (JsonObject t : db.table("help_types")) {
            JsonObject o = t.deepCopy();
            o.remove("id");
            JsonArray qs = new JsonArray();
            for (JsonObject q : db.table("questions")) {
                if (num(q, "question_type_id") == num(t, "id")) {
                    JsonObject qo = new JsonObject();
                    qo.addProperty("name", str(q, "name"));
                    qo.addProperty("question_type_id", num(q, "question_type_id"));
                    qs.add(qo);
                }
            }
            o.add("question", qs);
            out.add(o);
        }
        return out;
    }

    /** Answers of one help topic. */
    private JsonElement questionList(Req r) {
        int type = r.qi("question_type_id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject q : db.table("questions")) {
            if (type == 0 || num(q, "question_type_id") == type) {
                JsonObject a = new JsonObject();
                a.addProperty("name", str(q, "name"));
                a.addProperty("answer", str(q, "answer"));
                out.add(a);
            }
        }
        return out;
    }
}
