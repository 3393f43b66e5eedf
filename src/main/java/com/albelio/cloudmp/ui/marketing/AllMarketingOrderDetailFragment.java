/*
 * Shows one order's details as a typed list. newInstance stores the order id and shop code,
 * initArguments reads them back, and initData sets up an empty adapter before requesting the
 * detail from a URL built from those two values. The response is handled by
 * AllMarketingOrderDetailSubscriber, which can reach the adapter through getAdapter and turn the
 * data into rows through toItemList. The row types are 1 for goods, 2 for the total, 6 for a
 * section title and 3 to 5 for labelled info rows.
 */
package com.albelio.cloudmp.ui.marketing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AllMarketingOrderBean;
import com.albelio.cloudmp.bean.AllMarketingOrderDetailBean;
import com.albelio.cloudmp.bean.AllMarketingOrderDetailEntity;
import com.albelio.cloudmp.ui.marketing.adapter.AllMarketingOrderDetailAdapter;

import app.marketing.callback.AllMarketingOrderDetailSubscriber;
import app.network.ApiObserver;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 全民营销订单详情
 */
public class AllMarketingOrderDetailFragment extends BaseBarFragment {

    public RecyclerView recyclerView;

    public AllMarketingOrderDetailAdapter adapter;

    public String orderId;

    public String shopCode;

    public static AllMarketingOrderDetailFragment newInstance(String orderId, String shopCode) {
        AllMarketingOrderDetailFragment fragment = new AllMarketingOrderDetailFragment();
        Bundle args = new Bundle();
        // param1 and param2 are the keys initArguments reads back, holding orderId and shopCode in
        // that order.
        args.putString("param1", orderId);
        args.putString("param2", shopCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor that lets the subscriber fill the adapter.
     */
    public static AllMarketingOrderDetailAdapter getAdapter(AllMarketingOrderDetailFragment fragment) {
        return fragment.adapter;
    }

    public static List<AllMarketingOrderDetailBean> toItemList(AllMarketingOrderDetailFragment fragment, AllMarketingOrderDetailEntity.DataBean bean) {
        return fragment.buildItems(bean);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        orderId = arguments.getString("param1");
        shopCode = arguments.getString("param2");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_marketing_order_detail;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setTitle("订单详情");
        recyclerView = contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list starts empty and is filled only when the detail response arrives.
        adapter = new AllMarketingOrderDetailAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        ApiObserver observer = new ApiObserver<>(_mActivity, new AllMarketingOrderDetailSubscriber(this));
        CloudApi.instance().fetchMarketingOrderDetail(observer, buildUrl());
        addDisposable(observer);
    }

    /**
     * Same service and query style as the order list's buildUrl.
     */
    public final String buildUrl() {
        // For example, shopCode A1 and orderId 42 give the common/getebsorderdetail path with
        // ?shopCode=A1&ID=42; both values are joined into the string as they are.
        return "https://open.api.example/" + "common/getebsorderdetail" + "?" + "shopCode=" + shopCode + "&ID=" + orderId;
    }

    /**
     * Goods rows (type 1), the total (type 2), a section title (type 6), then order number, time
     * and status (types 3 to 5).
     */
    public final List<AllMarketingOrderDetailBean> buildItems(AllMarketingOrderDetailEntity.DataBean bean) {
        List<AllMarketingOrderDetailBean> items = new ArrayList<>();
        // A null product list adds no goods rows, but the total and the four info rows are still
        // added, so the list always holds at least five items.
        if (bean.getOrderProduct() != null) {
            for (AllMarketingOrderBean.DataBeanX.DataBean.OrderProductBean product : bean.getOrderProduct()) {
                AllMarketingOrderDetailBean item = new AllMarketingOrderDetailBean();
                item.setItemType(1);
                item.setIcon(product.getPogPic());
                item.setGoodName(product.getPogName());
                item.setGoodNum(product.getPogNum());
                item.setGoodPrice(product.getPogPrice());
                items.add(item);
            }
        }
        AllMarketingOrderDetailBean total = new AllMarketingOrderDetailBean();
        total.setItemType(2);
        total.setTotalPrice(bean.getOrderAmonut());
        items.add(total);
        // The section title has no right-hand content, so null is passed.
        items.add(row(6, "订单信息", null));
        items.add(row(3, "订单号", bean.getID()));
        items.add(row(4, "创建时间", bean.getCreateDate()));
        items.add(row(5, "订单状态", bean.getOrderStatesText()));
        return items;
    }

    /**
     * Builds one left-title, right-content row of the given type; buildItems uses it for types 3
     * to 6.
     */
    public final AllMarketingOrderDetailBean row(int type, String title, String content) {
        AllMarketingOrderDetailBean item = new AllMarketingOrderDetailBean();
        item.setItemType(type);
        item.setLeftTitle(title);
        item.setRightContent(content);
        return item;
    }
}
