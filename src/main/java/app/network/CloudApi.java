package app.network;

import android.os.Environment;
import android.view.View;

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
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.http.NewVersionException;
import com.albelio.cloudmp.http.UpdateException;
import com.albelio.cloudmp.model.ArrayResult;
import com.albelio.cloudmp.model.FieldResp;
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
import com.albelio.cloudmp.model.req.ClueReq;
import com.albelio.cloudmp.model.req.CreateLiveReq;
import com.albelio.cloudmp.model.req.FindPageAllReq;
import com.albelio.cloudmp.model.req.ForgetPasswordReq;
import com.albelio.cloudmp.model.req.LoginWithCodeReq;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.req.OnLineShowReq;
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
import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;

import app.model.SpHelper;
import app.image.UploadUtil;
import app.contract.CloudMpApi;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * 接口，代理类
 */

public class CloudApi {
    /**
     * The CloudMpApi instance that every method calls inside flatMap. The field is public and not
     * final, so it can be reassigned, and any chain built after that uses the new value.
     */
    public CloudMpApi service;

    /**
     * Takes the service from ApiClient.getApiService() once per instance. The constructor is
     * public, so instances other than the shared one from instance() can exist, each holding its
     * own service reference.
     */
    public CloudApi() {
        service = ApiClient.getApiService();
    }

    /**
     * Returns the one shared instance. The JVM initializes the holder class only on first use, so
     * the CloudApi and its service are built lazily and exactly once, even when several threads
     * call this at the same time.
     */
    public static CloudApi instance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Lazy holder. Nothing loads this class until instance() touches it, and class initialization
     * runs INSTANCE's constructor once.
     */
    private static class InstanceHolder {
        public static final CloudApi INSTANCE = new CloudApi();

        public static CloudApi getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Shared transformer applied by every method. subscribeOn(Schedulers.io()) moves the whole
     * upstream onto an io thread, including map steps that build request parts and the service
     * call. observeOn(AndroidSchedulers.mainThread()) then delivers onNext, onError and onComplete
     * on the main thread.
     */
    public static final ObservableTransformer SCHEDULER_TRANSFORMER =
            (ObservableTransformer<Object, Object>) observable
                    -> observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    /**
     * Casts the single shared transformer to the caller's element type. Neither scheduler operator
     * changes or replaces items, so each T that flows in flows out unchanged.
     */
    public static <T> ObservableTransformer<T, T> schedulers() {
        return (ObservableTransformer<T, T>) SCHEDULER_TRANSFORMER;
    }


