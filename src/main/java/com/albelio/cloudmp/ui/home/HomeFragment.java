/*
 * Home tab screen built around a RecyclerView of HomeBean sections shown by HomeAdapter, with
 * pull-to-refresh and a collapsible panel whose tag holds a URL. Each network load pairs an
 * ApiObserver with a listener class that receives this fragment, and every subscription is handed
 * to addDisposable. The first loads start in onLazyInitView, and onSupportVisible reloads messages
 * and tools according to flags in SpHelper. Adapter callbacks and dispatchEvent start the
 * schedule, statistics and ranking requests for a given adapter position. The static accessors at
 * the end expose fields and loaders to code that holds a HomeFragment reference.
 */
package com.albelio.cloudmp.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AddAppGradeInfo;
import com.albelio.cloudmp.bean.HomeBean;
import com.albelio.cloudmp.bean.NpsEntity;
import com.albelio.cloudmp.bean.OrderReportEvent;
import com.albelio.cloudmp.bean.WordScheduleBean;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.home.adapter.HomeAdapter;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.albelio.cloudmp.widget.popup.NpsPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.BottomSpaceDecoration;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.home.listener.HomeDateInfoObserver;
import app.home.listener.HomeAdvertObserver;
import app.home.listener.HomeHandler;
import app.home.listener.HomeItemClickListener;
import app.home.listener.HomeMsgObserver;
import app.home.listener.HomeRankingObserver;
import app.home.listener.HomeWordScheduleObserver;
import app.home.listener.NpsObserver;
import app.home.listener.NpsSubmitObserver;
import app.home.listener.RetailSamplePopupObserver;
import app.home.listener.StoreRankingObserver;
import app.home.listener.ToolsResponseObserver;
import app.home.listener.UnApprovalCountObserver;
import app.image.IntentHelper;
import app.image.ScheduleDate;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeFragment extends BaseBarFragment implements DataListener, HomeAdapter.OnScheduleActionListener, NpsPopupView.onNpsClickListener {
    /**
     * The views are looked up in initContent, and initData already uses recyclerView, so
     * initContent must run before initData.
     */
    public RecyclerView recyclerView;
    public ImageView toggleIcon;
    public RelativeLayout panel;
    public SmartRefreshLayout refreshLayout;
    /**
     * Created in initData with an empty list. onSupportVisible reads item 0, and the date
     * callbacks index into it by adapter position.
     */
    public HomeAdapter adapter;

    /**
     * Built with this fragment and exposed through getHandler.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new HomeHandler(this);

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Needed so updateClueLabel receives "tag_order_report" events. The matching unregister is
        // in onDestroyView.
        EventBus.getDefault().register(this);
        setTitle("首页");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);

        toggleIcon = (ImageView) rootView.findViewById(R.id.toggle_icon);
        panel = (RelativeLayout) rootView.findViewById(R.id.panel);

        // Both menu entries open the same URL, the one stored in the panel's tag. Each click is
        // first passed to the GrowingIO VdsAgent.
        rootView.findViewById(R.id.menu1).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            openTaggedUrl();
        });
        rootView.findViewById(R.id.menu2).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            openTaggedUrl();
        });

        // The toggle icon and the close button reverse each other, so after either click exactly
        // one of panel and icon is visible.
        toggleIcon.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            panel.setVisibility(View.VISIBLE);
            toggleIcon.setVisibility(View.GONE);
        });
        rootView.findViewById(R.id.close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            panel.setVisibility(View.GONE);
            toggleIcon.setVisibility(View.VISIBLE);
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        // Pull-to-refresh reloads only the tool list through loadBanners. Adverts and messages are
        // not reloaded here.
        refreshLayout.setOnRefreshListener(layout -> loadBanners());//刷新，重新加载数据
    }

    public final void openTaggedUrl() {
        // The tag must hold a String URL. If it is null, a toast is shown and nothing is opened.
        if (panel.getTag() == null) {
            ToastUtils.showShort("路径配置不正确");
            return;
        }
        IntentHelper.openUrlInBrowser(_mActivity, (String) panel.getTag());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        adapter = new HomeAdapter(new ArrayList<>());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Row taps are handled by HomeItemClickListener, which receives this fragment.
        recyclerView.addOnItemTouchListener(new HomeItemClickListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadBanners();
        loadHomeData();
        // On the first login the flag is cleared and the NPS query is skipped. On every later lazy
        // init, delayLoadNps queries it after 10 seconds.
        if (SpHelper.isFirstLogin()) {
            SpHelper.setFirstLogin(false);
        } else {
            delayLoadNps();
        }
        loadStoreInfo();
        showPersonalInfoPopup();
    }

    /**
     * 处理通知
     *
     * @param event orderReportEvent
     */
    @Subscriber(tag = "tag_order_report")
    private void updateClueLabel(OrderReportEvent event) {
        // The phone number comes from the user info, so nothing is opened when no user info is
        // stored.
        if (SpHelper.getUserInfo() == null) return;

        // The current token and phone number are appended as query parameters to a fixed SSO
        // address.
        String s = "https://sso.example/selfhelp/login/loginVerificationSSO?access_token=" + SpHelper.getToken() + "&phone=" + SpHelper.getUserInfo().getPhone() + "&useType=yungl";


        IntentHelper.openUrlInBrowser(_mActivity, s);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // If either change flag was set, loadBanners has already reloaded the tools, so the
        // pending-count reload below is skipped. Each flag is cleared when consumed. If both flags
        // are set, loadBanners runs twice.
        boolean needRefresh = true;
        if (SpHelper.isToolsChange()) {
            SpHelper.setToolsChange(false);
            loadBanners();
            needRefresh = false;
        }
        if (SpHelper.isHomeChange()) {
            SpHelper.setHomeChange(false);
            loadBanners();
            needRefresh = false;
        }
        // Messages are reloaded on every visible event, whatever the flags say.
        loadMessages();

        // The pending counts are requested only when the first section exists and holds a
        // non-empty tools list.
        if (needRefresh && adapter.getData().size() > 0) {
            HomeBean data = adapter.getItem(0);
            if (data != null && data.getToolsItemBeans() != null && data.getToolsItemBeans().size() > 0) {
                loadTools();
            }
        }
    }


    public final void loadStoreInfo() {
        if (SpHelper.getUserInfo() == null) return;
        String storeId = String.valueOf(SpHelper.getUserInfo().getStoreId());
        ApiObserver retailSamplePopupObserver = new ApiObserver<>(_mActivity, new RetailSamplePopupObserver(this), false);
        CloudApi.instance().fetchRetailSampleCheckPop(retailSamplePopupObserver, storeId);
        addDisposable(retailSamplePopupObserver);
    }


    public final void loadHomeData() {
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", 1);
        params.put("size", 10);
        params.put("stage", 1);
        // Requests the first page of up to 10 adverts for one fixed slot code and stage 1.
        params.put("code", "app-cloud-page1-0001");
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new HomeAdvertObserver(this), false);
        CloudApi.instance().fetchAdverts(apiObserver, params);
        addDisposable(apiObserver);
    }

    /**
     * 延迟10秒后查询NPS
     */
    public final void delayLoadNps() {
        // The timer emits once after 10 seconds and its tick is delivered on the main thread.
        // Because it is added to the disposables, it can be dropped together with the request
        // subscriptions.
        addDisposable(Observable.timer(10L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> loadWorkOrderCount()));
    }

    public final void loadWorkOrderCount() {
        if (SpHelper.getUserInfo() == null) return;
        NormalReq req = new NormalReq();
        // Channel "11" here matches source id 11 in submitNpsScore, and the phone number serves as
        // the union id in both.
        req.setChannelId("11");
        req.setUnionId(SpHelper.getUserInfo().getPhone());
        ApiObserver npsObserver = new ApiObserver<>(_mActivity, new NpsObserver(this), false);
        CloudApi.instance().fetchNps(npsObserver, req);
        addDisposable(npsObserver);
    }


    @Override
    public void onClosedClick(NpsEntity npsEntity) {
        submitNpsScore(npsEntity, false);
    }

    @Override
    public void onScoreClick(NpsEntity npsEntity) {
        submitNpsScore(npsEntity, true);
    }

    /**
     * When npsEntity is null, an empty AddAppGradeInfo is still submitted. A score click sets type
     * "0", and a close click leaves the type unset.
     */
    public final void submitNpsScore(NpsEntity npsEntity, boolean isScore) {
        if (SpHelper.getUserInfo() == null) return;
        AddAppGradeInfo info = new AddAppGradeInfo();
        if (npsEntity != null) {
            info.setRuleId(npsEntity.getId());
            info.setSourceId(11);
            info.setUserType("02");
            info.setUnionId(SpHelper.getUserInfo().getPhone());
            if (isScore) {
                info.setType("0");
            }
        }
        ApiObserver submitAppGrade = new ApiObserver<>(_mActivity, new NpsSubmitObserver(this, isScore, npsEntity));
        CloudApi.instance().submitAppGrade(submitAppGrade, info);
        addDisposable(submitAppGrade);
    }

    public final void loadTools() {
        // Asks for unapproval counts for the tools, not for the tool list itself.
        ApiObserver toolsResponseObserver = new ApiObserver<>(_mActivity, new UnApprovalCountObserver(this), false);
        CloudApi.instance().fetchToolsUnApproval(toolsResponseObserver);
        addDisposable(toolsResponseObserver);
    }

    /**
     * Loads the tool list through fetchTools. Pull-to-refresh and the change flags in
     * onSupportVisible both go through this method.
     */
    public final void loadBanners() {
        ApiObserver toolsResponseObserver = new ApiObserver<>(_mActivity, new ToolsResponseObserver(this), false);
        CloudApi.instance().fetchTools(toolsResponseObserver);
        addDisposable(toolsResponseObserver);
    }


    public final void loadMessages() {
        Map<String, String> data = new HashMap<>(2);
        // The four message types are sent as one comma-joined parameter value.
        data.put("msgTypeList", "background_interaction,background_feedback,background_schedule,background_system");
        data.put("channelCode", "cloudManageApp");
        ApiObserver newsObserver = new ApiObserver<>(_mActivity, new HomeMsgObserver(this), false);
        CloudApi.instance().fetchHomeMsg(newsObserver, data);
        addDisposable(newsObserver);
    }

    public final void showPersonalInfoPopup() {
        MineResp data = SpHelper.getUserInfo();
        if (data == null) return;

        // The popup is offered only to these station names. The test uses exact equals, so a null
        // station name never matches.
        String[] positions = new String[]{
                "店长",
                "厨电顾问",
                "厨电顾问组长",
                "客户经理",
                "客户经理组长",
                "家装业务员-门店"};

        boolean need = false;
        String stationName = data.getStationName();
        for (String position : positions) {
            if (position.equals(stationName)) {
                need = true;
                break;
            }
        }

        // Despite its name, isFinished is true when the profile is incomplete, meaning any of sex,
        // birthday, education or marital is empty. For example, a profile with sex set but an
        // empty birthday gives true.
        boolean isFinished = false;
        if (StringUtils.isEmpty(data.getSex())
                || StringUtils.isEmpty(data.getBirthday())
                || StringUtils.isEmpty(data.getEducation())
                || StringUtils.isEmpty(data.getMarital())) {
            isFinished = true;
        }

        if (need && isFinished) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            // Back press and outside touch are both turned off for this popup. Since this method
            // runs on each lazy init, the popup appears again until the four fields are filled.
            builder.dismissOnBackPressed(Boolean.valueOf(false));
            builder.dismissOnTouchOutside(Boolean.valueOf(false));
            BasePopupView basePopupView = new NoCancelPopupView(_mActivity, "快去完善个人信息吧~",
                    "最先完成所有人员信息补充的100家门店，\n我们将寄送神秘礼品助您店效提升。\n未进行信息完善系统会保持弹窗提醒。", 17,
                    "前往个人中心",
                    () -> RouterActivity.startFragment(_mActivity, "PersonalDetailFragment"));

            builder.asCustom(basePopupView);
            basePopupView.show();
        }
    }

    @Override
    public void onDateSelected(int position, int dateIndex) {
        // Only the entry at dateIndex ends up selected; for example, with dateIndex 2, entry 2 is
        // true and all others are false. That row is redrawn, and then the schedules for the
        // chosen date are requested.
        HomeBean item = adapter.getItem(position);

        List<ScheduleDate> dateInfos = item.getDateInfos();
        for (int index = 0; index < dateInfos.size(); index++) {
            dateInfos.get(index).setSelected(index == dateIndex);
        }
        adapter.notifyItemChanged(position);
        loadStatByType(position, dateInfos.get(dateIndex).getDate());

    }

    @Override
    public void onDateChanged(int position, int dateIndex) {
        // The section's schedule list must be non-empty, because the id of its last entry becomes
        // the detail screen's argument.
        HomeBean item = adapter.getItem(position);
        List<WordScheduleBean> beans = item.getWordScheduleBeans();
        WordScheduleBean bean = beans.get(beans.size() - 1);
        RouterActivity.startFragmentWithArg(_mActivity, "ScheduleDetailFragment", String.valueOf(bean.getId()));
    }


    /**
     * Key 1 reloads messages. Key 2 loads the month's schedule days and today's schedules for the
     * position. Keys 3 and 8 load sales and store rankings, and they require detail to be a String
     * ranking type. Any other key is ignored.
     */
    public final void dispatchEvent(int key, int position, Object detail) {
        switch (key) {
            case 1:
                loadMessages();
                break;

            case 2:
                loadMonthlyStat(position);
                // Today's date is formatted as yyyy-MM-dd, the same format the date tabs pass to
                // loadStatByType.
                String day = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                loadStatByType(position, day);
                break;

            case 3:
                loadSalesRanking((String) detail);
                break;

            case 8:
                loadInstallRanking((String) detail);
                break;

            default:
                break;
        }
    }

    /**
     * 排名编码对应的首页条目类型
     */
    public final int typeOfRankingCode(String code) {
        // Unknown codes return 0. This method pairs with rankingTypeOf: for example,
        // "stcluesamount" gives section type 9, and rankingTypeOf(9) gives "3".
        switch (code) {
            case "slcluesinsert":
                return 3;
            case "slcluesfollow":
                return 5;
            case "slcluesamount":
                return 4;
            case "slcluesproduct":
                return 7;
            case "stcluesinsert":
                return 8;
            case "stcluesfollow":
                return 10;
            case "stcluesamount":
                return 9;
            case "stcluesproduct":
                return 11;
            default:
                return 0;
        }
    }

    /**
     * 首页条目类型对应的排名类型
     */
    public final String rankingTypeOf(int type) {
        // Section types without a ranking, such as 6, return an empty string.
        switch (type) {
            case 3:
                return "6";
            case 4:
                return "1";
            case 5:
                return "7";
            case 7:
                return "2";
            case 8:
                return "5";
            case 9:
                return "3";
            case 10:
                return "8";
            case 11:
                return "4";
            default:
                return "";
        }
    }

    public final void loadSalesRanking(String type) {
        NormalReq req = new NormalReq();
        req.setRankingType(type);
        req.setType("1");
        // 昨天至七天前
        String end = TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000);
        req.setEndDate(end);
        String start = TimeUtils.getStringByNow(-7L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000);
        req.setStartDate(start);

        ApiObserver rankingObserver = new ApiObserver<>(_mActivity, new HomeRankingObserver(this), false);
        CloudApi.instance().selectSalesmanRanking(rankingObserver, req);
        addDisposable(rankingObserver);
    }

    /**
     * Uses the same seven-day window and type "1" as the sales ranking, but calls the store
     * ranking endpoint and hands the result to StoreRankingObserver.
     */
    public final void loadInstallRanking(String zcode) {
        NormalReq req = new NormalReq();
        req.setRankingType(zcode);
        req.setType("1");
        // 昨天至七天前
        String end = TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000);
        req.setEndDate(end);
        String start = TimeUtils.getStringByNow(-7L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000);
        req.setStartDate(start);

        ApiObserver rankingObserver = new ApiObserver<>(_mActivity, new StoreRankingObserver(this), false);
        CloudApi.instance().selectStoreRanking(rankingObserver, req);
        addDisposable(rankingObserver);
    }

    public final void loadStatByType(int position, String date) {
        // The position and date go into the observer, so the response can be applied to the
        // section and date that asked for it.
        ApiObserver dateObserver =
                new ApiObserver<>(_mActivity, new HomeWordScheduleObserver(this, position, date), false);

        CloudApi.instance().fetchWordSchedules(dateObserver, date);
        addDisposable(dateObserver);
    }

    /**
     * 加载日期数据
     *
     * @param position 位置
     */
    public final void loadMonthlyStat(int position) {
        Calendar ca = Calendar.getInstance();
        String year = String.valueOf(ca.get(Calendar.YEAR));
        // Calendar months start at 0, so 1 is added and single digits are zero-padded. For
        // example, MONTH 2 becomes "3" and then "03", giving a "yyyy-MM" query.
        String month = String.valueOf(ca.get(Calendar.MONTH) + 1);
        if (month.length() == 1) month = "0" + month;

        ApiObserver listApiObserver = new ApiObserver<>(_mActivity, new HomeDateInfoObserver(this, position), false);
        CloudApi.instance().findHasScheduleDay(listApiObserver, year.replace("年", "") + "-" + month);
        addDisposable(listApiObserver);
    }


    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops EventBus from delivering events to a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * These static accessors let code holding a HomeFragment reach its views, adapter, handler and
     * loaders without holding direct field references.
     */
    public static HomeAdapter getAdapter(HomeFragment fragment) {
        return fragment.adapter;
    }

    public static SmartRefreshLayout getRefreshLayout(HomeFragment fragment) {
        return fragment.refreshLayout;
    }

    public static Handler getHandler(HomeFragment fragment) {
        return fragment.handler;
    }

    public static RelativeLayout getPanel(HomeFragment fragment) {
        return fragment.panel;
    }

    public static void loadToolsFor(HomeFragment fragment) {
        fragment.loadTools();
    }

    public static int statTypeIndex(HomeFragment fragment, String code) {
        return fragment.typeOfRankingCode(code);
    }

    public static String statTypeCode(HomeFragment fragment, int type) {
        return fragment.rankingTypeOf(type);
    }

    public static void dispatchEvent(HomeFragment fragment, int key, int position, Object detail) {
        fragment.dispatchEvent(key, position, detail);
    }

    /**
     * Every Context getter from here down returns the same host activity.
     */
    public static Context getHintBuilderContext(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getHintPopupContext(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getHintRouteActivity(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNoCancelBuilderContext(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNoCancelPopupContext(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNoCancelRouteActivity(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNpsBuilderContext(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNpsPopupContext(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNpsWebContext(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getPresenter(HomeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getScheduleActivity(HomeFragment fragment) {
        return fragment._mActivity;
    }
}
