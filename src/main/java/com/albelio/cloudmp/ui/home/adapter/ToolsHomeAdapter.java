/*
 * Binds tool entries to the cells of a home grid, showing each entry's icon, name and an optional
 * unread badge, and turns a tap into an action chosen by the entry's id string. The action may
 * open a routed fragment, an activity, a web page or an external link, post an event, ask for
 * location permission first, or start a network request. convert sets both the display and a fresh
 * click listener each time a cell is bound, so a recycled cell acts on the entry it currently
 * shows. loadTools and openLocationPunch are helpers reached from that listener, and
 * adapterContext hands the adapter's context to outside code.
 */
package com.albelio.cloudmp.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.OrderReportEvent;
import com.albelio.cloudmp.bean.ToolsItemBean;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.Html5Activity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.live.LiveActivity;
import com.albelio.cloudmp.ui.marketing.MarketMaterielActivity;

import app.config.UrlConfig;
import app.model.Permissions;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.home.callback.OrderDraftObserver;
import app.image.IntentHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Each cell uses the rv_home_item layout; rv_home_item must contain the title, icon, rl_top and
 * tvUnreadCount views that convert looks up.
 */
public class ToolsHomeAdapter extends BaseQuickAdapter<ToolsItemBean, BaseViewHolder> {
    public ToolsHomeAdapter(@Nullable List<ToolsItemBean> data) {
        super(R.layout.rv_home_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ToolsItemBean item) {
        helper.setText(R.id.title, item.getName())
                .setImageResource(R.id.icon, item.getHomeResId());

        View unReadView  = helper.getView(R.id.rl_top);
        TextView tvUnRead = helper.getView(R.id.tvUnreadCount);

        // The badge shows only outside edit mode, with a count that is neither empty nor "0", and
        // for ids "6", "10" or "13". For example, id "6" with count "5" shows it, while id "6"
        // with "0", or id "7" with "5", hides it.
        boolean isShowUnread = !item.isEdit()
                && !StringUtils.isEmpty(item.getUnApprovalCount())
                && !"0".equals(item.getUnApprovalCount())
                && ("6".equals(item.getId()) || "10".equals(item.getId()) || "13".equals(item.getId()));

        // INVISIBLE rather than GONE keeps the badge's space, so the cell layout does not shift
        // between entries.
        unReadView.setVisibility(isShowUnread ? View.VISIBLE : View.INVISIBLE);

        // The text is set even when the badge is hidden. Counts of up to two characters pass
        // through unchanged: "99" stays "99", and "100" becomes "99+". An empty count is passed
        // through as it is.
        tvUnRead.setText(StringUtils.isEmpty(item.getUnApprovalCount()) ||
                item.getUnApprovalCount().length() <= 2 ? item.getUnApprovalCount() : "99+");

        helper.itemView.setOnClickListener(view -> {
            // The listener captures this call's item, so the id tested is the one bound most
            // recently to this cell. Case order does not matter because each case ends in break.
            switch (item.getId()) {

                case "1":
                    //通讯录
                    RouterActivity.startFragment(mContext, "AddressBookListFragment");
                    break;
                case "2":
                    //当班经理
                    RouterActivity.startFragment(mContext, "ManagerScheduleFragment");
                    break;
                case "3":
                    //考勤打卡
                    RouterActivity.startFragment(mContext, "AttendanceDetailFragment");
                    break;
                case "4":
                    //位置打卡
                    openLocationPunch();
                    break;
                case "5":
                    //二维码-扫一扫
                    RouterActivity.startFragment(mContext, "CustomerScanFragment");
                    break;
                case "6":
                    //审批
                    RouterActivity.startFragment(mContext, "ApprovalTrailFragment");
                    break;
                case "7":
                    //线索新增
                    RouterActivity.startFragment(mContext, "ClueAddFragment");
                    break;
                case "8":
                    //下单录入
                    RouterActivity.startFragment(mContext, "ClueOrderEntryFragment");
                    break;
                case "9":
                    //新增报告
                    RouterActivity.startFragment(mContext, "AddReportFragment");
                    break;
                case "10":
                    //我的订单
                    RouterActivity.startFragment(mContext, "OrderListFragment");
                    break;
                case "11":
                    // No screen is opened here; the tap only posts an event under the
                    // "tag_order_report" tag, and whichever subscriber registered for that tag
                    // does the work.
                    EventBus.getDefault().post(new OrderReportEvent(), "tag_order_report");
                    break;
                case "12":
                    // 一店一码
                    RouterActivity.startOneShopOneCode(mContext, "s0011", "s0011c0002", "1");
                    break;
                case "13":
                    // 装修公司主页
                    RouterActivity.startFragment(mContext, "InteriorCompanyHomeFragment");
                    break;
                case "14":
                    // 全民营销
                    RouterActivity.startFragment(mContext, "AllMarketingFragment");
                    break;
                case "15":
                    // 社区板块-主页
                    RouterActivity.startFragment(mContext, "CommunityHomeFragment");
                    break;
                // Unlike most entries, this one starts its activity directly rather than through
                // RouterActivity.
                case "999999":
                    // 直播
                    mContext.startActivity(new Intent(mContext, LiveActivity.class));
                    break;
                case "16":
                    // 报表数据
                    RouterActivity.startFragment(mContext, "ReportDataListFragment");
                    break;
                case "17":
                    //厨房体检
                    RouterActivity.startFragment(mContext, "SelectKitchenCheckTypeFragment");
                    break;
                case "18":
                    //CEM作业列表
                    RouterActivity.startFragment(mContext, "CEMWorksListFragment");
                    break;
                case "19":
                    //KA样品查询
                    RouterActivity.startFragment(mContext, "KASampleQueryFragment");

                    break;
                case "20":
                    //h5 营销工具
                    MineResp userInfo = SpHelper.getUserInfo();
                    // Without stored user info the tap does nothing at all.
                    if (null != userInfo) {
                        // Each replace puts a user value right after its key in the template URL.
                        // Name, shop name and address are Uri-encoded, while phone and avatar go
                        // in as they are. The address joins province, city and county with no
                        // separator.
                        String url = UrlConfig.TOOLS_H5_URL
                                .replace("name=", "name=" + Uri.encode(userInfo.getName()))
                                .replace("phone=", "phone=" + userInfo.getPhone())
                                .replace("shopName=", "shopName=" + Uri.encode(userInfo.getStoreName()))
                                .replace("address=", "address=" + Uri.encode(userInfo.getStoreProvicenName() + userInfo.getStoreCityName() + userInfo.getStoreCountyName()))
                                .replace("avatar=", "avatar=" + userInfo.getPortrait());
                        // The empty string is passed as the page's second argument.
                        Html5Activity.start(mContext, url, "");
                    }
                    break;
                case "21":
                    //零售样品查询
                    RouterActivity.startFragment(mContext, "RetailSampleQueryFragment");
                    break;
                case "22":
                    //账号申请
                    RouterActivity.startFragment(mContext, "AccountApplyFragment");
                    break;
                case "23":
                    // 数据收集
                    RouterActivity.startFragment(mContext, "DataCollectListFragment");
                    break;
                case "24":
                    //红包列表
                    RouterActivity.startFragment(mContext, "RedEnvelopeListFragment");
                    break;
                case "25":
                    //外部出入库消息
                    RouterActivity.startFragment(mContext, "OutStoreMsgFragment");
                    break;
                case "26":
                    //抖音优惠券
                    Html5Activity.start(mContext, "https://admin.vendor.example/tiktokcoupon", "");
                    break;
                case "27":
                    //销售体检工具
                    RouterActivity.startFragment(mContext, "SaleTestToolFragment");
                    break;
                case "28":
                    // The request's result goes to an OrderDraftObserver built around this
                    // adapter, not to this listener.
                    loadTools();
                    break;
                case "29":
                    //营销物料
                    MarketMaterielActivity.launch(mContext, UrlConfig.GTM_LIST_URL);
                    break;
                case "30":
                    //乡村信息管理
                    RouterActivity.startFragment(mContext, "VillageInfoListFragment");
                    break;
                case "31":
                    //培训系统
                    RouterActivity.startFragment(mContext, "CopTrainHomeFragment");
                    break;
                // Ids from "101" up hand off to IntentHelper: one to the product guide, two to
                // outside URLs.
                case "101":
                    IntentHelper.openProductGuide(mContext);
                    break;
                case "102":
                    IntentHelper.openUrlInBrowser(mContext, "https://app.vendor.example/cfsj/index.html?rk=xcx");
                    break;
                case "103":
                    IntentHelper.openUrlInBrowser(mContext, "weixin://dl/business/?t=TICKET_PLACEHOLDER");
                    break;
                // "-1" opens the full tools list.
                case "-1":
                    //工具列表
                    RouterActivity.startFragment(mContext, "ToolsFragment");
                    break;
                // Any id not listed above makes the tap a no-op.
                default:

                    break;

            }

        });
    }

    /**
     * 请求第一页数据（每页30条），结果交给回调处理
     */
    public final void loadTools() {
        // This asks for the first page only, with 30 items per page; a capacity of 2 fits the two
        // keys.
        Map<String, Object> map = new HashMap<>(2);
        map.put("page", 1);
        map.put("size", 30);

        // ApiObserver receives the adapter's context together with the callback, so the response
        // is passed to OrderDraftObserver(this).
        ApiObserver observer = new ApiObserver<>(mContext, new OrderDraftObserver(this));
        // The call only starts the request; loadTools returns before any data arrives.
        CloudApi.instance().fetchOrderDrafts(observer, map);
    }

    /**
     * 打开位置打卡页面
     */
    public final void openLocationPunch() {
        // When permission is already granted, the fragment opens at once. Otherwise the same
        // navigation is handed as a callback to Permissions.requestLocation, so it runs later, not
        // in this call.
        if (PermissionUtils.isGranted("LOCATION")) {
            RouterActivity.startFragment(mContext, "LocationPunchFragment");
        } else {
            Permissions.requestLocation(() ->
                    RouterActivity.startFragment(mContext, "LocationPunchFragment"));

        }
    }

    /**
     * Gives code outside the adapter the context it got from the base adapter, the same one used
     * for every navigation above.
     */
    public static Context adapterContext(ToolsHomeAdapter adapter) {
        return adapter.mContext;
    }
}
