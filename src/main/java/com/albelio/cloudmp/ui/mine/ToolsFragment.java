/*
 * Shows the tool menu as sections of tool items, lets the user edit the first section (the common
 * tools), and opens the screen, activity or web page that matches a tapped tool id. Lazy init
 * loads the menu through ToolsListCallback. Each later visible event, once the adapter has data,
 * requests approval counts through UnApprovalCountCallback. onMoreClick turns on edit mode, and
 * its "完成" action turns it off and calls saveToolsSelection. That method compares the first
 * section's ids with selectedIds, which must already be set through setSelectedIds. If they
 * differ, it posts the new list with setCommonTools and sets the SpHelper tools-change flag.
 */
package com.albelio.cloudmp.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.ToolsBean;
import com.albelio.cloudmp.bean.ToolsItemBean;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.Html5Activity;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.community.CEMWorksListFragment;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;
import com.albelio.cloudmp.ui.interior.InteriorHomeFragment;
import com.albelio.cloudmp.ui.live.LiveActivity;
import com.albelio.cloudmp.ui.marketing.AllMarketingFragment;
import com.albelio.cloudmp.ui.marketing.MarketMaterielActivity;
import com.albelio.cloudmp.ui.marketing.OneShopOneCodeFragment;
import com.albelio.cloudmp.ui.mine.adapter.ToolsAdapter;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;
import com.albelio.cloudmp.ui.report.ReportDataListFragment;

import com.blankj.utilcode.util.PermissionUtils;
import app.config.UrlConfig;
import app.model.Permissions;
import app.model.SpHelper;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.ToolsListCallback;
import app.mine.callback.UnApprovalCountCallback;
import app.mine.callback.OrderDraftCallback;
import app.mine.callback.ToolsCallback;
import app.image.IntentHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工具
 */
public class ToolsFragment extends BaseBarFragment implements ToolsAdapter.ToolsAdapterCallback {

    public RecyclerView recyclerView;
    public ToolsAdapter adapter;

    /**
     * 保存的常用工具列表
     */
    public String selectedIds;

    @Override
    public int getLayoutId() {
        return 2131493174;
    }

