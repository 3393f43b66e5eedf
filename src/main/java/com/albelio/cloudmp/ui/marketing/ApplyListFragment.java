/*
 * Shows a paged list of sign-up records with four dropdown filters and a write-off flow. Every
 * list request reads queryParams. initData puts in the size, a default sort and the optional
 * activeId, each dropdown pick overwrites one key, and refresh or loadMore add the page before
 * calling fetchSignUps. The order-by and status popups are built on their first click, while the
 * charge-user and activity popups need their options fetched first. The filter button opens a
 * check popup. Its success shows a write-off popup, and confirming that sends a status update by
 * id.
 */
package com.albelio.cloudmp.ui.marketing;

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
import com.albelio.cloudmp.bean.CheckShopOrderBean;
import com.albelio.cloudmp.bean.SignFilterBean;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.marketing.adapter.ApplyAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.albelio.cloudmp.widget.popup.WriteOffCheckPopupView;
import com.albelio.cloudmp.widget.popup.WriteOffPopupView;

import com.blankj.utilcode.util.StringUtils;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.marketing.callback.WriteOffResultCallback;
import app.marketing.callback.ApplyListRefreshCallback;
import app.marketing.callback.ApplyListLoadMoreCallback;
import app.marketing.callback.ApplyListFirstPopupListener;
import app.marketing.callback.ApplyListSecondPopupListener;
import app.marketing.callback.ApplyListFilterCallback;
import app.marketing.callback.ApplyListSecondaryFilterCallback;
import app.marketing.callback.ApplyListThirdPopupListener;
import app.marketing.callback.ApplyListFourthPopupListener;
import app.marketing.callback.ApplyListItemClickListener;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Context;

/**
 * 报名列表
 */
public class ApplyListFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener, WriteOffPopupView.onWriteOffListener, WriteOffCheckPopupView.onCheckShopOrderListener {

    /**
     * Bundle key shared by newInstance and initArguments for the activity id.
     */
    private static final String ARG_ACTIVE_ID = "param1";

    public RecyclerView recyclerView;

    public TextView orderByText;

    public TextView statusText;

    public TextView chargeUserText;

    public TextView activeIdText;

    public SortPopupView orderByPopup;

    public SortPopupView statusPopup;

    public SortPopupView chargeUserPopup;

    public SortPopupView activeIdPopup;

    public ApplyAdapter applyAdapter;

    /**
     * Taken from the arguments. It seeds queryParams and is the preselected entry of the activity
     * popup, but picks in that popup change only queryParams, not this field.
     */
    public String activeId;

    /**
     * Page to request next. refresh resets it to 1 and nextPageIndex advances it.
     */
    public int pageIndex = 1;

    /**
     * Shared by every list request, so a filter picked once stays in effect for later refreshes
     * and page loads until another pick replaces it.
     */
    public Map<String, String> queryParams = new HashMap<>(5);

    public static ApplyListFragment newInstance(String activeId) {
        ApplyListFragment fragment = new ApplyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACTIVE_ID, activeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return applyAdapter;
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        // The page is written into the map before the call, so this request always asks for the
        // first page.
        queryParams.put("page", String.valueOf(pageIndex));
        ApplyListRefreshCallback call = new ApplyListRefreshCallback(this);
        CloudApi.instance().fetchSignUps(call, queryParams);
        addDisposable(call);
    }

