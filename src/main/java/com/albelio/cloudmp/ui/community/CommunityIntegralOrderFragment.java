/*
 * Shows a paged list of a store's points-shop orders, optionally narrowed to one customer, with
 * sort and status popups and a per-item status change. initArguments fills the store, customer and
 * mode fields. initContent binds the header views and registers with EventBus. initData builds the
 * adapter and the shared queryParams map that refresh and loadMore send to
 * CloudApi.fetchIntegralOrders. A choice from either sort popup is written into queryParams and
 * triggers refresh, which resets page to 1. The static accessors at the end expose private state
 * to the callback objects that are built with this fragment and handed to the API calls.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.ui.community.adapter.CommunityIntegralOrderAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.community.callback.CommunityIntegralOrderClickListener;
import app.community.callback.CommunityIntegralOrderDeleteObserver;
import app.community.callback.CommunityIntegralOrderLoadMoreObserver;
import app.community.callback.CommunityIntegralOrderPopupListener;
import app.community.callback.CommunityIntegralOrderRefreshObserver;
import app.community.callback.CommunityIntegralOrderTipPopupListener;
import app.config.OptionLists;
import app.contract.DataListener;
import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.FragmentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import me.yokeyword.fragmentation.SupportActivity;

public class CommunityIntegralOrderFragment extends AbstractLoadMoreFragment
        implements DataListener, SortPopupView.OnSortItemClickedListener, BottomSelectPopupView.onConfirmClickedListener {
    /**
     * Bundle keys written by the factory methods and read back in initArguments. newInstance sets
     * only the first two keys, and newInstanceForCustomer sets 1, 3 and 4. Any key that is not set
     * reads back as null, or false for the boolean.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4"; //来自顾客

    private String storeId;
    private String param2Value;
    private String customerId; //顾客id
    private boolean customerMode; //客户模式

    private RecyclerView recyclerView;
    private CommunityIntegralOrderAdapter adapter;

    /**
     * Current sort choice in field&direction form. It is passed to the time popup to mark the
     * selected entry, and onSortItemClicked splits it on '&'. The default is never put into
     * queryParams, so requests carry no order or mode keys until the user picks a sort.
     */
    private String sortOrder = "created_date&desc";

    /**
     * Selected status; empty until a status is picked. It is passed to the status popup as its
     * current selection.
     */
    private String orderStatusFilter = "";

    private SortPopupView sortTimePopup;
    private SortPopupView sortStatusPopup;
    private TextView sortTimeView;
    private TextView sortStatusView;

    /**
     * Request parameters shared by refresh, loadMore and the sort handlers. A key put once stays
     * in every later request until it is overwritten.
     */
    private Map<String, Object> queryParams;
    /**
     * Page number for the next request. refresh resets it to 1, and nextPage returns the current
     * value and then increments it.
     */
    private int page = 1;

    public static CommunityIntegralOrderFragment newInstance(String param1, String param2) {
        CommunityIntegralOrderFragment fragment = new CommunityIntegralOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Customer-mode factory. param3 becomes customerId and fromCustomer sets customerMode, which
     * hides the filter row and adds customerId to the query.
     */
    public static CommunityIntegralOrderFragment newInstanceForCustomer(String param1, String param3, boolean fromCustomer) {
        CommunityIntegralOrderFragment fragment = new CommunityIntegralOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM3, param3);
        args.putBoolean(ARG_PARAM4, fromCustomer);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs only while registered, which is between initContent and onDestroyView. The entity is
     * ignored: any status change reloads this list through the refresh layout and also reloads the
     * home fragment.
     */
    @Subscriber(tag = "tag_integral_order_status")
    private void updateOrderList(IntegralOrderEntity entity) {
        refreshLayout.autoRefresh();
        refreshParentHome();
    }

    /**
     * Same reaction as a status change: a newly created order reloads both this list and the home
     * fragment.
     */
    @Subscriber(tag = "tag_integral_order_create")
    private void updateOrderListWhenCreateOrder(IntegralOrderEntity entity) {
        refreshLayout.autoRefresh();
        refreshParentHome();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * 弹出排序选择
     */
    private void showSortTimePopup() {

        // A second tap while the popup is open toggles it closed instead of building another one.
        if (sortTimePopup != null && sortTimePopup.isShow()) {
            sortTimePopup.toggle();
            return;
        }

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(sortTimeView);
        builder.offsetY(1);
        builder.setPopupCallback(new CommunityIntegralOrderPopupListener(this));
        // 51 is the type code that comes back in onSortItemClicked, where it routes the choice to
        // the order and mode keys.
        SortPopupView sortTimePopup = new SortPopupView(_mActivity, 51, sortOrder);
        builder.asCustom(sortTimePopup);
        // The instance is kept so that the next tap can detect it is still showing.
        this.sortTimePopup = sortTimePopup;
        this.sortTimePopup.setListener(this);
        if (!this.sortTimePopup.isShow()) {
            this.sortTimePopup.show();
        }
    }

    /**
     * 弹出订单状态选择
     */
    private void showSortStatusPopup() {

        if (sortStatusPopup != null && sortStatusPopup.isShow()) {
            sortStatusPopup.toggle();
            return;
        }

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(sortStatusView);
        builder.offsetY(1);
        builder.setPopupCallback(new CommunityIntegralOrderTipPopupListener(this));
        // Type 52 routes the choice to the orderStatus key in onSortItemClicked. The current
        // filter is passed in so the popup can mark it as selected.
        SortPopupView sortStatusPopup = new SortPopupView(_mActivity, 52, orderStatusFilter);
        builder.asCustom(sortStatusPopup);
        this.sortStatusPopup = sortStatusPopup;
        this.sortStatusPopup.setListener(this);
        if (!this.sortStatusPopup.isShow()) {
            this.sortStatusPopup.show();
        }
    }


    /**
     * 刷新首页
     */
    private void refreshParentHome() {
        CommunityHomeFragment parent;
        // Uses the direct parent when it is the home fragment. Otherwise it searches the
        // activity's fragment manager, and it does nothing if no home fragment is found.
        if (getParentFragment() instanceof CommunityHomeFragment) {
            parent = (CommunityHomeFragment) getParentFragment();
        } else {
            parent = (CommunityHomeFragment) FragmentUtils.findFragment(_mActivity.getSupportFragmentManager(), CommunityHomeFragment.class);
            if (null == parent) {
                return;
            }
        }
        parent.reload();
    }

    @Override
    public void initContent(@Nullable Bundle state, View parent ) {

        // Registered here and unregistered in onDestroyView, so the Subscriber methods fire only
        // while the view exists.
        EventBus.getDefault().register(this);

        sortTimeView = parent.findViewById(R.id.tv_sort_time);
        sortStatusView = parent.findViewById(R.id.tv_sort_status);
        recyclerView = parent.findViewById(R.id.recycler_view);

        // Customer mode hides the sort and status row, so only the customer filter from initData
        // applies.
        parent.findViewById(R.id.rl_filter).setVisibility(customerMode ? View.GONE : View.VISIBLE);

        /*
         * 排序弹框
         */
        sortTimeView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showSortTimePopup();
        });

        /*
         * 状态筛选
         */
        sortStatusView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showSortStatusPopup();
        });
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button button) {

    }

    /**
     * 订单状态选择
     */
    private void showBottomSelectPopup(int position, String itemCode) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        // The options come from OptionLists and depend on the item's current code. The value the
        // user picks returns through onConfirmClicked together with the same position.
        BottomSelectPopupView popView = new BottomSelectPopupView(_mActivity, OptionLists.getDeliveryStatusByCode(itemCode), position);
        builder.asCustom(popView);
        ((BottomSelectPopupView) popView.show()).setListener(this);

    }

    /**
     * 更新积分订单状态
     */
    private void updateOrderStatus(int position, String status) {
        // The id is read from the adapter item at position, so position must still point to the
        // same row when the popup is confirmed.
        Map<String, Object> params = new HashMap<>(2);
        params.put("id", adapter.getItem(position).getId());
        params.put("orderStatus", status);
        // Once the server replies, the result is handled by the callback object that is built with
        // this fragment.
        ApiObserver delOrderObserver = new ApiObserver<>(_mActivity, new CommunityIntegralOrderDeleteObserver(this));
        CloudApi.instance().updatePointShopOrderStatus(delOrderObserver, params);
        addDisposable(delOrderObserver);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        storeId = arguments.getString(ARG_PARAM1);
        param2Value = arguments.getString(ARG_PARAM2);
        customerId = arguments.getString(ARG_PARAM3);
        customerMode = arguments.getBoolean(ARG_PARAM4);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the recyclerView found in initContent, so initContent must already have run.
        adapter = new CommunityIntegralOrderAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new CommunityIntegralOrderClickListener(this));

        queryParams = new HashMap<>(4);
        // Fixed parameters sent with every list request. refresh or loadMore adds page, and
        // onSortItemClicked adds order, mode and orderStatus.
        queryParams.put("clientSource", 3);
        queryParams.put("storeId", storeId);
        queryParams.put("size", 30);

        // The customerId key exists only in customer mode; otherwise it is absent from every
        // request.
        if (customerMode) {
            queryParams.put("customerId", customerId);
        }
    }


    /**
     * 刷新数据
     */
    @Override
    public void refresh() {
        // Starts over from page 1. The refresh observer receives the first page of results.
        page = 1;
        queryParams.put("page", page);
        CommunityIntegralOrderRefreshObserver s = new CommunityIntegralOrderRefreshObserver(this);
        CloudApi.instance().fetchIntegralOrders(s, queryParams);
        addDisposable(s);
    }

    /**
     * 更多数据
     */
    @Override
    public void loadMore() {
        // Unlike refresh, this method does not change page; page advances only through nextPage.
        queryParams.put("page", page);
        CommunityIntegralOrderLoadMoreObserver o = new CommunityIntegralOrderLoadMoreObserver(this);
        CloudApi.instance().fetchIntegralOrders(o, queryParams);
        addDisposable(o);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_integral_order;
    }

    @Override
    public String getPageName() {
        return "社区服务-积分订单列表";
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroyView() {
        // unregister
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 排序弹框回调
     */
    @Override
    public void onSortItemClicked(String tag, int type) {
        // Example: the tag "created_date&desc" splits into order=created_date and mode=desc. A tag
        // that does not split into exactly two parts still updates sortOrder but leaves the
        // earlier order and mode in queryParams.
        if (type == 51) {
            sortOrder = tag;
            String[] sp = tag.split("&");
            if (sp.length == 2) {
                queryParams.put("order", sp[0]);
                queryParams.put("mode", sp[1]);
            }
        } else if (type == 52) {
            // An empty tag is stored as an empty orderStatus value; the key is not removed.
            orderStatusFilter = tag;
            queryParams.put("orderStatus", tag);
        }
        // Any choice in either popup reloads the list from page 1.
        refresh();
    }

    /**
     * 数据弹框回调
     */
    @Override
    public void onConfirmClicked(String which, String tag, int position) {
        // which is the option the user chose, and it is sent as the new orderStatus for the row at
        // position.
        updateOrderStatus(position, which);
    }

    // 供回调类访问
    public static CommunityIntegralOrderFragment newInstanceWithStore(String param1, String param2) {
        // Alias of the two-argument newInstance.
        return newInstance(param1, param2);
    }

    /**
     * Overload that delegates to newInstanceForCustomer.
     */
    public static CommunityIntegralOrderFragment newInstance(String param1, String param3, boolean fromCustomer) {
        return newInstanceForCustomer(param1, param3, fromCustomer);
    }

    public static CommunityIntegralOrderAdapter getAdapter(CommunityIntegralOrderFragment fragment) {
        // The static accessors from here on give the callback classes access to private state.
        // Every activity getter below returns the same _mActivity.
        return fragment.adapter;
    }

    public static SupportActivity getActivityRef(CommunityIntegralOrderFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getFragmentContext(CommunityIntegralOrderFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getContextRef(CommunityIntegralOrderFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getBaseContext(CommunityIntegralOrderFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getHostContext(CommunityIntegralOrderFragment fragment) {
        return fragment._mActivity;
    }

    public static void refreshParentHomeFor(CommunityIntegralOrderFragment fragment) {
        // Lets the callback classes reuse the same parent lookup and reload.
        fragment.refreshParentHome();
    }

    public static int nextPage(CommunityIntegralOrderFragment fragment) {
        // Post-increment. Right after refresh, page is 1, so this returns 1 and leaves 2 for the
        // next loadMore.
        return fragment.page++;
    }

    public static TextView getSortTimeView(CommunityIntegralOrderFragment fragment) {
        return fragment.sortTimeView;
    }

    public static TextView getSortStatusView(CommunityIntegralOrderFragment fragment) {
        return fragment.sortStatusView;
    }


    public static void showBottomSelect(CommunityIntegralOrderFragment fragment, int position, String itemCode) {
        // Opens the bottom status picker for the row at position. The choice returns through
        // onConfirmClicked.
        fragment.showBottomSelectPopup(position, itemCode);
    }
}
