/*
 * Lists technicians for a store, searchable by keyword, in one of two modes fixed by its
 * arguments. In order mode the submit button returns the row at selectedPosition as a Parcelable
 * result. Otherwise it assigns the orders passed in to the first row whose select flag is set,
 * through submitSelection and a batch allocation request. initData builds two maps: params, shared
 * by every list fetch and rewritten by search, clear and paging, and submitParams, created only
 * outside order mode to hold the order ids plus the chosen technician. Request observers and list
 * listeners are given this fragment and reach its state through the accessors.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.SelectServiceBean;
import com.albelio.cloudmp.ui.community.adapter.SelectServiceAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.SelectServiceSearchWatcher;
import app.community.callback.SelectServiceItemClickListener;
import app.community.callback.SelectServiceRefreshCallback;
import app.community.callback.SelectServiceLoadMoreCallback;
import app.community.callback.SelectServiceDispatchObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择技师
 */
public class SelectServiceFragment extends AbstractLoadMoreFragment {
    /**
     * Argument keys: param1 store org id, param2 order ids, param3 multi-select flag, param4
     * order-mode flag, param5 service id, param6 reform value. param1 is also the result key in
     * order mode.
     */
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";
    private final static String ARG_PARAM3 = "param3";
    private final static String ARG_PARAM4 = "param4";
    private final static String ARG_PARAM5 = "param5";
    private final static String ARG_PARAM6 = "param6";

    private SelectServiceAdapter adapter;
    private Map<String, Object> params;
    /**
     * Starts at 0 until refresh sets it to 1; getAndIncrementPage returns the current value and
     * then advances it.
     */
    private int page;
    private RecyclerView recyclerView;
    private String storeOrgId;
    private String serviceId;
    private String[] orderIds;
    /**
     * Read from param3, which neither factory sets, so Bundle.getBoolean gives false.
     */
    private boolean isMultiMode;
    private boolean isOrderMode;
    private String isReform;

    private EditText searchEdit;
    private ImageView clearButton;
    /**
     * Body of the batch allocation request: orderIds from initData plus the staff and provider
     * fields copied by submitSelection. It stays null in order mode.
     */
    private Map<String, Object> submitParams;
    /**
     * -1 means nothing is chosen; only the order-mode submit reads it.
     */
    private int selectedPosition = -1;

    // 供列表回调类访问的辅助方法
    public static int setSelectedPosition(SelectServiceFragment fragment, int position) {
        fragment.selectedPosition = position;
        return position;
    }

    public static ImageView getClearButton(SelectServiceFragment fragment) {
        return fragment.clearButton;
    }

    public static int getSelectedPosition(SelectServiceFragment fragment) {
        return fragment.selectedPosition;
    }

    public static SelectServiceAdapter getServiceAdapter(SelectServiceFragment fragment) {
        return fragment.adapter;
    }

    public static int getAndIncrementPage(SelectServiceFragment fragment) {
        return fragment.page++;
    }

    public static boolean isMultiMode(SelectServiceFragment fragment) {
        return fragment.isMultiMode;
    }

