/*
 * Declares the Retrofit service interface the app uses to call its backend for login, shop
 * products and orders, points, topics, activities, videos, articles, live rooms, follows, friends,
 * reminders and health tests. Retrofit builds an implementation at runtime, and each method's
 * annotations turn its arguments into one HTTP request: @Path fills URL segments, @Query adds
 * query parameters, @Field builds a form body, @Body sends a body and @Header sets a header. Every
 * method returns an RxJava Observable, so no request goes out until that Observable is subscribed.
 * Most calls send the session token as a "token" header, but a few send it as a query parameter or
 * a form field. Responses arrive either wrapped in BaseResponse or BaseCodeResponse, or as
 * standalone response beans.
 */
package com.brivitec.healthyelders.apiserver;

import com.brivitec.healthyelders.bean.ActivityItemBean;
import com.brivitec.healthyelders.bean.AddressBean;
import com.brivitec.healthyelders.bean.ArticleListResBean;
import com.brivitec.healthyelders.bean.ArticleTypeResBean;
import com.brivitec.healthyelders.bean.BannerListResBean;
import com.brivitec.healthyelders.bean.BaseBean;
import com.brivitec.healthyelders.bean.BaseCodeResponse;
import com.brivitec.healthyelders.bean.BaseListBean;
import com.brivitec.healthyelders.bean.BlackOrderBean;
import com.brivitec.healthyelders.bean.ChannelBean;
import com.brivitec.healthyelders.bean.CommentBean;
import com.brivitec.healthyelders.bean.CommonDict;
import com.brivitec.healthyelders.bean.CreateLiveBean;
import com.brivitec.healthyelders.bean.FriendDetailBean;
import com.brivitec.healthyelders.bean.GiftResponse;
import com.brivitec.healthyelders.bean.GoodsBean;
import com.brivitec.healthyelders.bean.GoodsDetailBean;
import com.brivitec.healthyelders.bean.HealthLabelBean;
import com.brivitec.healthyelders.bean.HealthRecordBean;
import com.brivitec.healthyelders.bean.HealthResult;
import com.brivitec.healthyelders.bean.HealthStartBean;
import com.brivitec.healthyelders.bean.InRoomResBean;
import com.brivitec.healthyelders.bean.JfmxBean;
import com.brivitec.healthyelders.bean.JfspBean;
import com.brivitec.healthyelders.bean.LifeRemindBean;
import com.brivitec.healthyelders.bean.LiveTypeResBean;
import com.brivitec.healthyelders.bean.LoginBean;
import com.brivitec.healthyelders.bean.LoginResBean;
import com.brivitec.healthyelders.bean.MatchUserBean;
import com.brivitec.healthyelders.bean.MessageBean;
import com.brivitec.healthyelders.bean.MyFollowListListBean;
import com.brivitec.healthyelders.bean.MyFriendBean;
import com.brivitec.healthyelders.bean.OrderDetailBean;
import com.brivitec.healthyelders.bean.OrderListBean;
import com.brivitec.healthyelders.bean.ProductList;
import com.brivitec.healthyelders.bean.ProductType;
import com.brivitec.healthyelders.bean.RequestMatchBean;
import com.brivitec.healthyelders.bean.RoomBean;
import com.brivitec.healthyelders.bean.RoomListResBean;
import com.brivitec.healthyelders.bean.SCTopicListBean;
import com.brivitec.healthyelders.bean.StartRoomResBean;
import com.brivitec.healthyelders.bean.TalentBean;
import com.brivitec.healthyelders.bean.TopicDetailBean;
import com.brivitec.healthyelders.bean.TopicListBean;
import com.brivitec.healthyelders.bean.UpdateUserInfoReq;
import com.brivitec.healthyelders.bean.UserInfoBean;
import com.brivitec.healthyelders.bean.UserInfoResBean;
import com.brivitec.healthyelders.bean.VideoCollectBean;
import com.brivitec.healthyelders.bean.VideoListResBean;
import com.brivitec.healthyelders.bean.VideoTypeResBean;
import com.brivitec.healthyelders.bean.WebchatBindBean;
import com.brivitec.healthyelders.bean.WxPayBean;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiServer {
    @FormUrlEncoded
    @POST("app/login")
    Observable<LoginResBean> toLogin(@Field("token") String token);


    /**
     * The path is fixed and takes no arguments, so every call requests the same resource.
     */
    @GET("user/1")
    Observable<LoginBean> getRecommendPoetry();

    /**
     * page and limit become path segments, and Retrofit rejects a null path value when it builds
     * the request. The three String filters are query parameters that are left out when null, so
     * productList(1, 10, null, "tea", null) requests app/product/list/1/10?name=tea.
     */
    @GET("app/product/list/{page}/{limit}")
    Observable<ProductList> productList(@Path("page") Integer page,@Path("limit") Integer limit,@Query("typeId") String typeId, @Query("name") String name,@Query("isRecommend") String isRecommend);
    /**
     * Takes no token and returns the whole type list inside the BaseResponse envelope, with no
     * paging.
     */
    @GET("app/product/type/list")
    Observable<BaseResponse<ArrayList<ProductType>>> productType();
    /**
     * productSkuId is a String here, while showGoodsState passes the same path name as an Integer.
     * Either way Retrofit converts it to text and URL-encodes it into the segment.
     */
    @GET("app/product/info/{productSkuId}")
    Observable<BaseResponse<GoodsDetailBean>> productInfo(@Path("productSkuId") String productSkuId);
    @GET("app/address/info")
    Observable<BaseResponse<AddressBean>> getAddressInfo(@Header("token") String token);
    /**
     * The RequestBody is sent unchanged, so the caller chooses its content type and encoding.
     */
    @POST("app/address/saveOrUpdate")
    Observable<BaseResponse<String>> saveAddressInfo(@Header("token") String token,@Body RequestBody body);
    /**
     * The values after type are Strings, so count and allPrice go out exactly as the caller
     * formatted them.
     */
    @POST("app/order/{type}/create")
    Observable<BaseResponse<String>> createOrder(@Header("token") String token,@Path("type") Integer type, @Query("productSkuId") String productSkuId,@Query("addressId") String addressId,@Query("count") String count,@Query("allPrice") String allPrice,@Query("isCash") String isCash);
    /**
     * payWay is a query parameter and is omitted when null. The payment data comes back as a
     * WxPayBean inside the envelope.
     */
    @POST("app/pay/{orderCode}")
    Observable<BaseResponse<WxPayBean>> pay(@Header("token") String token, @Path("orderCode") String orderCode, @Query("payWay") String payWay);
    @GET("app/order/info/{orderCode}")
    Observable<BaseResponse<OrderDetailBean>> orderDetail(@Header("token") String token, @Path("orderCode") String orderCode);
    /**
     * Fills four path segments by name. For example, type 1, status "0", page 2 and limit 10 give
     * app/order/1/list/0/2/10. status is a String, so any text the caller passes becomes that
     * segment.
     */
    @GET("app/order/{type}/list/{status}/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<OrderListBean>>> getOrderList(@Header("token") String token, @Path("type") Integer type, @Path("status") String status, @Path("page") Integer page, @Path("limit") Integer limit);

    /**
     * Points-product list and points-detail list share the same token, page and limit shape and
     * differ only in path and item bean.
     */
    @GET("app/integral/product/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<JfspBean>>> getJfspList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit);
    @GET("app/integral/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<JfmxBean>>> getJfmxList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit);
    /**
     * Sends no token at all, unlike the personal topic lists below.
     */
    @GET("app/topic/list/{page}/{limit}")
    Observable<BaseResponse<TopicListBean>> getTopList(@Path("page") Integer page, @Path("limit") Integer limit);
    /**
     * The token goes in the query string, so a null token drops the parameter and the request is
     * sent without one.
     */
    @GET("app/topic/info/{topicId}")
    Observable<BaseResponse<TopicDetailBean>> getTopicDetail(@Path("topicId") Integer topicId, @Query("token") String token);
    @GET("app/mine/follow/list/{page}/{limit}")
    Observable<BaseResponse<MyFollowListListBean>> getMyFollowList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit);
    /**
     * Each count endpoint returns a bare Integer inside BaseResponse.
     */
    @GET("app/mine/follow/count")
    Observable<BaseResponse<Integer>> getGZCount(@Header("token") String token);
    @GET("app/mine/fans/count")
    Observable<BaseResponse<Integer>> getFSCount(@Header("token") String token);
    @GET("app/mine/collection/count")
    Observable<BaseResponse<Integer>> getSCCount(@Header("token") String token);

    /**
     * Fans reuse the same MyFollowListListBean result type as the follow list.
     */
    @GET("app/mine/fans/list/{page}/{limit}")
    Observable<BaseResponse<MyFollowListListBean>> getMyFansList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit);
    @GET("app/mine/topic/list/{page}/{limit}")
    Observable<BaseResponse<TopicListBean>> getMyTopicList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit);
    /**
     * Collected topics parse into SCTopicListBean, not the TopicListBean used by the other topic
     * lists.
     */
    @GET("app/mine/topic/collection/list/{page}/{limit}")
    Observable<BaseResponse<SCTopicListBean>> getCollectionList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit);
    /**
     * The payload is typed Object, so callers can rely only on the envelope fields.
     */
    @POST("app/order/take/{orderCode}")
    Observable<BaseResponse<Object>> orderTake(@Header("token") String token, @Path("orderCode") String orderCode);
    /**
     * Although the path ends in .png, the response is parsed as a BaseResponse holding a String,
     * not as image bytes.
     */
    @GET("app/user/inviteFriend.png")
    Observable<BaseResponse<String>> getSupplyFriend(@Header("token") String token);
    /**
     * A POST with no body; the header token alone identifies the user.
     */
    @POST("app/user/sign/in")
    Observable<BaseResponse<BaseListBean<Object>>> doSign(@Header("token") String token);
    @GET("app/channel/list")
    Observable<BaseResponse<ArrayList<ChannelBean>>> channelList();


    @GET("app/activity/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<ActivityItemBean>>> getActivityList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit);
    /**
     * As in getTopicDetail, the token goes in the query string rather than a header.
     */
    @GET("app/activity/info/{activityId}")
    Observable<BaseResponse<ActivityItemBean>> getActivityDetail(@Path("activityId") String activityId, @Query("token") String token);
    /**
     * Sends a bodiless POST to the participate path for the given activity.
     */
    @POST("app/activity/participate/{activityId}")
    Observable<BaseResponse<String>> cancelSign(@Header("token") String token, @Path("activityId") String activityId);
    @GET("app/mine/activity/list/{status}/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<ActivityItemBean>>> getMyActivityList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit, @Path("status") String status);
    @GET("app/mine/message/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<MessageBean>>> messageList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit);


    @GET("app/videotype/{parentId}/list")
    Observable<VideoTypeResBean> getVideoType(@Path("parentId") Integer parentId);
    /**
     * pageNumber and pageSize fill {page} and {limit}. The four String filters are optional query
     * parameters, and each one is dropped when null.
     */
    @GET("app/video/list/{page}/{limit}")
    Observable<VideoListResBean> getVideoList(@Path("page") Integer pageNumber, @Path("limit") Integer pageSize, @Query("typeId") String typeId, @Query("recommend") String recommend, @Query("title") String title, @Query("userId") String userId);
    /**
     * page, pageSize and videoId are primitive ints, so they can never be null and are always
     * sent.
     */
    @GET("app/video/comment/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<CommentBean>>> commentList(@Header("token") String token, @Path("page") int page, @Path("limit") int pageSize, @Query("videoId") int videoId);
    /**
     * The comment text goes in the URL-encoded query string, not the body, so long or non-ASCII
     * text lengthens the URL.
     */
    @POST("app/video/comment")
    Observable<BaseResponse<Object>> sendComment(@Header("token") String token, @Query("videoId") int videoId, @Query("content") String content);
    @POST("app/video/collection")
    Observable<BaseResponse<Object>> favorVideo(@Header("token") String token, @Query("videoId") int videoId);
    /**
     * type is a primitive int, so it is always present in the query string.
     */
    @POST("app/video/zan")
    Observable<BaseResponse<Object>> likeVideo(@Header("token") String token, @Query("videoId") int videoId, @Query("type") int type);
    /**
     * A GET whose targetId and content both travel as query parameters.
     */
    @GET("app/report/userInfo")
    Observable<BaseResponse<String>> report(@Header("token") String token, @Query("targetId") String targetId, @Query("content") String content);
    /**
     * title is an optional query filter and is omitted when null.
     */
    @GET("app/video/collection/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<VideoCollectBean>>> getVideoCollectionList(@Header("token") String token, @Path("page") Integer pageNumber, @Path("limit") Integer pageSize, @Query("title") String title);



    /**
     * Article types and lists return standalone response beans, not the BaseResponse envelope, and
     * take no token.
     */
    @GET("app/articletype/list")
    Observable<ArticleTypeResBean> getArticleType();
    @GET("app/article/list/{page}/{limit}")
    Observable<ArticleListResBean> getArticleList(@Path("page") Integer page,@Path("limit") Integer limit, @Query("typeId") String typeId, @Query("recommend") String recommend);


    @GET("app/livetype/list")
    Observable<LiveTypeResBean> getLiveType();
    /**
     * typeId comes before paging in the path, and the token is a query parameter here.
     */
    @GET("app/live/list/{typeId}/{page}/{limit}")
    Observable<RoomListResBean> getRoomList(@Path("typeId") Integer typeId, @Path("page") Integer pageNumber, @Path("limit") Integer pageSize, @Query("token") String token);
    /**
     * Returns a GiftResponse bean directly, not through BaseResponse.
     */
    @GET("app/live/gift/list")
    Observable<GiftResponse> getGiftList(@Header("token") String token);
    @GET("app/live/{livePlanId}/product/info")
    Observable<BaseResponse<GoodsBean>> getLivingGoods(@Header("token") String token, @Path("livePlanId") String livePlanId);

    /**
     * Returns every product of the live plan as one unpaged list; getLivingGoods returns a single
     * GoodsBean for the same plan.
     */
    @GET("app/live/{livePlanId}/product/list")
    Observable<BaseResponse<ArrayList<GoodsBean>>> getProductList(@Header("token") String token, @Path("livePlanId") String livePlanId);
    /**
     * The Integer id fills {productSkuId}; livePlanId is a String and fills the first segment.
     */
    @POST("app/live/{livePlanId}/product/update/{productSkuId}")
    Observable<BaseResponse<String>> showGoodsState(@Header("token") String token, @Path("livePlanId") String livePlanId, @Path("productSkuId") Integer id);
    /**
     * Setter and getter share the same lianmai path and differ only in HTTP method, POST versus
     * GET.
     */
    @POST("app/live/{livePlanId}/update/lianmai")
    Observable<BaseResponse<String>> setMicStatus(@Header("token") String token, @Path("livePlanId") String livePlanId);
    @GET("app/live/{livePlanId}/lianmai")
    Observable<BaseResponse<String>> getMicStatus(@Header("token") String token, @Path("livePlanId") String livePlanId);
    /**
     * A double query value is written with String.valueOf, so 10 is sent as "10.0" and 0.1 as
     * "0.1".
     */
    @POST("app/live/gift/recharge")
    Observable<BaseResponse<WxPayBean>> reCharge(@Header("token") String token, @Query("totalFee") double totalFee);
    @POST("app/live/gift/give")
    Observable<BaseResponse<String>> sendGift(@Header("token") String token, @Query("giftId") String giftId, @Query("targetId") String targetId);
    /**
     * livePlanId goes into the form body; a null Integer leaves the field out.
     */
    @FormUrlEncoded
    @POST("app/live/inRoom")
    Observable<InRoomResBean> toInRoom(@Header("token") String token, @Field("livePlanId") Integer livePlanId);

    /**
     * All four counters are boxed Long form fields, so any null one is left out of the body.
     * finishLive below uses primitive longs in the query string instead, so it always sends all
     * four.
     */
    @FormUrlEncoded
    @POST("app/live/end")
    Observable<BaseBean> toEndLive(@Header("token") String token, @Field("liveSceneId") Long liveSceneId, @Field("pushDuration") Long pushDuration,  @Field("visitorNum") Long visitorNum, @Field("inPeopleNum") Long inPeopleNum);

    @FormUrlEncoded
    @POST("app/live/subscribe")
    Observable<BaseBean> toSubscribeRoom(@Header("token") String token, @Field("livePlanId") Integer livePlanId);

    /**
     * Unlike the subscribe and in-room calls, livePlanId is sent as a query parameter rather than
     * a form field.
     */
    @POST("app/live/start")
    Observable<StartRoomResBean> toStartRoom(@Header("token") String token, @Query("livePlanId") Integer livePlanId);

    @GET("app/mine/live/list/{page}/{limit}")
    Observable<RoomListResBean> getMyRoomList(@Header("token") String token, @Path("page") Integer pageNumber, @Path("limit") Integer pageSize);

    @GET("app/mine/live/subscribe/list/{page}/{limit}")
    Observable<RoomListResBean> getMySubRoomList(@Header("token") String token, @Path("page") Integer pageNumber, @Path("limit") Integer pageSize);

    /**
     * Sends a bodiless POST keyed by the topic id in the path.
     */
    @POST("app/topic/collection/{topicId}")
    Observable<BaseResponse<Object>> toCollection(@Header("token") String token,@Path("topicId") Integer topicId);
    /**
     * The comment text goes in the form-encoded body, not the query string as in sendComment.
     */
    @FormUrlEncoded
    @POST("app/topic/comment/{topicId}")
    Observable<BaseResponse<Object>> toDiscuss(@Header("token") String token,@Path("topicId") Integer topicId, @Field("comment") String comment);
    @FormUrlEncoded
    @POST("app/mine/subscribe/delete")
    Observable<BaseBean> delSubscribe(@Header("token") String token, @Field("livePlanId") Integer livePlanId);


    /**
     * Returns UserInfoResBean directly, without the BaseResponse envelope.
     */
    @GET("app/mine/userInfo")
    Observable<UserInfoResBean> getUserInfo(@Header("token") String token);

    /**
     * liveHomeId is a String here but a long in putBlackOrder. Both become the same kind of path
     * text.
     */
    @GET("app/anchor/live/{liveHomeId}/{type}/blacklist")
    Observable<BaseResponse<ArrayList<BlackOrderBean>>> getBlackList(@Header("token") String token, @Path("liveHomeId") String liveHomeId,@Path("type") Integer type);
    @GET("app/anchor/live/auth")
    Observable<BaseResponse<String>> checkZBPermission(@Header("token") String token);
    @GET("app/anchor/live/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<RoomBean>>> getMyLiveList(@Header("token") String token, @Path("page") Integer pageIndex, @Path("limit") Integer pageSize);
    /**
     * The Java parameter key fills the {type} path segment.
     */
    @GET("app/common/dict/{type}")
    Observable<BaseResponse<CommonDict>> commonDict(@Header("token") String token,@Path("type") Integer key);
    /**
     * All six values are plain strings sent as query parameters, and any null one is omitted.
     */
    @POST("app/anchor/live/apply")
    Observable<BaseResponse<Object>> toSQZB(@Header("token") String token,@Query("name") String name,@Query("mobile") String mobile,@Query("cardFront") String cardFront,@Query("cardBack") String cardBack,@Query("photos") String photos,@Query("reason") String reason);
    /**
     * The caller builds the RequestBody, for example a multipart body. The server's reply is a
     * single String inside the envelope.
     */
    @POST("app/common/file/upload")
    Observable<BaseResponse<String>> uploadFile(@Header("token") String token,@Body RequestBody body);
    @FormUrlEncoded
    @POST("app/anchor/live/inRoom")
    Observable<BaseResponse<CreateLiveBean>> goToLiveRoom(@Header("token") String token, @Field("liveHomeId") Integer liveHomeId);
    @POST("app/anchor/live/{liveHomeId}/{type}/{uId}")
    Observable<BaseResponse<String>> putBlackOrder(@Header("token") String token, @Path("liveHomeId") long liveHomeId,@Path("uId") String uId,@Path("type") Integer type);
    /**
     * Same shape as putBlackOrder, but under app/live and keyed by livePlanId.
     */
    @POST("app/live/{livePlanId}/{type}/{uId}")
    Observable<BaseResponse<String>> teacherPutBlackOrder(@Header("token") String token, @Path("livePlanId") long livePlanId,@Path("uId") String uId,@Path("type") Integer type);
    /**
     * Mixes a caller-built body with a title query parameter in one POST.
     */
    @POST("app/anchor/live/start")
    Observable<BaseResponse<CreateLiveBean>> startLive(@Header("token") String token, @Body RequestBody body,@Query("title") String title);

    /**
     * Primitive longs cannot be null, so all four statistics always appear in the query string.
     */
    @POST("app/anchor/live/end")
    Observable<BaseResponse<BaseBean>> finishLive(@Header("token") String token, @Query("liveSceneId") long liveSceneId,@Query("pushDuration") long pushDuration,@Query("inPeopleNum") long inPeopleNum,@Query("visitorNum") long visitorNum);
    @GET("app/live/{livePlanId}/{type}/blacklist")
    Observable<BaseResponse<ArrayList<BlackOrderBean>>> getTeacherBlackList(@Header("token") String token, @Path("livePlanId") String livePlanId,@Path("type") Integer type);
    /**
     * Typed Object, so the result is whatever generic structure the configured converter produces,
     * and callers must read it themselves.
     */
    @GET("app/mine/imInfo")
    Observable<Object> getIMInfo(@Header("token") String token);
    @GET("app/banner/list/{type}")
    Observable<BannerListResBean> getBannerList(@Path("type") Integer type);
    @GET("app/user/followed/{type}/{targetId}")
    Observable<BaseResponse<Boolean>> checkFollowUser(@Header("token") String token, @Path("type") Integer type,@Path("targetId") String targetId);
    /**
     * toFollowUser and toFollow hit the same endpoint and differ only in targetId type. A null
     * Integer targetId is rejected, while a String is placed in the path as text.
     */
    @POST("app/user/follow/{type}/{targetId}")
    Observable<BaseResponse<Object>> toFollowUser(@Header("token") String token, @Path("type") Integer type,@Path("targetId") String targetId);
    @POST("app/user/follow/{type}/{targetId}")
    Observable<BaseResponse<Object>> toFollow(@Header("token") String token, @Path("type") Integer type,@Path("targetId") Integer targetId);
    /**
     * mobile is sent as a form field.
     */
    @FormUrlEncoded
    @POST("app/common/send/sms")
    Observable<BaseResponse<Object>> getCode(@Header("token") String token, @Field("mobile") String mobile);
    /**
     * All three values go in the form body, and null ones are omitted.
     */
    @FormUrlEncoded
    @POST("app/bind/mobile")
    Observable<BaseResponse<WebchatBindBean>> bindPhone(@Header("token") String token, @Field("wxUserId") String wxUserId, @Field("mobile") String mobile, @Field("code") String code);
    /**
     * Parsed with BaseCodeResponse rather than BaseResponse, so callers read its envelope
     * differently.
     */
    @GET("app/user/user/info/{type}/{uId}")
    Observable<BaseCodeResponse<FriendDetailBean>> friendInfo(@Header("token") String token, @Path("type") Integer type, @Path("uId") String uId);
    /**
     * uId is an optional query filter that is dropped when null.
     */
    @GET("app/talent/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<TalentBean>>> friendTalentList(@Header("token") String token, @Path("page") Integer pageNumber, @Path("limit") Integer pageSize, @Query("uId") String uId);
    @GET("app/life/remind/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<LifeRemindBean>>> lifeRemindList(@Header("token") String token, @Path("page") Integer page, @Path("limit") Integer limit);

    /**
     * ids is one query string, so the caller must join several ids into whatever single value the
     * server accepts.
     */
    @POST("app/talent/delete")
    Observable<BaseResponse<Object>> delTalent(@Header("token") String token, @Query("ids") String ids);
    @GET("app/mine/talent/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<TalentBean>>> myTalentList(@Header("token") String token, @Path("page") Integer pageNumber, @Path("limit") Integer pageSize);

    /**
     * Save and update send the same LifeRemindBean, serialized by the Retrofit instance's
     * converter, and differ only in path.
     */
    @POST("app/life/remind/save")
    Observable<BaseResponse<Object>> saveRemind(@Header("token") String token, @Body LifeRemindBean body);
    @POST("app/life/remind/update")
    Observable<BaseResponse<Object>> editRemind(@Header("token") String token, @Body LifeRemindBean body);
    /**
     * The Java parameter id fills {remindId}.
     */
    @POST("app/life/remind/delete/{remindId}")
    Observable<BaseResponse<Object>> delRemind(@Header("token") String token, @Path("remindId") Integer id);

    @GET("app/mine/friend/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<MyFriendBean>>> myFriendList(@Header("token") String token, @Path("page") Integer pageNumber, @Path("limit") Integer pageSize);
    /**
     * A GET that passes type and code as query parameters and returns a WebchatBindBean inside the
     * envelope.
     */
    @GET("app/wx/authorize")
    Observable<BaseResponse<WebchatBindBean>> webChatLogin(@Header("token") String token, @Query("type") String type, @Query("code") String code);
    /**
     * Sends no token header. The LoginResBean comes wrapped in BaseResponse here, unlike toLogin,
     * which returns it bare.
     */
    @FormUrlEncoded
    @POST("app/short/login")
    Observable<BaseResponse<LoginResBean>> toCodeLogin(@Field("shortCode") String shortCode);
    /**
     * The suggestion text travels in the query string, not a body.
     */
    @POST("app/mine/suggest")
    Observable<BaseResponse<Object>> suggest(@Header("token") String token, @Query("content") String content);
    /**
     * The request bean is serialized as the body, and the reply carries a UserInfoBean.
     */
    @POST("app/mine/user/update")
    Observable<BaseResponse<UserInfoBean>> updateUserInfo(@Header("token") String token, @Body UpdateUserInfoReq updateUserInfoReq);
    /**
     * Like friendInfo, this is parsed with BaseCodeResponse rather than BaseResponse.
     */
    @POST("app/user/match")
    Observable<BaseCodeResponse<MatchUserBean>> matchFriend(@Header("token") String token, @Body RequestMatchBean body);
    @GET("app/evaluate/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<HealthLabelBean>>> healthTestList(@Header("token") String token, @Path("page") Integer pageNumber, @Path("limit") Integer pageSize);
    @GET("app/evaluate/result/list/{page}/{limit}")
    Observable<BaseResponse<BaseListBean<HealthRecordBean>>> healthTestRecord(@Header("token") String token, @Path("page") Integer pageNumber, @Path("limit") Integer pageSize);
    /**
     * Fetches the questions for one test by questionsId; the same id is passed to
     * healthTestSubmit.
     */
    @GET("app/evaluate/start/{questionsId}")
    Observable<BaseResponse<HealthStartBean>> healthTestStart(@Header("token") String token, @Path("questionsId") Integer questionsId);
    /**
     * All answers travel as one query string.
     */
    @POST("app/evaluate/end/{questionsId}")
    Observable<BaseResponse<HealthResult>> healthTestSubmit(@Header("token") String token, @Path("questionsId") Integer questionsId, @Query("answers") String answers);



}