    //版本更新
    public Disposable fetchUpdateInfo(DisposableObserver<UpdateInfo> observer, NormalReq req) {
        // Checks only isSuccess, unlike DataMapper, so update flags in this response never become
        // UpdateException or NewVersionException. A failure arrives as DataException, and a
        // success without data arrives as an empty UpdateInfo rather than null. Observable.just
        // rejects a null req with a NullPointerException thrown straight from this method, not
        // through onError, and the same holds for every method here that emits its argument.
        return Observable
                .just(req)
                .flatMap(req1 -> service.queryNewestVersion(req1.getPlatformType(), req1.getChannelType()))
                .map(v ->{
                    if (!v.isSuccess()){
                        throw new DataException(v.getCode(),v.getMsg());
                    }
                    if (v.getData() == null){
                        return new UpdateInfo();
                    }
                    return v.getData();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }


    //登陆module
    public Disposable sendCode(DisposableObserver<SendCodeResp> observer, SendcodeReq req) {
        // The whole SendcodeReq object is the request body. Through DataMapper the observer gets
        // the SendCodeResp, while update, new-version and failure responses end in onError in that
        // order of precedence.
        return Observable
                .just(req)
                .flatMap(req1 -> service.sendcode(req1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The login map goes unchanged to oneKeyLogin. With DataMapper, a success whose data is null
     * still ends in onError, because RxJava 2 does not let a map function return null.
     */
    public Disposable fetchLogin(DisposableObserver<LoginResp> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(req -> service.oneKeyLogin(req))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Code-based login. The LoginWithCodeReq is sent as is, and the LoginResp is unwrapped by
     * DataMapper, so a failed login reaches onError as DataException with the server's code.
     */
    public Disposable loginWithCode(DisposableObserver<LoginResp> observer, LoginWithCodeReq req) {
        return Observable
                .just(req)
                .flatMap(req1 -> service.loginWithCode(req1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Token-based login. It takes the same DataMapper path as the other logins, so the observer
     * can use one handler for all three login methods.
     */
    public Disposable fetchLoginByToken(DisposableObserver<LoginResp> observer, TokenReq req) {
        return Observable
                .just(req)
                .flatMap(req1 -> service.token(req1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Shows the server message through ToastUtils.showShort on the io thread before completing, and returns an
     * empty LoginResp only as a completion signal.
     */
    public Disposable submitForgetPassword(DisposableObserver<Object> observer, ForgetPasswordReq req) {
        return Observable
                .just(req)
                .flatMap(req1 -> service.forgetPassword(req1))
                .map(v -> {
                    // The update check runs first, so a response that both demands an update and
                    // reports failure reaches the observer as UpdateException. There is no
                    // new-version check on this path.
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    ToastUtils.showShort(v.getMsg());
                    return new LoginResp();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Hands the raw NormalResult to onNext without looking at isSuccess. The observer must read
     * the success flag and message itself, and only errors raised by the service Observable reach
     * onError.
     */
    public Disposable submitResetPassword(DisposableObserver<NormalResult> observer, ResetPasswordReq req) {
        return Observable
                .just(req)
                .flatMap(req1 -> service.resetPassword(req1))
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * The lambda sends the captured map, the same object that Observable.just emitted. DataMapper
     * yields the CountBean.
     */
    public Disposable fetchCount(DisposableObserver<CountBean> observer, Map<String, String> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.queryCountByStatus(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * UploadUtil.objectToMap turns the request into a query map on the io thread, because
     * subscribeOn covers this map step too. DataMapper then unwraps the ranking entity.
     */
    public Disposable selectStoreRanking(DisposableObserver<StoreRankingEntity> observer, NormalReq req) {
        return Observable
                .just(req)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.selectStoreRanking(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * PageResultListMapper keeps only the page's list. An empty page reaches the observer as a
     * "nodata" DataException, so onNext always receives at least one SignUpBean.
     */
    public Disposable fetchSignUps(DisposableObserver<List<SignUpBean>> observer, Map<String, String> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.getSignUpOrderList(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Single record query. The map is passed unchanged, and DataMapper returns the entity or
     * raises the matching exception.
     */
    public Disposable fetchSelectQueryRecord(DisposableObserver<SelectQueryRecordEntity> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.selectQueryRecord(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    public Disposable fetchCurrentSaleInfo(DisposableObserver<CurrentSaleInfoEntity> observer, @QueryMap Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.getCalcResult(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * completeData returns an ArrayResult, so ArrayResultListMapper applies. A successful but
     * empty list is reported as "nodata" instead of an empty list.
     */
    public Disposable fetchStoreTargetEditStores(DisposableObserver<List<StoreTargetEditStoreEntity>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.completeData(params))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * UploadUtil.buildImageParts turns the local paths into upload parts on the io thread. The
     * response is checked only for isSuccess, so update flags are ignored. The list of uploaded
     * results from getData is emitted, and a null list would end in onError under RxJava 2.
     */
    public Disposable submitStringList(DisposableObserver<List<String>> observer, List<String> urls) {
        return Observable
                .just(urls)
                .map(UploadUtil::buildImageParts)
                .flatMap(parts -> service.uploadApp(parts))
                .map(parts -> {
                    if (!parts.isSuccess()) {
                        throw new DataException(parts.getCode(), parts.getMsg());
                    }
                    return parts.getData();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * UploadUtil.buildScreenshotParts receives the view on the io scheduler, not the main thread,
     * because subscribeOn(Schedulers.io()) moves this map step there as well. The result check
     * matches submitStringList.
     */
    public Disposable submitStringListWithView(DisposableObserver<List<String>> observer, List<String> urls,View view) {
        return Observable
                .just(urls)
                .map(path -> UploadUtil.buildScreenshotParts(path, view))
                .flatMap(parts -> service.uploadApp(parts))
                .map(parts -> {
                    if (!parts.isSuccess()) {
                        throw new DataException(parts.getCode(), parts.getMsg());
                    }
                    return parts.getData();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Paged prize records reduced to the list. An empty page becomes "nodata", or the server's own
     * message when it sent one.
     */
    public Disposable fetchLotteries(DisposableObserver<List<LotteryEntity>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getSelectPrizeRecordList(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //积分module
    public Disposable fetchIntegralOrders(DisposableObserver<List<IntegralOrderEntity>> observer, Map<String, Object> params) {
        // Paged integral orders flattened to the current page's list through PageResultListMapper.
        // Paging data such as the total is dropped.
        return Observable.just(params)
                .flatMap(map1 -> service.queryOrder(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Reports success as 1 when the call succeeded without data. A failed call reaches the
     * observer as a DataException with the server's code and message.
     */
    public Disposable updateOrderStage(DisposableObserver<Integer> observer, String url) {
        return Observable.just(url)
                .flatMap(map1 -> service.updateOrderStage(map1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    // A present value is emitted as is. Only a successful response with null data
                    // falls through to the constant after the failure check.
                    if (v.isSuccess() && v.getData() != null) {
                        return v.getData();
                    }
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return 1;
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The url string is handed to getCustomerPointGrow unchanged, and DataMapper returns the
     * single stream entity.
     */
    public Disposable fetchIntegralStream(DisposableObserver<IntegralStreamEntity> observer, String url) {
        return Observable.just(url)
                .flatMap(map1 -> service.getCustomerPointGrow(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Point records page reduced to its list. Empty pages reach onError as "nodata", so the
     * observer's error handler must tell an empty result apart from a real failure by its code.
     */
    public Disposable fetchIntegralStreams(DisposableObserver<List<IntegralStreamEntity>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.queryPointRecord(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Unwraps an ArrayResult into its list. It checks the update flag first, then the new-version
     * flag (only when isFirstNewVersion also holds), then success. A successful null or empty list
     * is reported as DataException with code "nodata" and the default text, so observers never
     * receive an empty list from it. For example, data [] gives onError(nodata), while data [a, b]
     * gives [a, b].
     */
    private static class ArrayResultListMapper<T> implements Function<ArrayResult<T>, List<T>> {

        @Override
        public List<T> apply(ArrayResult<T> arrayResult) {
            if (arrayResult.needUpdate()) {
                throw new UpdateException(arrayResult.getV(), arrayResult.getMsg());
            }
            if (arrayResult.isFirstNewVersion() && arrayResult.hasNewVersion()) {
                throw new NewVersionException(arrayResult.getV(), arrayResult.getMsg());
            }

            // The two inner conditions cover every case, so a successful response always either
            // returns or throws "nodata" and never reaches the last throw.
            if (arrayResult.isSuccess()) {
                if (arrayResult.getData() != null && arrayResult.getData().size() > 0) {
                    return arrayResult.getData();
                } else if (arrayResult.getData() == null || arrayResult.getData().size() == 0) {
                    throw new DataException("nodata", "暂无数据");
                }
            }
            // Reached only for unsuccessful responses, and carries the server's own code and
            // message.
            throw new DataException(arrayResult.getCode(), arrayResult.getMsg());
        }
    }

    /**
     * The follow-up count comes back as an Integer through DataMapper. A null count on success
     * ends in onError because map cannot emit null.
     */
    public Disposable findCluesFollowUpCountBySourceId(DisposableObserver<Integer> observer, String url) {
        return Observable
                .just(url)
                .flatMap(map -> service.findCluesFollowUpCountBySourceId(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Apply records page reduced to its list, with the usual "nodata" error for an empty page.
     */
    public Disposable fetchIntegralAudits(DisposableObserver<List<IntegralAuditEntity>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.queryApplyRecord(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * A success without data yields an empty IntegralAuditDetailEntity rather than null, which
     * RxJava 2 would reject. Update and new-version flags still take precedence over success.
     */
    public Disposable auditApplyRecord(DisposableObserver<IntegralAuditDetailEntity> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.auditApplyRecord(map1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess() && v.getData() != null) {
                        return v.getData();
                    } else if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    } else {
                        return new IntegralAuditDetailEntity();
                    }
                })
                .compose(schedulers())
                .subscribeWith(observer);

    }

    /**
     * Organizations of the current user, as a page flattened to its list. Compare
     * fetchOrgsByString, which calls a different overload and expects an array result.
     */
    public Disposable fetchOrgs(DisposableObserver<List<OrgEntity>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.findByCurrentUser(map))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The empty string is only a trigger item for flatMap, and its value is never read. The rule
     * list goes through ArrayResultListMapper, so an empty list is "nodata".
     */
    public Disposable fetchRuleInfos(DisposableObserver<List<RuleInfoEntity>> observer) {
        return Observable
                .just("")
                .flatMap(s -> service.queryRuleAll())
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Creates an apply record and emits the Integer that DataMapper unwraps from the response
     * data.
     */
    public Disposable createApplyRecord(DisposableObserver<Integer> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(params1 -> service.createApplyRecord(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * Rules for one application code. The map is passed unchanged, and DataMapper returns the
     * RuleEntity.
     */
    public Disposable fetchRule(DisposableObserver<RuleEntity> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.queryRuleAllByApplicationCode(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The string argument is an identifier despite its parameter name. It is passed to
     * getApplyRecord, and the detail entity is unwrapped.
     */
    public Disposable fetchIntegralAuditDetail(DisposableObserver<IntegralAuditDetailEntity> observer, String map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.getApplyRecord(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Same null-safe pattern as auditApplyRecord: success with no data gives an empty
     * entity.
     */
    public Disposable getPointCustomer(DisposableObserver<IntegralStreamEntity> observer, String mobile) {
        return Observable.just(mobile)
                .flatMap(mobile1 -> service.getPointCustomer(mobile1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    // Data wins over the failure check, and a successful empty response produces a
                    // fresh entity, so onNext never gets null.
                    if (v.isSuccess() && v.getData() != null) {
                        return v.getData();
                    } else if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    } else {
                        return new IntegralStreamEntity();
                    }
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. The dummy item only starts the chain. The STS token bean is unwrapped by
     * DataMapper, and a null token on success ends in onError.
     */
    public Disposable fetchStsToken(DisposableObserver<StsAccessTokenBean> observer) {
        return Observable
                .just("")
                .flatMap(s -> service.getStsAccessToken())
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Week data for a type and year. ArrayResultListMapper reports an empty list as "nodata".
     */
    public Disposable fetchWeekInfos(DisposableObserver<List<WeekInfoEntity>> observer, Map<String, Object> map) {
        return Observable.just(map)
                .flatMap(map1 -> service.findListByTypeYear(map))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Emits 1 on success and ignores any data. There is no new-version check, so only needUpdate
     * and failures reach onError.
     */
    public Disposable updateServiceOrderStatus(DisposableObserver<Integer> observer, Map<String, String> map) {
        return Observable.just(map)
                .flatMap(map1 -> service.updateOrderStatus(map))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return 1;
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Success produces an empty AddressEntity as a completion signal, and the server's data, if
     * any, is not read.
     */
    public Disposable updateAddressById(DisposableObserver<AddressEntity> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(params1 -> service.updateAddressById(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new AddressEntity();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Addresses looked up by phone. A phone with no addresses yields "nodata" in onError rather
     * than an empty list.
     */
    public Disposable fetchAddresses(DisposableObserver<List<AddressEntity>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(params1 -> service.getUserAddressByPhone(params))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Same completion pattern as updateAddressById: an empty AddressEntity on success,
     * UpdateException or DataException otherwise.
     */
    public Disposable deleteAddressById(DisposableObserver<AddressEntity> observer, String params) {
        return Observable.just(params)
                .flatMap(params1 -> service.deleteAddressById(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new AddressEntity();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Province list with a version-based cache. Step one asks the server for the address data
     * version. When StringUtils.isEmpty holds for the stored address JSON, that request is skipped and the version
     * "-1" is faked instead. Step two reloads provinces from the server only when the version is
     * present and differs from the stored one. Otherwise it parses the stored JSON. Both paths end
     * in ArrayResultListMapper, so an empty cached list also reports "nodata".
     */
    public Disposable fetchProvinces(DisposableObserver<List<ProvinceEntity>> observer) {
        return Observable
                .just("")
                .flatMap(version -> {
                    // no cached address data yet: skip the version request
                    if (StringUtils.isEmpty(SpHelper.getAddressJson())) {
                        NormalResult<String> r = new NormalResult<>();
                        r.setSuccess(true);
                        r.setData("-1");
                        return Observable.just(r);
                    }
                    // A failing version request ends the whole chain through DataMapper, so the
                    // cached JSON is not used as a fallback in that case.
                    return service.getAreaVersion();
                })
                .map(new DataMapper<>())
                .flatMap(version -> {
                    // Worked cases: with nothing cached, the faked "-1" is non-empty and the cache
                    // test holds, so the version is stored and provinces are fetched. With cache
                    // present and the server returning the same version as stored, the else branch
                    // parses the cache. With a different version, a fresh fetch follows.
                    if (!StringUtils.isEmpty(version) && (!version.equals(SpHelper.getAddressVersion())
                            || StringUtils.isEmpty(SpHelper.getAddressJson()))) {
                        // The new version is written before findThreeLevelLink runs, at the moment
                        // this branch is chosen.
                        SpHelper.setAddressVersion(version);
                        return service.findThreeLevelLink();
                    } else {
                        // The ProvinceListToken type keeps the generic element type that erasure
                        // would otherwise lose when GsonUtils.fromJson parses the JSON.
                        List<ProvinceEntity> list = GsonUtils.fromJson(SpHelper.getAddressJson(), new ProvinceListToken().getType());

                        // Wraps the parsed cache in a successful ArrayResult so that both branches
                        // reach the same ArrayResultListMapper downstream.
                        ArrayResult<ProvinceEntity> r = new ArrayResult<>();
                        r.setData(list);
                        r.setSuccess(true);
                        return Observable.just(r);
                    }
                })
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * City list with no input. ArrayResultListMapper turns an empty list into "nodata".
     */
    public Disposable fetchCities(DisposableObserver<List<CityEntity>> observer) {
        return Observable
                .just("")
                .flatMap(city -> service.findCityList())
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }


    private static class ProvinceListToken extends TypeToken<List<ProvinceEntity>> {

    }

    /**
     * Areas below one area id. The lambda uses the captured string, the same value that was
     * emitted.
     */
    public Disposable fetchAreas(DisposableObserver<List<AreaEntity>> observer, String params) {
        return Observable.just(params).flatMap(params1 -> service.findAllAreasByAreaId(params))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends pageSize, pageNum and companyId, in that order, as separate arguments. No other field
     * of the request is sent.
     */
    public Disposable fetchOnLineShows(DisposableObserver<List<OnLineShowResp>> observer, OnLineShowReq params) {
        return Observable.just(params).flatMap(params1 -> service.onlineList(params1.getPageSize(), params1.getPageNum(), params1.getCompanyId()))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Raw NormalResult pass-through, so the observer must check isSuccess itself. Only errors from
     * the call surface as onError.
     */
    public Disposable delFeedBackFollowUp(DisposableObserver<NormalResult> observer, NormalReq params) {
        return Observable.just(params).flatMap(params1 -> service.delFeedBackFollowUp(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input and no unwrapping. The observer receives the raw NormalResult and reads the
     * read-state answer from it.
     */
    public Disposable isAllReaded(DisposableObserver<NormalResult> observer) {
        return Observable.just("").flatMap(s -> service.isAllReaded())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Install number for a store id, unwrapped by DataMapper into a StoreEntity.
     */
    public Disposable getInstallNoByStoreId(DisposableObserver<StoreEntity> observer, String id) {
        return Observable.just(id).flatMap(id1 -> service.getInstallNoByStoreId(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends companyId, pageSize and pageNum from the request as separate arguments, in that order.
     * The page is reduced to its list.
     */
    public Disposable fetchStorePage(DisposableObserver<List<StoreResp>> observer, FindPageAllReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.getStorePage(params1.getCompanyId(), params1.getPageSize(), params1.getPageNum()))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Submits the scoring request and hands back the raw NormalResult without checking success.
     */
    public Disposable submitScoring(DisposableObserver<NormalResult> observer, ScoringReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.scoring(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends the whole ProductListReq. The paged result is reduced to its list, and an empty page
     * becomes "nodata".
     */
    public Disposable fetchProducts(DisposableObserver<List<ProductResp>> observer, ProductListReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.listproduct(params1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * Same upload flow as submitStringList, except the parts come from UploadUtil.buildFileParts.
     * Only isSuccess is checked before the list is emitted.
     */
    public Disposable submitStringListAlt(DisposableObserver<List<String>> observer, List<String> urls) {
        return Observable.just(urls)
                .map(UploadUtil::buildFileParts)
                .flatMap(maps -> {
                    return service.uploadApp(maps);
                })
                .map(v -> {
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return v.getData();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * Activities page reduced to its list, so an empty page ends in onError with code "nodata".
     */
    public Disposable fetchInteriorActivities(DisposableObserver<List<InteriorActivityBean>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.activityPage(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Close request sent as is. The raw NormalResult goes to onNext whatever its success flag.
     */
    public Disposable submitClose(DisposableObserver<NormalResult> observer, CloseReq params) {
        return Observable.just(params).flatMap(params1 -> service.close(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Unlike fetchInteriorCompanies, which calls the same endpoint, DataMapper keeps the whole
     * PageResult. An empty page therefore arrives in onNext instead of as "nodata".
     */
    public Disposable fetchInteriorCompanyPage(DisposableObserver<PageResult<InteriorCompanyEntity>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.decorateCommonSearch(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * No input. ArrayResultListMapper reports an empty store list as "nodata".
     */
    public Disposable fetchInteriorCompanyList(DisposableObserver<List<InteriorCompanyEntity>> observer) {
        return Observable
                .just("")
                .flatMap(s -> service.getDiffStoreList())
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Cross-store authorized stores as a page flattened to its list.
     */
    public Disposable fetchStoreList(DisposableObserver<List<StoreEntity>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.appCompanyCrossStoreAuthorList(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Downloads a file into a CloudMp folder under external storage and emits the saved File. The
     * response is read on the io thread, and the file is written there too.
     */
    public Disposable downloadFile(DisposableObserver<File> observer,String path) {
        return Observable
                .just(path)
                .flatMap(s -> service.downMyFile(s))
                .map(res -> {
                    InputStream inputStream = res.byteStream();
                    // The target directory is created on first use. The result of mkdirs is not
                    // checked, so a failure to create it shows up only later, when the
                    // FileOutputStream cannot open the file.
                    File f = new File(Environment.getExternalStorageDirectory(), "CloudMp");
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    // The file name is the path with a fixed host prefix removed. A path without
                    // that prefix keeps its whole text as the name.
                    String fileName =path.replace("https://images.example/","");
                    File img = new File(f,fileName);
                    // Rejects names that resolve outside the target directory. For example, a name
                    // of "../x.jpg" makes the canonical path leave the folder, and the IOException
                    // reaches the observer's onError.
                    if (!img.getCanonicalPath().startsWith(f.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    // An earlier copy with the same name is removed, so each download replaces the
                    // file instead of appending to it.
                    if (img.exists()) {
                        img.delete();
                    }

                    FileOutputStream fos = new FileOutputStream(img);
                    BufferedInputStream bis = new BufferedInputStream(inputStream);
                    try {
                        // Copies the response in 1024-byte chunks until read returns -1, then
                        // flushes before closing.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                    } finally {
                        // The streams are closed on both the success and the error path.
                        fos.close();
                        bis.close();
                        inputStream.close();
                    }
                    return img;
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Community quick-order data. DataMapper keeps the whole OrderQuickResultBean, so an empty
     * result is delivered, not turned into "nodata".
     */
    public Disposable fetchQuickCommunityOrders(DisposableObserver<OrderQuickResultBean<OrderQuickCommunityBean>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.openQueryCommonVillages(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Dealer variant of the quick-order lookup, with the same DataMapper handling as
     * fetchQuickCommunityOrders.
     */
    public Disposable fetchQuickDealerOrders(DisposableObserver<OrderQuickResultBean<OrderQuickDealerBean>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.getQuickSalesmanByAuthor(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Store variant of the quick-order lookup. A null bean on success ends in onError under RxJava
     * 2.
     */
    public Disposable fetchQuickStoreOrders(DisposableObserver<OrderQuickResultBean<OrderQuickStoreBean>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.getStores(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Interior quick-order lookup. The result type carries the interior bean, and the handling is
     * otherwise the same as the other quick lookups.
     */
    public Disposable fetchQuickInteriorOrders(DisposableObserver<OrderQuickResultBean<OrderQuickInteriorBean>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.getQuickOrderDecorate(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Commonly used goods for quick orders, unwrapped as a whole OrderQuickResultBean.
     */
    public Disposable fetchQuickGoodsOrders(DisposableObserver<OrderQuickResultBean<OrderQuickGoodsBean>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.findCommonlyUsedGoods(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Community stores as a page flattened to its list, with "nodata" for an empty page.
     */
    public Disposable fetchSelectShops(DisposableObserver<List<SelectShopBean>> observer, Map<String, String> map) {
        return Observable.just(map)
                .flatMap(map1 -> service.findCommunityStoreAll(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The request object is converted to a map on the io thread before the call. The array result
     * is then reduced to a non-empty list.
     */
    public Disposable fetchSalesmenByReq(DisposableObserver<List<SalesmanEntity>> observer, NormalReq params) {
        return Observable.just(params)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.findManagersSalesman(map))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds a shop-visit record and hands back the raw NormalResult.
     */
    public Disposable submitAccessShopRecord(DisposableObserver<NormalResult> observer, AddAccessShopRecordReq params) {
        return Observable.just(params).flatMap(params1 -> service.addAccessShopRecord(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Passes six request fields as separate arguments, in this order: phone info, page, size,
     * source, order, type. The page is then reduced to its list.
     */
    public Disposable fetchDrpOrders(DisposableObserver<List<DrpOrderEntity>> observer, NormalReq req) {
        return Observable
                .just(req)
                .flatMap(req1 -> service.getDrpGoodsListInfos(req1.getPhoneinfo(), req1.getPage(), req1.getSize(), req1.getSource(), req1.getOrder(), req1.getType()))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * Sample detail items as an ArrayResult, so an empty list becomes "nodata".
     */
    public Disposable fetchRetailSampleQueryDetails(DisposableObserver<List<RetailSampleQueryDetailEntity>> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.protoItems(map1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends the captured map. DataMapper emits whatever data object the server returns, typed only
     * as Object, and a null data on success ends in onError.
     */
    public Disposable insertCompleteData(DisposableObserver<Object> observer, Map<String, Object> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.insertCompleteData(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    public Disposable submitAddMember(DisposableObserver<AddMemberBean> observer, AddMemberBean params) {
        return Observable.just(params)
                .flatMap(params1 -> service.saveCommunityMember(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        // The response's data is not read, and a fresh AddMemberBean only signals
                        // that the save succeeded.
                        return new AddMemberBean();//接口没返回
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Grade list for one company id. ArrayResultListMapper turns an empty list into "nodata".
     */
    public Disposable fetchMemberGrades(DisposableObserver<List<MemberGradeBean>> observer, String companyId) {
        return Observable.just(companyId)
                .flatMap(companyId1 -> service.getMemberGradeList(companyId1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds a temporary goods supplement and emits the returned entity through DataMapper.
     */
    public Disposable addTempGoodsSupple(DisposableObserver<GoodsSuppleEntity> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.addTempGoodsSupple(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Order detail by id, unwrapped by DataMapper.
     */
    public Disposable fetchDecOrderDetail(DisposableObserver<DecOrderDetailEntity> observer, String orderId) {
        return Observable
                .just(orderId)
                .flatMap(id -> service.findDecOrderById(id))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Deletes by the captured orderId, which equals the emitted id. The server's DecOrderEntity is
     * then unwrapped, so a null data on success ends in onError.
     */
    public Disposable delDecOrderById(DisposableObserver<DecOrderEntity> observer, String orderId) {
        return Observable
                .just(orderId)
                .flatMap(id -> service.delDecOrderById(orderId))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Keeps the whole PageResult through DataMapper, so an empty page is delivered.
     * fetchDecOrdersByCluesId calls the same endpoint but reduces the result to a list.
     */
    public Disposable fetchDecOrderPageByCluesId(DisposableObserver<PageResult<DecOrderEntity>> observer, @QueryMap Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.findDecOrderByCluesId(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Inserts or updates a sales lead and returns the resulting ClueEntity from the response data.
     */
    public Disposable insertOrUpdateSalesLeadBusiness(DisposableObserver<ClueEntity> observer, Map<String, String> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.insertOrUpdateSalesLeadBusiness(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Audit page of clues flattened to its list, with "nodata" when empty.
     */
    public Disposable fetchClueList(DisposableObserver<List<ClueEntity>> observer, Map<String, String> map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.pageAudit(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * PageInfoResultMapper returns the whole PageInfoResult, paging data included, but still
     * errors with "nodata" when its list is empty.
     */
    public Disposable fetchCluePage(DisposableObserver<PageInfoResult<ClueEntity>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.findUserCluesByDecorate(l))
                .map(new PageInfoResultMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends the captured bean to updateOrder and emits the Integer from the response data.
     */
    public Disposable submitCommunityWorks(DisposableObserver<Integer> observer, CommunityWorksDetailBean params) {
        return Observable
                .just(params)
                .flatMap(l -> service.updateOrder(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sample query for a store, unwrapped into a single RetailSampleQueryEntity.
     */
    public Disposable fetchRetailSampleQuery(DisposableObserver<RetailSampleQueryEntity> observer, Map<String, String> params) {
        return Observable
                .just(params)
                .flatMap(map -> service.queryByStoreId(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Emits the Integer verdict the server returns for the clue id.
     */
    public Disposable judgeCluesById(DisposableObserver<Integer> observer, String id) {
        return Observable
                .just(id)
                .flatMap(id1 -> service.judgeCluesById(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Card info for the given map, unwrapped by DataMapper.
     */
    public Disposable fetchCardInfo(DisposableObserver<CardInfoEntity> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(map1 -> service.getCardInfo(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Designer info looked up by a phone string. The result is typed as AddDesignReq, so it can
     * refill an edit form directly.
     */
    public Disposable fetchDesignInfo(DisposableObserver<AddDesignReq> observer, String params) {
        return Observable
                .just(params)
                .flatMap(params1 -> service.getDesignerByPhone(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends only decorateCompanyId and designerId from the request, in that order.
     */
    public Disposable fetchDesignerDetail(DisposableObserver<AddDesignReq> observer, AddDesignReq params) {
        return Observable
                .just(params)
                .flatMap(params1 -> service.getDesignerDetail(params1.getDecorateCompanyId(), params1.getDesignerId()))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    public Disposable submitAddCompany(DisposableObserver<InteriorCompanyEntity> observer, AddCompanyReq params) {
        return Observable.just(params).flatMap(params1 -> service.addDecorate(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        // A success without data gives an empty entity, so onNext always gets a
                        // non-null object.
                        return v.getData() == null ? new InteriorCompanyEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Update counterpart of submitAddCompany, with the same result rules: update flag, then
     * success with an empty entity as fallback, then DataException.
     */
    public Disposable updateDecorate(DisposableObserver<InteriorCompanyEntity> observer, AddCompanyReq params) {
        return Observable.just(params).flatMap(params1 -> service.update(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new InteriorCompanyEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Map-based update for the different-industry record. A successful empty response becomes an
     * empty InteriorCompanyEntity.
     */
    public Disposable updateDiffIndustry(DisposableObserver<InteriorCompanyEntity> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.diffUpdate(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new InteriorCompanyEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Salesman list nested in MailListEntity. An empty array is reported as "nodata".
     */
    public Disposable fetchMailSalesmen(DisposableObserver<List<MailListEntity.SalesmanList>> observer, String params) {
        return Observable
                .just(params)
                .flatMap(params1 -> service.mailListFindSalesman(params1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Keeps the PageInfoResult for its paging data, but an empty list still ends in onError with
     * "nodata".
     */
    public Disposable appFindDecoratePageAll(DisposableObserver<PageInfoResult<InteriorCompanyEntity>> observer, @QueryMap Map<String, String> params) {
        return Observable
                .just(params)
                .flatMap(map1 -> service.appFindPageAll(map1))
                .map(new PageInfoResultMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Audits a designer. A success without data emits an empty InteriorDesignEntity, and a failure
     * emits DataException with the server code.
     */
    public Disposable submitAuditDesign(DisposableObserver<InteriorDesignEntity> observer, AuditCompanyReq params) {
        return Observable.just(params).flatMap(params1 -> service.auditDesigner(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new InteriorDesignEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Designers page kept whole through PageInfoResultMapper, so the caller can read paging fields
     * alongside the list.
     */
    public Disposable fetchInteriorDesignPage(DisposableObserver<PageInfoResult<InteriorDesignEntity>> observer, @QueryMap Map<String, String> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.getDesigners(l))
                .map(new PageInfoResultMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Any data in the response is ignored, and a successful delete always emits a new empty
     * InteriorDesignEntity.
     */
    public Disposable delDesigner(DisposableObserver<InteriorDesignEntity> observer, AuditCompanyReq params) {
        return Observable.just(params).flatMap(params1 -> service.delDesigner(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new InteriorDesignEntity();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Orders by designer or company code, kept as a PageInfoResult. An empty list becomes
     * "nodata".
     */
    public Disposable fetchDecOrderPage(DisposableObserver<PageInfoResult<DecOrderEntity>> observer, Map<String, String> params) {
        return Observable
                .just(params)
                .flatMap(map -> service.findDecOrderByDesignerCodeOrDecorateCompanyCode(map))
                .map(new PageInfoResultMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Central purchase orders page reduced to its list.
     */
    public Disposable fetchDecOrders(DisposableObserver<List<DecOrderEntity>> observer, @QueryMap Map<String,Object> params) {
        return Observable
                .just(params)
                .flatMap(map -> service.centralPurchase(map))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds an order and emits the created detail from the response data, so a null data on success
     * ends in onError.
     */
    public Disposable submitDecOrder(DisposableObserver<DecOrderDetailEntity> observer, AddDecOrderReq params) {
        return Observable
                .just(params).flatMap(params1 -> service.addDecOrder(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Update counterpart of submitDecOrder with the same DataMapper handling.
     */
    public Disposable updateDecOrder(DisposableObserver<DecOrderDetailEntity> observer, AddDecOrderReq params) {
        return Observable.just(params).flatMap(params1 -> service.updateDecOrder(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No new-version check here. A success without data is replaced by an empty
     * DecOrderDetailEntity, so the check never hands null downstream.
     */
    public Disposable orderCheck(DisposableObserver<DecOrderDetailEntity> observer, AddDecOrderReq params) {
        return Observable.just(params).flatMap(params1 -> service.orderCheck(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new DecOrderDetailEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Saves a draft and emits the detail the server returns.
     */
    public Disposable saveOrderDraft(DisposableObserver<DecOrderDetailEntity> observer, AddDecOrderReq params) {
        return Observable
                .just(params)
                .flatMap(params1 -> service.saveOrderDraft(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Commits the captured draft request, which equals the emitted one, and emits the resulting
     * detail.
     */
    public Disposable submitDecOrderD(DisposableObserver<DecOrderDetailEntity> observer, AddDecOrderReq params) {
        return Observable
                .just(params).flatMap(params1 -> service.commitOrderDraft(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * Clues looked up by customer phone through the captured map, unwrapped into a single
     * CulesResp.
     */
    public Disposable fetchCulesByMap(DisposableObserver<CulesResp> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(params1 -> service.queryCluesByCustomerPhone(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. Unapproved-item counts for the current user, unwrapped by DataMapper.
     */
    public Disposable fetchToolsUnApproval(DisposableObserver<ToolsUnApprovalEntity> observer) {
        return Observable.just("").flatMap(s -> service.getPersonalUnapproved())
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Calendar base info for the captured map. An empty list ends as "nodata".
     */
    public Disposable fetchYears(DisposableObserver<List<YearBean>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.getCalendarBaseInfoList(params))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adverts as a page reduced to its list, so an advert slot with nothing in it reaches onError.
     */
    public Disposable fetchAdverts(DisposableObserver<List<AdvertEntity>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.findPageAllByADPCode(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adverts by code as an ArrayResult. Compare fetchAdverts, which calls a paged endpoint.
     */
    public Disposable fetchAdvertsByString(DisposableObserver<List<AdvertEntity>> observer, String params) {
        return Observable.just(params).flatMap(params1 -> service.findAdverByCode(params))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The raw NormalResult is delivered, so the observer reads role and menu data and the success
     * flag itself.
     */
    public Disposable fetchRoleAndMenu(DisposableObserver<NormalResult<RoleAndMenuEntity>> observer) {
        return Observable.just("").flatMap(s -> service.findRoleAndMenu())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends the map to uploadVideo and emits the VideoBean from the response data.
     */
    public Disposable fetchVideo(DisposableObserver<VideoBean> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.uploadVideo(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Checks update and then new-version flags. A successful empty response becomes an empty
     * MarqueeEntity.
     */
    public Disposable fetchMarquee(DisposableObserver<MarqueeEntity> observer, String id) {
        return Observable.just(id).flatMap(id1 -> service.signQuery(id1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new MarqueeEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * ArrayResultListMapper already turns an empty question list into "nodata", so only the first
     * entry of a non-empty list reaches onNext. The request sends channelId and unionId only.
     */
    public Disposable fetchNps(DisposableObserver<NpsEntity> observer, NormalReq params) {
        return Observable.just(params).flatMap(params1 -> service.findAppNpsQuestionList(params1.getChannelId(), params1.getUnionId()))
                .map(new ArrayResultListMapper<>())
                .map(v -> {
                    return v != null && v.size() > 0 ? v.get(0) : new NpsEntity();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Checks a shop order by id and unwraps the CheckShopOrderBean.
     */
    public Disposable fetchCheckShopOrder(DisposableObserver<CheckShopOrderBean> observer, String orderId) {
        return Observable.just(orderId).flatMap(id -> service.checkShopOrderId(id))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The request object becomes a query map on the io thread. Follow-ups are then reduced to the
     * page's list.
     */
    public Disposable fetchFollows(DisposableObserver<List<FollowEntity>> observer, NormalReq params) {
        return Observable.just(params)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.findCluesFollowUpBySourceId(map))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Inserts a follow-up from a string map and emits the FollowAddEntity the server returns.
     */
    public Disposable insertCluesFollowUp(DisposableObserver<FollowAddEntity> observer, Map<String, String> map) {
        return Observable.just(map)
                .flatMap(map1 -> service.insertCluesFollowUp(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Data-collect forms page reduced to its list, with "nodata" for an empty page.
     */
    public Disposable fetchDataCollectList(DisposableObserver<List<DataCollectListBean>> observer, Map<String, Object> map) {
        return Observable.just(map)
                .flatMap(map1 -> service.getDataCollectList(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Detail wrapper for one form, unwrapped by DataMapper.
     */
    public Disposable fetchDataCollectDetail(DisposableObserver<DataCollectDetailWrapperBean> observer, Map<String, Object> map) {
        return Observable.just(map)
                .flatMap(map1 -> service.getDataCollectDetail(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Company by org id. A successful empty answer becomes an empty CompanyEntity, and update and
     * new-version flags go to onError first.
     */
    public Disposable fetchCompany(DisposableObserver<CompanyEntity> observer, String id) {
        return Observable
                .just(id)
                .flatMap(id1 -> service.findByOrgId(id1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new CompanyEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Unlike ArrayResultListMapper, a successful null or empty list here becomes an empty
     * ArrayList in onNext. Only failures and version flags reach onError.
     */
    public Disposable fetchCules(DisposableObserver<List<CulesResp>> observer, String id) {
        return Observable.just(id).flatMap(id1 -> service.queryCluesByCustomerPhoneList(id))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        if (v.getData() != null && v.getData().size() > 0) {
                            return v.getData();
                        } else if (v.getData() == null || v.getData().size() == 0) {
                            return new ArrayList<CulesResp>();
                        }
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. Common tools or page layout for the current user, unwrapped by DataMapper.
     */
    public Disposable fetchTools(DisposableObserver<ToolsEntity> observer) {
        return Observable
                .just("")
                .flatMap(s -> service.findCommonToolsOrPageLayoutByUserId())
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Emits the list of strings from the response data, and an empty list passes through to
     * onNext.
     */
    public Disposable createQrcodeUrl(DisposableObserver<List<String>> observer, @QueryMap Map<String, String> params) {
        return Observable
                .just(params)
                .flatMap(map -> service.createQrcodeUrl(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Returns the server's list of strings through DataMapper. An empty list is delivered rather
     * than reported as "nodata".
     */
    public Disposable checkGoods(DisposableObserver<List<String>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(parms -> service.checkGoods(parms))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Org tree page reduced to its list. Only the current page's top-level entries come back.
     */
    public Disposable fetchStoreTree(DisposableObserver<List<StoreTreeEntity>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map -> service.orgTree(map))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Store by id, unwrapped into a StoreEntity.
     */
    public Disposable fetchStore(DisposableObserver<StoreEntity> observer, String id) {
        return Observable.just(id).flatMap(id1 -> service.getStoreById(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Message content by map, unwrapped into a SendMsgEntity.
     */
    public Disposable fetchMessageContent(DisposableObserver<SendMsgEntity> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.getContentById(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends a working-method message and hands back the raw NormalResult, success or not.
     */
    public Disposable sendWorkingMethodMsg(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.sendWorkingMethodMsg(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Raw pass-through. The observer must check isSuccess on the NormalResult itself.
     */
    public Disposable insertServiceOrder(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.insertServiceOrder(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends the captured params to sendTargetCompleteReport and passes the raw result on.
     */
    public Disposable sendTargetCompleteReport(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.sendTargetCompleteReport(params))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Saves a message without unwrapping, so failures arrive in onNext as an unsuccessful
     * NormalResult.
     */
    public Disposable saveMessage(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.saveMessage(params))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Pin request. The raw result goes to the observer unchanged.
     */
    public Disposable setTop(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.setTop(params))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Raw pass-through of the square call. No mapper runs, so version flags are not acted on.
     */
    public Disposable square(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.square(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Submits without changes and leaves all result checks to the observer.
     */
    public Disposable submitWithNoChange(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.submitWithNoChange(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds clue extension data from a string map and returns the raw NormalResult.
     */
    public Disposable addUserCluesExtend(DisposableObserver<NormalResult> observer, Map<String, String> params) {
        return Observable.just(params).flatMap(map1 -> service.addUserCluesExtend(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Popup lookup returned raw. Compare fetchFeedPop, which unwraps a FeedPopBean through
     * DataMapper.
     */
    public Disposable findIsPopStyle2(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.findIsPopStyle2(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Updates the house type and passes the raw result through.
     */
    public Disposable updateHouseType(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.updateHouseType(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Records the last login time. The observer receives the NormalResult as the server sent it.
     */
    public Disposable updateLastLoginTime(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.updateLastLoginTime(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Submits collected data and hands back the raw result.
     */
    public Disposable addDataCollectSubmit(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.addDataCollectSubmit(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Updates a prize record's status without unwrapping the result.
     */
    public Disposable updatePrizeRecordStatus(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.updatePrizeRecordStatus(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Calls updateForAPP with the map and passes the raw NormalResult to the observer.
     */
    public Disposable updateSalesman(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.updateForAPP(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Function review update, passed through raw.
     */
    public Disposable updateSysFuncReview(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.updateSysFuncReview(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Inserts or updates a work record from a string map and returns the raw result.
     */
    public Disposable insertOrUpdateUserWorkBusiness(DisposableObserver<NormalResult> observer, Map<String, String> params) {
        return Observable.just(params).flatMap(map1 -> service.insertOrUpdateUserWorkBusiness(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Starts a random check and leaves success handling to the observer.
     */
    public Disposable randomStartCheck(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.randomStartCheck(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Calls createuserApply and delivers the raw NormalResult.
     */
    public Disposable createUserApply(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.createuserApply(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Disables a user apply record, with the raw result passed through.
     */
    public Disposable disableUserApply(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.disableUserApply(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Batch-deletes store prototypes and returns the raw NormalResult.
     */
    public Disposable batchDelStoreProto(DisposableObserver<NormalResult> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(map1 -> service.batchDelStoreProto(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * Jurisdiction lookup by id, delivered as a raw NormalResult whose data the observer reads
     * itself.
     */
    public Disposable findDecorateJurisdictionById(DisposableObserver<NormalResult> observer, String params) {
        return Observable.just(params).flatMap(map1 -> service.findDecorateJurisdictionById(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Emits 1 on success and ignores the response data. Update and new-version flags are checked
     * before success.
     */
    public Disposable toDrp(DisposableObserver<Integer> observer, String params) {
        return Observable.just(params).flatMap(map1 -> service.toDrp(map1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return 1;
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Print request with the raw result passed through.
     */
    public Disposable printTicket(DisposableObserver<NormalResult> observer, String params) {
        return Observable.just(params).flatMap(map1 -> service.printTicket(map1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds an app grade and hands the raw NormalResult to the observer.
     */
    public Disposable submitAppGrade(DisposableObserver<NormalResult> observer, AddAppGradeInfo params) {
        return Observable
                .just(params)
                .flatMap(l -> service.addAppGrade(l))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Unwraps three levels in turn: the data, then its page info, then the list. A success with
     * null data fails in the first step with the server's own code. A missing page info or an
     * empty list fails with "nodata". There is no update or new-version check here.
     */
    public Disposable fetchFeedBacks(DisposableObserver<List<FeedBackBean>> observer, NormalReq params) {
        return Observable
                .just(params)
                .flatMap(l -> service.queryAllFeedBacks(l.getPage(), l.getSize()))
                .map(v -> {
                    if (!v.isSuccess() || v.getData() == null) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return v.getData();
                })
                .map(p -> {
                    if (p == null || p.getPageInfo() == null) {
                        throw new DataException("nodata", "暂无数据");
                    }
                    return p.getPageInfo();
                })
                .map(v -> {
                    if (v.getList() == null || v.getList().size() <= 0) {
                        throw new DataException("nodata", "暂无数据");
                    }
                    return v.getList();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Popup decision unwrapped into a FeedPopBean.
     */
    public Disposable fetchFeedPop(DisposableObserver<FeedPopBean> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.findIsPop(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Activity by type, unwrapped into an ActivityResp.
     */
    public Disposable fetchActivity(DisposableObserver<ActivityResp> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.selectActivityByType(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Flattens the dictionary page to its list, then maps each entry's value code and value name
     * into a FieldNameEntity in the same order. An empty dictionary stops at "nodata" before the
     * conversion.
     */
    public Disposable fetchFieldNamesByMap(DisposableObserver<List<FieldNameEntity>> observer, @QueryMap Map<String, String> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.queryDicExpandByType(l))
                .map(new PageResultListMapper<>())
                .map(dataDicList -> {
                    List<FieldNameEntity> fields = new ArrayList<>();
                    for (DataDicEntity data : dataDicList) {
                        fields.add(new FieldNameEntity(data.getValueCode(), data.getValueName()));
                    }
                    return fields;
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Builds three form fields from three dictionary lookups run one after another. Each flatMap
     * starts only after the previous step has added its field, so the emitted list is always in
     * the order type, status, service action. If any dictionary is empty, its PageResultListMapper
     * raises "nodata" and the whole chain ends in onError, without the fields already built.
     */
    public Disposable fetchFollowFieldsAll(DisposableObserver<List<FieldResp<FieldNameEntity>>> observer) {
        // Created per call and captured by the lambdas below. Each step appends to it, and the
        // same list instance is what the observer finally receives.
        List<FieldResp<FieldNameEntity>> fields = new ArrayList<>();
        Map<String, String> params = new HashMap<>(3);

        // Only the first page of up to 100 dictionary entries is requested for each lookup.
        params.put("typeCode", "follow_type");
        params.put("pageNum", "1");
        params.put("pageSize", "100");

        return Observable
                .just(params)
                .flatMap(l -> service.queryDicExpandByType(l))
                .map(new PageResultListMapper<>())
                .map(dataDicList -> {
                    List<FieldNameEntity> dataDics = new ArrayList<>();
                    for (DataDicEntity data : dataDicList) {
                        dataDics.add(new FieldNameEntity(data.getValueCode(), data.getValueName()));
                    }

                    // Field type 4 is set as a string, and this field is marked required with
                    // isMust "1".
                    FieldResp<FieldNameEntity> field1 = new FieldResp<>();
                    field1.setFieldId("followTypeMember");
                    field1.setFieldType(String.valueOf(4));
                    field1.setFieldNickname("跟进类型");
                    field1.setIsMust("1");
                    field1.setAttributeDtoList(dataDics);
                    fields.add(field1);

                    // The map returned here is the next item, so the following flatMap queries the
                    // status dictionary.
                    Map<String, String> secondLeavel = new HashMap<>(3);
                    secondLeavel.put("typeCode", "company_follow_status");
                    secondLeavel.put("pageNum", "1");
                    secondLeavel.put("pageSize", "100");

                    return secondLeavel;
                })
                .flatMap(l -> service.queryDicExpandByType(l))
                .map(new PageResultListMapper<>())
                .map(dataDicList -> {
                    List<FieldNameEntity> dataDics = new ArrayList<>();
                    for (DataDicEntity data : dataDicList) {
                        dataDics.add(new FieldNameEntity(data.getValueCode(), data.getValueName()));
                    }

                    FieldResp<FieldNameEntity> field1 = new FieldResp<>();
                    field1.setFieldId("followStatusMember");
                    field1.setFieldType(String.valueOf(4));
                    field1.setFieldNickname("跟进状态");
                    // The status field is the only optional one of the three, with isMust "0".
                    field1.setIsMust("0");
                    field1.setAttributeDtoList(dataDics);
                    fields.add(field1);

                    // Third lookup. Its entries become the service-action field through
                    // addServiceActionField.
                    Map<String, String> secondLeavel = new HashMap<>(3);
                    secondLeavel.put("typeCode", "company_service_action");
                    secondLeavel.put("pageNum", "1");
                    secondLeavel.put("pageSize", "100");

                    return secondLeavel;
                })
                .flatMap(l -> service.queryDicExpandByType(l))
                .map(new PageResultListMapper<>())
                .map(s1 -> addServiceActionField(fields, s1))
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * Two-step variant of fetchFollowFieldsAll with caller-chosen type codes. It yields only the
     * type field and the service-action field, with no status field.
     */
    public Disposable fetchFollowTypeFields(DisposableObserver<List<FieldResp<FieldNameEntity>>> observer, String followUpType, String serviceActionType) {
        List<FieldResp<FieldNameEntity>> fields = new ArrayList<>();
        Map<String, String> params = new HashMap<>(3);

        params.put("typeCode", followUpType);
        params.put("pageNum", "1");
        params.put("pageSize", "100");

        return Observable
                .just(params)
                .flatMap(l -> service.queryDicExpandByType(l))
                .map(new PageResultListMapper<>())
                .map(dataDicList -> {
                    List<FieldNameEntity> dataDics = new ArrayList<>();
                    for (DataDicEntity data : dataDicList) {
                        dataDics.add(new FieldNameEntity(data.getValueCode(), data.getValueName()));
                    }

                    FieldResp<FieldNameEntity> field1 = new FieldResp<>();
                    field1.setFieldId("followTypeMember");
                    field1.setFieldType(String.valueOf(4));
                    field1.setFieldNickname("跟进类型");
                    field1.setIsMust("1");
                    field1.setAttributeDtoList(dataDics);
                    fields.add(field1);

                    Map<String, String> secondLeavel = new HashMap<>(3);
                    // The caller's serviceActionType drives the second lookup. Its entries are
                    // appended by appendServiceActionField.
                    secondLeavel.put("typeCode", serviceActionType);
                    secondLeavel.put("pageNum", "1");
                    secondLeavel.put("pageSize", "100");

                    return secondLeavel;
                })
                .flatMap(l -> service.queryDicExpandByType(l))
                .map(new PageResultListMapper<>())
                .map(s1 -> appendServiceActionField(fields, s1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Field values as an ArrayResult, so an empty list ends as "nodata".
     */
    public Disposable fetchFieldNames(DisposableObserver<List<FieldNameEntity>> observer, String params) {
        return Observable
                .just(params)
                .flatMap(l -> service.queryFieldValue(l))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Checks success, then emptiness, with no update or new-version check. A null or empty field
     * list becomes "nodata".
     */
    public Disposable fetchFieldsByString(DisposableObserver<List<FieldResp<FieldNameEntity>>> observer, String params) {
        return Observable.just(params)
                .flatMap(l -> service.findFieldNameList(l))
                .map(s -> {
                    if (!s.isSuccess()) {
                        throw new DataException(s.getCode(), s.getMsg());
                    } else if (s.getData() == null || s.getData().size() <= 0) {
                        throw new DataException("nodata", "暂无数据");
                    } else {
                        return s.getData();
                    }
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends sourceId and pageType only. The result rules are the same as fetchFieldsByString.
     */
    public Disposable fetchFieldsByReq(DisposableObserver<List<FieldResp<FieldNameEntity>>> observer, NormalReq params) {
        return Observable.just(params)
                .flatMap(l -> service.findUpdateUserCluesById(l.getSourceId(), l.getPageType()))
                .map(s -> {
                    if (!s.isSuccess()) {
                        throw new DataException(s.getCode(), s.getMsg());
                    } else if (s.getData() == null || s.getData().size() <= 0) {
                        throw new DataException("nodata", "暂无数据");
                    } else {
                        return s.getData();
                    }
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The response data is ignored, and a new empty MemberFollowBean signals a successful add.
     */
    public Disposable submitMemberFollow(DisposableObserver<MemberFollowBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(l -> service.addAppCommunityMemberFollow(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new MemberFollowBean();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * 提交反馈
     */
    public Disposable submitFeedBack(DisposableObserver<Integer> observer, AddFeedBackReq params) {
        // Emits the Integer the server returns for the new feedback, through DataMapper.
        return Observable.just(params).flatMap(params1 -> service.addFeedBack(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Feedback details by id. An empty list is reported as "nodata".
     */
    public Disposable fetchFeedBackDetails(DisposableObserver<List<FeedBackDetailBean>> observer, String id) {
        return Observable.just(id).flatMap(id1 -> service.queryFeedBackDetailsByid(id1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * 补充反馈 提交
     */
    public Disposable submitFeedBackFollowUp(DisposableObserver<NormalResult> observer, AddFeedBackFollowUpReq params) {
        // Raw result for the supplementary feedback, so success is judged by the observer.
        return Observable.just(params).flatMap(id -> service.addFeedBackFollowUp(id))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. ArrayResultListMapper turns an empty channel list into "nodata".
     */
    public Disposable fetchChannels(DisposableObserver<List<ChannelEntity>> observer) {
        return Observable.just("").flatMap(s -> service.findchannelAll())
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends a new empty AddDecOrderReq as the request. DataMapper returns the city list as given,
     * and an empty list is delivered as is.
     */
    public Disposable fetchDecOrderCities(DisposableObserver<List<CityEntity>> observer) {
        return Observable.just("").flatMap(s -> service.getRecentCitys(new AddDecOrderReq()))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Companies page reduced to its list through the captured params.
     */
    public Disposable fetchCompanies(DisposableObserver<List<CompanyEntity>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.findPageAll(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Same endpoint as fetchInteriorCompanyPage, but only the non-empty list is delivered.
     */
    public Disposable fetchInteriorCompanies(DisposableObserver<List<InteriorCompanyEntity>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.decorateCommonSearch(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Only isSuccess is checked, so update flags do not raise anything. A success without data
     * yields an empty entity.
     */
    public Disposable fetchInteriorCompany(DisposableObserver<InteriorCompanyEntity> observer, Map<String, String> params) {
        return Observable.just(params).flatMap(params1 -> service.findDecorateByPhone(params1))
                .map(v -> {
                    if (v.isSuccess()) {
                        return v.getData() == null ? new InteriorCompanyEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Audits a decoration company. A successful empty response becomes an empty
     * InteriorCompanyEntity.
     */
    public Disposable auditDecorate(DisposableObserver<InteriorCompanyEntity> observer, AuditCompanyReq params) {
        return Observable.just(params).flatMap(params1 -> service.auditDecorate(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new InteriorCompanyEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Any data in the response is discarded, and a successful delete always emits a fresh empty
     * entity.
     */
    public Disposable delDecorate(DisposableObserver<InteriorCompanyEntity> observer, AuditCompanyReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.delDecorate(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new InteriorCompanyEntity();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Audit for the different-industry variant, with the same null-to-empty rule as auditDecorate.
     */
    public Disposable submitAuditCompany(DisposableObserver<InteriorCompanyEntity> observer, AuditCompanyReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.auditDiffIndustry(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new InteriorCompanyEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Company labels for the captured map. An empty list ends in onError as "nodata".
     */
    public Disposable fetchCompanyLabels(DisposableObserver<List<CompanyLabelBean>> observer, Map<String, String> params) {
        return Observable.just(params).flatMap(params1 -> service.getCompanyLabelList(params))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Member labels by id. Returns the same bean type as fetchCompanyLabels, with the same
     * empty-list rule.
     */
    public Disposable findAppCommunityMemberLabelById(DisposableObserver<List<CompanyLabelBean>> observer, Map<String, String> params) {
        return Observable.just(params).flatMap(params1 -> service.findAppCommunityMemberLabelById(params))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The string overload of findByCurrentUser answers with an ArrayResult, while the map overload
     * in fetchOrgs answers with a page.
     */
    public Disposable fetchOrgsByString(DisposableObserver<List<OrgEntity>> observer, String map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.findByCurrentUser(map1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Advert sort entries for a code, with "nodata" when the list is empty.
     */
    public Disposable findAdverList(DisposableObserver<List<SortBean>> observer, String params) {
        return Observable.just(params).flatMap(params1 -> service.findAdverList(params1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Fixed query with page 1, size 1000 and status 1 for the given distributor. Stores beyond the
     * first 1000 are not requested.
     */
    public Disposable fetchOrgsByDistributor(DisposableObserver<List<OrgEntity>> observer, String dealerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("distributorId", dealerId);
        map.put("page", 1);
        map.put("size", 1000);
        map.put("status", 1);
        return Observable
                .just(map)
                .flatMap(map1 -> service.findStoreByDistributor(map))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Appeal description detail by id, unwrapped by DataMapper.
     */
    public Disposable fetchMaterielFeed(DisposableObserver<MaterielFeedBean> observer, String params) {
        return Observable.just(params).flatMap(params1 -> service.getAppealDescribeDetail(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Material detail by id, unwrapped into a MaterielDetailBean.
     */
    public Disposable fetchMaterielDetail(DisposableObserver<MaterielDetailBean> observer, String params) {
        return Observable.just(params).flatMap(params1 -> service.findMaterialById(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Same lenient rule as fetchCules: an empty or missing goods list becomes an empty ArrayList,
     * not an error.
     */
    public Disposable fetchGoods(DisposableObserver<List<GoodsEntity>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.distributorGoodsProhibited(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        if (v.getData() != null && v.getData().size() > 0) {
                            return v.getData();
                        } else if (v.getData() == null || v.getData().size() == 0) {
                            return new ArrayList<GoodsEntity>();
                        }
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends page, size, stage, goodsCategoryId, key and companyId from the request, in that order.
     * The page is reduced to its list.
     */
    public Disposable fetchGoodsByReq(DisposableObserver<List<GoodsEntity>> observer, NormalReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.findPageAll(params1.getPage(), params1.getSize(), params1.getStage(), params1.getGoodsCategoryId(), params1.getKey(), params1.getCompanyId()))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //新增编辑设计信息
    public Disposable submitAddDesign(DisposableObserver<InteriorDesignEntity> observer, AddDesignReq params) {
        // Adds or edits a designer. A successful empty response becomes an empty
        // InteriorDesignEntity.
        return Observable.just(params).flatMap(params1 -> service.addDesigner(params1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new InteriorDesignEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //获取所有的部门
    public Disposable fetchAllSubAndUser(DisposableObserver<SubAndUserEntity> observer, NormalReq params) {
        // The request object is turned into a map on the io thread. The department and user tree
        // comes back through DataMapper.
        return Observable.just(params).map(UploadUtil::objectToMap)
                .flatMap(map -> service.findsubDepAndUser(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //获取业务员详情
    public Disposable fetchMailList(DisposableObserver<MailListEntity> observer, NormalReq params) {
        // Sends orgId and salesman only, and unwraps the MailListEntity.
        return Observable.just(params)
                .flatMap(params1 -> service.mailList(params1.getOrgId(), params1.getSalesman()))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Orders by phone as an ArrayResult. No orders means "nodata" in onError.
     */
    public Disposable fetchCommunityWorks(DisposableObserver<List<CommunityWorksBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map -> service.getOrderListByPhone(params))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Role name and details for one id, unwrapped into a salesman entry.
     */
    public Disposable fetchSalesmanDetail(DisposableObserver<MailListEntity.SalesmanList> observer, String params) {
        return Observable.just(params).flatMap(id -> service.mailFindRoleName(id))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //获取所有团队下的业务员
    public Disposable fetchSalesmanList(DisposableObserver<List<SubAndUserEntity.SalesmanList>> observer, Map<String, Object> params) {
        // Salesmen under a team as an array. An empty team is reported as "nodata".
        return Observable.just(params).flatMap(params1 -> service.getManagersSalesman(params1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //获取所有团队下的业务员
    public Disposable fetchSalesmen(DisposableObserver<List<SalesmanEntity>> observer, Map<String, Object> params) {
        // Paged variant returning SalesmanEntity. Only the current page's list is kept.
        return Observable.just(params).flatMap(params1 -> service.getSalesmanByAuthor(params1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //获取所有团队下的业务员
    public Disposable fetchSalesmenByMap(DisposableObserver<List<SalesmanEntity>> observer, Map<String, String> params) {
        // Salesmen for a store as an ArrayResult, with "nodata" when the store has none.
        return Observable.just(params).flatMap(params1 -> service.findSalesmanListByStoreId(params1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * Unit numbers as a list from DataMapper, so an empty list is delivered as is.
     */
    public Disposable getUnitNoList(DisposableObserver<List<String>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.getUnitNoList(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Uploads the report and emits the String the server returns, such as a link or an id.
     */
    public Disposable uploadTargetCompleteReport(DisposableObserver<String> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(params1 -> service.uploadTargetCompleteReport(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Schedules for a year. An empty year ends as "nodata".
     */
    public Disposable fetchWordSchedules(DisposableObserver<List<WordScheduleBean>> observer, String year) {
        return Observable.just(year)
                .flatMap(s -> service.findScheduleList(s))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Answers for one form id, with "nodata" if there are none.
     */
    public Disposable fetchDataCollectAnswers(DisposableObserver<List<DataCollectAnswerBean>> observer, String id) {
        return Observable.just(id)
                .flatMap(formId -> service.getDataCollectAnswer(formId))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Reads SpHelper.getUserInfo().getCode() at call time on the caller's thread, before any
     * subscription, so stored user info must be non-null when this is called.
     */
    public Disposable fetchDataCollectTimes(DisposableObserver<List<DataCollectTimeBean>> observer, String formId) {
        Map<String,String> reqMap = new HashMap<>();
        reqMap.put("formId",formId);
        reqMap.put("submitterCode", SpHelper.getUserInfo().getCode());
        return Observable.just(reqMap)
                .flatMap(map -> service.getSubmitHistory(map))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Builds the body from the submit id and the answer list as given. The raw NormalResult is
     * passed back unchecked.
     */
    public Disposable submitDataCollectAnswers(DisposableObserver<NormalResult> observer, String submitId, List<DataCollectAnswerBean> answerBeans) {
        Map<String,Object> reqMap = new HashMap<>();
        reqMap.put("submitId",submitId);
        reqMap.put("answerList", answerBeans);
        return Observable.just(reqMap)
                .flatMap(map -> service.updateAnswer(map))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Schedule detail by month id, unwrapped by DataMapper.
     */
    public Disposable fetchWordScheduleDetail(DisposableObserver<WordScheduleDetailBean> observer, String id) {
        return Observable.just(id)
                .flatMap(monthId -> service.findScheduleById(monthId))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds an attendance entry and passes back the raw result.
     */
    public Disposable submitAddAttendance(DisposableObserver<NormalResult> observer, AddAttendanceReq params) {
        return Observable.just(params)
                .flatMap(l -> service.addAttendance(l))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Attendance page reduced to its list, with "nodata" when empty.
     */
    public Disposable fetchAttendances(DisposableObserver<List<AttendanceEntity>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(l -> service.queryAttendancePageAll(l))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Attendance statistics page reduced to its list.
     */
    public Disposable fetchAttendanceList(DisposableObserver<List<AttendanceListEntity>> observer, Map<String, Object> params) {
        return Observable.just(params).flatMap(l -> service.queryAttendanceStatisticsPageAll(l))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * checkNormalResult raises UpdateException or DataException and otherwise emits the same
     * NormalResult, so onNext only ever sees successful results.
     */
    public Disposable updateShopOrderStatusById(DisposableObserver<NormalResult> observer, NormalReq params) {
        return Observable.just(params)
                .flatMap(p -> service.updateShopOrderStatusById(p))
                .map(CloudApi::checkNormalResult)
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Values for one field id, as an ArrayResult. An empty list is "nodata".
     */
    public Disposable fetchOrderTypeByString(DisposableObserver<List<FieldNameEntity>> observer, String map) {
        return Observable
                .just(map)
                .flatMap(map1 -> service.selectAllByFiledId(map))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Keeps the whole draft page, so an empty page reaches onNext. fetchOrderDrafts calls the same
     * endpoint but keeps only a non-empty list.
     */
    public Disposable fetchOrderDraftPage(DisposableObserver<PageResult<OrderDraftBean>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.appGetOrderDraftList(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * List-only variant of fetchOrderDraftPage. Empty results become "nodata".
     */
    public Disposable fetchOrderDrafts(DisposableObserver<List<OrderDraftBean>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.appGetOrderDraftList(l))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Services for download as an array, with "nodata" when none exist.
     */
    public Disposable fetchOrderServices(DisposableObserver<List<OrderServiceEntity>> observer, String params) {
        return Observable.just(params)
                .flatMap(l -> service.downloadFindService(l))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Service page reduced to its list.
     */
    public Disposable fetchOrderServiceList(DisposableObserver<List<OrderServiceListEntity>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(l -> service.appFindServicePageAll(l))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //数据字典
    public Disposable fetchOrderType(DisposableObserver<OrderTypeEntity> observer, String dictCode) {
        // The dictionary code is sent as is, and the OrderTypeEntity is unwrapped.
        return Observable
                .just(dictCode)
                .flatMap(map1 -> service.queryOrderByTypeCode(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Video page reduced to its list. The same service.select is also called with a map in
     * fetchReportDataList.
     */
    public Disposable fetchVideos(DisposableObserver<List<VideoResp>> observer, VideoReq params) {
        return Observable.just(params)
                .flatMap(l -> service.select(l))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Stage update with the raw NormalResult passed through.
     */
    public Disposable updateStage(DisposableObserver<NormalResult> observer, UpdateStageReq params) {
        return Observable.just(params)
                .flatMap(l -> service.updateStage(l))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //【我的】通用模块
    public Disposable fetchMine(DisposableObserver<MineResp> observer) {
        // No-argument overload of appFindSalesman. The profile is unwrapped by DataMapper.
        return Observable
                .just("")
                .flatMap(s -> service.appFindSalesman())
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Overload of appFindSalesman that takes an id. Its result rules match fetchMine.
     */
    public Disposable fetchMineById(DisposableObserver<MineResp> observer, String id) {
        return Observable
                .just(id)
                .flatMap(id1 -> service.appFindSalesman(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Customer portrait page for a store, reduced to its list.
     */
    public Disposable fetchCommunityCustomers(DisposableObserver<List<CommunityCustomerBean>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.queryCustomerPortraitInfoCollectionByStoreId(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * One customer portrait by id, unwrapped into a CommunityCustomerBean.
     */
    public Disposable fetchCommunityCustomer(DisposableObserver<CommunityCustomerBean> observer, String Id) {
        return Observable
                .just(Id)
                .flatMap(l -> service.queryCustomerPortraitInfo(Id))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Permissions looked up by a phone string. The result is read as a CommunityCustomerBean.
     */
    public Disposable findAppCompanyPermissionsByChargeUserId(DisposableObserver<CommunityCustomerBean> observer, String mobile) {
        return Observable
                .just(mobile)
                .flatMap(l -> service.findAppCompanyPermissionsByChargeUserId(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }


    /**
     * No input. Villages for the current store, with "nodata" when there are none.
     */
    public Disposable fetchCummunities(DisposableObserver<List<CummunityEntity>> observer) {
        return Observable
                .just("")
                .flatMap(s -> service.findVillageByStoreId())
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Phone check for clues, unwrapped into a CheckPhoneEntity.
     */
    public Disposable fetchCheckPhone(DisposableObserver<CheckPhoneEntity> observer, Map<String, String> map) {
        return Observable.just(map)
                .flatMap(map1 -> service.userCluesCheckPhone(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Version flags come first. A successful empty response becomes an empty CheckPhoneEntity, so
     * the caller can tell "no clue" apart from a failure.
     */
    public Disposable getUserCluesByPhone(DisposableObserver<CheckPhoneEntity> observer, Map<String, Object> map) {
        return Observable.just(map)
                .flatMap(map1 -> service.getUserCluesByPhone(map))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new CheckPhoneEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Community members page reduced to its list.
     */
    public Disposable fetchCommunityMembers(DisposableObserver<List<CommunityMembersBean>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(map1 -> service.findAppCommunityMemberList(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * One member by id, unwrapped into the detail bean.
     */
    public Disposable fetchCommunityMember(DisposableObserver<CommunityMemberDetailBean> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.findAppCommunityMemberById(id))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Work detail by id, unwrapped by DataMapper.
     */
    public Disposable fetchCommunityWorksDetail(DisposableObserver<CommunityWorksDetailBean> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.getView(id))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Service order page reduced to its list of work beans.
     */
    public Disposable queryTServiceOrderInfo(DisposableObserver<List<CommunityWorksBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map -> service.queryTServiceOrderInfo(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Change records for one id. An empty history is reported as "nodata".
     */
    public Disposable fetchWorksRecords(DisposableObserver<List<CommunityWorksRecordEntity>> observer, String id) {
        return Observable
                .just(id)
                .flatMap(l -> service.getChangeRecord(l))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Working-method page reduced to its list.
     */
    public Disposable fetchCustomerDry(DisposableObserver<List<CommunityCustomerDryBean>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(map1 -> service.getWorkingMethodPageByInPlatform(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Check-ins for an id as an ArrayResult. fetchCustomerCheckInsByMap returns the paged form.
     */
    public Disposable fetchCustomerCheckIns(DisposableObserver<List<CustomerCheckInBean>> observer, String id) {
        return Observable
                .just(id)
                .flatMap(id1 -> service.customerSignInPageAll(id1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Paged check-ins reduced to the current page's list.
     */
    public Disposable fetchCustomerCheckInsByMap(DisposableObserver<List<CustomerCheckInBean>> observer, Map<String, String> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.getCustomerCheckInList(l))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Channel by key, unwrapped into a TicketChannelEntity.
     */
    public Disposable fetchTicketChannel(DisposableObserver<TicketChannelEntity> observer, String id) {
        return Observable
                .just(id)
                .flatMap(id1 -> service.channelByKey(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Village page reduced to its list, with "nodata" when empty.
     */
    public Disposable fetchVillages(DisposableObserver<List<VillageResp>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.queryVillageList(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Service staff page for a store, reduced to its list.
     */
    public Disposable fetchSelectServices(DisposableObserver<List<SelectServiceBean>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(l -> service.findServiceStaffInfoForClientByStorId(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Houses for a village and building, as a page reduced to its list.
     */
    public Disposable fetchVillageUnits(DisposableObserver<List<VillageInfoUnitBean>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(map1 -> service.getHouseListByVillageIdAndBuildNo(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * House info by id, unwrapped by DataMapper.
     */
    public Disposable fetchVillageHouse(DisposableObserver<VillageInfoHouseBean> observer, String id) {
        return Observable
                .just(id)
                .flatMap(l -> service.getHouseInfo(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Visit info by id, unwrapped into a VisitInfoEntity.
     */
    public Disposable fetchVisitInfo(DisposableObserver<VisitInfoEntity> observer, String id) {
        return Observable
                .just(id)
                .flatMap(id1 -> service.queryVisitedInfo(id))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    //【小区】小区信息
    public Disposable fetchVillageInfos(DisposableObserver<List<VillageInfoBean>> observer, Map<String, Object> params) {
        // Village info page reduced to its list, so an empty page reaches onError as "nodata".
        return Observable
                .just(params)
                .flatMap(map1 -> service.getVillageInfoList(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. Village dictionary data unwrapped by DataMapper.
     */
    public Disposable fetchVillageDic(DisposableObserver<VillageDicBean> observer) {
        return Observable
                .just("")
                .flatMap(s -> service.getDicData())
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Buildings of a village as a page reduced to its list.
     */
    public Disposable fetchVillageDetails(DisposableObserver<List<VillageInfoDetailBean>> observer, Map<String, Object> params) {
        return Observable
                .just(params)
                .flatMap(map1 -> service.getBuildingListByVillageId(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * DataMapper returns the log list as given, so a house with no logs yields an empty list in
     * onNext rather than "nodata".
     */
    public Disposable fetchVillageInfoLogs(DisposableObserver<List<VillageInfoLogBean>> observer, String id) {
        return Observable.just(id).flatMap(l -> service.getHouseLogListByHouseId(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * 获取总未读数
     */
    public Disposable fetchNoReadCounts(DisposableObserver<String> observer, NormalReq req) {
        // Uses the same call as fetchFeedBacks but emits only the unread count. A successful
        // response with null data gives "0" instead of an error.
        return Observable.just(req)
                .flatMap(req1 -> service.queryAllFeedBacks(req1.getPage(), req1.getSize()))
                .map(v -> {
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return v.getData();
                })
                .map(v -> {
                    return v != null ? v.getNoReadCounts() : "0";
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * 获取单条公告
     */
    public Disposable fetchMessage(DisposableObserver<MessageEntity> observer, Map<String, String> map) {
        // First message and count for a message type, unwrapped into a MessageEntity.
        return Observable.just(map)
                .flatMap(l -> service.queryFirstAndCountByMsgtype(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Order channels for the map, unwrapped by DataMapper.
     */
    public Disposable fetchOrderChannels(DisposableObserver<OrderChannelEntity> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(l -> service.getOrderChannel(l))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Activities for a salesman id. An empty list is reported as "nodata".
     */
    public Disposable fetchActivities(DisposableObserver<List<ActivityResp>> observer, Long params) {
        return Observable.just(params)
                .flatMap(l -> service.getActvityListBySalesmanId(l))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Checks update, then success. A successful empty response becomes an empty ApplyInfoEntity.
     */
    public Disposable fetchApplyInfo(DisposableObserver<ApplyInfoEntity> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(l -> service.findTempGoodsSuppleById(l))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return v.getData() != null ? v.getData() : new ApplyInfoEntity();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The response data is ignored, and success emits a new empty ApplyInfoEntity. Version flags
     * take precedence.
     */
    public Disposable updateTempGoodsSupple(DisposableObserver<ApplyInfoEntity> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(l -> service.updateTempGoodsSupple(l))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new ApplyInfoEntity();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Builds the body from applicationCode and sourceId, and passes the raw NormalResult through.
     */
    public Disposable submitApplicationSource(DisposableObserver<NormalResult> observer, String applicationCode, String sourceId) {
        Map<String,String> map = new HashMap<>();
        map.put("applicationCode",applicationCode);
        map.put("sourceId",sourceId);
        return Observable.just(map)
                .flatMap(m -> service.queryCluesOrFollowUpByApplicationCode(m))
                .compose(schedulers())
                .subscribeWith(observer);

    }

    /**
     * Version feature page reduced to its list.
     */
    public Disposable fetchFeatures(DisposableObserver<List<FeatureListBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(l -> service.queryVersionPageAll(l))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Logout with the raw result passed back, so success must be checked by the caller.
     */
    public Disposable logout(DisposableObserver<NormalResult> observer, String params) {
        return Observable.just(params).flatMap(l -> service.logout(l))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Community members for selection, as a page reduced to its list.
     */
    public Disposable fetchSelectMembers(DisposableObserver<List<SelectMemberEntity>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findCommunityMembers(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Saves a red envelope and emits the stored entity from the response data.
     */
    public Disposable saveRedEnvelopeApp(DisposableObserver<RedEnvelopeListEntity> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.saveRedEnvelopeApp(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Red envelope page reduced to its list, with "nodata" when empty.
     */
    public Disposable fetchRedEnvelopes(DisposableObserver<List<RedEnvelopeListEntity>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getRedEnvelopeAppList(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * One clue by id, unwrapped into a ClueEntity.
     */
    public Disposable fetchClue(DisposableObserver<ClueEntity> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.selectUserCluesById(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Reuses the list endpoint only for its total, as a string. A failed call or a null page gives
     * "", so no DataException is ever raised. For example, a total of 12 is emitted as "12".
     */
    public Disposable fetchRedEnvelopeTotal(DisposableObserver<String> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getRedEnvelopeAppList(map1))
                .map(v -> {
                    if (v.isSuccess()) {
                        PageResult<RedEnvelopeListEntity> data = v.getData();
                        if (data != null) {
                            return String.valueOf(data.getTotal());
                        }
                    }
                    return "";
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Activity detail by id, unwrapped into a ShopCodeDetailBean.
     */
    public Disposable fetchShopCodeDetail(DisposableObserver<ShopCodeDetailBean> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.getActivityById(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Training detail for the map, unwrapped by DataMapper.
     */
    public Disposable fetchTrainDetail(DisposableObserver<TrainDetailBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.normalDetail(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * DataMapper returns the list as given, so an empty training list reaches onNext.
     */
    public Disposable fetchTrainBaseList(DisposableObserver<List<TrainBaseListBean>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.normalList(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Orders by phone as a page reduced to its list.
     */
    public Disposable fetchMemberOrderRecords(DisposableObserver<List<MemberOrderRecordBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findDecOrderListByPhone(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Starts a normal training session and emits the TrainStartBean.
     */
    public Disposable startTrain(DisposableObserver<TrainStartBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.normalStart(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Keeps the whole prize-record page, so an empty page is delivered. fetchLotteries calls the
     * same endpoint for a non-empty list.
     */
    public Disposable fetchLotteryPage(DisposableObserver<PageResult<LotteryEntity>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getSelectPrizeRecordList(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Building numbers for an id. An empty list is "nodata".
     */
    public Disposable getBuildNoList(DisposableObserver<List<Long>> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.getBuildNoList(id1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Challenge training detail, unwrapped by DataMapper.
     */
    public Disposable fetchChallengeTrainDetail(DisposableObserver<TrainDetailBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.challengeDetail(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Map overload of findFieldNameList with the same success and emptiness checks as
     * fetchFieldsByString.
     */
    public Disposable fetchFieldsByMap(DisposableObserver<List<FieldResp<FieldNameEntity>>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findFieldNameList(map1))
                .map(s -> {
                    if (!s.isSuccess()) {
                        throw new DataException(s.getCode(), s.getMsg());
                    } else if (s.getData() == null || s.getData().size() <= 0) {
                        throw new DataException("nodata", "暂无数据");
                    } else {
                        return s.getData();
                    }
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Challenge list page reduced to its list.
     */
    public Disposable fetchTrainList(DisposableObserver<List<TrainListBean>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.challengeList(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Report detail from service.view, unwrapped into a ReportDataDetailBean.
     */
    public Disposable fetchReportDataDetail(DisposableObserver<ReportDataDetailBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.view(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Goods category tree page reduced to its list of top-level entries.
     */
    public Disposable fetchGoodsCategoryTree(DisposableObserver<List<GoodsCategoryTreeEntity>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findGoodsCategoryTree(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Starts a challenge training session and emits the TrainStartBean.
     */
    public Disposable startChallengeTrain(DisposableObserver<TrainStartBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.challengeStart(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Map overload of service.select. The report page is reduced to its list.
     */
    public Disposable fetchReportDataList(DisposableObserver<List<ReportDataListBean>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.select(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Points for a phone, unwrapped into a PointEntity.
     */
    public Disposable fetchPoint(DisposableObserver<PointEntity> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.getCustomerPointByPhone(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Random training detail, unwrapped by DataMapper.
     */
    public Disposable fetchRandomTrainDetail(DisposableObserver<TrainDetailBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.randomDetail(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Logs as an ArrayResult, so an empty log list ends as "nodata".
     */
    public Disposable fetchLogs(DisposableObserver<List<LogEntity>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.selectlog(params))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Starts a random training session and emits the TrainStartBean.
     */
    public Disposable startRandomTrain(DisposableObserver<TrainStartBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.randomStart(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Emits the auditor string, or "" when the server returns none. Failures reach onError after
     * the update check.
     */
    public Disposable findAuditor(DisposableObserver<String> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.findAuditor(id1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return v.getData() != null ? v.getData() : "";
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Goods detail for a sample check, unwrapped by DataMapper.
     */
    public Disposable fetchRetailSampleCheck(DisposableObserver<RetailSampleCheckEntity> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.goodsDetail(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Submits normal training answers and emits the TrainResultBean.
     */
    public Disposable submitTrainResult(DisposableObserver<TrainResultBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.normalSubmit(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Converts each service category into a FieldNameEntity of id and name, keeping the order. An
     * empty category list stops at "nodata" before the conversion.
     */
    public Disposable fetchServiceCategories(DisposableObserver<List<FieldNameEntity>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findServiceCategoryForClientByStorId(map1))
                .map(new ArrayResultListMapper<>())
                .map(categories -> {
                    List<FieldNameEntity> fields = new ArrayList<>();
                    for (ServiceCategoryEntity category : categories) {
                        fields.add(new FieldNameEntity(category.getServiceCategoryId(), category.getName()));
                    }
                    return fields;
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Submits challenge answers and emits the result bean.
     */
    public Disposable submitChallengeTrainResult(DisposableObserver<TrainResultBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.challengeSubmit(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Service info page for a store, reduced to its list.
     */
    public Disposable fetchServiceInfos(DisposableObserver<List<ServiceInfoBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findServiceInfoForClientByStorId(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Submits random training answers and emits the TrainResultBean.
     */
    public Disposable submitRandomTrainResult(DisposableObserver<TrainResultBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.randomSubmit(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Integral order detail by id, unwrapped by DataMapper.
     */
    public Disposable fetchIntegralOrderDetail(DisposableObserver<IntegralOrderDetailEntity> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.getOrder(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sign-up activity filters as a page reduced to its list.
     */
    public Disposable fetchSignFilters(DisposableObserver<List<SignFilterBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findSignUpListActivity(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Batch allocation. It emits the Integer from the response data, so a null data on success
     * ends in onError.
     */
    public Disposable batchAllocationOrder(DisposableObserver<Integer> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.batchAllocationOrder(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Store target completion page reduced to its list.
     */
    public Disposable fetchStoreTargetCompleteRates(DisposableObserver<List<StoreTargetCompleteRateEntity>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.targetComplete(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sign-up charge users as a page reduced to the same SignFilterBean list as fetchSignFilters.
     */
    public Disposable findSignUpListChargeUser(DisposableObserver<List<SignFilterBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findSignUpListChargeUser(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Red envelope detail by id, unwrapped by DataMapper.
     */
    public Disposable fetchRedEnvelopeDetail(DisposableObserver<RedEnvelopeDetailEntity> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.getRedEnvelopeAppById(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Recommended salesmen page reduced to its list.
     */
    public Disposable fetchRecommends(DisposableObserver<List<RecommendBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findStoreAuthorSalesman(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * This envelope is judged by its status and message, not by NormalResult flags. Any status
     * other than 200 becomes DataException with that status, and a null data becomes "nodata".
     */
    public Disposable fetchMarketingOrderDetail(DisposableObserver<AllMarketingOrderDetailEntity.DataBean> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.getAllMarketingOrderDetail(id1))
                .map(entity -> {
                    if (entity.getStatus() != 200) {
                        throw new DataException(entity.getStatus(), entity.getMessage());
                    }
                    if (entity.getData() == null) {
                        throw new DataException("nodata", "暂无数据");
                    }
                    return entity.getData();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Changes the member's charge person. Success emits an empty AddMemberBean, and the response
     * data is not read.
     */
    public Disposable updateAppCommunityMemberCharge(DisposableObserver<AddMemberBean> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.updateAppCommunityMemberCharge(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new AddMemberBean();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Same status rule as fetchMarketingOrderDetail. A missing or empty order list becomes
     * "nodata", so the code below can always read index 0.
     */
    public Disposable fetchMarketingOrders(DisposableObserver<List<AllMarketingOrderBean.DataBeanX.DataBean>> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.getAllMarketingOrder(id1))
                .map(bean -> {
                    if (bean.getStatus() != 200) {
                        throw new DataException(bean.getStatus(), bean.getMessage());
                    }
                    if (bean.getData() == null || bean.getData().getData() == null || bean.getData().getData().size() <= 0) {
                        throw new DataException("nodata", "暂无数据");
                    }
                    // the unpaid count is the statistics entry with order state 1
                    int unPayOrder = 0;
                    for (AllMarketingOrderBean.DataBeanX.Statistics statistics : bean.getData().getStatistics()) {
                        if (statistics.getOrderStates() == 1) {
                            unPayOrder = statistics.getOrderStatesCount();
                            break;
                        }
                    }
                    // The total and unpaid counts are written onto the first order only. For
                    // example, a row count of 8 and a state-1 entry with count 3 set totalOrder 8
                    // and unPayOrder 3 on item 0. With no state-1 entry, unPayOrder is 0.
                    bean.getData().getData().get(0)
                            .setTotalOrder(bean.getData().getRowCount());
                    bean.getData().getData().get(0).setUnPayOrder(unPayOrder);
                    return bean.getData().getData();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Clues linked to a member, as a page reduced to its list.
     */
    public Disposable fetchMemberLinkClues(DisposableObserver<List<MemberLinkClueEntity>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findUserCluesBycommunityMemberId(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Working-method detail, unwrapped into a CommunityCustomerDryBean.
     */
    public Disposable fetchCustomerDryDetail(DisposableObserver<CommunityCustomerDryBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.operationWorkingMethod(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Order-use page reduced to its list, with "nodata" when empty.
     */
    public Disposable fetchInteriorOrderSelects(DisposableObserver<List<InteriorOrderSelectEntity>> observer, @QueryMap Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.orderUse(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Insert-or-update of report data. Success emits an empty bean, and the server's data is not
     * read.
     */
    public Disposable submitReportData(DisposableObserver<ReportDataDetailBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.updateOrInsert(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new ReportDataDetailBean();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Updates a member. Success emits a new empty detail bean as a completion signal.
     */
    public Disposable submitCommunityMember(DisposableObserver<CommunityMemberDetailBean> observer, CommunityMemberDetailBean params) {
        return Observable.just(params)
                .flatMap(params1 -> service.updateAppCommunityMember(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new CommunityMemberDetailBean();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends the captured kitchen check request and emits the response entity.
     */
    public Disposable submitKitchenCheck(DisposableObserver<AddOrEditKitchenCheckResp> observer, AddOrEditKitchenCheckReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.kitchenMedical(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds a schedule with the raw result passed back.
     */
    public Disposable submitSchedule(DisposableObserver<NormalResult> observer, AddScheduleReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.addSchedule(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Avatar update with the raw NormalResult delivered unchecked.
     */
    public Disposable submitAvatar(DisposableObserver<NormalResult> observer, AvatarReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.updatePortrait(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * The ClueReq becomes a query map on the io thread. The search page is then reduced to its
     * list.
     */
    public Disposable fetchClues(DisposableObserver<List<ClueEntity>> observer, ClueReq params) {
        return Observable.just(params)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.selectBySearch(map))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Creates a live room and emits the StartLiveResp.
     */
    public Disposable createLive(DisposableObserver<StartLiveResp> observer, CreateLiveReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.createLiveRoom(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Subscription page reduced to its list.
     */
    public Disposable fetchSubscribes(DisposableObserver<List<SubscribeResp>> observer, SubscribeReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.subscribe(params1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Updates a shop-visit record's state and emits the ClueReportEntity from the response data.
     */
    public Disposable updateAccessShopRecordByState(DisposableObserver<ClueReportEntity> observer, UpdAccessShopRecordByStateReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.updAccessShopRecordByState(params1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds a village and emits the stored entity.
     */
    public Disposable submitCummunity(DisposableObserver<CummunityEntity> observer, CummunityEntity params) {
        return Observable.just(params)
                .flatMap(params1 -> service.addVillage(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Deletes messages and hands back the raw NormalResult.
     */
    public Disposable deleteMessages(DisposableObserver<NormalResult> observer, DeleteMsgReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.deleteMsg(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Saves push settings, with the raw result passed through.
     */
    public Disposable submitPushSetting(DisposableObserver<NormalResult> observer, PushSettingEntity params) {
        return Observable.just(params)
                .flatMap(params1 -> service.msgSetting(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Charge update with the raw NormalResult delivered to onNext.
     */
    public Disposable submitUpdateCharge(DisposableObserver<NormalResult> observer, UpdateChargeReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.updateCharge(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Batch status update by message type, passed through raw.
     */
    public Disposable submitUpdateMessage(DisposableObserver<NormalResult> observer, UpdateMessageReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.batchUpdateStatusByMsgType(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sets common tools from a string and returns the raw result.
     */
    public Disposable setCommonTools(DisposableObserver<NormalResult> observer, String params) {
        return Observable.just(params)
                .flatMap(params1 -> service.setCommonTools(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Updates member labels. Success emits a new empty AddMemberBean.
     */
    public Disposable updateAppCommunityMemberLabelById(DisposableObserver<AddMemberBean> observer, AddMemberBean params) {
        return Observable.just(params)
                .flatMap(params1 -> service.updateAppCommunityMemberLabelById(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new AddMemberBean();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Own clues search. The request is turned into a map on the io thread, then the page is
     * reduced to its list.
     */
    public Disposable selectSearchByOwn(DisposableObserver<List<ClueEntity>> observer, ClueReq params) {
        return Observable.just(params)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.selectSearchByOwn(map))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Emits the raw PageInfoResult after the update and success checks. It does not check for
     * empty lists, so an empty page is delivered, but a successful null data ends in onError under
     * RxJava 2.
     */
    public Disposable fetchClueReportPage(DisposableObserver<PageInfoResult> observer, NormalReq params) {
        return Observable.just(params)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.findAccessShopRecordList(map))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return v.getData();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Audit status update with the raw result passed back.
     */
    public Disposable updateCluesAuditStatus(DisposableObserver<NormalResult> observer, UpdateChargeReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.updateAuditStatus(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds a customer address. Success emits an empty AddressEntity as the completion signal.
     */
    public Disposable addCustomerAddress(DisposableObserver<AddressEntity> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(params1 -> service.addCustomerAddress(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return new AddressEntity();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Emits the Integer from the pay-status update through DataMapper.
     */
    public Disposable updateOrderPayStatus(DisposableObserver<Integer> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.updateOrderpayStatus(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Combined search. The request becomes a map on the io thread, then the page is reduced to its
     * list.
     */
    public Disposable selectAllBySelectAllBySearch(DisposableObserver<List<ClueEntity>> observer, ClueReq params) {
        return Observable.just(params)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.selectAllBySelectAllBySearch(map))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Same endpoint as fetchClueReportPage, reduced to the nested list. An empty list is "nodata".
     * A null data, page info or list on success falls through to DataException with the server's
     * own code.
     */
    public Disposable fetchClueReports(DisposableObserver<List<ClueReportEntity>> observer, NormalReq params) {
        return Observable.just(params)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.findAccessShopRecordList(map))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess() && v.getData() != null && v.getData().getPageInfo() != null) {
                        if (v.getData().getPageInfo().getList() != null
                                && v.getData().getPageInfo().getList().size() > 0) {
                            return v.getData().getPageInfo().getList();
                        }
                        if (v.getData().getPageInfo().getList() != null
                                && v.getData().getPageInfo().getList().size() == 0) {
                            throw new DataException("nodata", "暂无数据");
                        }
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Popup data for a sample check, unwrapped by DataMapper.
     */
    public Disposable fetchRetailSampleCheckPop(DisposableObserver<RetailSampleCheckPopEntity> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.checkPopup(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Clue statistics for the converted request map, unwrapped into a ClueItemEntity.
     */
    public Disposable fetchClueItem(DisposableObserver<ClueItemEntity> observer, ClueReq params) {
        return Observable.just(params)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.userCluesStatisticsByUserJurisdiction(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Adds a different-industry record. A successful empty response becomes an empty
     * InteriorCompanyEntity.
     */
    public Disposable addDiffIndustry(DisposableObserver<InteriorCompanyEntity> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.addDiffIndustry(map1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        return v.getData() == null ? new InteriorCompanyEntity() : v.getData();
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Like fetchCules, a missing or empty staff list becomes an empty ArrayList instead of
     * "nodata".
     */
    public Disposable fetchSorts(DisposableObserver<List<SortBean>> observer) {
        return Observable.just("")
                .flatMap(s -> service.findServiceStaffInfo())
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess()) {
                        if (v.getData() != null && v.getData().size() > 0) {
                            return v.getData();
                        } else if (v.getData() == null || v.getData().size() == 0) {
                            return new ArrayList<SortBean>();
                        }
                    }
                    throw new DataException(v.getCode(), v.getMsg());
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Emits 1 on success and never reads the data. Version flags are checked first.
     */
    public Disposable addPics(DisposableObserver<Object> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.addPics(map1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return 1;
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Prototype query, unwrapped into a ProtoQueryEntity.
     */
    public Disposable fetchProtoQuery(DisposableObserver<ProtoQueryEntity> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.prototypeQuery(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Same pattern as updateOrderStage: the server's data when present, otherwise 1 on success.
     */
    public Disposable updatePointShopOrderStatus(DisposableObserver<Object> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.updateStatus(map1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (v.isSuccess() && v.getData() != null) {
                        return v.getData();
                    }
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return 1;
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends cluesId, page, size and orderSort only. The page is reduced to its list.
     */
    public Disposable fetchDecOrdersByClue(DisposableObserver<List<DecOrderEntity>> observer, NormalReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.findDecOrderByCluesId(params1.getCluesId(), params1.getPage(), params1.getSize(), params1.getOrderSort()))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Activity page reduced to its list of shop codes.
     */
    public Disposable fetchShopCodes(DisposableObserver<List<ShopCodeBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.queryActivityList(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends orderId, page and size only. Order logs come back as a non-empty list or "nodata".
     */
    public Disposable fetchOrderLogs(DisposableObserver<List<LogEntity>> observer, NormalReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.findOrderLog(params1.getOrderId(), params1.getPage(), params1.getSize()))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Kitchen check detail by the captured id, unwrapped by DataMapper.
     */
    public Disposable fetchKitchenCheckDetail(DisposableObserver<KitchenCheckDetailResp> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.queryKitchenMedicalById(id))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Operator log page kept whole through PageInfoResultMapper. An empty list still becomes
     * "nodata".
     */
    public Disposable fetchLogPage(DisposableObserver<PageInfoResult<LogEntity>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getOperatorOrgLogList(params))
                .map(new PageInfoResultMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Inserts a material appeal and emits the String from the response data.
     */
    public Disposable insertMaterialAppeal(DisposableObserver<String> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.insert(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. Cancel reasons as an array, with "nodata" when none are returned.
     */
    public Disposable fetchCancelReasons(DisposableObserver<List<CancelReasonEntity>> observer) {
        return Observable.just("")
                .flatMap(s -> service.getCancelReasonList())
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Current value for the map, unwrapped into the same entity type as fetchCurrentSaleInfo.
     */
    public Disposable getCurrentValue(DisposableObserver<CurrentSaleInfoEntity> observer, @QueryMap Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getCurrentValue(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Accounts for a company and store, as a page reduced to its list.
     */
    public Disposable fetchAccounts(DisposableObserver<List<AccountEntity>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.queryByCompanyAndStore(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. QR codes of the current charge user, with "nodata" when there are none.
     */
    public Disposable fetchQrcodes(DisposableObserver<List<QrcodeEntity>> observer) {
        return Observable.just("")
                .flatMap(s -> service.getDrainageQrInfoListByChargeUserId())
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. Push settings unwrapped into a PushSettingEntity.
     */
    public Disposable fetchPushSetting(DisposableObserver<PushSettingEntity> observer) {
        return Observable.just("")
                .flatMap(s -> service.getMsg())
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Inserts an operator log and emits the Integer from the response data.
     */
    public Disposable insertOperatorOrgLog(DisposableObserver<Integer> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.insertOperatorOrgLog(params))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Interactions for a clue id. An empty list is "nodata".
     */
    public Disposable fetchUserInteractions(DisposableObserver<List<UserInteractionResp>> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.selectByCluesIdKitchenMedical(id))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Different-industry statistics, unwrapped into a CustomerInteriorListBean.
     */
    public Disposable fetchCustomerInteriorList(DisposableObserver<CustomerInteriorListBean> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.diffStats(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Different-industry stores as a page reduced to its list.
     */
    public Disposable fetchStoreBeans(DisposableObserver<List<StoreBean>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getDiffIndustryStoreList(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. Product category groups as an array, with "nodata" when empty.
     */
    public Disposable fetchProductCategoryGroups(DisposableObserver<List<ProductCategoryGroupEntity>> observer) {
        return Observable.just("")
                .flatMap(s -> service.getProductCategoryGroup())
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * List-only form of the map overload of findDecOrderByCluesId. Empty pages become "nodata".
     */
    public Disposable fetchDecOrdersByCluesId(DisposableObserver<List<DecOrderEntity>> observer, @QueryMap Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findDecOrderByCluesId(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Clue by id through findUserCluesById. fetchClue calls a different endpoint for the same
     * entity type.
     */
    public Disposable findUserCluesById(DisposableObserver<ClueEntity> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.findUserCluesById(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Customer trace page reduced to its list.
     */
    public Disposable fetchCustomerTraces(DisposableObserver<List<CommunityCustomerTraceBean>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getCustomerTracePageByInPlatform(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Company data by id, typed as AddCompanyReq so it can refill an edit form.
     */
    public Disposable fetchCompanyInfo(DisposableObserver<AddCompanyReq> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.decorateById(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Send-count update with the raw result passed back.
     */
    public Disposable updateSendCount(DisposableObserver<NormalResult> observer, String params) {
        return Observable.just(params)
                .flatMap(params1 -> service.updateSendCount(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends page, size and companyId only. Categories come back as a non-empty list or "nodata".
     */
    public Disposable fetchGoodsCategories(DisposableObserver<List<GoodsCategoryEntity>> observer, NormalReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.queryGoodsCategoryByParam(params1.getPage(), params1.getSize(), params1.getCompanyId()))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * DataMapper returns the message list as given, so an empty list reaches onNext.
     */
    public Disposable fetchTrainMessages(DisposableObserver<List<TrainMessageBean>> observer) {
        return Observable.just("")
                .flatMap(s -> service.trainMessage())
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Never raises a DataException. A failure or empty data is replaced by a placeholder
     * HomeMsgEntity built from -1 and a fixed message, so the home screen always gets something to
     * show.
     */
    public Disposable fetchHomeMsg(DisposableObserver<HomeMsgEntity> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.queryMainFirstAndCountByMsgtype(map1))
                .map(v -> {
                    if (v.isSuccess() && v.getData() != null) {
                        return v.getData();
                    }
                    return new HomeMsgEntity(-1, "暂无最新消息");
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. Training status unwrapped by DataMapper.
     */
    public Disposable fetchTrainStatus(DisposableObserver<TrainStatusBean> observer) {
        return Observable.just("")
                .flatMap(s -> service.trainStatus())
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Sends userWorkId and pageType only, and unwraps the WorkDetailEntity.
     */
    public Disposable fetchWorkDetail(DisposableObserver<WorkDetailEntity> observer, NormalReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.userWorkBusiness(params1.getUserWorkId(), params1.getPageType()))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Message page reduced to its list, with "nodata" when empty.
     */
    public Disposable fetchMessageDetails(DisposableObserver<List<MessageDetailBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.queryMsg(map1))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Salesman ranking from the converted request map. It shares StoreRankingEntity with
     * selectStoreRanking.
     */
    public Disposable selectSalesmanRanking(DisposableObserver<StoreRankingEntity> observer, NormalReq params) {
        return Observable.just(params)
                .map(UploadUtil::objectToMap)
                .flatMap(map -> service.selectSalesmanRanking(map))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    public Disposable getInstallInfo(DisposableObserver<Object> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getInstallInfo(params))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    // A successful call counts only when the data equals "2". Any other value,
                    // null included, raises DataException with the server's code, even though the
                    // call itself succeeded.
                    if (!v.isSuccess() || !"2".equals(v.getData())) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return v.getData();
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Page layout update with the raw NormalResult passed back.
     */
    public Disposable setPageLayout(DisposableObserver<NormalResult> observer, NormalReq params) {
        return Observable.just(params)
                .flatMap(params1 -> service.setPageLayout(params1))
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Lottery activities as an array, with "nodata" when none exist.
     */
    public Disposable fetchActivityBeans(DisposableObserver<List<ActivityBean>> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.getLotteryActivitysList(map1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Different-industry detail by id, unwrapped by DataMapper.
     */
    public Disposable fetchDiffDetail(DisposableObserver<DiffDetailEntity> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.getDiffIndustry(id1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Emits 1 on success and ignores the data. Version flags come first.
     */
    public Disposable delTempGoodsSupple(DisposableObserver<Integer> observer, Map<String, Object> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.delTempGoodsSupple(map1))
                .map(v -> {
                    if (v.needUpdate()) {
                        throw new UpdateException(v.getV(), v.getMsg());
                    }
                    if (v.isFirstNewVersion() && v.hasNewVersion()) {
                        throw new NewVersionException(v.getV(), v.getMsg());
                    }
                    if (!v.isSuccess()) {
                        throw new DataException(v.getCode(), v.getMsg());
                    }
                    return 1;
                })
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * No input. The last attendance entry, unwrapped by DataMapper.
     */
    public Disposable fetchAttendanceLv1(DisposableObserver<AttendanceLv1Bean> observer) {
        return Observable.just("")
                .flatMap(s -> service.queryLastAttendance())
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Deletes a clue and emits the Integer from the response data.
     */
    public Disposable deleteUserCluesById(DisposableObserver<Integer> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.deleteUserCluesById(map1))
                .map(new DataMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Days that have schedules, as strings. An empty list becomes "nodata".
     */
    public Disposable findHasScheduleDay(DisposableObserver<List<String>> observer, String id) {
        return Observable.just(id)
                .flatMap(id1 -> service.findHasScheduleDay(id1))
                .map(new ArrayResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Member follow-ups page reduced to its list.
     */
    public Disposable fetchMemberFollows(DisposableObserver<List<MemberFollowBean>> observer, Map<String, String> params) {
        return Observable.just(params)
                .flatMap(map1 -> service.findAppCommunityMemberFollow(params))
                .map(new PageResultListMapper<>())
                .compose(schedulers())
                .subscribeWith(observer);
    }

    /**
     * Unwraps NormalResult<T> into T. It checks the update flag first, then the new-version flag
     * (only together with isFirstNewVersion), then success. It never checks emptiness: empty lists
     * and empty pages pass through. A null data on success ends in onError, because RxJava 2
     * forbids null from map.
     */
    private static class DataMapper<T> implements Function<NormalResult<T>, T> {

        @Override
        public T apply(NormalResult<T> r) {
            if (r.needUpdate()) {
                throw new UpdateException(r.getV(), r.getMsg());
            }
            if (r.isFirstNewVersion() && r.hasNewVersion()) {
                throw new NewVersionException(r.getV(), r.getMsg());
            }

            if (!r.isSuccess()) {
                throw new DataException(r.getCode(), r.getMsg());
            }
            return r.getData();
        }
    }

    /**
     * Returns the whole PageInfoResult so callers keep its paging fields. It requires a non-null
     * data, page info and list with at least one entry, and otherwise raises "nodata". Failures
     * are checked before emptiness, so they keep the server's code.
     */
    private static class PageInfoResultMapper<T> implements Function<NormalResult<PageInfoResult<T>>, PageInfoResult<T>> {

        @Override
        public PageInfoResult<T> apply(NormalResult<PageInfoResult<T>> r) {
            if (r.needUpdate()) {
                throw new UpdateException(r.getV(), r.getMsg());
            }
            if (r.isFirstNewVersion() && r.hasNewVersion()) {
                throw new NewVersionException(r.getV(), r.getMsg());
            }

            if (!r.isSuccess()) {
                throw new DataException(r.getCode(), r.getMsg());
            }
            if (r.getData() == null || r.getData().getPageInfo() == null || r.getData().getPageInfo().getList() == null || r.getData().getPageInfo().getList().size() <= 0) {
                throw new DataException("nodata", "暂无数据");
            }
            return r.getData();
        }
    }

    /**
     * Reduces NormalResult<PageResult<T>> to the page's list. A successful response with a null
     * PageResult skips the inner branch and ends with the server's own code, not "nodata". For
     * example, success with data null gives DataException(code, msg), while success with list []
     * gives "nodata".
     */
    private static class PageResultListMapper<T> implements Function<NormalResult<PageResult<T>>, List<T>> {

        @Override
        public List<T> apply(NormalResult<PageResult<T>> pageResultNormalResult) {
            if (pageResultNormalResult.needUpdate()) {
                throw new UpdateException(pageResultNormalResult.getV(), pageResultNormalResult.getMsg());
            }
            if (pageResultNormalResult.isFirstNewVersion() && pageResultNormalResult.hasNewVersion()) {
                throw new NewVersionException(pageResultNormalResult.getV(), pageResultNormalResult.getMsg());
            }

            if (pageResultNormalResult.isSuccess() && pageResultNormalResult.getData() != null) {
                if (pageResultNormalResult.getData().getList() != null && pageResultNormalResult.getData().getList().size() > 0) {
                    return pageResultNormalResult.getData().getList();
                } else if (pageResultNormalResult.getData().getList() == null || pageResultNormalResult.getData().getList().size() == 0) {
                    // When StringUtils.isEmpty does not hold for the server message, that message replaces the
                    // default text. The code stays "nodata" either way.
                    if (!StringUtils.isEmpty(pageResultNormalResult.getMsg())) {
                        throw new DataException("nodata", pageResultNormalResult.getMsg());
                    } else {
                        throw new DataException("nodata", "暂无数据");
                    }
                }
            }
            throw new DataException(pageResultNormalResult.getCode(), pageResultNormalResult.getMsg());
        }
    }

    /**
     * Unlike DataMapper, it has no new-version check and returns the NormalResult itself. The
     * throws clause lets it be used as a method reference inside map.
     */
    public static NormalResult checkNormalResult(NormalResult result) throws Exception {
        if (result.needUpdate()) {
            throw new UpdateException(result.getV(), result.getMsg());
        }
        if (!result.isSuccess()) {
            throw new DataException(result.getCode(), result.getMsg());
        }
        return result;
    }

    /**
     * Appends a required service-action field, with type 4, built from the dictionary entries in
     * their given order. It changes and returns the list passed in. For example, entries (a, A)
     * and (b, B) produce one field with two options.
     */
    public static List<FieldResp<FieldNameEntity>> addServiceActionField(List<FieldResp<FieldNameEntity>> fields, List<DataDicEntity> dicDatas) throws Exception {
        List<FieldNameEntity> fieldNames = new ArrayList<>();
        for (DataDicEntity data : dicDatas) {
            fieldNames.add(new FieldNameEntity(data.getValueCode(), data.getValueName()));
        }

        FieldResp<FieldNameEntity> field = new FieldResp<>();
        field.setFieldId("serviceActionMember");
        field.setFieldType(String.valueOf(4));
        field.setFieldNickname("服务动作");
        field.setIsMust("1");
        field.setAttributeDtoList(fieldNames);
        fields.add(field);

        return fields;
    }

    /**
     * Same steps as addServiceActionField. It appends the same required service-action field to
     * the caller's list and returns that list.
     */
    public static List<FieldResp<FieldNameEntity>> appendServiceActionField(List<FieldResp<FieldNameEntity>> fields, List<DataDicEntity> dicDatas) throws Exception {
        List<FieldNameEntity> fieldNames = new ArrayList<>();
        for (DataDicEntity data : dicDatas) {
            fieldNames.add(new FieldNameEntity(data.getValueCode(), data.getValueName()));
        }

        FieldResp<FieldNameEntity> field = new FieldResp<>();
        field.setFieldId("serviceActionMember");
        field.setFieldType(String.valueOf(4));
        field.setFieldNickname("服务动作");
        field.setIsMust("1");
        field.setAttributeDtoList(fieldNames);
        fields.add(field);

        return fields;
    }

}
