/*
 * Lists customer orders so the user can tick several and send them back to the screen that opened
 * this one. Refresh sets page 1 in the shared params map, fetches the first list page and, in a
 * separate paged request, the total count; loadMore fetches the current page. Two sort popups
 * write "orderSort" or "inputId" into params and then trigger a refresh, so the chosen filter also
 * applies to later pages. The status popup is built on its first tap, while the input popup is
 * built only after its options come back from the server. submitSelection gathers the goods and
 * ids of the selected orders and returns them as the fragment result before closing, and callback
 * classes use the static accessors to reach the adapter, count view, page and popup.
 */
package com.albelio.cloudmp.ui.order;

import android.app.Activity;
import android.os.Bundle;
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
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.model.PageResult;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderLinkAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;

import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.order.callback.OrderLinkDecOrderMoreCallback;
import app.order.callback.OrderLinkDecOrderRefreshCallback;
import app.order.callback.OrderLinkItemClickListener;
import app.order.callback.OrderLinkPopupCallback;
import app.order.callback.OrderLinkPopupDismissListener;
import app.order.callback.OrderLinkSortCallback;
import app.order.callback.OrderLinkTotalCountCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderLinkFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener {

    public RecyclerView recyclerView;
    public TextView totalView;
    /**
     * Query for both the list and the count requests: holds "size" and "page", plus "orderSort"
     * and "inputId" once chosen, and these stay set across refreshes.
     */
    public Map<String, Object> params;
    /**
     * Next page to fetch: refresh resets it to 1, and callbacks raise it through nextPage.
     */
    public int page;
    public OrderLinkAdapter adapter;
    /**
     * Each popup is built once and then reused with toggle; null means it has not been built yet.
     */
    public SortPopupView statusSortPopup;
    public SortPopupView inputSortPopup;

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_link;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("关联顾客订单");
        recyclerView = view.findViewById(R.id.recyclerView);
        totalView = view.findViewById(R.id.totalView);
        // The method references receive the tapped button, which becomes the popup's anchor.
        view.findViewById(R.id.inputButton).setOnClickListener(this::onInputSortClick);
        view.findViewById(R.id.orderButton).setOnClickListener(this::onOrderSortClick);
        view.findViewById(R.id.submitButton).setOnClickListener(v -> submitSelection());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        adapter = new OrderLinkAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OrderLinkItemClickListener(this));
        params = new HashMap<>();
        params.put("size", 30);
    }

    @Override
    public void refresh() {
        page = 1;
        params.put("page", page);
        OrderLinkDecOrderRefreshCallback refreshCallback = new OrderLinkDecOrderRefreshCallback(this);
        CloudApi.instance().fetchDecOrdersByCluesId(refreshCallback, params);
        addDisposable(refreshCallback);
        // Count request with the same params as the list, so the total reflects the current sort
        // and filter choices.
        requestList();
    }

    @Override
    public void loadMore() {
        // Page is not reset here; after the first page and a nextPage call, this asks for page 2.
        params.put("page", page);
        OrderLinkDecOrderMoreCallback callback = new OrderLinkDecOrderMoreCallback(this);
        CloudApi.instance().fetchDecOrdersByCluesId(callback, params);
        addDisposable(callback);
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button button) {

    }

    public final void onInputSortClick(View anchor) {
        // the input sort options are loaded once before the popup is first shown
        if (inputSortPopup == null) {
            loadSortOptions(anchor);
        } else {
            inputSortPopup.toggle();
        }
    }

    public final void onOrderSortClick(View anchor) {
        // Built lazily on the first tap and shown 2 below the anchor; later taps only toggle it.
        if (statusSortPopup == null) {
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            builder.atView(anchor);
            builder.offsetY(2);
            builder.setPopupCallback(new OrderLinkPopupCallback(this, anchor));
            // The 68 passed here matches the 68 branch in onSortItemClicked.
            SortPopupView popup = new SortPopupView(_mActivity, 68);
            builder.asCustom(popup);
            statusSortPopup = popup;
            statusSortPopup.setListener(this);
        }
        statusSortPopup.toggle();
    }

    public final void loadSortOptions(View anchor) {
        // The anchor is handed to the callback, so the popup can later open at the tapped button
        // once the options arrive.
        ApiObserver<List<SortBean>> observer = new ApiObserver<>(_mActivity, new OrderLinkSortCallback(this, anchor));
        CloudApi.instance().findAdverList(observer, "");
        addDisposable(observer);
    }

    public final void requestList() {
        ApiObserver<PageResult<DecOrderEntity>> observer = new ApiObserver<>(_mActivity, new OrderLinkTotalCountCallback(this), false);
        CloudApi.instance().fetchDecOrderPageByCluesId(observer, params);
        addDisposable(observer);
    }

    /**
     * Builds the input popup from the loaded options and stores it, so later taps in
     * onInputSortClick only toggle it; it is opened at once.
     */
    public final void showSortPopup(View anchor, List<SortBean> sorts) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(anchor);
        builder.offsetY(2);
        builder.setPopupCallback(new OrderLinkPopupDismissListener(this, anchor));
        SortPopupView popup = new SortPopupView(_mActivity, 69, sorts);
        builder.asCustom(popup);
        inputSortPopup = popup;
        inputSortPopup.setListener(this);
        inputSortPopup.toggle();
    }

    public final void submitSelection() {
        // Raw list so each order's goods can be added as they are; putParcelableArrayList below
        // needs them to be Parcelable.
        ArrayList goods = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (DecOrderEntity order : adapter.getData()) {
            if (order.isSelect()) {
                goods.addAll(order.getGoodList());
                // Ids are joined with a trailing comma: orders 7 and 9 give "7,9,", trimmed below
                // to "7,9".
                sb.append(order.getId()).append(",");
            }
        }
        // The test is on goods, not on ticks, so ticked orders with empty good lists still count
        // as no selection and show the toast.
        if (goods.size() == 0) {
            ToastUtils.showShort("请选择订单");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("param1", goods);
        // Past the check above, at least one order was selected, so sb is not empty and dropping
        // its last comma stays in range.
        bundle.putString("param2", sb.substring(0, sb.length() - 1));
        // Goods go back under "param1" and the comma-joined ids under "param2".
        setFragmentResult(Activity.RESULT_OK, bundle);
        pop();
    }

    @Override
    public void onSortItemClicked(String name, int type) {
        // 68: order sort popup, 69: input sort popup
        if (type == 68) {
            params.put("orderSort", name);
        } else if (type == 69) {
            params.put("inputId", name);
        }
        // Every sort choice reloads from page 1 through the refresh listener.
        refreshLayout.autoRefresh();
    }

    public static OrderLinkAdapter getAdapter(OrderLinkFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the same adapter as getAdapter(OrderLinkFragment).
     */
    public static OrderLinkAdapter getLinkAdapter(OrderLinkFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getTotalView(OrderLinkFragment fragment) {
        return fragment.totalView;
    }

    /**
     * Called after a page arrives, so the next loadMore asks for the following page.
     */
    public static void nextPage(OrderLinkFragment fragment) {
        fragment.page++;
    }

    public static void callShowSortPopup(OrderLinkFragment fragment, View anchor, List<SortBean> sorts) {
        fragment.showSortPopup(anchor, sorts);
    }
}
