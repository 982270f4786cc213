/*
 * Declares the HTTP endpoints the app calls as one Retrofit interface. Each method turns its
 * annotation's relative path and its @Path, @Query and @Body arguments into a request, and returns
 * an RxJava Observable of the parsed JSON entity. RetrofitClient builds the implementation from
 * this interface against a base URL, and relative paths such as user/login are appended to that
 * URL. Callers subscribe to the returned Observable to send the request. The entity type decides
 * how the response body is read, so the same path can appear under several methods with different
 * result types.
 */
package com.cm.wechatgroup.retrofit;

import com.cm.wechatgroup.retrofit.entity.AliPayEntity;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.AllGroupTypesEntity;
import com.cm.wechatgroup.retrofit.entity.AmountChangeEntity;
import com.cm.wechatgroup.retrofit.entity.BannerEntity;
import com.cm.wechatgroup.retrofit.entity.ChangeInfoBody;
import com.cm.wechatgroup.retrofit.entity.ChangePwdBody;
import com.cm.wechatgroup.retrofit.entity.ChannelDataEntity;
import com.cm.wechatgroup.retrofit.entity.CheckedStoreEntity;
import com.cm.wechatgroup.retrofit.entity.ClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;
import com.cm.wechatgroup.retrofit.entity.CollectionBody;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.retrofit.entity.FReleaseGroupBody;
import com.cm.wechatgroup.retrofit.entity.FReleasePersonBody;
import com.cm.wechatgroup.retrofit.entity.FindPwdBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.GroupCanReleaseEntity;
import com.cm.wechatgroup.retrofit.entity.GroupDetailEntity;
import com.cm.wechatgroup.retrofit.entity.GroupListEntity;
import com.cm.wechatgroup.retrofit.entity.GroupReviewDetailEntity;
import com.cm.wechatgroup.retrofit.entity.GroupTypeEntity;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;
import com.cm.wechatgroup.retrofit.entity.HotClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.HotEntity;
import com.cm.wechatgroup.retrofit.entity.HotGroupWordsEntity;
import com.cm.wechatgroup.retrofit.entity.HotSearchEntity;
import com.cm.wechatgroup.retrofit.entity.InfoEntity;
import com.cm.wechatgroup.retrofit.entity.InvitationEntity;
import com.cm.wechatgroup.retrofit.entity.LoginBody;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.MNDetailEntity;
import com.cm.wechatgroup.retrofit.entity.MNListEntity;
import com.cm.wechatgroup.retrofit.entity.MNReleaseBody;
import com.cm.wechatgroup.retrofit.entity.MPDetailEntity;
import com.cm.wechatgroup.retrofit.entity.MiniPListEntity;
import com.cm.wechatgroup.retrofit.entity.MoreNearEntity;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;
import com.cm.wechatgroup.retrofit.entity.NoticeEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.PayBody;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;
import com.cm.wechatgroup.retrofit.entity.PersonReviewDetailEntity;
import com.cm.wechatgroup.retrofit.entity.PersonTypeEntity;
import com.cm.wechatgroup.retrofit.entity.QueryListEntity;
import com.cm.wechatgroup.retrofit.entity.RegisterBody;
import com.cm.wechatgroup.retrofit.entity.ReleaseEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseGroupBody;
import com.cm.wechatgroup.retrofit.entity.ReleaseMPBody;
import com.cm.wechatgroup.retrofit.entity.ReleasePersonBody;
import com.cm.wechatgroup.retrofit.entity.ReleaseSourceBody;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.retrofit.entity.ReviewPersonDetailEntity;
import com.cm.wechatgroup.retrofit.entity.SameCityEntity;
import com.cm.wechatgroup.retrofit.entity.SelfEntity;
import com.cm.wechatgroup.retrofit.entity.SignedEntity;
import com.cm.wechatgroup.retrofit.entity.SingleClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.SourceBannerEntity;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.SourceDetailEntity;
import com.cm.wechatgroup.retrofit.entity.SourceListEntity;
import com.cm.wechatgroup.retrofit.entity.SuggestBody;
import com.cm.wechatgroup.retrofit.entity.TypeGroupEntity;
import com.cm.wechatgroup.retrofit.entity.UpdateEntity;
import com.cm.wechatgroup.retrofit.entity.UpdateTelBody;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
import com.cm.wechatgroup.retrofit.entity.VGroupReviewDetailEntity;
import com.cm.wechatgroup.retrofit.entity.VPersonListEntity;
import com.cm.wechatgroup.retrofit.entity.WeChatEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    //获取验证码
    @GET("user/{phone}/verification-code")
    Observable<GeneralEntity> getCode(@Path("phone") String phone);


    //用户注册
    @POST("user/register")
    Observable<GeneralEntity> registerUser(@Body RegisterBody body);


    //用户登录
    @POST("user/login")
    Observable<LoginEntity> userLogin(@Body LoginBody body);

    //修改密码
    @POST("user/alter-password")
    Observable<GeneralEntity> changePwd(@Body ChangePwdBody body);

    //忘记密码
    @POST("user/find-password")
    Observable<GeneralEntity> findPwd(@Body FindPwdBody body);

    //获取首页标题数据
    @GET("index/info")
    Observable<HomeInfoEntity> obtainIndexInfo();

    //获取首页轮播数据
    @GET("common/index/top-rotate-map")
    Observable<BannerEntity> obtainBannerUrl();

    //获取首页推荐群数据
    @GET("index/recommend-group-list")
    Observable<GroupListEntity> obtainGroupList(@Query("page") int page, @Query("size") int size,@Query("thirdTypeCode") String thirdTypeCode);

    //获取热搜词数据
    @GET("index/search-hot-key-word")
    Observable<HotGroupWordsEntity> keyGroup();

    //搜索数据
    @GET("index/search")
    Observable<QueryListEntity> queryList(@Query("firstTypeCode") String firstTypeCode, @Query("keyWord") String keyWord, @Query("page") int page, @Query("size") int size);

    //更多同城搜索
    @GET("index/same-city-more")
    Observable<MoreNearEntity> queryMoreList(@Query("page") int page, @Query("size") int size, @Query("cityName") String cityName, @Query("thirdTypeCode") String thirdTypeCode, @Query("sortType") String sortType);

    //微信群热门分类
    @GET("group/hot-classify")
    Observable<HotClassifyEntity> hotGroupClassify();

    //分类详情
    @GET("index/classify-info")
    Observable<ClassifyEntity> obtainClassifyData(@Query("firstTypeCode") String firstTypeCode);

    //分类详情--同城数据
    @GET("index/same-city")
    Observable<SameCityEntity> obtainSameCityData(@Query("cityName") String cityName);

    //获取城市
    @GET("index/hot-city")
    Observable<HotEntity> hotCity();

    //微信群具体分类
    @GET("group/third-classify")
    Observable<SingleClassifyEntity> groupThirdClassifyData(@Query("secondTypeCode") String secondTypeCode);

    //分类界面所有类型
    @GET("group/all-classify")
    Observable<AllClassifyAllEntity> allGroupClassifyData();

    //获取微信群列表数据
    @GET("group/list")
    Observable<ClassifyGroupListEntity> queryClassifyGroupListData(@Query("page") int page, @Query("size") int size, @Query("cityName") String cityName, @Query("secondTypeCode") String secondTypeCode, @Query("thirdTypeCode") String thirdTypeCode, @Query("sortType") String sortType);

    //加群界面维护群轮播图
    @GET("group/hot-keyword")
    Observable<HotSearchEntity> hotKeyWord();

    //客源界面维护列表轮播图数据
    @GET("product/rotate-map")
    Observable<SourceBannerEntity> obtainSourceBanner();

    // 客源界面维护列表热门分类
    @GET("product/hot-list")
    Observable<SourceListEntity> obtainSourceHotList(@Query("page") int page, @Query("size") int size);


    // 获取所有客源分类
    @GET("product/all-classify")
    Observable<SourceClassifyEntity> obtainSourceClassify();

    // 客源列表
    @GET("product/list")
    Observable<SourceListEntity> querySourceList(@Query("page") int page, @Query("size") int size, @Query("cityName") String cityName, @Query("thirdTypeCode") String thirdTypeCode, @Query("sortType") String sortType);

    //客源详情
    @GET("product/detail")
    Observable<SourceDetailEntity> obtainSourceDetail(@Query("productId") int productId, @Query("userId") int userId);

    //微商界面所有分类
    @GET("person-wechat/all-classify")
    Observable<AllClassifyAllEntity> allPersonClassifyData();

    //微商界面热门分类
    @GET("person-wechat/hot-classify")
    Observable<HotClassifyEntity> hotPersonClassify();

    //微商界面具体数据
    @GET("person-wechat/third-classify")
    Observable<SingleClassifyEntity> personThirdList(@Query("secondTypeCode") String secondTypeCode);

    //微商界面微商列表get
    @GET("person-wechat/list")
    Observable<PersonListEntity> queryPersonData(@Query("page") int page, @Query("size") int size, @Query("cityName") String cityName, @Query("secondTypeCode") String secondTypeCode, @Query("thirdTypeCode") String thirdTypeCode, @Query("sortType") String sortType);

    //微商列表
    @GET("person-wechat/info")
    Observable<VPersonListEntity> queryPersonDataV(@Query("page") int page, @Query("size") int size, @Query("codeType") String codeType);

    //微商界面收藏
    @POST("user/collection")
    Observable<GeneralEntity> collected(@Body CollectionBody body);

    //微商界面取消收藏
    @DELETE("user/collection")
    Observable<GeneralEntity> cancelCollected(@Query("userId") int userId, @Query("collectionId") int collectionId);

    //微商评论数据
    @GET("person-wechat/detail")
    Observable<PersonReviewDetailEntity> reviewPersonDetail(@Query("personWechatId") int personWechatId, @Query("userId") int userId);

    //微商详情
    @GET("person-wechat/detail")
    Observable<ReviewPersonDetailEntity> reviewPersonDetailV(@Query("personWechatId") int personWechatId, @Query("userId") int userId);

    //微商界面举报
    @POST("user/complaint")
    Observable<GeneralEntity> report(@Body ReportBody body);

    //微信群指定群详情
    @GET("group/detail")
    Observable<GroupReviewDetailEntity> reviewGroupDetail(@Query("groupId") int groupId, @Query("userId") int userId);

    //群详情
    @GET("group/detail")
    Observable<VGroupReviewDetailEntity> reviewGroupDetailV(@Query("groupId") int groupId, @Query("userId") int userId);

    //个人中心金额变动记录
    @GET("user/balance-log")
    Observable<AmountChangeEntity> amountChangeLog(@Query("userId") int userId, @Query("page") int page, @Query("size") int size);

    //个人中心钻石变动记录
    @GET("user/diamond-log")
    Observable<DiamondChangeEntity> diamondChangeLog(@Query("userId") int userId, @Query("page") int page, @Query("size") int size);

    //个人信息
    @GET("user/{userId}/info")
    Observable<UserInfoEntity> obtainUserInfo(@Path("userId") int userId);

    //发微信
    @GET("user/release/money")
    Observable<ReleaseEntity> releaseMoney(@Query("userId") int userId);

    //个人中心公告
    @GET("common/index/bulletin")
    Observable<NoticeEntity> getNotice();

    //获取订单提成信息
    @POST("order/describe")
    Observable<OrderInformationEntity> orderInformation(@Query("userId") int userId);

    //招募代理去支付
    @GET("order/wechat/app")
    Observable<WeChatEntity> createWechatOrder(@Query("userId") int userId, @Query("rechargeAmount") String rechargeAmount);

    //获取用户自己收藏源
    @GET("user/{userId}/owner-person-wechat")
    Observable<SelfEntity> obtainUserNumber(@Path("userId") int userId, @Query("page") int page, @Query("size") int size);

    //查看自己加入过的群
    @GET("user/{userId}/owner-group")
    Observable<TypeGroupEntity> obtainUserGroups(@Path("userId") int userId, @Query("page") int page, @Query("size") int size);

    //兑换钻石
    @POST("order/diamond/exchange")
    Observable<GeneralEntity> diamondExchange(@Query("userId") int userId, @Query("exchangeNumber") int exchangeNumber);

    //支付宝支付
    @POST("order/create-pay")
    Observable<AliPayEntity> createAliOrder(@Body PayBody body);

    //获取微信支付宝相关
    @POST("order/create-pay")
    Observable<WeChatEntity> createWeChatOrder(@Body PayBody body);


    //所有群分类
    @GET("group/all-type")
    Observable<AllGroupTypesEntity> queryAllGroupTypes();

    //类型查所有
    @GET("group/{groupType}/group-info")
    Observable<TypeGroupEntity> queryGroupsByType(@Path("groupType") String groupType, @Query("page") int page, @Query("size") int size);

    //关键字查所有
    @GET("group/{keyword}/search")
    Observable<TypeGroupEntity> queryByKeyWord(@Path("keyword") String keyword, @Query("page") int page, @Query("size") int size);

    //个人钻石变更
    @GET("user/{userId}/diamond-log")
    Observable<DiamondChangeEntity> diamondChange(@Path("userId") int userId, @Query("page") int page, @Query("size") int size);

    //发布默认群
    @POST("group/release")
    Observable<GeneralEntity> releaseGroup(@Body ReleaseGroupBody body);

    //发布非默认群
    @POST("group/release")
    Observable<GeneralEntity> releaseGroupV(@Body FReleaseGroupBody body);

    //发布默认微商
    @POST("person-wechat/release")
    Observable<GeneralEntity> releasePerson(@Body ReleasePersonBody body);

    //发布非默认微商
    @POST("person-wechat/release")
    Observable<GeneralEntity> releasePersonV(@Body FReleasePersonBody body);

    //发布客源
    @POST("product/release")
    Observable<GeneralEntity> releaseSource(@Body ReleaseSourceBody body);

    //发布小程序
    @POST("mini/release")
    Observable<GeneralEntity> releaseMPMsg(@Body ReleaseMPBody body);

    //更多微信
    @GET("mp/list")
    Observable<MNListEntity> queryMNLists(@Query("page") int page, @Query("size") int size, @Query("secondTypeCode") String secondTypeCode, @Query("thirdTypeCode") String thirdTypeCode, @Query("sortType") String sortType);

    //小程序列表
    @GET("mini/list")
    Observable<MiniPListEntity> queryMiniPList(@Query("page") int page, @Query("size") int size, @Query("secondTypeCode") String secondTypeCode, @Query("thirdTypeCode") String thirdTypeCode, @Query("sortType") String sortType);

    //小程序获取详情
    @GET("mini/detail")
    Observable<MPDetailEntity> obtainMiniPDetail(@Query("miniId") int miniId, @Query("userId") int userId);

    //小程序界面获取所有分类
    @GET("mini/all-classify")
    Observable<AllClassifyAllEntity> obtainMiniPClassify();

    //小程序热门分类
    @GET("mini/hot-classify")
    Observable<HotClassifyEntity> obtainMPHotClassify();

    //公众号详情
    @GET("mp/detail")
    Observable<MNDetailEntity> obtainMNDetails(@Query("mpId") int mpId, @Query("userId") int userId);

    //发布公众号
    @POST("mp/release")
    Observable<GeneralEntity> releaseMNMsg(@Body MNReleaseBody body);

    //公众号所有分类
    @GET("mp/all-classify")
    Observable<AllClassifyAllEntity> obtainMNClassify();

    //公众号热门分类
    @GET("mp/hot-classify")
    Observable<HotClassifyEntity> obtainMNHotClassify();

    //获取邀请码
    @GET("user/{userId}/invitation-code")
    Observable<InvitationEntity> invitationCode(@Path("userId") int userId);

    //更换头像
    @POST("user/{userId}/alter-info")
    Observable<GeneralEntity> changeInfo(@Path("userId") int userId, @Body ChangeInfoBody body);

    //签到
    @POST("user/{userId}/sign-today")
    Observable<GeneralEntity> sign(@Path("userId") int userId);

    //当前是否已签到
    @GET("user/{userId}/sign-today")
    Observable<SignedEntity> isSigned(@Path("userId") int userId);

    //微商收藏
    @GET("user/collection-info")
    Observable<InfoEntity> obtainSelfCollectedInfo(@Query("userId") int userId, @Query("page") int page, @Query("size") int size);

    //微商发布
    @GET("user/release-info")
    Observable<InfoEntity> obtainSelfReleaseInfo(@Query("userId") int userId, @Query("page") int page, @Query("size") int size);


    //新闻列表更新
    @GET("common/top-new-list")
    Observable<NewsEntity> queryNews(@Query("page") int page, @Query("size") int size);

    //新闻频道更新
    @GET("common/top-new-channel")
    Observable<ChannelDataEntity> queryNewsChannel();

    //更新接口
    @GET("common/android/channel-type/{channelType}/update")
    Observable<UpdateEntity> update(@Path("channelType") String channelType);

    //获取群类型图标
    @GET("group/type")
    Observable<GroupTypeEntity> obtainGroupTypeIcon();


    /**
     * Takes no arguments, so the request is always the bare GET group/release-type on the base
     * URL, and the reply is parsed into GroupCanReleaseEntity by the Gson converter that
     * RetrofitClient installs. As with every method here, the returned Observable is cold: no
     * request is sent until it is subscribed, and each new subscription sends the request again.
     */
    @GET("group/release-type")
    Observable<GroupCanReleaseEntity> obtainGroupCanReleaseType();


    /**
     * Sends GET common/android/verify with no parameters and emits one CheckedStoreEntity. A
     * network failure or a non-2xx status reaches the subscriber through onError rather than as an
     * entity, because the call adapter is given the plain body type. JSON fields that are absent
     * stay at Gson's Java defaults.
     */
    @GET("common/android/verify")
    Observable<CheckedStoreEntity> isCheckedStore();

    /**
     * Reads person-wechat/all-type into PersonTypeEntity. This is a different path and entity from
     * allPersonClassifyData, which reads person-wechat/all-classify into AllClassifyAllEntity, so
     * the two results are not interchangeable.
     */
    @GET("person-wechat/all-type")
    Observable<PersonTypeEntity> personType();

    /**
     * Paged read of group/home. Both page and size are primitive ints, so they are always written
     * to the query string; for example, obtainGroupDetail(1, 20) requests
     * group/home?page=1&size=20. The other list methods here page through results with the same
     * page and size pair.
     */
    @GET("group/home")
    Observable<GroupDetailEntity> obtainGroupDetail(@Query("page") int page, @Query("size") int size);

    /**
     * Gson serialises the SuggestBody to JSON with content type application/json; charset=UTF-8,
     * leaving out null fields by default, and posts it to user/opinion-proposal. The reply is read
     * as a GeneralEntity, like the other write calls here.
     */
    @POST("user/opinion-proposal")
    Observable<GeneralEntity> sendSuggest(@Body SuggestBody body);

    /**
     * Posts UpdateTelBody as JSON to user/binding-phone. Unlike changeInfo, which puts the user id
     * in the path, this method adds nothing but the body. Any cookies are attached by OkHttp when
     * RetrofitClient was built with a Context.
     */
    @POST("user/binding-phone")
    Observable<GeneralEntity> updateTel(@Body UpdateTelBody body);
}
