/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, which Retrofit turns into a
 * working implementation at runtime. Each abstract method maps one server path and its arguments
 * to a request, and the response body is converted into the declared result type. Relative paths
 * resolve against the base URL of the Retrofit instance that creates the service, and the few
 * methods carrying a full URL bypass that base. Every method returns an RxJava Observable, so with
 * Retrofit's RxJava adapter a request is only sent when the Observable is subscribed, and each
 * subscription sends a new one. Results are wrapped in the project's NormalResult and ArrayResult
 * types, often with a paged wrapper nested inside, and callers unwrap those layers to reach the
 * items.
 */
package app.contract;

import com.albelio.cloudmp.bean.ActivityBean;
import com.albelio.cloudmp.bean.AddAppGradeInfo;
import com.albelio.cloudmp.bean.AddCompanyReq;
import com.albelio.cloudmp.bean.AddDesignReq;
import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.bean.AdvertEntity;
import com.albelio.cloudmp.bean.AllMarketingOrderBean;
import com.albelio.cloudmp.bean.AllMarketingOrderDetailEntity;
import com.albelio.cloudmp.bean.ApplyInfoEntity;
import com.albelio.cloudmp.bean.AttendanceLv1Bean;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.bean.CheckShopOrderBean;
import com.albelio.cloudmp.bean.CityEntity;
import com.albelio.cloudmp.bean.ClueItemEntity;
import com.albelio.cloudmp.bean.ClueReportEntity;
import com.albelio.cloudmp.bean.CommunityCustomerBean;
import com.albelio.cloudmp.bean.CommunityCustomerDryBean;
import com.albelio.cloudmp.bean.CommunityCustomerTraceBean;
import com.albelio.cloudmp.bean.CommunityMemberDetailBean;
import com.albelio.cloudmp.bean.CommunityMembersBean;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.bean.CommunityWorksDetailBean;
import com.albelio.cloudmp.bean.CompanyLabelBean;
import com.albelio.cloudmp.bean.CountBean;
import com.albelio.cloudmp.bean.CurrentSaleInfoEntity;
import com.albelio.cloudmp.bean.CustomerCheckInBean;
import com.albelio.cloudmp.bean.CustomerInteriorListBean;
import com.albelio.cloudmp.bean.FeatureListBean;
import com.albelio.cloudmp.bean.FeedBackBean;
import com.albelio.cloudmp.bean.FeedBackDetailBean;
import com.albelio.cloudmp.bean.FeedPopBean;
import com.albelio.cloudmp.bean.GoodsCategoryTreeEntity;
import com.albelio.cloudmp.bean.InteriorActivityBean;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.bean.LogEntity;
import com.albelio.cloudmp.bean.MaterielDetailBean;
import com.albelio.cloudmp.bean.MaterielFeedBean;
import com.albelio.cloudmp.bean.MemberFollowBean;
import com.albelio.cloudmp.bean.MemberGradeBean;
import com.albelio.cloudmp.bean.MemberOrderRecordBean;
import com.albelio.cloudmp.bean.MessageDetailBean;
import com.albelio.cloudmp.bean.NpsEntity;
import com.albelio.cloudmp.bean.OrderDraftBean;
import com.albelio.cloudmp.bean.OrderQuickCommunityBean;
import com.albelio.cloudmp.bean.OrderQuickDealerBean;
import com.albelio.cloudmp.bean.OrderQuickGoodsBean;
import com.albelio.cloudmp.bean.OrderQuickInteriorBean;
import com.albelio.cloudmp.bean.OrderQuickResultBean;
import com.albelio.cloudmp.bean.OrderQuickStoreBean;
import com.albelio.cloudmp.bean.OrderServiceEntity;
import com.albelio.cloudmp.bean.OrderServiceListEntity;
import com.albelio.cloudmp.bean.RecommendBean;
import com.albelio.cloudmp.bean.ReportDataDetailBean;
import com.albelio.cloudmp.bean.ReportDataListBean;
import com.albelio.cloudmp.bean.SelectServiceBean;
import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.bean.ServiceInfoBean;
import com.albelio.cloudmp.bean.ShopCodeBean;
import com.albelio.cloudmp.bean.ShopCodeDetailBean;
import com.albelio.cloudmp.bean.SignFilterBean;
import com.albelio.cloudmp.bean.SignUpBean;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.bean.StoreBean;
import com.albelio.cloudmp.bean.StsAccessTokenBean;
import com.albelio.cloudmp.bean.ToolsUnApprovalEntity;
import com.albelio.cloudmp.bean.TrainBaseListBean;
import com.albelio.cloudmp.bean.TrainDetailBean;
import com.albelio.cloudmp.bean.TrainListBean;
import com.albelio.cloudmp.bean.TrainMessageBean;
import com.albelio.cloudmp.bean.TrainResultBean;
import com.albelio.cloudmp.bean.TrainStartBean;
import com.albelio.cloudmp.bean.TrainStatusBean;
import com.albelio.cloudmp.bean.UpdateInfo;
import com.albelio.cloudmp.bean.VideoBean;
import com.albelio.cloudmp.bean.VillageDicBean;
import com.albelio.cloudmp.bean.VillageInfoBean;
import com.albelio.cloudmp.bean.VillageInfoDetailBean;
import com.albelio.cloudmp.bean.VillageInfoHouseBean;
import com.albelio.cloudmp.bean.VillageInfoLogBean;
import com.albelio.cloudmp.bean.VillageInfoUnitBean;
import com.albelio.cloudmp.bean.WordScheduleBean;
import com.albelio.cloudmp.bean.YearBean;
import com.albelio.cloudmp.model.ArrayResult;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.MessageResult;
import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.PageResult;
import com.albelio.cloudmp.model.req.AddAccessShopRecordReq;
import com.albelio.cloudmp.model.req.AddDecOrderReq;
import com.albelio.cloudmp.model.req.AddFeedBackFollowUpReq;
import com.albelio.cloudmp.model.req.AddFeedBackReq;
import com.albelio.cloudmp.model.req.AddOrEditKitchenCheckReq;
import com.albelio.cloudmp.model.req.AddScheduleReq;
import com.albelio.cloudmp.model.req.AvatarReq;
import com.albelio.cloudmp.model.req.CloseReq;
import com.albelio.cloudmp.model.req.CreateLiveReq;
import com.albelio.cloudmp.model.req.ForgetPasswordReq;
import com.albelio.cloudmp.model.req.LoginWithCodeReq;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.req.ProductListReq;
import com.albelio.cloudmp.model.req.ResetPasswordReq;
import com.albelio.cloudmp.model.req.ScoringReq;
import com.albelio.cloudmp.model.req.SendcodeReq;
import com.albelio.cloudmp.model.req.SubscribeReq;
import com.albelio.cloudmp.model.req.TokenReq;
import com.albelio.cloudmp.model.req.UpdAccessShopRecordByStateReq;
import com.albelio.cloudmp.model.req.UpdateStageReq;
import com.albelio.cloudmp.model.req.VideoReq;
import com.albelio.cloudmp.model.resp.AccountEntity;
import com.albelio.cloudmp.model.resp.ActivityResp;
import com.albelio.cloudmp.model.resp.AddAttendanceReq;
import com.albelio.cloudmp.model.resp.AddOrEditKitchenCheckResp;
import com.albelio.cloudmp.model.resp.AddressEntity;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.AttendanceEntity;
import com.albelio.cloudmp.model.resp.AttendanceListEntity;
import com.albelio.cloudmp.model.resp.CancelReasonEntity;
import com.albelio.cloudmp.model.resp.CardInfoEntity;
import com.albelio.cloudmp.model.resp.ChannelEntity;
import com.albelio.cloudmp.model.resp.CheckPhoneEntity;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.CommunityWorksRecordEntity;
import com.albelio.cloudmp.model.resp.CompanyEntity;
import com.albelio.cloudmp.model.resp.CulesResp;
import com.albelio.cloudmp.model.resp.CummunityEntity;
import com.albelio.cloudmp.model.resp.DataCollectAnswerBean;
import com.albelio.cloudmp.model.resp.DataCollectDetailWrapperBean;
import com.albelio.cloudmp.model.resp.DataCollectListBean;
import com.albelio.cloudmp.model.resp.DataCollectTimeBean;
import com.albelio.cloudmp.model.resp.DataDicEntity;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.model.resp.DeleteMsgReq;
import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.model.resp.DrpOrderEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.FollowAddEntity;
import com.albelio.cloudmp.model.resp.FollowEntity;
import com.albelio.cloudmp.model.resp.GoodsCategoryEntity;
import com.albelio.cloudmp.model.resp.GoodsEntity;
import com.albelio.cloudmp.model.resp.GoodsSuppleEntity;
import com.albelio.cloudmp.model.resp.HomeMsgEntity;
import com.albelio.cloudmp.model.resp.IntegralAuditDetailEntity;
import com.albelio.cloudmp.model.resp.IntegralAuditEntity;
import com.albelio.cloudmp.model.resp.IntegralOrderDetailEntity;
import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.model.resp.IntegralStreamEntity;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.model.resp.KitchenCheckDetailResp;
import com.albelio.cloudmp.model.resp.LoginResp;
import com.albelio.cloudmp.model.resp.LotteryEntity;
import com.albelio.cloudmp.model.resp.MailListEntity;
import com.albelio.cloudmp.model.resp.MarqueeEntity;
import com.albelio.cloudmp.model.resp.MemberLinkClueEntity;
import com.albelio.cloudmp.model.resp.MessageEntity;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.model.resp.OnLineShowResp;
import com.albelio.cloudmp.model.resp.OrderChannelEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.model.resp.OrgEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.model.resp.PointEntity;
import com.albelio.cloudmp.model.resp.ProductCategoryGroupEntity;
import com.albelio.cloudmp.model.resp.ProductResp;
import com.albelio.cloudmp.model.resp.ProtoQueryEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.model.resp.PushSettingEntity;
import com.albelio.cloudmp.model.resp.QrcodeEntity;
import com.albelio.cloudmp.model.resp.RedEnvelopeDetailEntity;
import com.albelio.cloudmp.model.resp.RedEnvelopeListEntity;
import com.albelio.cloudmp.model.resp.RetailSampleCheckEntity;
import com.albelio.cloudmp.model.resp.RetailSampleCheckPopEntity;
import com.albelio.cloudmp.model.resp.RetailSampleQueryDetailEntity;
import com.albelio.cloudmp.model.resp.RetailSampleQueryEntity;
import com.albelio.cloudmp.model.resp.RoleAndMenuEntity;
import com.albelio.cloudmp.model.resp.RuleEntity;
import com.albelio.cloudmp.model.resp.RuleInfoEntity;
import com.albelio.cloudmp.model.resp.SalesmanEntity;
import com.albelio.cloudmp.model.resp.SelectMemberEntity;
import com.albelio.cloudmp.model.resp.SelectQueryRecordEntity;
import com.albelio.cloudmp.model.resp.SendCodeResp;
import com.albelio.cloudmp.model.resp.SendMsgEntity;
import com.albelio.cloudmp.model.resp.ServiceCategoryEntity;
import com.albelio.cloudmp.model.resp.StartLiveResp;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.model.resp.StoreRankingEntity;
import com.albelio.cloudmp.model.resp.StoreResp;
import com.albelio.cloudmp.model.resp.StoreTargetCompleteRateEntity;
import com.albelio.cloudmp.model.resp.StoreTargetEditStoreEntity;
import com.albelio.cloudmp.model.resp.StoreTreeEntity;
import com.albelio.cloudmp.model.resp.SubAndUserEntity;
import com.albelio.cloudmp.model.resp.SubscribeResp;
import com.albelio.cloudmp.model.resp.TicketChannelEntity;
import com.albelio.cloudmp.model.resp.ToolsEntity;
import com.albelio.cloudmp.model.resp.UpdateChargeReq;
import com.albelio.cloudmp.model.resp.UpdateMessageReq;
import com.albelio.cloudmp.model.resp.UserInteractionResp;
import com.albelio.cloudmp.model.resp.VideoResp;
import com.albelio.cloudmp.model.resp.VillageResp;
import com.albelio.cloudmp.model.resp.VisitInfoEntity;
import com.albelio.cloudmp.model.resp.WeekInfoEntity;
import com.albelio.cloudmp.model.resp.WordScheduleDetailBean;
import com.albelio.cloudmp.model.resp.WorkDetailEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CloudMpApi {
    /**
     * 手机号一键登录
     */
    @POST("user-center/api/auth/oneKeyLogin")
    Observable<NormalResult<LoginResp>> oneKeyLogin(@Body Map<String, Object> params);

    /**
     * List Villages For Customers
     */
    @GET("marketing-center/api/cluesExaminationDetail/api/open/queryVillageList")
    Observable<NormalResult<PageResult<VillageResp>>> queryVillageList(@QueryMap Map<String, Object> params);

    /**
     * Posts the whole member bean as the body and converts the reply into the same AddMemberBean
     * type, so the caller gets the server's copy of the record back rather than its own input.
     */
    @POST("customer-center/api/communityMember/saveCommunityMember")
    Observable<NormalResult<AddMemberBean>> saveCommunityMember(@Body AddMemberBean addMemberBean);

    /**
     * 获取厂家标签
     */
    @GET("customer-center/api/companyLabel/getCompanyLabelList")
    Observable<ArrayResult<CompanyLabelBean>> getCompanyLabelList(@QueryMap Map<String, String> map);

    /**
     * Same ArrayResult of CompanyLabelBean as getCompanyLabelList, so a member's labels and the
     * label list share one element type; the id to look up must be an entry in the string map,
     * since no separate id parameter exists.
     */
    @GET("customer-center/api/communityMember/findAppCommunityMemberLabelById")
    Observable<ArrayResult<CompanyLabelBean>> findAppCommunityMemberLabelById(@QueryMap Map<String, String> map);

    /**
     * 跟进
     */
    @POST("customer-center/api/communityMember/addAppCommunityMemberFollow")
    Observable<NormalResult<MemberFollowBean>> addAppCommunityMemberFollow(@Body Map<String, Object> params);

    /**
     * 查询跟进
     */
    @GET("customer-center/api/communityMember/findAppCommunityMemberFollow")
    Observable<NormalResult<PageResult<MemberFollowBean>>> findAppCommunityMemberFollow(@QueryMap Map<String, String> params);

    /**
     * The chosen tools travel as one commonTools string in the URL query, not in a body; a null
     * string drops the key entirely. findCommonToolsOrPageLayoutByUserId reads from the same user
     * path.
     */
    @GET("user-center/api/user/setCommonTools")
    Observable<NormalResult> setCommonTools(@Query("commonTools") String commonTools);

    /**
     * The flat string map is serialized as the request body, and the reply reuses AddMemberBean,
     * the type saveCommunityMember also returns.
     */
    @POST("customer-center/api/communityMember/updateAppCommunityMemberCharge")
    Observable<NormalResult<AddMemberBean>> updateAppCommunityMemberCharge(@Body Map<String, String> map);

    /**
     * 获取二维码
     */
    @GET("user-center/api/wx/user/YOUR_WX_APP_ID/createQrcodeUrl")
    Observable<NormalResult<List<String>>> createQrcodeUrl(@QueryMap Map<String, String> params);

    /**
     * 置顶
     */
    @POST("org-center/api/decorate/common/setTop")
    Observable<NormalResult> setTop(@Body Map<String, Object> params);

    /**
     * 根据状态更新表
     */
    @POST("marketing-center/api/AccessShopRecord/updAccessShopRecordByState")
    Observable<NormalResult<ClueReportEntity>> updAccessShopRecordByState(@Body UpdAccessShopRecordByStateReq req);

    /**
     * The lookup key goes in the posted body map rather than the query string; the reply is a
     * SendMsgEntity from the msg-center rule service.
     */
    @POST("msg-center/api/rule/getContentById")
    Observable<NormalResult<SendMsgEntity>> getContentById(@Body Map<String, Object> params);

    /**
     * 是否有未读消息
     */
    @GET("customer-center/api/open/feedback/isAllReaded")
    Observable<NormalResult> isAllReaded();

    /**
     * 查询主页子消息
     */
    @GET("msg-center/api/history/queryFirstAndCountByMsgtype")
    Observable<NormalResult<MessageEntity>> queryFirstAndCountByMsgtype(@QueryMap Map<String, String> params);

    /**
     * 获取首页消息
     */
    @GET("msg-center/api/history/queryMainFirstAndCountByMsgtype")
    Observable<NormalResult<HomeMsgEntity>> queryMainFirstAndCountByMsgtype(@QueryMap Map<String, String> params);

    /**
     * 更新消息为已读
     */
    @POST("msg-center/api/history/batchUpdateStatusByMsgType")
    Observable<NormalResult> batchUpdateStatusByMsgType(@Body UpdateMessageReq params);

    /**
     * 查询消息
     */
    @GET("msg-center/api/history/queryMsg")
    Observable<NormalResult<PageResult<MessageDetailBean>>> queryMsg(@QueryMap Map<String, String> params);

    /**
     * 删除消息
     */
    @POST("msg-center/api/history/deleteMsg")
    Observable<NormalResult> deleteMsg(@Body DeleteMsgReq req);

    /**
     * Values in this Object-valued query map are turned into text with toString, so numbers and
     * booleans can be put in the map directly without formatting.
     */
    @GET("msg-center/api/rule/queryRuleAllByApplicationCode")
    Observable<NormalResult<RuleEntity>> queryRuleAllByApplicationCode(@QueryMap Map<String, Object> params);

    /**
     * 查询消息权限
     */
    @GET("user-center/api/user/getMsg")
    Observable<NormalResult<PushSettingEntity>> getMsg();

    /**
     * 更新消息权限
     */
    @POST("user-center/api/user/msgSetting")
    Observable<NormalResult> msgSetting(@Body PushSettingEntity settingEntity);

    /**
     * 新增日程或编辑日程
     */
    @POST("user-center/api/open/schedule/addSchedule")
    Observable<NormalResult> addSchedule(@Body AddScheduleReq req);

    /**
     * 查询日程列表（按天查询）
     */
    @GET("user-center/api/open/schedule/findScheduleList")
    Observable<ArrayResult<WordScheduleBean>> findScheduleList(@Query("date") String date);

    /**
     * 获取日程详情（根据日程id）
     */
    @GET("user-center/api/open/schedule/findScheduleById")
    Observable<NormalResult<WordScheduleDetailBean>> findScheduleById(@Query("scheduleId") String scheduleId);

    /**
     * 有日程的日期（以天为单位）
     */
    @GET("user-center/api/open/schedule/findHasScheduleDay")
    Observable<ArrayResult<String>> findHasScheduleDay(@Query("yearAndMonth") String date);

    /**
     * 刷新access_token
     */
    @POST("user-center/api/auth/token")
    Observable<NormalResult<LoginResp>> token(@Body TokenReq req);

    /**
     * app登录
     */
    @POST("user-center/api/auth/loginWithCode")
    Observable<NormalResult<LoginResp>> loginWithCode(@Body LoginWithCodeReq req);

    /**
     * app注销
     */
    @POST("user-center/api/sso/logout")
    Observable<NormalResult> logout(@Header("RefreshToken") String refreshToken);

    /**
     * 滚动消息接口
     */
    @GET("oms-center/api/orderPrompt/selectOneByCompanyAndDic")
    Observable<NormalResult<MarqueeEntity>> signQuery(@Query("dicValueCode") String dicValueCode);

    /**
     * 修改密码
     */
    @POST("user-center/api/user/resetPassword")
    Observable<NormalResult> resetPassword(@Body ResetPasswordReq req);

    /**
     * Shares the open feedback path with addFeedBack, delFeedBackFollowUp, scoring and the two
     * feedback queries; the result is the raw NormalResult, so no typed payload is read back.
     */
    @POST("customer-center/api/open/feedback/addFeedBackFollowUp")
    Observable<NormalResult> addFeedBackFollowUp(@Body AddFeedBackFollowUpReq req);

    /**
     * The only write in the feedback group that declares a typed payload, an Integer, inside the
     * NormalResult.
     */
    @POST("customer-center/api/open/feedback/addFeedBack")
    Observable<NormalResult<Integer>> addFeedBack(@Body AddFeedBackReq req);

    /**
     * Body is the generic NormalReq, the same request type setPageLayout and
     * updateShopOrderStatusById post, so what is sent depends on which of its fields the caller
     * sets.
     */
    @POST("customer-center/api/open/feedback/delFeedBackFollowUp")
    Observable<NormalResult> delFeedBackFollowUp(@Body NormalReq req);

    /**
     * The Java name starts lower-case while the server path segment is capitalised; only the path
     * string reaches the server, so renaming the method changes nothing on the wire.
     */
    @POST("customer-center/api/open/feedback/Scoring")
    Observable<NormalResult> scoring(@Body ScoringReq req);

    /**
     * Page and size are strings in the URL. The items sit three wrappers deep: NormalResult, then
     * MessageResult, then PageResult, before FeedBackBean entries are reached.
     */
    @GET("customer-center/api/open/feedback/queryAllFeedBacks")
    Observable<NormalResult<MessageResult<PageResult<FeedBackBean>>>> queryAllFeedBacks(@Query("page") String page, @Query("size") String size);

    /**
     * Returns a flat array of detail rows for one feedback id, not a page, so the whole thread
     * arrives in one response.
     */
    @GET("customer-center/api/open/feedback/queryFeedBackDetailsByid")
    Observable<ArrayResult<FeedBackDetailBean>> queryFeedBackDetailsByid(@Query("id") String id);

    /**
     * 设置定制版消息界面布局
     */
    @POST("user-center/api/user/setPageLayout")
    Observable<NormalResult> setPageLayout(@Body NormalReq req);

    /**
     * 验证码发送
     */
    @POST("msg-center/api/open/captcha/sendcode")
    Observable<NormalResult<SendCodeResp>> sendcode(@Body SendcodeReq req);

    /**
     * 忘记密码
     */
    @POST("user-center/api/auth/forgetPassword")
    Observable<NormalResult<Object>> forgetPassword(@Body ForgetPasswordReq req);

    /**
     * Reads one material appeal by id; insert below posts a new appeal to the same materialAppeal
     * path and gets a String payload back.
     */
    @GET("oms-center/api/materialAppeal/getAppealDescribeDetail")
    Observable<NormalResult<MaterielFeedBean>> getAppealDescribeDetail(@Query("id") String id);

    /**
     * 提交物料申诉
     */
    @POST("oms-center/api/materialAppeal/insert")
    Observable<NormalResult<String>> insert(@Body Map<String, Object> params);

    /**
     * 物料详情
     */
    @GET("product-center/api/material/findMaterialById")
    Observable<NormalResult<MaterielDetailBean>> findMaterialById(@Query("id") String id);

    /**
     * Returns counts for the filters in the map, while queryTServiceOrderInfo returns the matching
     * orders themselves under the same tServiceOrderInfo/app prefix.
     */
    @GET("oms-center/api/tServiceOrderInfo/app/queryCountByStatus")
    Observable<NormalResult<CountBean>> queryCountByStatus(@QueryMap Map<String, String> params);

    /**
     * The new service order is built from an untyped map, so key names and value types are not
     * checked at compile time and must match what the server reads.
     */
    @POST("oms-center/api/tServiceOrderInfo/app/insert")
    Observable<NormalResult> insertServiceOrder(@Body Map<String, Object> para);

    /**
     * Unpaged counterpart of queryTServiceOrderInfo: the same CommunityWorksBean items come back
     * as one array, looked up through an api/open path.
     */
    @GET("oms-center/api/tServiceOrderInfo/app/api/open/getOrderListByPhone")
    Observable<ArrayResult<CommunityWorksBean>> getOrderListByPhone(@QueryMap Map<String, String> params);

    /**
     * Change history for one service order, returned as a flat array of record entities.
     */
    @GET("oms-center/api/tServiceOrderInfo/app/getChangeRecord")
    Observable<ArrayResult<CommunityWorksRecordEntity>> getChangeRecord(@Query("id") String id);

    /**
     * Detail for one service order; updateOrder posts the same CommunityWorksDetailBean type back,
     * so a fetched detail can be edited and resent without converting between types.
     */
    @GET("oms-center/api/tServiceOrderInfo/app/view")
    Observable<NormalResult<CommunityWorksDetailBean>> getView(@Query("id") String id);

    /**
     * Paged service order list; every filter is a string entry, so numeric or date values must
     * already be formatted as text by the caller.
     */
    @GET("oms-center/api/tServiceOrderInfo/app/queryTServiceOrderInfo")
    Observable<NormalResult<PageResult<CommunityWorksBean>>> queryTServiceOrderInfo(@QueryMap Map<String, String> params);

    /**
     * Goes through the middleground path rather than the app path used by the other service order
     * calls; the Integer payload is whatever number the server reports.
     */
    @POST("oms-center/api/tServiceOrderInfo/middleground/updateOrderStatus")
    Observable<NormalResult<Integer>> updateOrderStatus(@Body Map<String, String> params);

    /**
     * One endpoint handles both creating and updating a store report; the reply is the full
     * ReportDataDetailBean, the same type view returns.
     */
    @POST("data-center/api/tStoreReportInfo/app/updateOrInsert")
    Observable<NormalResult<ReportDataDetailBean>> updateOrInsert(@Body Map<String, Object> params);

    /**
     * Reads one report detail with an Object-valued map, so ids can be passed as numbers.
     */
    @GET("data-center/api/tStoreReportInfo/app/view")
    Observable<NormalResult<ReportDataDetailBean>> view(@QueryMap Map<String, Object> params);

    /**
     * Paged report list. This select overload takes a query map; the other select posts a VideoReq
     * to a full URL, and only the argument type decides which one a call reaches.
     */
    @GET("data-center/api/tStoreReportInfo/app/select")
    Observable<NormalResult<PageResult<ReportDataListBean>>> select(@QueryMap Map<String, Object> params);

    /**
     * 上传视频
     */
    @POST("system-center/api/media/uploadVideo")
    Observable<NormalResult<VideoBean>> uploadVideo(@Body Map<String, Object> params);

    /**
     * 活动列表
     */
    @GET("marketing-center/api/activity/queryActivityList")
    Observable<NormalResult<PageResult<ShopCodeBean>>> queryActivityList(@QueryMap Map<String, String> params);

    /**
     * 活动详情
     */
    @GET("marketing-center/api/activity/getActivityById")
    Observable<NormalResult<ShopCodeDetailBean>> getActivityById(@Query("activityId") String activityId);

    /**
     * 获取定制化列表
     */
    @GET("marketing-center/api/page/findFieldValueByfieldId")
    Observable<ArrayResult<FieldNameEntity>> queryFieldValue(@Query("fieldId") String fieldId);

    /**
     * 获取经销商下的门店供选择
     */
    @GET("org-center/api/communityStore/findCommunityStoreAll")
    Observable<NormalResult<PageResult<SelectShopBean>>> findCommunityStoreAll(@QueryMap Map<String, String> params);

    /**
     * 获取商品分类
     */
    @GET("product-center/api/open/goodsCategory/queryGoodsCategoryByParam")
    Observable<NormalResult<PageResult<GoodsCategoryEntity>>> queryGoodsCategoryByParam(@Query("page") String page, @Query("size") String size, @Query("companyId") String companyId);

    /**
     * 获取商品信息
     */
    @GET("product-center/api/companyGoods/findPageAll")
    Observable<NormalResult<PageResult<GoodsEntity>>> findPageAll(@Query("page") String page, @Query("size") String size, @Query("stage") String stage,
                                                                  @Query("goodsCategoryId") String goodsCategoryId, @Query("key") String key, @Query("companyId") String companyId);

    /**
     * Takes no parameters and returns every category group in one flat array, with no paging.
     */
    @GET("product-center/api/proto/getProductCategoryGroup")
    Observable<ArrayResult<ProductCategoryGroupEntity>> getProductCategoryGroup();

    /**
     * Returns a String payload from the open dic path; the area data itself comes from
     * findThreeLevelLink or findAllAreasByAreaId.
     */
    @GET("system-center/api/dic/api/open/getAreaVersion")
    Observable<NormalResult<String>> getAreaVersion();

    /**
     * 顾客登记
     */
    @POST("marketing-center/api/AccessShopRecord/addAccessShopRecord")
    Observable<NormalResult> addAccessShopRecord(@Body AddAccessShopRecordReq req);

    /**
     * 指派成员
     */
    @POST("marketing-center/api/salesLeadsBusiness/updateCharge")
    Observable<NormalResult> updateCharge(@Body UpdateChargeReq req);

    /**
     * 查询报备要填写的字段
     */
    @GET("marketing-center/api/salesLeadsBusiness/findFieldNameList")
    Observable<ArrayResult<FieldResp<FieldNameEntity>>> findFieldNameList(@QueryMap Map<String, Object> params);

    /**
     * 查询报备审批列表
     */
    @GET("marketing-center/api/userCluesAudit/pageAudit")
    Observable<NormalResult<PageResult<ClueEntity>>> pageAudit(@QueryMap Map<String, String> params);

    /**
     * 更新报备审批状态
     */
    @POST("marketing-center/api/userCluesAudit/updateAuditStatus")
    Observable<NormalResult> updateAuditStatus(@Body UpdateChargeReq params);

    /**
     * 公共视频列表
     */
    @POST("https://admin.vendor.example//fss-center/api/open/liveRecodFile/v1.0/select")
    Observable<NormalResult<PageResult<VideoResp>>> select(@Body VideoReq req);

    /**
     * Posts a body map and receives a plain list of strings inside NormalResult rather than a
     * page.
     */
    @POST("product-center/api/companyGoods/checkGoods")
    Observable<NormalResult<List<String>>> checkGoods(@Body Map<String, Object> params);

    /**
     * 获取直播列表
     */
    @GET("https://admin.vendor.example//fss-center/api/open/live/v1.1/online/list")
    Observable<ArrayResult<OnLineShowResp>> onlineList(@Query("pageSize") int pageSize, @Query("pageNum") int currentPage, @Query("companyId") int companyId);

    /**
     * 创建社区直播
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("https://admin.vendor.example//fss-center/api/open/live/v2.0/create")
    Observable<NormalResult<StartLiveResp>> createLiveRoom(@Body CreateLiveReq req);

    /**
     * 关闭直播推流
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("https://admin.vendor.example//fss-center/api/open/live/v1.0/close/stream")
    Observable<NormalResult> close(@Body CloseReq req);

    /**
     * 查询全部渠道
     */
    @GET("org-center/api/distributor/findchannelAll")
    Observable<ArrayResult<ChannelEntity>> findchannelAll();

    /**
     * Retail sample lookup for a store, with the store key supplied as a map entry; checkPopup,
     * goodsDetail, square, submitWithNoChange, batchDelStoreProto and protoItems share the proto
     * path.
     */
    @GET("product-center/api/proto/queryByStoreId")
    Observable<NormalResult<RetailSampleQueryEntity>> queryByStoreId(@QueryMap Map<String, String> params);

    /**
     * 查询下级地区
     */
    @GET("system-center/api/area/findAllAreasByParentId")
    Observable<ArrayResult<AreaEntity>> findAllAreasByAreaId(@Query("parentId") String parentId);

    /**
     * Fetches provinces in one call with no parameters, whereas findAllAreasByAreaId returns one
     * level of child areas per parentId and needs a request per level.
     */
    @GET("system-center/api/area/findThreeLevelLink")
    Observable<ArrayResult<ProvinceEntity>> findThreeLevelLink();

    /**
     * 获取渠道
     */
    @GET("org-center/api/distributor/findByCurrentUser")
    Observable<ArrayResult<OrgEntity>> findByCurrentUser(@Query("companyId") String companyId);

    /**
     * 获取经销商下的门店
     */
    @POST("org-center/api/store/findStoreByDistributor")
    Observable<NormalResult<PageResult<OrgEntity>>> findStoreByDistributor(@Body Map<String, Object> params);

    /**
     * 订阅直播
     */
    @POST("https://admin.vendor.example//fss-center/api/open/live/v2.0/notice/list")
    Observable<NormalResult<PageResult<SubscribeResp>>> subscribe(@Body SubscribeReq req);

    /**
     * 直播商品列表
     */
    @POST("https://admin.vendor.example/fss-center/api/open/live/v2.0/product/list")
    Observable<NormalResult<PageResult<ProductResp>>> listproduct(@Body ProductListReq req);

    /**
     * 根据code获取广告
     */
    @GET("cms-center/api/open/adver/findAdverByCode")
    Observable<ArrayResult<AdvertEntity>> findAdverByCode(@Query("code") String code);

    /**
     * Paged list of version entries; queryNewestVersion returns a single UpdateInfo instead.
     */
    @GET("system-center/api/version/queryVersionPageAll")
    Observable<NormalResult<PageResult<FeatureListBean>>> queryVersionPageAll(@QueryMap Map<String, String> params);

    /**
     * Overload of findByCurrentUser: this one hits the org path with a query map and returns pages
     * of OrgEntity, while the other hits the distributor path with a companyId string and returns
     * an array.
     */
    @GET("org-center/api/org/findByCurrentUser")
    Observable<NormalResult<PageResult<OrgEntity>>> findByCurrentUser(@QueryMap Map<String, Object> params);

    /**
     * The member search is posted as a JSON body instead of a query map, so the map may hold
     * nested values such as lists, which a query map would flatten with toString.
     */
    @POST("customer-center/api/communityMember/findAppCommunityMemberList")
    Observable<NormalResult<PageResult<CommunityMembersBean>>> findAppCommunityMemberList(@Body Map<String, Object> params);

    /**
     * The category tree arrives wrapped in a PageResult even though it is a tree.
     */
    @GET("product-center/api/goodsCategory/findGoodsCategoryTree")
    Observable<NormalResult<PageResult<GoodsCategoryTreeEntity>>> findGoodsCategoryTree(@QueryMap Map<String, Object> params);

    /**
     * Despite the page-like path, this returns a flat array filtered by chargeUserId;
     * getCustomerCheckInList returns the same CustomerCheckInBean type as a page.
     */
    @GET("customer-center/api/customer/customerSignInPageAll")
    Observable<ArrayResult<CustomerCheckInBean>> customerSignInPageAll(@Query("chargeUserId") String chargeUserId);

    /**
     * Lists kitchen check entries for one clue; kitchenMedical writes them and
     * queryKitchenMedicalById reads a single one by examinationId.
     */
    @GET("marketing-center/api/salesLeadsBusiness/selectByCluesIdKitchenMedical")
    Observable<ArrayResult<UserInteractionResp>> selectByCluesIdKitchenMedical(@Query("cluesId") String cluesId);

    /**
     * A single endpoint for both insert and update, as its path states; the reply is
     * AddOrEditKitchenCheckResp, a different type from the detail queryKitchenMedicalById returns.
     */
    @POST("marketing-center/api/salesLeadsBusiness/insertOrUpdateUserCluesKitchenMedical")
    Observable<NormalResult<AddOrEditKitchenCheckResp>> kitchenMedical(@Body AddOrEditKitchenCheckReq req);

    /**
     * 查看厨卫体检
     */
    @GET("marketing-center/api/salesLeadsBusiness/queryKitchenMedicalById")
    Observable<NormalResult<KitchenCheckDetailResp>> queryKitchenMedicalById(@Query("examinationId") String examinationId);

    /**
     * Takes no parameters and returns a StsAccessTokenBean from the attendance service.
     */
    @GET("org-center/api/attendance/getStsAccessToken")
    Observable<NormalResult<StsAccessTokenBean>> getStsAccessToken();

    /**
     * 上传打卡数据
     */
    @POST("org-center/api/attendance/addAttendance")
    Observable<NormalResult> addAttendance(@Body AddAttendanceReq params);

    /**
     * Takes no parameters; it shares the attendance path with addAttendance and the two attendance
     * page queries.
     */
    @GET("org-center/api/attendance/queryLastAttendance")
    Observable<NormalResult<AttendanceLv1Bean>> queryLastAttendance();

    /**
     * Uses CummunityEntity for both request and reply, the same type findVillageByStoreId lists.
     */
    @POST("org-center/api/village/addVillage")
    Observable<NormalResult<CummunityEntity>> addVillage(@Body CummunityEntity params);

    /**
     * Takes no parameters and returns an array of QrcodeEntity.
     */
    @GET("customer-center/api/drainageQrInfo/getDrainageQrInfoListByChargeUserId")
    Observable<ArrayResult<QrcodeEntity>> getDrainageQrInfoListByChargeUserId();

    /**
     * The avatar change is posted as an AvatarReq body under org-center's open path.
     */
    @POST("org-center/api/open/updatePortrait")
    Observable<NormalResult> updatePortrait(@Body AvatarReq req);

    /**
     * The reply type is the nested MailListEntity.SalesmanList, the same element type
     * mailListFindSalesman returns as an array.
     */
    @GET("org-center/api/salesman/mailFindRoleName")
    Observable<NormalResult<MailListEntity.SalesmanList>> mailFindRoleName(@Query("id") String id);

    /**
     * The account application is posted as an untyped map; disableUserApply and
     * queryByCompanyAndStore share the userApply path.
     */
    @POST("user-center/api/userApply/createuserApply")
    Observable<NormalResult> createuserApply(@Body Map<String, Object> params);

    /**
     * 查询当前/子经销商或者当前/子经销商下的门店以及当前用户
     */
    @GET("org-center/api/dep/findsubDepAndUser")
    Observable<NormalResult<SubAndUserEntity>> findsubDepAndUser(@QueryMap Map<String, Object> params);

    /**
     * The Java parameter name is sent under the key salesman; a null orgId or name drops that key
     * from the query.
     */
    @GET("org-center/api/salesman/mailList")
    Observable<NormalResult<MailListEntity>> mailList(@Query("orgId") String orgId, @Query("salesman") String name);

    /**
     * Same path as findManagersSalesman; the two differ only in the element type the reply is
     * converted into, here SubAndUserEntity.SalesmanList rather than SalesmanEntity.
     */
    @GET("org-center/api/salesman/findManagersSalesman")
    Observable<ArrayResult<SubAndUserEntity.SalesmanList>> getManagersSalesman(@QueryMap Map<String, Object> params);

    /**
     * Adds an Authorization header from the argument for this call only, and a null token omits
     * it; the no-argument appFindSalesman hits the same path without this header.
     */
    @GET("org-center/api/open/appFindSalesman")
    Observable<NormalResult<MineResp>> appFindSalesman(@Header("Authorization") String token);

    /**
     * Searches by one salesman string and returns a flat array with no paging.
     */
    @GET("org-center/api/salesman/mailListFindSalesman")
    Observable<ArrayResult<MailListEntity.SalesmanList>> mailListFindSalesman(@Query("salesman") String salesman);

    /**
     * Returns a single CulesResp; queryCluesByCustomerPhoneList returns an array of the same type
     * keyed only by customerPhone.
     */
    @GET("marketing-center/api/salesLeadsBusiness/queryCluesByCustomerPhone")
    Observable<NormalResult<CulesResp>> queryCluesByCustomerPhone(@QueryMap Map<String, Object> params);

    /**
     * 获取手机号是否被占用
     */
    @GET("marketing-center/api/salesLeadsBusiness/userCluesCheckPhone")
    Observable<NormalResult<CheckPhoneEntity>> userCluesCheckPhone(@QueryMap Map<String, String> params);

    /**
     * Returns the same CheckPhoneEntity as userCluesCheckPhone, but calls queryUserCluesByPhone
     * and accepts Object values in its map.
     */
    @GET("marketing-center/api/salesLeadsBusiness/queryUserCluesByPhone")
    Observable<NormalResult<CheckPhoneEntity>> getUserCluesByPhone(@QueryMap Map<String, Object> params);

    /**
     * Reads one clue by the userCluesId key; findUserCluesById uses the same key and reply type on
     * a different path.
     */
    @GET("marketing-center/api/salesLeadsBusiness/selectUserCluesById")
    Observable<NormalResult<ClueEntity>> selectUserCluesById(@Query("userCluesId") String userCluesId);

    /**
     * Both values are strings; pageType is also a query key on findUpdateUserCluesById.
     */
    @GET("marketing-center/api/userWorkBusiness/selectOneByUserWorkOrderIdBusiness")
    Observable<NormalResult<WorkDetailEntity>> userWorkBusiness(@Query("userWorkId") String userWorkId, @Query("pageType") String pageType);

    /**
     * Takes one cluesId and returns the customer portrait as a CommunityCustomerBean;
     * queryCustomerPortraitInfoCollectionByStoreId returns pages of the same type.
     */
    @GET("marketing-center/api/salesLeadsBusiness/queryCustomerPortraitInfo")
    Observable<NormalResult<CommunityCustomerBean>> queryCustomerPortraitInfo(@Query("cluesId") String cluesId);

    /**
     * Status change for a prize record posted as a map; getSelectPrizeRecordList reads those
     * records as pages.
     */
    @POST("customer-center/api/prizeRecord/updatePrizeRecordStatus")
    Observable<NormalResult> updatePrizeRecordStatus(@Body Map<String, Object> params);

    /**
     * One of three clue searches returning pages of ClueEntity, alongside selectSearchByOwn and
     * selectAllBySelectAllBySearch; they differ only in path, and filters go in the map.
     */
    @GET("marketing-center/api/salesLeadsBusiness/selectBySearch")
    Observable<NormalResult<PageResult<ClueEntity>>> selectBySearch(@QueryMap Map<String, Object> params);

    /**
     * 查询我领取的线索
     */
    @GET("marketing-center/api/salesLeadsBusiness/selectSearchByOwn")
    Observable<NormalResult<PageResult<ClueEntity>>> selectSearchByOwn(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters and returns every cancel reason in one array.
     */
    @GET("oms-center/api/cancelReason/getCancelReasonList")
    Observable<ArrayResult<CancelReasonEntity>> getCancelReasonList();

    /**
     * 查询常用工具
     */
    @GET("user-center/api/user/findCommonToolsOrPageLayoutByUserId")
    Observable<NormalResult<ToolsEntity>> findCommonToolsOrPageLayoutByUserId();

    /**
     * The argument named id is sent under the key storeOrgId.
     */
    @GET("product-center/api/proto/checkPopup")
    Observable<NormalResult<RetailSampleCheckPopEntity>> checkPopup(@Query("storeOrgId") String id);

    /**
     * Reads one sample check detail; all filters are string entries.
     */
    @GET("product-center/api/proto/goodsDetail")
    Observable<NormalResult<RetailSampleCheckEntity>> goodsDetail(@QueryMap Map<String, String> param);

    /**
     * Posts an untyped map to the proto square path; only the raw result is read.
     */
    @POST("product-center/api/proto/square")
    Observable<NormalResult> square(@Body Map<String, Object> param);

    /**
     * Posts a map to the proto path; only the raw result is read, with no payload type.
     */
    @POST("product-center/api/proto/submitWithNoChange")
    Observable<NormalResult> submitWithNoChange(@Body Map<String, Object> params);

    /**
     * Batch delete posted as a map, so the ids to remove travel in the body rather than the URL.
     */
    @POST("product-center/api/proto/batchDelStoreProto")
    Observable<NormalResult> batchDelStoreProto(@Body Map<String, Object> param);

    /**
     * A POST that returns a flat array of sample items rather than a page.
     */
    @POST("product-center/api/proto/protoItems")
    Observable<ArrayResult<RetailSampleQueryDetailEntity>> protoItems(@Body Map<String, Object> param);

    /**
     * Wrapped in OrderQuickResultBean, the same wrapper used by getStores,
     * getQuickSalesmanByAuthor, getQuickOrderDecorate and openQueryCommonVillages for quick order
     * lookups.
     */
    @POST("product-center/api/companyGoods/findCommonlyUsedGoods")
    Observable<NormalResult<OrderQuickResultBean<OrderQuickGoodsBean>>> findCommonlyUsedGoods(@Body Map<String, Object> params);

    /**
     * 门店历史订单
     */
    @GET("oms-center/api/decOrder/findDecOrderListByPhone")
    Observable<NormalResult<PageResult<MemberOrderRecordBean>>> findDecOrderListByPhone(@QueryMap Map<String, String> params);

    /**
     * Returns every member grade for one companyId in one array.
     */
    @GET("customer-center/api/memberGrade/getMemberGradeList")
    Observable<ArrayResult<MemberGradeBean>> getMemberGradeList(@Query("companyId") String companyId);

    /**
     * 查看会员详情
     */
    @GET("customer-center/api/communityMember/findAppCommunityMemberById")
    Observable<NormalResult<CommunityMemberDetailBean>> findAppCommunityMemberById(@Query("id") String id);

    //更新个人信息
    @POST("customer-center/api/communityMember/updateAppCommunityMember")
    Observable<NormalResult<CommunityMemberDetailBean>> updateAppCommunityMember(@Body CommunityMemberDetailBean req);

    /**
     * 获取积分账户余额
     */
    @GET("point-center/api/point/getCustomerPointByPhone")
    Observable<NormalResult<PointEntity>> getCustomerPointByPhone(@Query("phone") String phone);

    /**
     * 获取积分账户详情
     */
    @GET("point-center/api/point/getCustomerPointGrow")
    Observable<NormalResult<IntegralStreamEntity>> getCustomerPointGrow(@Query("customerId") String customerId);

    /**
     * Posts an edited CommunityWorksDetailBean, the type getView returns; the reply is an Integer
     * payload.
     */
    @POST("oms-center/api/tServiceOrderInfo/app/update")
    Observable<NormalResult<Integer>> updateOrder(@Body CommunityWorksDetailBean req);

    /**
     * 生成订单
     */
    @POST("oms-center/api/decOrder/addDecOrder")
    Observable<NormalResult<DecOrderDetailEntity>> addDecOrder(@Body AddDecOrderReq req);

    /**
     * 修改订单
     */
    @POST("oms-center/api/decOrder/updateDecOrder")
    Observable<NormalResult<DecOrderDetailEntity>> updateDecOrder(@Body AddDecOrderReq req);

    /**
     * 移动端订单快捷录入-从草稿箱提交订单
     */
    @POST("oms-center/api/decQuickOrder/commitOrderDraft")
    Observable<NormalResult<DecOrderDetailEntity>> commitOrderDraft(@Body AddDecOrderReq req);

    /**
     * 移动端订单快捷录入-保存草稿
     */
    @POST("oms-center/api/decQuickOrder/saveOrderDraft")
    Observable<NormalResult<DecOrderDetailEntity>> saveOrderDraft(@Body AddDecOrderReq req);

    /**
     * 订单草稿箱列表
     */
    @GET("oms-center/api/decQuickOrder/appGetOrderDraftList")
    Observable<NormalResult<PageResult<OrderDraftBean>>> appGetOrderDraftList(@QueryMap Map<String, Object> params);

    /**
     * 订单校验
     */
    @POST("oms-center/api/decOrder/orderCheck")
    Observable<NormalResult<DecOrderDetailEntity>> orderCheck(@Body AddDecOrderReq req);

    /**
     * 打印小票
     */
    @GET("oms-center/api/decOrder/printTicket")
    Observable<NormalResult> printTicket(@Query("orderId") String orderId);

    /**
     * 更新阶段
     */
    @POST("oms-center/api/decOrder/updateStage")
    Observable<NormalResult> updateStage(@Body UpdateStageReq params);

    /**
     * 获取最近的城市
     */
    @POST("oms-center/api/decQuickOrder/getRecentCitys")
    Observable<NormalResult<List<CityEntity>>> getRecentCitys(@Body AddDecOrderReq req);

    /**
     * 获取订单详情
     */
    @GET("oms-center/api/decOrder/findDecOrderById")
    Observable<NormalResult<DecOrderDetailEntity>> findDecOrderById(@Query("id") String orderId);

    /**
     * 获取订单追踪详情
     */
    @GET("oms-center/api/decOrder/findOrderLog")
    Observable<NormalResult<PageResult<LogEntity>>> findOrderLog(@Query("orderId") String orderId, @Query("page") String page, @Query("size") String size);

    /**
     * A GET, despite the name, that returns service entries for one orderId as a flat array.
     */
    @GET("oms-center/api/decOrder/downloadFindService")
    Observable<ArrayResult<OrderServiceEntity>> downloadFindService(@Query("orderId") String orderId);

    /**
     * The argument travels under the key cemOrderCode.
     */
    @GET("oms-center/api/tServiceOrderInfo/app/queryVisitedInfo")
    Observable<NormalResult<VisitInfoEntity>> queryVisitedInfo(@Query("cemOrderCode") String cemOrderCode);

    /**
     * The payload is declared as Object, so the converter produces a generic structure that
     * callers must convert themselves.
     */
    @POST("oms-center/api/decOrder/addPics")
    Observable<NormalResult<Object>> addPics(@Body Map<String, Object> params);

    /**
     * Returns one ProtoQueryEntity for the filters in an Object-valued map.
     */
    @GET("oms-center/api/decOrder/prototypeQuery")
    Observable<NormalResult<ProtoQueryEntity>> prototypeQuery(@QueryMap Map<String, Object> params);

    /**
     * The argument named key is sent under the query key categoryCode.
     */
    @GET("oms-center/api/decOrderCategory/queryOrderByTypeCode")
    Observable<NormalResult<OrderTypeEntity>> queryOrderByTypeCode(@Query("categoryCode") String key);

    /**
     * The argument named categoryCode is sent under the query key orderType; the reply is an array
     * of SortBean, the element type findServiceStaffInfo also returns.
     */
    @GET("oms-center/api/decOrder/findAdverList")
    Observable<ArrayResult<SortBean>> findAdverList(@Query("orderType") String categoryCode);

    /**
     * Lists addresses for the phone given in the map; addCustomerAddress, updateAddressById and
     * deleteAddressById all return the same AddressEntity type.
     */
    @GET("customer-center/api/userAddress/getUserAddressByPhone")
    Observable<ArrayResult<AddressEntity>> getUserAddressByPhone(@QueryMap Map<String, Object> params);

    /**
     * Creates an address from an untyped map and returns it as an AddressEntity.
     */
    @POST("customer-center/api/userAddress/addCustomerAddress")
    Observable<NormalResult<AddressEntity>> addCustomerAddress(@Body Map<String, Object> params);

    /**
     * Updates an address from a map; the id to change must be one of its entries.
     */
    @POST("customer-center/api/userAddress/updateAddressById")
    Observable<NormalResult<AddressEntity>> updateAddressById(@Body Map<String, Object> params);

    /**
     * Deletion is sent as a GET with the id in the URL query rather than as a posted body.
     */
    @GET("customer-center/api/userAddress/deleteAddressById")
    Observable<NormalResult<AddressEntity>> deleteAddressById(@Query("id") String params);

    /**
     * The arguments named orderId and page are sent as channelId and unionId; only the annotation
     * keys reach the server.
     */
    @GET("data-center/api/open/nps/findAppNpsQuestionList")
    Observable<ArrayResult<NpsEntity>> findAppNpsQuestionList(@Query("channelId") String orderId, @Query("unionId") String page);

    /**
     * 所有活动
     */
    @GET("marketing-center/api/activity/selectActivityByType")
    Observable<NormalResult<ActivityResp>> selectActivityByType(@QueryMap Map<String, Object> params);

    /**
     * Returns an array of ActivityBean for the filters in the map.
     */
    @GET("marketing-center/api/activity/getLotteryActivitysList")
    Observable<ArrayResult<ActivityBean>> getLotteryActivitysList(@QueryMap Map<String, Object> params);

    /**
     * Carries a full URL, so it ignores the base URL; a null Long omits the salesmanId key.
     */
    @GET("https://admin.vendor.example/marketing-center/api/open/activity/getActvityListBySalesmanId")
    Observable<ArrayResult<ActivityResp>> getActvityListBySalesmanId(@Query("salesmanId") Long salesmanId);

    /**
     * The payload is declared as Object, so callers receive an untyped structure to unpack.
     */
    @GET("oms-center/api/decOrder/getInstallInfo")
    Observable<NormalResult<Object>> getInstallInfo(@QueryMap Map<String, Object> params);

    /**
     * Each MultipartBody.Part already carries its own name and headers, so no converter runs on
     * the parts; the reply is an array of strings.
     */
    @Multipart
    @POST("system-center/api/media/uploadApp")
    Observable<ArrayResult<String>> uploadApp(@Part List<MultipartBody.Part> params);

    /**
     * Paged follow-ups for a source id; findCluesFollowUpCountBySourceId returns only their number
     * and insertCluesFollowUp adds one.
     */
    @GET("marketing-center/api/cluesFollowUpBusiness/findCluesFollowUpBySourceId")
    Observable<NormalResult<PageResult<FollowEntity>>> findCluesFollowUpBySourceId(@QueryMap Map<String, Object> params);

    /**
     * 线索跟进
     */
    @POST("marketing-center/api/cluesFollowUpBusiness/insertCluesFollowUp")
    Observable<NormalResult<FollowAddEntity>> insertCluesFollowUp(@Body Map<String, String> params);

    /**
     * Returns the follow-up total for one sourceId as an Integer, without fetching the records.
     */
    @GET("marketing-center/api/cluesFollowUpBusiness/findCluesFollowUpCountBySourceId")
    Observable<NormalResult<Integer>> findCluesFollowUpCountBySourceId(@Query("sourceId") String sourceId);

    /**
     * Paged counterpart of customerSignInPageAll, using the same CustomerCheckInBean type.
     */
    @GET("customer-center/api/customer/submit/page")
    Observable<NormalResult<PageResult<CustomerCheckInBean>>> getCustomerCheckInList(@QueryMap Map<String, String> params);

    /**
     * Same key and ClueEntity reply as selectUserCluesById, but on the findUserCluesById path.
     */
    @GET("marketing-center/api/salesLeadsBusiness/findUserCluesById")
    Observable<NormalResult<ClueEntity>> findUserCluesById(@Query("userCluesId") String userCluesId);

    /**
     * Pages come in PageInfoResult rather than PageResult, so the paging fields are unpacked
     * differently from most list calls.
     */
    @GET("org-center/api/decorate/appFindPageAll")
    Observable<NormalResult<PageInfoResult<InteriorCompanyEntity>>> appFindPageAll(@QueryMap Map<String, String> params);

    /**
     * 口碑评分
     */
    @POST("data-center/api/open/nps/addAppGrade")
    Observable<NormalResult> addAppGrade(@Body AddAppGradeInfo req);

    /**
     * Returns pages of DecOrderEntity for the filters in the map.
     */
    @GET("oms-center/api/decOrder/centralPurchase")
    Observable<NormalResult<PageResult<DecOrderEntity>>> centralPurchase(@QueryMap Map<String, Object> params);

    /**
     * Array counterpart of queryCluesByCustomerPhone, keyed only by customerPhone.
     */
    @GET("marketing-center/api/salesLeadsBusiness/queryCluesByCustomerPhoneList")
    Observable<ArrayResult<CulesResp>> queryCluesByCustomerPhoneList(@Query("customerPhone") String customerPhone);

    /**
     * Returns one ClueItemEntity of statistics for the filters in the map.
     */
    @GET("marketing-center/api/salesLeadsBusiness/userCluesStatisticsByUserJurisdiction")
    Observable<NormalResult<ClueItemEntity>> userCluesStatisticsByUserJurisdiction(@QueryMap Map<String, Object> params);

    /**
     * 工作法
     */
    @POST("search-center/search/portrait/operationWorkingMethod")
    Observable<NormalResult<CommunityCustomerDryBean>> operationWorkingMethod(@Body Map<String, Object> params);

    /**
     * 工作法发送
     */
    @POST("search-center/search/portrait/sendWorkingMethodMsg")
    Observable<NormalResult> sendWorkingMethodMsg(@Body Map<String, Object> params);

    /**
     * 工作法展示
     */
    @POST("search-center/search/portrait/getWorkingMethodPageByInPlatform")
    Observable<NormalResult<PageResult<CommunityCustomerDryBean>>> getWorkingMethodPageByInPlatform(@Body Map<String, Object> params);

    /**
     * Uses the search-center path with no api segment, as the working-method calls above do, and
     * returns pages of trace entries.
     */
    @POST("search-center/search/portrait/getCustomerTracePageByInPlatform")
    Observable<NormalResult<PageResult<CommunityCustomerTraceBean>>> getCustomerTracePageByInPlatform(@Body Map<String, Object> params);

    /**
     * Returns an array of YearBean for the filters in the map.
     */
    @GET("data-center/api/calendar/getCalendarBaseInfoList")
    Observable<ArrayResult<YearBean>> getCalendarBaseInfoList(@QueryMap Map<String, Object> params);

    /**
     * Sends the argument as id and returns one CompanyEntity.
     */
    @GET("org-center/api/company/findByOrgId")
    Observable<NormalResult<CompanyEntity>> findByOrgId(@Query("id") String params);

    /**
     * Sends the argument as orgId through an open path and returns one StoreEntity.
     */
    @GET("org-center/api/store/api/open/findByOrgId")
    Observable<NormalResult<StoreEntity>> getStoreById(@Query("orgId") String params);

    /**
     * Statistics counterpart of queryAttendancePageAll, paged with a different element type.
     */
    @GET("org-center/api/attendance/queryAttendanceStatisticsPageAll")
    Observable<NormalResult<PageResult<AttendanceListEntity>>> queryAttendanceStatisticsPageAll(@QueryMap Map<String, Object> params);

    /**
     * Paged attendance records for the filters in an Object-valued map.
     */
    @GET("org-center/api/attendance/queryAttendancePageAll")
    Observable<NormalResult<PageResult<AttendanceEntity>>> queryAttendancePageAll(@QueryMap Map<String, Object> params);

    /**
     * A single endpoint for insert or update, posted as a flat string map with raw result.
     */
    @POST("marketing-center/api/userWorkBusiness/insertOrUpdateUserWorkBusiness")
    Observable<NormalResult> insertOrUpdateUserWorkBusiness(@Body Map<String, String> params);

    /**
     * Sends one orderId and returns an Integer payload.
     */
    @GET("oms-center/api/decOrder/toDrp")
    Observable<NormalResult<Integer>> toDrp(@Query("orderId") String orderId);

    //    工单
    @POST("oms-center/api/tServiceOrderInfo/app/updateOrderpayStatus")
    Observable<NormalResult<Integer>> updateOrderpayStatus(@Body Map<String, String> params);

    //    积分
    @POST("point-center/api/apply/createApplyRecord")
    Observable<NormalResult<Integer>> createApplyRecord(@Body Map<String, Object> params);

    /**
     * Paged point-apply records; createApplyRecord adds them, and auditApplyRecord and
     * getApplyRecord work on one of them.
     */
    @GET("point-center/api/apply/queryApplyRecord")
    Observable<NormalResult<PageResult<IntegralAuditEntity>>> queryApplyRecord(@QueryMap Map<String, Object> params);

    /**
     * Posts the audit decision as a map and returns the updated record as
     * IntegralAuditDetailEntity, the type getApplyRecord reads.
     */
    @POST("point-center/api/apply/auditApplyRecord")
    Observable<NormalResult<IntegralAuditDetailEntity>> auditApplyRecord(@Body Map<String, Object> params);

    /**
     * Reads one apply record by id as IntegralAuditDetailEntity.
     */
    @GET("point-center/api/apply/getApplyRecord")
    Observable<NormalResult<IntegralAuditDetailEntity>> getApplyRecord(@Query("id") String id);

    /**
     * Returns the same IntegralStreamEntity type as getCustomerPointGrow, but is looked up by
     * phone under the apply path.
     */
    @GET("point-center/api/apply/getPointCustomer")
    Observable<NormalResult<IntegralStreamEntity>> getPointCustomer(@Query("phone") String phone);

    /**
     * Pages of IntegralStreamEntity, the type getPointCustomer and getCustomerPointGrow return one
     * at a time.
     */
    @GET("point-center/api/point/queryPointRecord")
    Observable<NormalResult<PageResult<IntegralStreamEntity>>> queryPointRecord(@QueryMap Map<String, Object> params);

    //    积分商城订单
    @GET("pointshop-center/api/order/queryOrder")
    Observable<NormalResult<PageResult<IntegralOrderEntity>>> queryOrder(@QueryMap Map<String, Object> params);

    /**
     * Reads one points-shop order by id; queryOrder lists them in pages.
     */
    @GET("pointshop-center/api/order/getOrder")
    Observable<NormalResult<IntegralOrderDetailEntity>> getOrder(@Query("id") String id);

    /**
     * Posts the status change as a map; the payload is an untyped Object.
     */
    @POST("pointshop-center/api/order/updateStatus")
    Observable<NormalResult<Object>> updateStatus(@Body Map<String, Object> params);

    /**
     * Pages of InteriorActivityBean, requested by a posted body map rather than query values.
     */
    @POST("marketing-center/api/activity/diff-industry/list")
    Observable<NormalResult<PageResult<InteriorActivityBean>>> activityPage(@Body Map<String, Object> map);

    /**
     * Returns an AddCompanyReq, the same type addDecorate and update post, so a fetched record can
     * be edited and resent as is.
     */
    @GET("org-center/api/decorate/findById")
    Observable<NormalResult<AddCompanyReq>> decorateById(@Query("id") String id);

    /**
     * Exam lists, first of three modes (normal, challenge, random), each with start, details and
     * submit endpoints; this mode returns a plain List while challenge returns pages.
     */
    @POST("question-center/api/app/exam/normal/list")
    Observable<NormalResult<List<TrainBaseListBean>>> normalList(@Body Map<String, Object> map);

    /**
     * Starts a normal exam from a posted map; normalDetail and normalSubmit continue it, and all
     * three start calls return TrainStartBean.
     */
    @POST("question-center/api/app/exam/normal/start")
    Observable<NormalResult<TrainStartBean>> normalStart(@Body Map<String, Object> map);

    /**
     * Details are read with a query map, while start and submit use posted bodies.
     */
    @GET("question-center/api/app/exam/normal/details")
    Observable<NormalResult<TrainDetailBean>> normalDetail(@QueryMap Map<String, Object> map);

    /**
     * Submits a normal exam; all three submit calls return a TrainResultBean.
     */
    @POST("question-center/api/app/exam/normal/submit")
    Observable<NormalResult<TrainResultBean>> normalSubmit(@Body Map<String, Object> map);

    /**
     * Paged list of challenge exams, unlike the plain List from normalList.
     */
    @POST("question-center/api/app/exam/challenge/list")
    Observable<NormalResult<PageResult<TrainListBean>>> challengeList(@Body Map<String, Object> map);

    /**
     * Starts a challenge exam; the reply type matches normalStart and randomStart.
     */
    @POST("question-center/api/app/exam/challenge/start")
    Observable<NormalResult<TrainStartBean>> challengeStart(@Body Map<String, Object> map);

    /**
     * Challenge details via a query map, in the same TrainDetailBean type as the other two modes.
     */
    @GET("question-center/api/app/exam/challenge/details")
    Observable<NormalResult<TrainDetailBean>> challengeDetail(@QueryMap Map<String, Object> map);

    /**
     * Submits a challenge exam and returns a TrainResultBean.
     */
    @POST("question-center/api/app/exam/challenge/submit")
    Observable<NormalResult<TrainResultBean>> challengeSubmit(@Body Map<String, Object> map);

    /**
     * Takes no parameters and returns a plain List of exam messages.
     */
    @GET("question-center/api/app/exam/messages")
    Observable<NormalResult<List<TrainMessageBean>>> trainMessage();

    /**
     * Takes no parameters and returns one TrainStatusBean.
     */
    @GET("question-center/api/app/exam/stats")
    Observable<NormalResult<TrainStatusBean>> trainStatus();

    /**
     * Check step of the random mode, posted before or alongside randomStart; only the raw result
     * is read.
     */
    @POST("question-center/api/app/exam/random/start-check-and-update")
    Observable<NormalResult> randomStartCheck(@Body Map<String, Object> map);

    /**
     * Starts a random exam from a posted map and returns TrainStartBean.
     */
    @POST("question-center/api/app/exam/random/start")
    Observable<NormalResult<TrainStartBean>> randomStart(@Body Map<String, Object> map);

    /**
     * Random exam details via a query map.
     */
    @GET("question-center/api/app/exam/random/details")
    Observable<NormalResult<TrainDetailBean>> randomDetail(@QueryMap Map<String, Object> map);

    /**
     * Submits a random exam and returns a TrainResultBean.
     */
    @POST("question-center/api/app/exam/random/submit")
    Observable<NormalResult<TrainResultBean>> randomSubmit(@Body Map<String, Object> map);

    /**
     * 下载
     */
    @Streaming
    @GET
    Observable<ResponseBody> downMyFile(@Url String url);

    /**
     * Carries a full URL, so it ignores the base URL; the int size and page are always sent, while
     * a null companyId drops that key.
     */
    @GET("https://admin.vendor.example/org-center/api/store/api/open/findPageAll")
    Observable<NormalResult<PageResult<StoreResp>>> getStorePage(@Query("companyId") Long companyId,@Query("size") int size,@Query("page") int page);

    /**
     * Reads one different-industry record by id as a DiffDetailEntity.
     */
    @GET("org-center/api/diffIndustry/findById")
    Observable<NormalResult<DiffDetailEntity>> getDiffIndustry(@Query("id") String id);

    /**
     * Audits a decoration company; auditDiffIndustry posts the same AuditCompanyReq type to a
     * different path.
     */
    @POST("org-center/api/decorate/auditDecorate")
    Observable<NormalResult<InteriorCompanyEntity>> auditDecorate(@Body AuditCompanyReq req);

    /**
     * Same request and reply types as auditDecorate, but for the diffIndustry path.
     */
    @POST("org-center/api/diffIndustry/auditDiffIndustry")
    Observable<NormalResult<InteriorCompanyEntity>> auditDiffIndustry(@Body AuditCompanyReq req);

    /**
     * Creates a decoration company from an AddCompanyReq, the type decorateById returns, and
     * replies with an InteriorCompanyEntity.
     */
    @POST("org-center/api/decorate/addDecorate")
    Observable<NormalResult<InteriorCompanyEntity>> addDecorate(@Body AddCompanyReq req);

    /**
     * Posts filters as a map and returns one CustomerInteriorListBean of statistics.
     */
    @POST("org-center/api/diff-industry/activity/stats/list")
    Observable<NormalResult<CustomerInteriorListBean>> diffStats(@Body Map<String, Object> params);

    /**
     * Update counterpart of addDecorate, with the same request and reply types.
     */
    @POST("org-center/api/decorate/update")
    Observable<NormalResult<InteriorCompanyEntity>> update(@Body AddCompanyReq req);

    /**
     * Paged operation logs, in the PageInfoResult wrapper rather than PageResult.
     */
    @GET("org-center/api/decorate/getOperatorOrgLogList")
    Observable<NormalResult<PageInfoResult<LogEntity>>> getOperatorOrgLogList(@QueryMap Map<String, String> params);

    /**
     * Pages of order-use entries for the string filters in the map.
     */
    @GET("org-center/api/decorate/orderUse")
    Observable<NormalResult<PageResult<InteriorOrderSelectEntity>>> orderUse(@QueryMap Map<String, String> params);

    /**
     * Deletion reuses AuditCompanyReq, the request type of the audit calls, and is sent as a
     * posted body.
     */
    @POST("org-center/api/decorate/delDecorate")
    Observable<NormalResult<InteriorCompanyEntity>> delDecorate(@Body AuditCompanyReq req);

    /**
     * Different-industry update posted as an untyped map, unlike the decorate update, which uses a
     * typed request.
     */
    @POST("org-center/api/diffIndustry/update")
    Observable<NormalResult<InteriorCompanyEntity>> diffUpdate(@Body Map<String, Object> req);

    /**
     * Creates a different-industry record from an untyped map and returns it as an
     * InteriorCompanyEntity.
     */
    @POST("org-center/api/diffIndustry/addDiffIndustry")
    Observable<NormalResult<InteriorCompanyEntity>> addDiffIndustry(@Body Map<String, Object> req);

    /**
     * Sends one id and reads only the raw result, with no typed payload.
     */
    @GET("org-center/api/diffIndustry/findDecorateJurisdictionById")
    Observable<NormalResult> findDecorateJurisdictionById(@Query("id") String id);

    /**
     * Looks a company up by phone through map entries and returns one InteriorCompanyEntity.
     */
    @GET("org-center/api/diffIndustry/findDecorateByPhone")
    Observable<NormalResult<InteriorCompanyEntity>> findDecorateByPhone(@QueryMap Map<String, String> params);

    /**
     * Designer audit reuses AuditCompanyReq and returns an InteriorDesignEntity.
     */
    @POST("org-center/api/designer/audit")
    Observable<NormalResult<InteriorDesignEntity>> auditDesigner(@Body AuditCompanyReq req);

    /**
     * Designer deletion is posted with the same AuditCompanyReq as the audit calls.
     */
    @POST("org-center/api/designer/delete")
    Observable<NormalResult<InteriorDesignEntity>> delDesigner(@Body AuditCompanyReq req);

    /**
     * One endpoint adds or updates a designer, depending on the posted AddDesignReq.
     */
    @POST("org-center/api/designer/designerAddOrUpdate")
    Observable<NormalResult<InteriorDesignEntity>> addDesigner(@Body AddDesignReq req);

    /**
     * Returns an AddDesignReq, the type addDesigner posts, so a fetched designer can be resent
     * after editing.
     */
    @GET("org-center/api/designer/getDesignerByPhone")
    Observable<NormalResult<AddDesignReq>> getDesignerByPhone(@Query("phone") String phone);

    /**
     * Paged designers in PageInfoResult; details come from getDesignerDetail.
     */
    @GET("org-center/api/designer/getDesigners")
    Observable<NormalResult<PageInfoResult<InteriorDesignEntity>>> getDesigners(@QueryMap Map<String, String> params);

    /**
     * Needs both the decorateCompanyId and designerId keys; a null argument drops its key.
     */
    @GET("org-center/api/designer/getDesignerDetail")
    Observable<NormalResult<AddDesignReq>> getDesignerDetail(@Query("decorateCompanyId") String decorateCompanyId, @Query("designerId") String designerId);

    /**
     * Takes no parameters and returns the house dictionary as one VillageDicBean.
     */
    @GET("org-center/api/house/getDicData")
    Observable<NormalResult<VillageDicBean>> getDicData();

    /**
     * Pages of unit entries for a village and build number, given as Object-valued map entries.
     */
    @GET("org-center/api/house/getHouseListByVillageIdAndBuildNo")
    Observable<NormalResult<PageResult<VillageInfoUnitBean>>> getHouseListByVillageIdAndBuildNo(@QueryMap Map<String, Object> params);

    /**
     * Pages of VillageInfoBean for the filters in the map.
     */
    @GET("org-center/api/house/getVillageInfoList")
    Observable<NormalResult<PageResult<VillageInfoBean>>> getVillageInfoList(@QueryMap Map<String, Object> params);

    /**
     * Reads one house by id; getHouseLogListByHouseId returns its log entries.
     */
    @GET("org-center/api/house/info")
    Observable<NormalResult<VillageInfoHouseBean>> getHouseInfo(@Query("id") String id);

    /**
     * The argument named id is sent as houseId; the reply is a plain List, not a page.
     */
    @GET("org-center/api/houseLog/getHouseLogListByHouseId")
    Observable<NormalResult<List<VillageInfoLogBean>>> getHouseLogListByHouseId(@Query("houseId") String id);

    /**
     * Returns unit numbers as a plain list of strings inside NormalResult.
     */
    @GET("org-center/api/house/getUnitNoList")
    Observable<NormalResult<List<String>>> getUnitNoList(@QueryMap Map<String, Object> params);

    /**
     * Pages of building details for a village, given as map entries.
     */
    @GET("org-center/api/house/getBuildingListByVillageId")
    Observable<NormalResult<PageResult<VillageInfoDetailBean>>> getBuildingListByVillageId(@QueryMap Map<String, Object> params);

    /**
     * Sends the argument as orgId and returns a String payload.
     */
    @GET("org-center/api/diffIndustry/findAuditor")
    Observable<NormalResult<String>> findAuditor(@Query("orgId") String id);

    /**
     * Array of submission times for the string filters in the map.
     */
    @GET("data-center/api/data/form/submit/history")
    Observable<ArrayResult<DataCollectTimeBean>> getSubmitHistory(@QueryMap Map<String, String> params);

    /**
     * The argument named id is sent as submitId, matching the misspelled path segment
     * getBySumbitId.
     */
    @GET("data-center/api/data/form/answer/getBySumbitId")
    Observable<ArrayResult<DataCollectAnswerBean>> getDataCollectAnswer(@Query("submitId") String id);

    /**
     * Reads one form detail through a wrapper bean; addDataCollectSubmit and updateAnswer post
     * answers back.
     */
    @GET("data-center/api/data/form/get")
    Observable<NormalResult<DataCollectDetailWrapperBean>> getDataCollectDetail(@QueryMap Map<String, Object> params);

    /**
     * Posts a form submission as a map; only the raw result is read.
     */
    @POST("data-center/api/data/form/submit/add")
    Observable<NormalResult> addDataCollectSubmit(@Body Map<String, Object> params);

    /**
     * Form list requested with a posted body map and returned as pages.
     */
    @POST("data-center/api/data/form/list")
    Observable<NormalResult<PageResult<DataCollectListBean>>> getDataCollectList(@Body Map<String, Object> params);

    /**
     * Posts updated answers as a map; only the raw result is read.
     */
    @POST("data-center/api/data/form/answer/updateAnswerList")
    Observable<NormalResult> updateAnswer(@Body Map<String, Object> params);

    /**
     * Paged service info for a store, filtered by string map entries.
     */
    @GET("org-center/api/serviceApp/findServiceInfoForClientByStorId")
    Observable<NormalResult<PageResult<ServiceInfoBean>>> findServiceInfoForClientByStorId(@QueryMap Map<String, String> params);

    /**
     * Array of service categories for a store, with Object-valued filters.
     */
    @GET("org-center/api/serviceApp/findServiceCategoryForClientByStorId")
    Observable<ArrayResult<ServiceCategoryEntity>> findServiceCategoryForClientByStorId(@QueryMap Map<String, Object> params);

    /**
     * Paged service staff for a store, selected through map entries.
     */
    @GET("org-center/api/serviceApp/findServiceStaffInfoForClientByStorId")
    Observable<NormalResult<PageResult<SelectServiceBean>>> findServiceStaffInfoForClientByStorId(@QueryMap Map<String, Object> params);

    /**
     * Posts the allocation as a map; the payload is an Integer.
     */
    @POST("oms-center/api/tServiceOrderInfo/app/batchAllocationOrder")
    Observable<NormalResult<Integer>> batchAllocationOrder(@Body Map<String, Object> params);

    /**
     * Uploads a completion report from a map and receives a String payload;
     * sendTargetCompleteReport shares the percentageComplete path.
     */
    @POST("data-center/api/percentageComplete/uploadTargetCompleteReport")
    Observable<NormalResult<String>> uploadTargetCompleteReport(@Body Map<String, Object> params);

    /**
     * Posts a map to the percentageComplete path; only the raw result is read.
     */
    @POST("data-center/api/percentageComplete/sendTargetCompleteReport")
    Observable<NormalResult> sendTargetCompleteReport(@Body Map<String, Object> params);

    /**
     * Paged completion rates per store for the filters in the map.
     */
    @GET("data-center/api/percentageComplete/targetComplete")
    Observable<NormalResult<PageResult<StoreTargetCompleteRateEntity>>> targetComplete(@QueryMap Map<String, Object> params);

    /**
     * Flat array of editable store entries; insertCompleteData writes to the same completeData
     * path.
     */
    @GET("data-center/api/completeData/selectCompleteData")
    Observable<ArrayResult<StoreTargetEditStoreEntity>> completeData(@QueryMap Map<String, Object> params);

    /**
     * Returns one SelectQueryRecordEntity for the filters in the map.
     */
    @GET("data-center/api/completeData/selectQueryRecord")
    Observable<NormalResult<SelectQueryRecordEntity>> selectQueryRecord(@QueryMap Map<String, Object> params);

    /**
     * Salesman ranking in the same StoreRankingEntity type that selectStoreRanking returns.
     */
    @GET("data-center/api/ranking/selectSalesmanRanking")
    Observable<NormalResult<StoreRankingEntity>> selectSalesmanRanking(@QueryMap Map<String, Object> params);

    /**
     * Store ranking; it shares its reply type with selectSalesmanRanking.
     */
    @GET("data-center/api/ranking/selectStoreRanking")
    Observable<NormalResult<StoreRankingEntity>> selectStoreRanking(@QueryMap Map<String, Object> params);

    /**
     * Posts completion data as a map; the payload is an untyped Object.
     */
    @POST("data-center/api/completeData/insertCompleteData")
    Observable<NormalResult<Object>> insertCompleteData(@Body Map<String, Object> params);

    /**
     * Pages of StoreEntity for the filters in the map.
     */
    @GET("org-center/api/store/appCompanyCrossStoreAuthorList")
    Observable<NormalResult<PageResult<StoreEntity>>> appCompanyCrossStoreAuthorList(@QueryMap Map<String, Object> params);

    /**
     * Adds a temporary goods supplement and returns a GoodsSuppleEntity, while the delete, update
     * and find calls for the same path return ApplyInfoEntity.
     */
    @POST("oms-center/api/decOrder/addTempGoodsSupple")
    Observable<NormalResult<GoodsSuppleEntity>> addTempGoodsSupple(@Body Map<String, Object> params);

    /**
     * Deletion posted as a map body and returning an ApplyInfoEntity.
     */
    @POST("oms-center/api/decOrder/delTempGoodsSupple")
    Observable<NormalResult<ApplyInfoEntity>> delTempGoodsSupple(@Body Map<String, Object> params);

    /**
     * Updates a temporary supplement from a map and returns ApplyInfoEntity.
     */
    @POST("oms-center/api/decOrder/updateTempGoodsSupple")
    Observable<NormalResult<ApplyInfoEntity>> updateTempGoodsSupple(@Body Map<String, Object> params);

    /**
     * Reads one temporary supplement through string map entries.
     */
    @GET("oms-center/api/decOrder/findTempGoodsSuppleById")
    Observable<NormalResult<ApplyInfoEntity>> findTempGoodsSuppleById(@QueryMap Map<String, String> params);

    /**
     * Returns an array of LogEntity for the filters in the map.
     */
    @GET("oms-center/api/operatorFollowOmsLog/selectlog")
    Observable<ArrayResult<LogEntity>> selectlog(@QueryMap Map<String, String> params);

    /**
     * Reads the current value with a GET; getCalcResult posts inputs and returns the same
     * CurrentSaleInfoEntity type.
     */
    @GET("marketing-center/api/sales/calc/get-current-value")
    Observable<NormalResult<CurrentSaleInfoEntity>> getCurrentValue(@QueryMap Map<String, Object> params);

    /**
     * The calculation inputs are posted as a map; the reply type matches getCurrentValue.
     */
    @POST("marketing-center/api/sales/calc/get-calc-result")
    Observable<NormalResult<CurrentSaleInfoEntity>> getCalcResult(@Body Map<String, Object> params);

    /**
     * A POST with no body parameter, so Retrofit sends an empty body; the reply is an array of
     * rule info.
     */
    @POST("msg-center/api/rule/queryRuleInfoAll")
    Observable<ArrayResult<RuleInfoEntity>> queryRuleAll();

    /**
     * Saves a message rule from a posted map; only the raw result is read.
     */
    @POST("msg-center/api/rule/app/saveOrUpdate")
    Observable<NormalResult> saveMessage(@Body Map<String, Object> request);

    /**
     * Query is a string map; only the raw result is read, with no typed payload.
     */
    @GET("msg-center/api/rule/queryCluesOrFollowUpByApplicationCode")
    Observable<NormalResult> queryCluesOrFollowUpByApplicationCode(@QueryMap Map<String, String> map);

    /**
     * Posts filters as a map and receives ClueEntity pages in the PageInfoResult wrapper.
     */
    @POST("marketing-center/api/salesLeadsBusiness/findUserCluesByDecorate")
    Observable<NormalResult<PageInfoResult<ClueEntity>>> findUserCluesByDecorate(@Body Map<String, Object> params);

    /**
     * Overload of findPageAll: this one reads pages of companies from a query map, while the other
     * takes six strings and reads pages of goods.
     */
    @GET("org-center/api/company/findPageAll")
    Observable<NormalResult<PageResult<CompanyEntity>>> findPageAll(@QueryMap Map<String, Object> params);

    /**
     * Map-based overload of findDecOrderByCluesId; the other overload takes cluesId, page, size
     * and orderSort as separate strings for the same path.
     */
    @GET("oms-center/api/decOrder/findDecOrderByCluesId")
    Observable<NormalResult<PageResult<DecOrderEntity>>> findDecOrderByCluesId(@QueryMap Map<String, Object> params);

    /**
     * A POST with a string map body that returns paged service list entries.
     */
    @POST("oms-center/api/decOrder/appFindServicePageAll")
    Observable<NormalResult<PageResult<OrderServiceListEntity>>> appFindServicePageAll(@Body Map<String, String> map);

    /**
     * Paged sign-up filters by activity; findSignUpListChargeUser gives the same type grouped by
     * charge user.
     */
    @GET("marketing-center/api/activitySignUpOrder/findSignUpListActivity")
    Observable<NormalResult<PageResult<SignFilterBean>>> findSignUpListActivity(@QueryMap Map<String, String> params);

    /**
     * Same path prefix and reply type as findSignUpListActivity.
     */
    @GET("marketing-center/api/activitySignUpOrder/findSignUpListChargeUser")
    Observable<NormalResult<PageResult<SignFilterBean>>> findSignUpListChargeUser(@QueryMap Map<String, String> params);

    /**
     * Paged sign-up orders for the string filters in the map.
     */
    @GET("marketing-center/api/activitySignUpOrder/getSignUpOrderList")
    Observable<NormalResult<PageResult<SignUpBean>>> getSignUpOrderList(@QueryMap Map<String, String> params);

    /**
     * The argument named id is sent under the key param.
     */
    @GET("marketing-center/api/activitySignUpOrder/checkShopOrderId")
    Observable<NormalResult<CheckShopOrderBean>> checkShopOrderId(@Query("param") String id);

    /**
     * Posts a NormalReq body; only the raw result is read.
     */
    @POST("marketing-center/api/activitySignUpOrder/updateShopOrderStatusById")
    Observable<NormalResult> updateShopOrderStatusById(@Body NormalReq req);

    /**
     * The arguments are sent as userCluesId and pageType; the reply has the same field-list type
     * as findFieldNameList.
     */
    @GET("marketing-center/api/salesLeadsBusiness/findUpdateUserCluesById")
    Observable<ArrayResult<FieldResp<FieldNameEntity>>> findUpdateUserCluesById(@Query("userCluesId") String id, @Query("pageType") String type);

    /**
     * Overload of findFieldNameList on the same path: this one sends just pageType, while the
     * other sends any entries of an Object-valued map.
     */
    @GET("marketing-center/api/salesLeadsBusiness/findFieldNameList")
    Observable<ArrayResult<FieldResp<FieldNameEntity>>> findFieldNameList(@Query("pageType") String params);

    /**
     * One endpoint for insert or update, posted as a flat string map and returning the saved
     * ClueEntity.
     */
    @POST("marketing-center/api/salesLeadsBusiness/insertOrUpdateSalesLeadBusiness")
    Observable<NormalResult<ClueEntity>> insertOrUpdateSalesLeadBusiness(@Body Map<String, String> map);

    /**
     * Posts extra clue data as a string map; only the raw result is read.
     */
    @POST("marketing-center/api/salesLeadsBusiness/addUserCluesExtend")
    Observable<NormalResult> addUserCluesExtend(@Body Map<String, String> map);

    /**
     * Path has no api segment, unlike the other marketing-center calls; the argument is sent as
     * fieldId.
     */
    @GET("marketing-center/attributeLevelConfig/selectAllByFiledId")
    Observable<ArrayResult<FieldNameEntity>> selectAllByFiledId(@Query("fieldId") String params);

    /**
     * Pages of ClueEntity for the filters in the map.
     */
    @GET("marketing-center/api/salesLeadsBusiness/selectAllBySelectAllBySearch")
    Observable<NormalResult<PageResult<ClueEntity>>> selectAllBySelectAllBySearch(@QueryMap Map<String, Object> params);

    /**
     * Deletion is posted as a string map body and returns an Integer payload.
     */
    @POST("marketing-center/api/salesLeadsBusiness/deleteUserCluesById")
    Observable<NormalResult<Integer>> deleteUserCluesById(@Body Map<String, String> map);

    /**
     * Sends the argument as cluesId and returns an Integer payload.
     */
    @GET("marketing-center/api/salesLeadsBusiness/judgeCluesById")
    Observable<NormalResult<Integer>> judgeCluesById(@Query("cluesId") String params);

    /**
     * Paged prize records for the filters in the map.
     */
    @GET("customer-center/api/prizeRecord/selectPrizeRecordList")
    Observable<NormalResult<PageResult<LotteryEntity>>> getSelectPrizeRecordList(@QueryMap Map<String, Object> map);

    /**
     * Takes no parameters and returns one ToolsUnApprovalEntity.
     */
    @GET("data-center/api/chargeToolAngle/getPersonalUnapproved")
    Observable<NormalResult<ToolsUnApprovalEntity>> getPersonalUnapproved();

    /**
     * Open path returning villages in the quick-order wrapper OrderQuickResultBean.
     */
    @GET("marketing-center/api/cluesExaminationDetail/api/open/queryCommonVillages")
    Observable<NormalResult<OrderQuickResultBean<OrderQuickCommunityBean>>> openQueryCommonVillages(@QueryMap Map<String, Object> params);

    /**
     * Stores for quick order entry, in the same OrderQuickResultBean wrapper as the other quick
     * lookups.
     */
    @GET("oms-center/api/decQuickOrder/getStores")
    Observable<NormalResult<OrderQuickResultBean<OrderQuickStoreBean>>> getStores(@QueryMap Map<String, Object> params);

    /**
     * Salesmen for quick order entry, wrapped as OrderQuickResultBean.
     */
    @GET("org-center/api/salesman/getQuickSalesmanByAuthor")
    Observable<NormalResult<OrderQuickResultBean<OrderQuickDealerBean>>> getQuickSalesmanByAuthor(@QueryMap Map<String, Object> params);

    /**
     * Decoration companies for quick order entry, wrapped as OrderQuickResultBean.
     */
    @GET("org-center/api/decorate/getQuickOrderDecorate")
    Observable<NormalResult<OrderQuickResultBean<OrderQuickInteriorBean>>> getQuickOrderDecorate(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters and returns every different-industry store in one array.
     */
    @GET("org-center/api/diffIndustry/getDiffStoreList")
    Observable<ArrayResult<InteriorCompanyEntity>> getDiffStoreList();

    /**
     * Posts an AddMemberBean to change a member's labels; findAppCommunityMemberLabelById reads
     * them.
     */
    @POST("customer-center/api/communityMember/updateAppCommunityMemberLabelById")
    Observable<NormalResult<AddMemberBean>> updateAppCommunityMemberLabelById(@Body AddMemberBean bean);

    /**
     * Deletion is a GET carrying the id in the URL query.
     */
    @GET("oms-center/api/decOrder/delDecOrder")
    Observable<NormalResult<DecOrderEntity>> delDecOrderById(@Query("id") String id);

    /**
     * Same path as getManagersSalesman, but the reply elements are converted into SalesmanEntity.
     */
    @GET("org-center/api/salesman/findManagersSalesman")
    Observable<ArrayResult<SalesmanEntity>> findManagersSalesman(@QueryMap Map<String, Object> params);

    /**
     * Sends the argument as chargeUserId and returns a CommunityCustomerBean.
     */
    @GET("org-center/api/salesman/findAppCompanyPermissionsByChargeUserId")
    Observable<NormalResult<CommunityCustomerBean>> findAppCompanyPermissionsByChargeUserId(@Query("chargeUserId") String params);

    /**
     * Posts the salesman update as a map; only the raw result is read.
     */
    @POST("org-center/api/salesman/updateForAPP")
    Observable<NormalResult> updateForAPP(@Body Map<String, Object> params);

    /**
     * Paged clues linked to a community member, filtered through map entries.
     */
    @GET("marketing-center/api/salesLeadsBusiness/findUserCluesBycommunityMemberId")
    Observable<NormalResult<PageResult<MemberLinkClueEntity>>> findUserCluesBycommunityMemberId(@QueryMap Map<String, Object> params);

    /**
     * Sends templateId as a GET query; only the raw result is read.
     */
    @GET("msg-center/api/rule/app/updateSendCount")
    Observable<NormalResult> updateSendCount(@Query("templateId") String templateId);

    /**
     * Pages of StoreBean requested with a posted body map.
     */
    @POST("marketing-center/api/activity/diff-industry/store/list")
    Observable<NormalResult<PageResult<StoreBean>>> getDiffIndustryStoreList(@Body Map<String, Object> params);

    /**
     * Returns build numbers as an array of Long for one villageId.
     */
    @GET("org-center/api/house/getBuildNoList")
    Observable<ArrayResult<Long>> getBuildNoList(@Query("villageId") String villageId);

    /**
     * Posts a map to the user path; only the raw result is read.
     */
    @POST("user-center/api/user/updateLastLoginTime")
    Observable<NormalResult> updateLastLoginTime(@Body Map<String, Object> params);

    /**
     * Paged portraits in the same CommunityCustomerBean type queryCustomerPortraitInfo returns for
     * one clue.
     */
    @GET("marketing-center/api/salesLeadsBusiness/queryCustomerPortraitInfoCollectionByStoreId")
    Observable<NormalResult<PageResult<CommunityCustomerBean>>> queryCustomerPortraitInfoCollectionByStoreId(@QueryMap Map<String, Object> params);

    /**
     * Paged dictionary entries for the string filters in the map, through an open path.
     */
    @GET("system-center/api/open/dicExpand/queryByType")
    Observable<NormalResult<PageResult<DataDicEntity>>> queryDicExpandByType(@QueryMap Map<String, String> params);

    /**
     * Posts a string map and receives DecOrderEntity pages in the PageInfoResult wrapper.
     */
    @POST("oms-center/api/decOrder/findDecOrderByDesignerCodeOrDecorateCompanyCode")
    Observable<NormalResult<PageInfoResult<DecOrderEntity>>> findDecOrderByDesignerCodeOrDecorateCompanyCode(@Body Map<String, String> params);

    /**
     * Paged member choices for the string filters in the map.
     */
    @GET("customer-center/api/communityMember/findCommunityMembers")
    Observable<NormalResult<PageResult<SelectMemberEntity>>> findCommunityMembers(@QueryMap Map<String, String> params);

    /**
     * Sends storeId and reads the reply as a StoreEntity.
     */
    @GET("org-center/api/install/getInstallNoByStoreId")
    Observable<NormalResult<StoreEntity>> getInstallNoByStoreId(@Query("storeId") String storeId);

    /**
     * Paged shop-visit records in the PageInfoResult wrapper.
     */
    @GET("marketing-center/api/AccessShopRecord/findAccessShopRecordList")
    Observable<NormalResult<PageInfoResult<ClueReportEntity>>> findAccessShopRecordList(@QueryMap Map<String, Object> params);

    /**
     * Array of week entries for the filters in the map.
     */
    @GET("data-center/api/tMarketDateInfo/findListByTypeYear")
    Observable<ArrayResult<WeekInfoEntity>> findListByTypeYear(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters and returns every city in one array, unlike getRecentCitys, which posts
     * an order request.
     */
    @GET("system-center/api/open/area/findCityList")
    Observable<ArrayResult<CityEntity>> findCityList();

    /**
     * The whole URL comes from the argument, absolute or resolved against the base URL, and the
     * reply is decoded straight into the entity without a NormalResult wrapper.
     */
    @GET
    Observable<AllMarketingOrderDetailEntity> getAllMarketingOrderDetail(@Url String url);

    /**
     * Sends four strings as cluesId, page, size and orderSort; a null argument drops its key.
     */
    @GET("oms-center/api/decOrder/findDecOrderByCluesId")
    Observable<NormalResult<PageResult<DecOrderEntity>>> findDecOrderByCluesId(@Query("cluesId") String cluesId, @Query("page") String page,
                                                                               @Query("size") String size, @Query("orderSort") String orderSort);

    /**
     * The argument named phoneInfo is sent as phoneinfo, in lower case, along with page, size,
     * source, order and type.
     */
    @GET("oms-center/api/decOrder/getDrpGoodsListInfos")
    Observable<NormalResult<PageResult<DrpOrderEntity>>> getDrpGoodsListInfos(@Query("phoneinfo") String phoneInfo, @Query("page") String page,
                                                                              @Query("size") String size, @Query("source") String source, @Query("order") String order, @Query("type") String type);

    /**
     * Takes no parameters and returns staff as SortBean, the same element type findAdverList
     * returns.
     */
    @GET("org-center/api/serviceStaffInfo/findServiceStaffInfo")
    Observable<ArrayResult<SortBean>> findServiceStaffInfo();

    /**
     * Both values are strings; the reply is one UpdateInfo.
     */
    @GET("system-center/api/open/version/queryNewestVersion")
    Observable<NormalResult<UpdateInfo>> queryNewestVersion(@Query("platformType") String platformType, @Query("channelType") String channelType);

    /**
     * Posts a map; only the raw result is read; findIsPop and findIsPopStyle2 share the
     * sysFuncReview prefix.
     */
    @POST("system-center/api/sysFuncReview/updateSysFuncReview")
    Observable<NormalResult> updateSysFuncReview(@Body Map<String, Object> params);

    /**
     * Returns an array of SalesmanEntity for the string filters in the map.
     */
    @GET("org-center/api/salesman/findSalesmanListByStoreId")
    Observable<ArrayResult<SalesmanEntity>> findSalesmanListByStoreId(@QueryMap Map<String, String> params);

    /**
     * Reads one red envelope by id; saveRedEnvelopeApp writes and getRedEnvelopeAppList lists
     * them.
     */
    @GET("promotion-center/api/redEnvelopeApp/getRedEnvelopeAppById")
    Observable<NormalResult<RedEnvelopeDetailEntity>> getRedEnvelopeAppById(@Query("id") String id);

    /**
     * Paged company search for the filters in the map.
     */
    @GET("org-center/api/decorate/common/search")
    Observable<NormalResult<PageResult<InteriorCompanyEntity>>> decorateCommonSearch(@QueryMap Map<String, Object> params);

    /**
     * Posts a map and returns a FeedPopBean; findIsPopStyle2 hits a sibling path but reads only
     * the raw result.
     */
    @POST("system-center/api/sysFuncReviewConfig/findIsPop")
    Observable<NormalResult<FeedPopBean>> findIsPop(@Body Map<String, Object> params);

    /**
     * Like getAllMarketingOrderDetail, the argument supplies the whole URL and the body is decoded
     * without a NormalResult wrapper.
     */
    @GET
    Observable<AllMarketingOrderBean> getAllMarketingOrder(@Url String url);

    /**
     * Paged salesmen for the filters in the map.
     */
    @GET("org-center/api/salesman/getSalesmanByAuthor")
    Observable<NormalResult<PageResult<SalesmanEntity>>> getSalesmanByAuthor(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters and returns one RoleAndMenuEntity.
     */
    @GET("user-center/api/user/findRoleAndMenu")
    Observable<NormalResult<RoleAndMenuEntity>> findRoleAndMenu();

    /**
     * Paged recommendations for the string filters in the map.
     */
    @GET("org-center/api/salesman/findStoreAuthorSalesman")
    Observable<NormalResult<PageResult<RecommendBean>>> findStoreAuthorSalesman(@QueryMap Map<String, String> params);

    /**
     * A POST that returns the store tree wrapped in a PageResult.
     */
    @POST("org-center/api/store/orgTree")
    Observable<NormalResult<PageResult<StoreTreeEntity>>> orgTree(@Body Map<String, Object> params);

    /**
     * Paged adverts, while findAdverByCode returns an unpaged array for a single code.
     */
    @GET("cms-center/api/adver/findPageAllByADPCode")
    Observable<NormalResult<PageResult<AdvertEntity>>> findPageAllByADPCode(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters and returns villages as an array of CummunityEntity.
     */
    @GET("org-center/api/village/findVillageByStoreId")
    Observable<ArrayResult<CummunityEntity>> findVillageByStoreId();

    /**
     * Saves a red envelope from a map and returns it as a RedEnvelopeListEntity, the element type
     * of getRedEnvelopeAppList.
     */
    @POST("promotion-center/api/redEnvelopeApp/saveRedEnvelopeApp")
    Observable<NormalResult<RedEnvelopeListEntity>> saveRedEnvelopeApp(@Body Map<String, Object> params);

    /**
     * A POST that returns an array of GoodsEntity.
     */
    @POST("product-center/api/distributorGoods/prohibited")
    Observable<ArrayResult<GoodsEntity>> distributorGoodsProhibited(@Body Map<String, Object> params);

    /**
     * Sends one id as a GET query and returns an Integer payload.
     */
    @GET("oms-center/api/decOrder/updateOrderStage")
    Observable<NormalResult<Integer>> updateOrderStage(@Query("id") String id);

    /**
     * Sends one key and returns a TicketChannelEntity.
     */
    @GET("oms-center/api/orderAuditRule/channelByKey")
    Observable<NormalResult<TicketChannelEntity>> channelByKey(@Query("key") String key);

    /**
     * Posts a map to the housetype path; only the raw result is read.
     */
    @POST("org-center/api/housetype/update")
    Observable<NormalResult> updateHouseType(@Body Map<String, Object> params);

    /**
     * Paged red envelopes for the filters in the map.
     */
    @GET("promotion-center/api/redEnvelopeApp/getRedEnvelopeAppList")
    Observable<NormalResult<PageResult<RedEnvelopeListEntity>>> getRedEnvelopeAppList(@QueryMap Map<String, Object> params);

    /**
     * No-argument overload of appFindSalesman: same path and MineResp reply, but without the
     * per-call Authorization header.
     */
    @GET("org-center/api/open/appFindSalesman")
    Observable<NormalResult<MineResp>> appFindSalesman();

    /**
     * Returns one CardInfoEntity for the filters in the map.
     */
    @GET("promotion-center/api/card/getCardInfo")
    Observable<NormalResult<CardInfoEntity>> getCardInfo(@QueryMap Map<String, Object> params);

    /**
     * Posts a map to the userApply path; only the raw result is read.
     */
    @POST("user-center/api/userApply/disableUserApply")
    Observable<NormalResult> disableUserApply(@Body Map<String, Object> params);

    /**
     * Sibling of findIsPop that reads only the raw result, with no typed payload.
     */
    @POST("system-center/api/sysFuncReviewConfig/findIsPopStyle2")
    Observable<NormalResult> findIsPopStyle2(@Body Map<String, Object> params);

    /**
     * Paged accounts for the string filters in the map.
     */
    @GET("user-center/api/userApply/queryByCompanyAndStore")
    Observable<NormalResult<PageResult<AccountEntity>>> queryByCompanyAndStore(@QueryMap Map<String, String> params);

    /**
     * Returns one OrderChannelEntity for the filters in the map.
     */
    @GET("org-center/api/order/getOrderChannel")
    Observable<NormalResult<OrderChannelEntity>> getOrderChannel(@QueryMap Map<String, Object> params);

    /**
     * Posts a log entry as a map and returns an Integer payload.
     */
    @POST("org-center/api/operatorOrgLog/insertOperatorOrgLog")
    Observable<NormalResult<Integer>> insertOperatorOrgLog(@Body Map<String, Object> params);

}