    @Override
    public void loadMore() {
        // Sends pageIndex as it stands, so callers must advance it with nextPageIndex between
        // pages.
        queryParams.put("page", String.valueOf(pageIndex));
        ApplyListLoadMoreCallback call = new ApplyListLoadMoreCallback(this);
        CloudApi.instance().fetchSignUps(call, queryParams);
        addDisposable(call);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_list;
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        // getString yields null when the key is absent, and initData treats that like an empty id.
        activeId = bundle.getString(ARG_ACTIVE_ID);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // recyclerView comes from initContent, which must therefore run before this method.
        applyAdapter = new ApplyAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(6));
        recyclerView.setAdapter(applyAdapter);
        recyclerView.addOnItemTouchListener(new ApplyListItemClickListener(this));
        queryParams.put("size", String.valueOf(30));
        // This sort applies until the order-by popup stores another value.
        queryParams.put("orderBy", "asuo.created_date desc");
        // An empty or missing id adds no activeId key, so no activity filter is sent.
        if (!StringUtils.isEmpty(activeId)) {
            queryParams.put("activeId", activeId);
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setTitle("\u62a5\u540d\u5217\u8868");
        recyclerView = contentView.findViewById(R.id.recycler_view);
        // The view with id tv_label_goods serves as the order-by label here.
        orderByText = contentView.findViewById(R.id.tv_label_goods);
        statusText = contentView.findViewById(R.id.tv_label_status);
        chargeUserText = contentView.findViewById(R.id.tv_charge_user);
        activeIdText = contentView.findViewById(R.id.tv_active);
        contentView.findViewById(R.id.tv_filter).setOnClickListener(v -> showWriteOffCheckPopup());
        orderByText.setOnClickListener(v -> showOrderByPopup());
        statusText.setOnClickListener(v -> showStatusPopup());
        chargeUserText.setOnClickListener(v -> toggleChargeUserFilter());
        activeIdText.setOnClickListener(v -> toggleActiveFilter());
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.tv_label_goods, R.id.tv_label_status, R.id.tv_charge_user, R.id.tv_active});
    }

    public final void showWriteOffCheckPopup() {
        // Built once and reused. Later calls only toggle it.
        if (writeOffCheckPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            writeOffCheckPopup = (WriteOffCheckPopupView) builder.asCustom(new WriteOffCheckPopupView(_mActivity));
            writeOffCheckPopup.setListener(this);
        }
        writeOffCheckPopup.toggle();
    }

    public WriteOffCheckPopupView writeOffCheckPopup;

    @Override
    public void setEmptyViewContent(ImageView emptyImage, TextView emptyText, Button emptyBtn) {

    }

    @Override
    public void onSortItemClicked(String value, int dictType) {
        // 20: order by, 21: status, 22: charge user, 23: activity
        if (dictType == 20) {
            queryParams.put("orderBy", value);
        } else if (dictType == 21) {
            queryParams.put("status", value);
        } else if (dictType == 22) {
            queryParams.put("chargeUserId", value);
        } else if (dictType == 23) {
            queryParams.put("activeId", value);
        }
        refresh();
    }

    public final void requestActivities() {
        // Requests page 1 with size 1000, fetching the options in one response.
        // ApplyListFilterCallback receives the result.
        Map<String, String> params = new HashMap<>(2);
        params.put("page", "1");
        params.put("size", "1000");
        ApiObserver call = new ApiObserver<>(_mActivity, new ApplyListFilterCallback(this));
        CloudApi.instance().fetchSignFilters(call, params);
        addDisposable(call);
    }

    public final void requestChargeUsers() {
        // Same request shape as requestActivities, sent to findSignUpListChargeUser with
        // ApplyListSecondaryFilterCallback.
        Map<String, String> params = new HashMap<>(2);
        params.put("page", "1");
        params.put("size", "1000");
        ApiObserver call = new ApiObserver<>(_mActivity, new ApplyListSecondaryFilterCallback(this));
        CloudApi.instance().findSignUpListChargeUser(call, params);
        addDisposable(call);
    }

    public final void toggleActiveFilter() {
        // activeIdPopup is assigned only in showActiveFilterPopup. Until options have arrived,
        // each click sends the request again instead of toggling.
        if (activeIdPopup == null) {
            requestActivities();
        } else {
            activeIdPopup.toggle();
        }
    }

    public final void toggleChargeUserFilter() {
        // Same rule as toggleActiveFilter: chargeUserPopup is assigned only in
        // showChargeUserPopup, so a failed fetch leaves it null and the next click retries.
        if (chargeUserPopup == null) {
            requestChargeUsers();
        } else {
            chargeUserPopup.toggle();
        }
    }

    /**
     * Builds a new popup from the fetched values with dict type 23 and activeId preselected. It
     * replaces any earlier popup and opens at once.
     */
    public final void showActiveFilterPopup(List<SignFilterBean> values) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.atView(activeIdText);
        builder.offsetY(1);
        builder.setPopupCallback(new ApplyListFourthPopupListener(this));
        activeIdPopup = (SortPopupView) builder.asCustom(new SortPopupView(_mActivity, 23, SignFilterBean.getSortList(values, activeId), activeId));
        activeIdPopup.setListener(this);
        activeIdPopup.toggle();
    }

    public final void showChargeUserPopup(List<SignFilterBean> values) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.atView(chargeUserText);
        builder.offsetY(1);
        builder.setPopupCallback(new ApplyListThirdPopupListener(this));
        // No entry is preselected here, unlike the activity popup.
        chargeUserPopup = (SortPopupView) builder.asCustom(new SortPopupView(_mActivity, 22, SignFilterBean.getSortList(values)));
        chargeUserPopup.setListener(this);
        chargeUserPopup.toggle();
    }

    public final void showStatusPopup() {
        // Built once with dict type 21 under statusText, then only toggled.
        if (statusPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(statusText);
            builder.offsetY(1);
            builder.setPopupCallback(new ApplyListSecondPopupListener(this));
            statusPopup = (SortPopupView) builder.asCustom(new SortPopupView(_mActivity, 21));
            statusPopup.setListener(this);
        }
        statusPopup.toggle();
    }

    public final void showOrderByPopup() {
        // Built once with dict type 20 under orderByText, then only toggled.
        if (orderByPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(orderByText);
            builder.offsetY(1);
            builder.setPopupCallback(new ApplyListFirstPopupListener(this));
            orderByPopup = (SortPopupView) builder.asCustom(new SortPopupView(_mActivity, 20));
            orderByPopup.setListener(this);
        }
        orderByPopup.toggle();
    }

    /**
     * Built fresh for each checked order and never stored, so the fragment keeps no reference to
     * it.
     */
    public final void showWriteOffPopup(CheckShopOrderBean bean) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        WriteOffPopupView popup = (WriteOffPopupView) builder.asCustom(new WriteOffPopupView(_mActivity, bean));
        popup.setListener(this);
        popup.toggle();
    }

    @Override
    public void onWriteOff(String document) {
        NormalReq req = new NormalReq();
        req.setId(document);
        ApiObserver call = new ApiObserver<>(_mActivity, new WriteOffResultCallback(this));
        CloudApi.instance().updateShopOrderStatusById(call, req);
        addDisposable(call);
    }

    @Override
    public void onCheckShopOrderSuccess(CheckShopOrderBean bean) {
        showWriteOffPopup(bean);
    }

    /**
     * Static helpers let callbacks that hold only the fragment reach its adapter, labels, popup
     * builders and activity.
     */
    public static ApplyAdapter getApplyAdapter(ApplyListFragment fragment) {
        return fragment.applyAdapter;
    }

    public static void nextPageIndex(ApplyListFragment fragment) {
        // Advances the page for the next loadMore. refresh puts it back to 1.
        fragment.pageIndex++;
    }

    public static TextView getOrderByText(ApplyListFragment fragment) {
        return fragment.orderByText;
    }

    public static TextView getStatusText(ApplyListFragment fragment) {
        return fragment.statusText;
    }

    public static TextView getChargeUserText(ApplyListFragment fragment) {
        return fragment.chargeUserText;
    }

    public static TextView getActiveIdText(ApplyListFragment fragment) {
        return fragment.activeIdText;
    }

    public static void showActiveFilter(ApplyListFragment fragment, List<SignFilterBean> values) {
        fragment.showActiveFilterPopup(values);
    }

    public static void showChargeUserFilter(ApplyListFragment fragment, List<SignFilterBean> values) {
        fragment.showChargeUserPopup(values);
    }

    public static void showWriteOff(ApplyListFragment fragment, CheckShopOrderBean bean) {
        fragment.showWriteOffPopup(bean);
    }

    /**
     * All three context getters return the same hosting activity.
     */
    public static Context getHostContext(ApplyListFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContext(ApplyListFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getCallContext(ApplyListFragment fragment) {
        return fragment._mActivity;
    }
}
