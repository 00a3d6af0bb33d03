/*
 * Builds request-body maps for the main API: each static method takes the call's arguments and
 * returns a new map keyed by the server's snake_case field names, and no state is shared between
 * calls. Every map uses double-brace initialization, an anonymous HashMap subclass whose instance
 * initializer runs the put calls while it is constructed, so the map is complete when returned.
 * Some builders drop keys for null or empty input while others store nulls as values, so the set
 * of keys a caller sends depends on which builder it picks.
 */
package com.galtavex.box.data.model.request;

import android.os.Build;
import android.text.TextUtils;

import com.peldevia.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;

public class MainApiPostJsonBuilder {

    /**
     * A null uuid is not dropped; it is stored as a null value under "id".
     */
    public static Map<String, Object> start(String uuid) {
        return new HashMap<String, Object>() {{
            put("id", uuid);
        }};
    }

    public static Map<String, Object> like(String room_id) {
        return new HashMap<String, Object>() {{
            put("room_id", room_id);
        }};
    }

    /**
     * game_id is autoboxed to Integer because the map's values are typed Object.
     */
    public static Map<String, Object> bi(@Field("type") String type, @Field("game_id") int game_id) {
        return new HashMap<String, Object>() {{
            put("type", type);
            put("game_id", game_id);
        }};
    }

    public static Map<String, String> submitComment(String game_id, String content, String score) {
        return new HashMap<String, String>() {{
            put("game_id", game_id);
            put("content", content);
            put("score", score);
        }};
    }

    public static Map<String, String> nicknameAvatar(String nickname, String avatar) {
        return new HashMap<String, String>() {{
            // Null arguments are skipped, so passing only a nickname gives a one-key map and
            // passing two nulls gives an empty map.
            if (nickname != null)
                put("nickname", nickname);
            if (avatar != null)
                put("avatar", avatar);
        }};
    }

    public static Map<String, Object> submitFeedback(int game_id, String game_name, String contact, List<String> content, List<String> images) {
        return new HashMap<String, Object>() {{
            put("game_id", game_id);
            put("name", game_name);
            put("content", content);
            // Contact is kept only if it has non-whitespace text, but it is stored untrimmed: "  "
            // is dropped while " abc " is sent as " abc ".
            if (contact != null && !TextUtils.isEmpty(contact.trim()))
                put("contact", contact);
            // images has no null check, so callers must pass a list, possibly empty; an empty list
            // leaves the "images" key out.
            if (images.size() > 0)
                put("images", images);
        }};
    }

    public static Map<String, Object> publishComment(List<String> mImageList, int mForumBlockId, String content, String code, Integer commentId, Integer replyId) {
        return new HashMap<String, Object>() {{
            put("comment_block_id", mForumBlockId);
            put("content", content);
            put("type", code);
            // commentId and replyId are put even when null, so these keys are present with null
            // values, unlike images below, which is added only when CollectionUtils reports the
            // list as non-empty.
            put("comment_id", commentId);
            put("reply_id", replyId);
            // The device model and OS release come from Build at call time rather than from the
            // caller.
            put("phone_model", Build.MODEL);
            put("system_version", Build.VERSION.RELEASE);
            if (!CollectionUtils.isEmpty(mImageList)) {
                put("images", mImageList);
            }
        }};
    }

    public static Map<String, Object> applyRebate(int id, String contact) {
        return new HashMap<String, Object>() {{
            put("id", id);
            put("phone", contact);
        }};
    }

    public static Map<String, Object> gameId(int gameId) {
        return new HashMap<String, Object>() {{
            put("game_id", gameId);
        }};
    }

    public static Map<String, Object> commentId(int commentId) {
        return new HashMap<String, Object>() {{
            put("comment_id", commentId);
        }};
    }

    public static Map<String, Object> giftpackageId(int giftpackageId) {
        return new HashMap<String, Object>() {{
            put("giftpackage_id", giftpackageId);
        }};
    }

    public static Map<String, String> star(String comment_id) {
        return new HashMap<String, String>() {{
            put("comment_id", comment_id);
        }};
    }

    /**
     * The long SMS id is boxed to Long, while accountBindPhone takes an int and boxes it to
     * Integer, so the same "sms_id" key carries different Java types depending on the builder.
     */
    public static Map accountPhoneLogin(String phone, long id, String code) {
        return new HashMap<String, Object>() {{
            put("phone", phone);
            put("sms_id", id);
            put("code", code);
        }};
    }

    public static Map accountNameLogin(String name, String password) {
        return new HashMap<String, Object>() {{
            put("name", name);
            put("password", password);
        }};
    }

    /**
     * Produces the same keys and values as accountModifyPassword for the same arguments.
     */
    public static Map accountForgetPassword(String phone, long id, String code, String password) {
        return new HashMap<String, Object>() {{
            put("phone", phone);
            put("sms_id", id);
            put("code", code);
            put("password", password);
        }};
    }

    public static Map accountModifyPassword(String phone, long id, String code, String password) {
        return new HashMap<String, Object>() {{
            put("phone", phone);
            put("sms_id", id);
            put("code", code);
            put("password", password);
        }};
    }

    public static Map accountBindPhone(@Field("phone") String phone, @Field("sms_id") int sms_id, @Field("code") String code) {
        return new HashMap<String, Object>() {{
            put("phone", phone);
            put("sms_id", sms_id);
            put("code", code);
        }};
    }

    public static Map accountRealNameCertification(@Field("real_name") String name, @Field("idcard") String IDCard) {
        return new HashMap<String, Object>() {{
            put("real_name", name);
            put("idcard", IDCard);
        }};
    }

    /**
     * Both values are boxed to Long; no price is computed here, the map only carries the inputs.
     */
    public static Map calculationPrice(long original_price, long coupon_id) {
        return new HashMap<String, Object>() {{
            put("original_price", original_price);
            put("coupon_id", coupon_id);
        }};
    }

    public static Map integralOrder(long goods_id, long address_id) {
        return new HashMap<String, Object>() {{
            put("goods_id", goods_id);
            put("address_id", address_id);
        }};
    }

    public static Map deleteAddress(long address_id) {
        return new HashMap<String, Object>() {{
            put("address_id", address_id);
        }};
    }

    public static Map completeTask(String taskKey) {
        return new HashMap<String, Object>() {{
            put("task_key", taskKey);
        }};
    }

    /**
     * apkId goes out under "game_id", and the other app's package name and display name under
     * "package_name" and "name".
     */
    public static Map biHijack(int apkId, String type, String hijackPackageName, String hijackAppName) {
        return new HashMap<String, Object>() {{
            put("game_id", apkId);
            put("type", type);
            put("package_name", hijackPackageName);
            put("name", hijackAppName);
        }};
    }
}
