/*
 * Declares the Retrofit endpoints of the main backend: each method maps to one HTTP call relative
 * to the client's base URL and returns an RxJava Observable of the decoded reply. Paging uses a
 * start offset query parameter. Several methods share one path with different parameters or result
 * types (comment/list, rebate/apply, comment/publish, comment/fabulous, game/list, rebate/list,
 * account/comment). Calls pass through MainRetrofitClient's interceptor, which holds every call
 * except start() while a session refresh is running.
 */
package com.galtavex.box.data.net;

import com.galtavex.box.data.model.ActivityInfo;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.data.model.Answer;
import com.galtavex.box.data.model.AvatarUploadBase64;
import com.galtavex.box.data.model.Block;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.Comment;
import com.galtavex.box.data.model.Contact;
import com.galtavex.box.data.model.ForgetPassword;
import com.galtavex.box.data.model.GameDetailResp;
import com.galtavex.box.data.model.GameNews;
import com.galtavex.box.data.model.GameScore;
import com.galtavex.box.data.model.GiftCategory;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.model.Help;
import com.galtavex.box.data.model.Hijack;
import com.galtavex.box.data.model.HotSearchApk;
import com.galtavex.box.data.model.Invitation;
import com.galtavex.box.data.model.MyRebate;
import com.galtavex.box.data.model.OssToken;
import com.galtavex.box.data.model.PlayingApkWrap;
import com.galtavex.box.data.model.PlayingGame;
import com.galtavex.box.data.model.Rebate;
import com.galtavex.box.data.model.SearchResultResp;
import com.galtavex.box.data.model.ServiceType;
import com.galtavex.box.data.model.Sms;
import com.galtavex.box.data.model.Start;
import com.galtavex.box.data.model.Update;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.Vest;
import com.galtavex.box.data.model.detail.GameRank;
import com.galtavex.box.data.model.detail.Notice;
import com.galtavex.box.data.model.detail.OpenServerResp;
import com.galtavex.box.data.model.forum.CommentType;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.data.model.integral.BoxTask;
import com.galtavex.box.data.model.integral.BoxTaskWrap;
import com.galtavex.box.data.model.integral.Complete;
import com.galtavex.box.data.model.integral.Coupon;
import com.galtavex.box.data.model.integral.IntegralRecord;
import com.galtavex.box.data.model.pay.Order;
import com.galtavex.box.data.model.pay.OrderPrice;
import com.galtavex.box.data.model.pay.OrderRecordWrap;
import com.galtavex.box.data.model.pay.OrderStatus;
import com.galtavex.box.data.model.pay.OrderSubmit;
import com.galtavex.box.data.model.pay.PayCouponCount;
import com.galtavex.box.data.model.pay.PayMethodWrap;
import com.galtavex.box.data.model.pay.PayRechargeInfo;
import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.GameInfo;
import com.peldevia.module.base.data.model.UploadItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MainApi {
    /**
     * Retrofit URL-encodes the query values; start is the paging offset and, being a primitive, is
     * always sent.
     */
    @GET("search")
    Observable<SearchResultResp> search(@Query("keyword") String keyword, @Query("type") String type, @Query("start") int start);

    @GET("hot/list")
    Observable<List<HotSearchApk>> getHotSearch();

    @GET("qiniu_token")
    Observable<UploadItem> getQiNiuToken(@Query("key") String key);

    /**
     * The fixed query string is part of the relative path; this endpoint takes no other
     * parameters.
     */
    @GET("comment/block?type=Comprehensive")
    Observable<List<ForumBlock>> getForumBlock();

    /**
     * Always asks for four blocks; getMyForumBlockList calls the same path with a start offset and
     * no size.
     */
    @GET("account/comment/block?size=4")
    Observable<List<ForumBlock>> getMyForumBlock();

    /**
     * The converter factories serialise the AvatarUploadBase64 body, and the reply is read back as
     * a UserInfo.
     */
    @POST("account/update/avatar/base64")
    Observable<UserInfo> uploadAvatar(@Body AvatarUploadBase64 avatarUploadBase64);

    /**
     * Raw Map bodies, here and in the other Map-taking methods, are serialised as given, so the
     * JSON keys depend entirely on what the caller puts in the map.
     */
    @POST("account/real_name_certification")
    Observable<Boolean> accountRealNameCertification(@Body Map params);

    @GET("category")
    Observable<List<Category>> getCategoryList();

    /**
     * Retrofit drops a query parameter whose value is null, so null for the boxed filters or for
     * sort leaves that filter out; start is primitive and always sent.
     */
    @GET("game/list")
    Observable<List<DlApk>> getGameList(@Query("version_id") Integer versionId,
                               @Query("type_id") Integer typeId,
                               @Query("size_id") Integer sizeId,
                               @Query("sort") String sort,
                               @Query("start") int start);

    @GET("game/details")
    Observable<GameDetailResp> getGameDetail(@Query("game_id") int game_id);

    @GET("account/playing")
    Observable<List<PlayingGame>> getPlayingGameList(@Query("start") int start);

    @GET("account/playing/mini")
    Observable<PlayingApkWrap> getPlayingGamesMini();

    /**
     * One of three methods on comment/list, and the only one that also sends the block id and
     * type; primitive ids are always sent, so 0 goes out as comment_id=0.
     */
    @GET("comment/list")
    Observable<List<ForumComment>> getForumCommentList(@Query("comment_block_id") int blockId,
                                              @Query("sort") String sort,
                                              @Query("comment_id") int commentId,
                                              @Query("type") String type,
                                              @Query("start") int start);

    @GET("game/news/details")
    Observable<GameNews> getNewsDetail(@Query("news_id") int newsId);

    /**
     * addOrmodifyAddress posts the whole Address and gets an Address back, while deleteAddress
     * takes a raw map instead.
     */
    @GET("address/list")
    Observable<List<Address>> getMyAddress(@Query("start") int start);

    @POST("address/edit")
    Observable<Address> addOrmodifyAddress(@Body Address address);

    @POST("address/delete")
    Observable<Boolean> deleteAddress(@Body Map params);

    @POST("account/pwd/change")
    Observable<Boolean> accountModifyPassword(@Body Map params);

    @GET("account/invitation")
    Observable<Invitation> getInvitation();

    @GET("integral/list")
    Observable<List<IntegralRecord>> getIntegralList(@Query("start") int start);

    @GET("coupon/list")
    Observable<List<Coupon>> getMyCouponList(@Query("status") int status,
                                    @Query("start") int start);

    @GET("goods/list")
    Observable<List<Goods>> getShopList(@Query("start") int start);

    /**
     * bi and biHijack post the same kind of raw map to game/bi and game/bi/hijack; only the latter
     * returns a payload, a Hijack.
     */
    @POST("game/bi")
    Observable<Boolean> bi(@Body Map params);

    @POST("game/bi/hijack")
    Observable<Hijack> biHijack(@Body Map params);

    @GET("goods/details")
    Observable<Goods> getGoodsDetails(@Query("goods_id") long id);

    @POST("integral/exchange")
    Observable<Boolean> integralOrder(@Body Map params);

    @GET("order/list")
    Observable<List<OrderRecordWrap>> getPayHistoryList(@Query("start") int start);

    /**
     * The same OrderSubmit body drives the order flow: order/calculation prices it,
     * coupon/list/order/num and coupon/list/order report coupons for it, and order/create places
     * it; orderQuery then reads an order's details by its number.
     */
    @POST("order/calculation")
    Observable<OrderPrice> payOrderCalculation(@Body OrderSubmit orderSubmit);

    @GET("order/payment_option")
    Observable<PayMethodWrap> getPayMethod(@Query("payment_type") String type);

    @GET("order/recharge_option")
    Observable<PayRechargeInfo> payRechargeInfo();

    @GET("order/details")
    Observable<OrderStatus> orderQuery(@Query("order_no") String order_no);

    @POST("order/create")
    Observable<Order> order(@Body OrderSubmit orderSubmit);

    @POST("coupon/list/order/num")
    Observable<PayCouponCount> getPayCouponCount(@Body OrderSubmit orderSubmit);

    @POST("coupon/list/order")
    Observable<List<Coupon>> getPaySelectCouponList(@Body OrderSubmit orderSubmit);

    /**
     * The GameInfo list is serialised as the whole request body; the reply is a list of DlApk
     * entries.
     */
    @POST("account/game")
    Observable<List<DlApk>> getMyAccountGame(@Body List<GameInfo> games);

    @GET("account/details")
    Observable<UserInfo> getMyAccountInfo();

    @POST("account/update")
    Observable<UserInfo> updateAccountInfo(@Body Map<String, String> params);

    @GET("collection/list")
    Observable<List<DlApk>> getGameCollectionList(@Query("start") int start);

    @GET("giftpackage")
    Observable<List<Giftpackage>> getGiftPrivileges(@Query("giftpackage_type_id") int type,
                                           @Query("start") int start);

    @GET("account/giftpackage")
    Observable<List<Giftpackage>> getMyGiftPackageList(@Query("start") int start);

    /**
     * Same comment/list path without the block id and type, so those parameters are absent from
     * the URL.
     */
    @GET("comment/list")
    Observable<List<ForumComment>> getForumCommentReplyList(@Query("sort") String sort,
                                                   @Query("comment_id") int commentId,
                                                   @Query("start") int start);

    /**
     * Same path again, keyed by a long game_id and decoded into Comment rather than ForumComment.
     */
    @GET("comment/list")
    Observable<List<Comment>> getCommentList(@Query("game_id") long gameId,
                                    @Query("sort") String sort,
                                    @Query("start") int start);

    /**
     * submitComment and publishComment both post to comment/publish; this one takes a String map
     * and expects a Boolean, the other takes a raw map and leaves the reply untyped.
     */
    @POST("comment/publish")
    Observable<Boolean> submitComment(@Body Map<String, String> params);

    /**
     * Shares comment/fabulous with fabulousComment, which takes a raw map and leaves the reply
     * untyped.
     */
    @POST("comment/fabulous")
    Observable<Boolean> star(@Body Map<String, String> params);

    @GET("comment/type")
    Observable<List<CommentType>> getCommentTypeList();

    @GET("game/news")
    Observable<List<GameNews>> getGameNewsList(@Query("game_id") int gameId,
                                      @Query("start") int start,
                                      @Query("size") int size,
                                      @Query("type") String type);

    @GET("game/rank")
    Observable<List<DlApk>> getGameRankList(@Query("top_category_id") int category);

    /**
     * Retrofit repeats an iterable query once per element, so categoryIds [3, 7] becomes
     * category_ids=3&category_ids=7; a null list or a null topCategoryId adds nothing.
     */
    @GET("game/query")
    Observable<List<DlApk>> getQueryGameList(@Query("top_category_id") Integer topCategoryId,
                                    @Query("category_ids") List<Integer> categoryIds,
                                    @Query("length") String length,
                                    @Query("sort") String sort,
                                    @Query("start") int start);

    /**
     * Calls game/list with only an offset, so none of getGameList's filters are sent.
     */
    @GET("game/list")
    Observable<List<DlApk>> getRecentApkList(@Query("start") int start);

    @GET("block/list")
    Observable<List<Block>> queryBlockList(@Query("top_category_id") long categoryId);

    @GET("ad/list")
    Observable<List<Ad>> queryAd(@Query("type") String type, @Query("top_category_id") long categoryId);

    @GET("block/content")
    Observable<List<DlApk>> queryBlockContent(@Query("block_id") int blockId,
                                     @Query("start") int start,
                                     @Query("size") int size);

    /**
     * The Start reply carries the user and their session. StartRetryRecovery calls this blockingly
     * to put a new session into the shared headers; MainRetrofitClient's interceptor never holds
     * URLs containing /start, so this call goes through while a refresh is running.
     */
    @GET("start")
    Observable<Start> start();

    @GET("sms_send")
    Observable<Sms> accountSendCode(@Query("phone") String phone, @Query("type") String type);

    @POST("account/bind/phone")
    Observable<Boolean> accountBindPhone(@Body Map params);

    /**
     * accountNameLogin and accountPhoneLogin both post a raw map and both decode the reply as
     * UserInfo.
     */
    @POST("account/login")
    Observable<UserInfo> accountNameLogin(@Body Map params);

    @POST("account/login/phone")
    Observable<UserInfo> accountPhoneLogin(@Body Map params);

    @POST("account/pwd/forget")
    Observable<ForgetPassword> accountForgetPassword(@Body Map params);

    @GET("help/question/type")
    Observable<List<Help>> getHelpList();

    @GET("help/question/list")
    Observable<List<Answer>> getQuestionList(@Query("question_type_id") int typeId);

    @GET("help/customer_service")
    Observable<List<ServiceType>> getServiceTypeList();

    /**
     * account/comment also backs getMyForumCommentList, which decodes the same path into
     * ForumComment instead of Comment.
     */
    @GET("account/comment")
    Observable<List<Comment>> getMyCommentList(@Query("start") int start);

    /**
     * rebate/list also backs getRebateList, which decodes the same path into Rebate instead of
     * MyRebate.
     */
    @GET("rebate/list")
    Observable<List<MyRebate>> getMyRebateList(@Query("start") int start);

    /**
     * applyRebate and applyRebate2 post to the same path and differ only in the declared map type.
     */
    @POST("rebate/apply")
    Observable<Object> applyRebate(@Body Map<String, Object> apkRecords);

    @POST("rebate/apply")
    Observable<Object> applyRebate2(@Body Map apkRecords);

    @GET("rebate/apply/list")
    Observable<List<Rebate>> getRebateApplyList(@Query("start") int start);

    @GET("rebate/list")
    Observable<List<Rebate>> getRebateList(@Query("start") int start);

    @GET("vest")
    Observable<Vest> getVest();

    @GET("game/notice")
    Observable<List<Notice>> getNotice(@Query("game_id") int game_id,
                              @Query("size") int size,
                              @Query("start") int start);

    @GET("game/open_server")
    Observable<OpenServerResp> getOpenServerList(@Query("game_id") int game_id,
                                        @Query("size") int size,
                                        @Query("start") int start);

    /**
     * The gift package id goes in a JSON body map here, while getGiftDetail sends it as a query
     * parameter.
     */
    @POST("giftpackage/receive")
    Observable<Giftpackage> receiveGiftPackage(@Body Map<String, Object> giftpackageId);

    @GET("giftpackage/details")
    Observable<Giftpackage> getGiftDetail(@Query("giftpackage_id") int giftpackageId);

    @GET("giftpackage/hot")
    Observable<List<DlApk>> getHotGifts(@Query("giftpackage_type_id") int giftpackage_type_id);

    @GET("check")
    Observable<Update> checkUpdate();

    @GET("giftpackage/type")
    Observable<List<GiftCategory>> getGiftCategory();

    @GET("help/business_cooperation")
    Observable<List<Contact>> getContactList();

    @GET("game/star")
    Observable<GameScore> getGameScore(@Query("game_id") long game_id);

    @GET("comment/hot")
    Observable<List<ForumComment>> getHotForumComment(@Query("start") int start);

    @GET("game/giftpackage")
    Observable<List<Giftpackage>> getGameGiftList(@Query("game_id") int game_id,
                                         @Query("start") int start);

    @GET("game/activity")
    Observable<List<ActivityInfo>> getGameActivityList(@Query("game_id") int game_id,
                                              @Query("start") int start,
                                              @Query("size") int size);

    @GET("game/activity/details")
    Observable<ActivityInfo> getActivityDetail(@Query("activity_id") int id);

    /**
     * The page size is fixed at 10 in the path; only game_id varies.
     */
    @GET("game/role/rank?size=10")
    Observable<List<GameRank>> getGameRoleRank(@Query("game_id") int game_id);

    @GET("account/comment/block")
    Observable<List<ForumBlock>> getMyForumBlockList(@Query("start") int start);

    @GET("account/comment")
    Observable<List<ForumComment>> getMyForumCommentList(@Query("start") int start);

    @GET("task/list")
    Observable<List<BoxTaskWrap>> getTaskList();

    @GET("task/details")
    Observable<BoxTask> getTask(@Query("key") String taskKey);

    @GET("oss_token")
    Observable<OssToken> getOssToken(@Query("key") String key, @Query("type") String type);

    @PUT
    @RawRequest
    Observable<Object> uploadOssFile(
            @Url String url,
            @Header("Authorization") String Authorization,
            @Header("Date") String date,
            @Header("Content-Type") String contentType,
            @Body RequestBody body);

    @POST("feedback/submit")
    Observable<Boolean> submitFeedbackData(@Body Map feedback);

    @POST("comment/publish")
    Observable<Object> publishComment(@Body Map params);

    @POST("task/complete")
    Observable<Complete> completeTask(@Body Map params);

    @POST("comment/fabulous")
    Observable<Object> fabulousComment(@Body Map params);

    @POST("collection/todo")
    Observable<Object> toggleCollect(@Body Map<String, Object> body);
}