    @Override
    public void initContent(@NonNull Bundle bundle, View rootView) {
        setTitle("工具");
        recyclerView = rootView.findViewById(2131297357);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        super.onLazyInitView(bundle);
        // The menu is fetched on lazy init; initData only sets up an empty adapter.
        loadMenuConfig();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        adapter = new ToolsAdapter(new ArrayList<>());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载工具列表数据
     */
    public final void loadToolList() {
        // Counts are loaded without adding to the list; onSupportVisible calls this only after the
        // menu has filled the adapter.
        ApiObserver observer = new ApiObserver<>(_mActivity, new UnApprovalCountCallback(this), false);
        CloudApi.instance().fetchToolsUnApproval(observer);
        addDisposable(observer);
    }

    /**
     * 获取菜单
     */
    public final void loadMenuConfig() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new ToolsListCallback(this));
        CloudApi.instance().fetchTools(observer);
        addDisposable(observer);
    }

    /**
     * 进入编辑模式
     */
    @Override
    public void onMoreClick() {
        // Edit mode calls setType(0) on each section whose getItemType is 3, marks every child
        // item editable, and redraws the list.
        for (ToolsBean items : adapter.getData()) {
            if (items.getItemType() == 3) {
                items.setType(0);
            }
            for (ToolsItemBean item : items.getChildBeans()) {
                item.setEdit(true);
            }
        }
        adapter.notifyDataSetChanged();
        // The done action reverses this: each section whose getItemType is 0 gets setType(3) and
        // every child leaves edit mode. Setting the action to an empty title with a null listener
        // removes the button until edit mode is entered again.
        setTitleAction("完成", v -> {
            for (ToolsBean items : adapter.getData()) {
                if (items.getItemType() == 0) {
                    items.setType(3);
                }
                for (ToolsItemBean item : items.getChildBeans()) {
                    item.setEdit(false);
                }
            }
            adapter.notifyDataSetChanged();
            setTitleAction("", null);

            // Saving runs after the list has left edit mode, so the request sees the final order
            // of the first section.
            saveToolsSelection();
        }, 2131099722);
    }

    /**
     * 保存工具修改选项
     */
    public final void saveToolsSelection() {
        List<ToolsBean> allDatas = adapter.getData();
        String id = "";
        StringBuilder sb = new StringBuilder();
        // Only the first section counts as common tools; with no sections, or a null first
        // section, the id string stays "".
        if (allDatas.size() != 0) {
            ToolsBean usualToolsBean = allDatas.get(0);
            if (usualToolsBean != null) {
                List<ToolsItemBean> usualTools = usualToolsBean.getChildBeans();
                for (ToolsItemBean usualToolsBeans : usualTools) {
                    // Each id gets a trailing comma, which is then cut off; for ids 3, 7 and 12
                    // the builder holds "3,7,12," and id becomes "3,7,12".
                    sb.append(usualToolsBeans.getId()).append(",");
                }
                if (sb.length() > 0) {
                    id = sb.substring(0, sb.length() - 1);
                }
            }
        }
        // A request is sent only when the joined ids differ from the stored list; an empty first
        // section sends "".
        if (!selectedIds.equals(id)) {
            if (sb.length() > 0) {
                saveSelection(sb.substring(0, sb.length() - 1));
            } else {
                saveSelection("");
            }
            // The change flag is set as soon as the request is started, not when the server
            // confirms it.
            SpHelper.setToolsChange(true);
        }
    }

    /**
     * 按工具 id 打开对应页面
     */
    @Override
    public void onItemSelected(String item) {
        BaseFragment fragment;
        // Ids that open a fragment break out to start(fragment) at the end; ids that open an
        // activity, a browser, an H5 page or a network load return early; unknown ids are ignored.
        switch (item) {
            case "1":
                fragment = AddressBookListFragment.newInstance("", "", 1);
                break;
            case "2":
                fragment = new ManagerScheduleFragment();
                break;
            case "3":
                // A stored menu flag decides between the attendance list and the attendance detail
                // screen.
                if (SpHelper.getMenu().isTools_attendance_store()) {
                    fragment = new AttendanceListFragment();
                } else {
                    fragment = new AttendanceDetailFragment();
                }
                break;
            case "4":
                // Location punch goes through a permission check instead of a direct start.
                openLocationPunch();
                return;
            case "5":
                // 客户扫码
                fragment = new CustomerScanFragment();
                break;
            case "6":
                fragment = new ApprovalTrailFragment();
                break;
            case "7":
                fragment = ClueAddFragment.newInstance("", 1, null);
                break;
            case "8":
                fragment = new ClueOrderEntryFragment();
                break;
            case "9":
                //创建报告
                fragment = new AddReportFragment();
                break;
            case "10":
                fragment = new RetailOrderListFragment();
                break;
            case "11":
                // The token and phone are added to the query string without encoding.
                String url = "https://cem.example/selfhelp/login/loginVerificationSSO"
                        + "?access_token=" + SpHelper.getToken()
                        + "&phone=" + SpHelper.getUserInfo().getPhone()
                        + "&useType=yungl";
                IntentHelper.openUrlInBrowser(_mActivity, url);
                return;
            case "12":
                fragment = OneShopOneCodeFragment.newInstance("s0011", "s0011c0002", "1");
                break;
            case "13":
                fragment = new InteriorHomeFragment();
                break;
            case "14":
                fragment = new AllMarketingFragment();
                break;
            case "15":
                fragment = new CommunityHomeFragment();
                break;
            // This id starts LiveActivity instead of pushing a fragment.
            case "999999":
                startActivity(new Intent(_mActivity, LiveActivity.class));
                return;
            case "16":
                fragment = new ReportDataListFragment();
                break;
            case "17":
                fragment = new SelectKitchenCheckTypeFragment();
                break;
            case "18":
                fragment = new CEMWorksListFragment();
                break;
            case "19":
                fragment = new KASampleQueryFragment();
                break;
            case "20":
                // If no user info is stored, nothing opens.
                MineResp info = SpHelper.getUserInfo();
                if (info != null) {
                    url = UrlConfig.TOOLS_H5_URL;
                    // Each replace fills the first empty value right after its key in the
                    // template. Name, shop and address are encoded, and the address is province,
                    // city and county joined with no separator.
                    url = url.replace("name=", "name=" + Uri.encode(info.getName()));
                    url = url.replace("phone=", "phone=" + info.getPhone());
                    url = url.replace("shopName=", "shopName=" + Uri.encode(info.getStoreName()));
                    url = url.replace("address=", "address=" + Uri.encode(info.getStoreProvicenName() + info.getStoreCityName() + info.getStoreCountyName()));
                    url = url.replace("avatar=", "avatar=" + info.getPortrait());
                    Html5Activity.start(_mActivity, url, "");
                }
                return;
            case "21":
                fragment = new RetailSampleQueryFragment();
                break;
            case "22":
                fragment = new AccountApplyFragment();
                break;
            case "23":
                // 数据收集
                fragment = new DataCollectListFragment();
                break;
            case "24":
                // 红包雨
                fragment = new RedEnvelopeListFragment();
                break;
            case "25":
                fragment = OutStoreMsgFragment.newInstance("1", null);
                break;
            case "26":
                Html5Activity.start(_mActivity, "https://hsadmin.example/tiktokcoupon", "");
                return;
            case "27":
                fragment = new SaleTestToolFragment();
                break;
            case "28":
                // This id only starts a draft fetch; what happens next depends on
                // OrderDraftCallback.
                loadModules();
                return;
            case "29":
                MarketMaterielActivity.launch(_mActivity, UrlConfig.GTM_LIST_URL);
                return;
            case "30":
                fragment = new VillageInfoListFragment();
                break;
            case "31":
                fragment = new CopTrainHomeFragment();
                break;
            case "101":
                IntentHelper.openProductGuide(_mActivity);
                return;
            case "102":
                IntentHelper.openUrlInBrowser(_mActivity, "https://hsapp.example/cfsj/index.html?rk=xcx");
                return;
            case "103":
                IntentHelper.openUrlInBrowser(_mActivity, "weixin://dl/business/?t=YOUR_BUSINESS_TICKET");
                return;
            default:
                return;
        }
        start(fragment);
    }

    /**
     * 保存工具修改选项
     */
    public final void saveSelection(String ids) {
        // Uses ToolsCallback and, unlike the loaders, is not passed to addDisposable.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ToolsCallback(this), false);
        CloudApi.instance().setCommonTools(observer, ids);
    }

    /**
     * 拉取产品模块
     */
    public final void loadModules() {
        // Requests the first page of 30 drafts.
        Map<String, Object> params = new HashMap<>(2);
        params.put("page", 1);
        params.put("size", 30);
        ApiObserver observer = new ApiObserver<>(_mActivity, new OrderDraftCallback(this));
        CloudApi.instance().fetchOrderDrafts(observer, params);
        addDisposable(observer);
    }

    /**
     * 进入定位打卡
     */
    public final void openLocationPunch() {
        // When the permission is already granted the screen opens at once; otherwise it opens from
        // the request callback.
        if (PermissionUtils.isGranted(new String[]{"LOCATION"})) {
            start(new LocationPunchFragment());
        } else {
            Permissions.requestLocation(() -> start(new LocationPunchFragment()));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // On the first visible event the adapter is still empty, so counts are only refreshed
        // after the menu has loaded.
        if (adapter.getData().size() > 0) {
            loadToolList();
        }
    }

    /**
     * Static hooks let callback classes read the adapter, reload the counts and store the saved id
     * list.
     */
    public static ToolsAdapter getAdapter(ToolsFragment fragment) {
        return fragment.adapter;
    }

    public static void reloadTools(ToolsFragment fragment) {
        fragment.loadToolList();
    }

    public static void setSelectedIds(ToolsFragment fragment, String selectedIds) {
        fragment.selectedIds = selectedIds;
    }
}