    /**
     * Copies the first selected row's staff and provider fields into submitParams and sends the
     * assignment. Staff fields from an earlier submit are cleared first, so a later submit with no
     * row selected fails the staffId check.
     */
    public final void submitSelection() {
        submitParams.remove("staffId");
        submitParams.remove("staffName");
        submitParams.remove("staffPhone");
        submitParams.remove("providerName");
        submitParams.remove("providerId");
        // Only the first selected row is copied; the loop stops there even if more rows are
        // marked.
        for (SelectServiceBean item : adapter.getData()) {
            if (item.isSelect()) {
                submitParams.put("staffId", item.getId());
                submitParams.put("staffName", item.getStaffName());
                submitParams.put("staffPhone", item.getStaffPhone());
                submitParams.put("providerName", item.getProviderName());
                submitParams.put("providerId", item.getProviderId());
                break;
            }
        }
        // With no selected row, a toast is shown and no request is sent.
        if (submitParams.get("staffId") == null) {
            ToastUtils.showShort("请选择技师");
            return; // 未选择技师
        }
        // The dispatch observer is wrapped in an ApiObserver tied to the activity, and
        // addDisposable registers it.
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new SelectServiceDispatchObserver(this));
        CloudApi.instance().batchAllocationOrder(observer, submitParams);
        addDisposable(observer);
    }

    /**
     * Dispatch-mode factory. The order-mode flag is left out, so it reads as false and initData
     * converts these order ids.
     */
    public static SelectServiceFragment newInstance(String storeOrgId, String[] orderIds,
                                                    String serviceId, String isReform) {
        SelectServiceFragment fragment = new SelectServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, storeOrgId);
        args.putStringArray(ARG_PARAM2, orderIds);
        args.putString(ARG_PARAM5, serviceId);
        args.putString(ARG_PARAM6, isReform);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This factory leaves orderIds out, so they read as null. initData iterates orderIds outside
     * order mode, so isOrderMode must be true here.
     */
    public static SelectServiceFragment newInstance(String storeOrgId, boolean isOrderMode,
                                                    String serviceId) {
        SelectServiceFragment fragment = new SelectServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, storeOrgId);
        args.putBoolean(ARG_PARAM4, isOrderMode);
        args.putString(ARG_PARAM5, serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        storeOrgId = arguments.getString(ARG_PARAM1);
        orderIds = arguments.getStringArray(ARG_PARAM2);
        isMultiMode = arguments.getBoolean(ARG_PARAM3);
        isOrderMode = arguments.getBoolean(ARG_PARAM4);
        serviceId = arguments.getString(ARG_PARAM5);
        isReform = arguments.getString(ARG_PARAM6);
    }

    @Override
    public SelectServiceAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initContent(@Nullable Bundle arguments, View contentView) {
        setTitle("选择技师");
        recyclerView = contentView.findViewById(R.id.recycler_view);
        searchEdit = contentView.findViewById(R.id.content);
        clearButton = contentView.findViewById(R.id.clear_button);
        searchEdit.setHint("你可通过技师姓名、手机号、服务商进行搜索");
        // Only the keyboard search action reloads, with the typed text as keyWords; returning true
        // consumes every editor action.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                params.put("keyWords", searchEdit.getText().toString());
                refresh();
            }
            return true;
        });
        searchEdit.addTextChangedListener(new SelectServiceSearchWatcher(this));
        // Clearing empties the field and the keyWords filter, then reloads from page 1.
        clearButton.setOnClickListener(v -> {
            searchEdit.setText("");
            params.put("keyWords", "");
            refresh();
        });
        contentView.findViewById(R.id.submit).setOnClickListener(v -> {
            // Order mode returns the tapped row itself. The other mode ignores selectedPosition
            // and reads the adapter rows' select flags in submitSelection.
            if (isOrderMode) {
                if (selectedPosition < 0) {
                    ToastUtils.showShort("请选择技师");
                    return; // 未选择技师
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(ARG_PARAM1, adapter.getItem(selectedPosition));
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();
            } else {
                submitSelection();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_service;
    }

    @Override
    public void initData(Bundle arguments) {
        adapter = new SelectServiceAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new SelectServiceItemClickListener(this));

        // params always carries size 30 and storeOrgId; whether status, isReform and serviceId are
        // added depends on the mode below.
        params = new HashMap<>(6);
        params.put("size", String.valueOf(30));
        params.put("storeOrgId", storeOrgId);
        if (!isOrderMode) {
            submitParams = new HashMap<>(6);
            List<Long> orderIdList = new ArrayList<>();
            // Each id must be numeric text: {"12","7"} becomes [12, 7], while a non-numeric id
            // makes Long.parseLong throw.
            for (String orderId : orderIds) {
                orderIdList.add(Long.parseLong(orderId));
            }
            submitParams.put("orderIds", orderIdList);
            // With no reform value the method returns here, so neither status nor serviceId is
            // added to the list query.
            if (StringUtils.isEmpty(isReform)) {
                return;
            } else {
                params.put("status", 1);
                params.put("isReform", isReform);
            }
        } else {
            params.put("status", 1);
        }
        // Reached in order mode and in dispatch mode with a reform value; serviceId is added in
        // both cases.
        params.put("serviceId", serviceId);
    }

    @Override
    public void setEmptyViewContent(ImageView emptyImg, TextView emptyTV, Button emptyBtn) {

    }

    @Override
    public void loadMore() {
        // Requests the current page without resetting it, and addDisposable keeps the observer.
        params.put("page", String.valueOf(page));
        SelectServiceLoadMoreCallback
                observer = new SelectServiceLoadMoreCallback(this);
        CloudApi.instance().fetchSelectServices(observer, params);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        // Setting page to 1 first makes each search or clear start a fresh list.
        page = 1;
        params.put("page", String.valueOf(page));
        SelectServiceRefreshCallback
                observer = new SelectServiceRefreshCallback(this);
        CloudApi.instance().fetchSelectServices(observer, params);
        addDisposable(observer);
    }

    @Override
    public String getPageName() {
        return "社区服务-选择技师列表";
    }

    // 供回调类访问
    public boolean isMultiMode() {
        return isMultiMode;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public ImageView getClearButton() {
        return clearButton;
    }

    public int getAndIncrementPage() {
        return page++;
    }
}
