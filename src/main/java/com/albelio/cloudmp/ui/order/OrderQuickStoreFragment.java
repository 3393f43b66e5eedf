/*
 * Shows a paged, searchable list of store quick orders, and holds back the first automatic load
 * until a location fix arrives. onActivityCreated checks the location permission and then calls
 * startLocation, which asks for updates every 5000 ms on the main looper. The first acceptable fix
 * stores latitude and longitude as strings, starts a refresh and stops the updates. A GPS status
 * of 0 opens a dialog that points to the system location settings and also stops the updates. Each
 * requestData call builds a new params map, and handleResult replaces or appends rows and advances
 * page.
 */
package com.albelio.cloudmp.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.ui.order.adapter.OrderQuickCommonAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.model.Permissions;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.order.callback.StoreItemClickListener;
import app.order.callback.StoreListSubscriber;
import app.order.callback.StoreSearchWatcher;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【订单查询】
 */
public class OrderQuickStoreFragment extends BaseFragment implements TencentLocationListener {

    public SmartRefreshLayout refreshLayout;
    public EditText searchEditText;
    public ImageView clearImage;
    public RecyclerView recyclerView;

    public OrderQuickCommonAdapter adapter;

    /**
     * Next page to request: set to 1 on a refresh and incremented only after a non-null result.
     */
    public int page;
    /**
     * Created lazily in startLocation; it stays null if startLocation never ran, which is why
     * onDestroyView checks it.
     */
    public TencentLocationManager locationManager;
    /**
     * Filled from the first accepted fix with String.valueOf of the double coordinates.
     */
    public String latitude;
    public String longitude;

    @Override
    public int getLayoutId() {
        return 2131493129;
    }

    @Override
    public void initBar(View v, @Nullable Bundle saveInstance) {
        v.findViewById(R.id.title_back).setOnClickListener(v1 -> handleBack());

        refreshLayout = v.findViewById(R.id.refresh_layout);
        searchEditText = v.findViewById(R.id.search_edit_text);
        clearImage = v.findViewById(R.id.clear_image);
        recyclerView = v.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No list request is made here; the first automatic load waits for onLocationChanged to
        // call autoRefresh.
        checkLocationPermission();
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> requestData(true));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> requestData(false));
        clearImage.setOnClickListener(v -> searchEditText.setText(""));
        searchEditText.addTextChangedListener(new StoreSearchWatcher(this));
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshLayout.autoRefresh();
            }
            return true;
        });
        //RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new OrderQuickCommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new StoreItemClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location callbacks once the view is gone, so they no longer reach refreshLayout or
        // show dialogs.
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only a fix with ERROR_OK, a non-null location and a non-empty city code is accepted; any
        // other callback is ignored and updates keep arriving at the 5000 ms interval.
        if (error == TencentLocation.ERROR_OK && location != null && !StringUtils.isEmpty(location.getCityCode())) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            refreshLayout.autoRefresh();
            // Updates are removed after the first accepted fix, so one fix leads to exactly one
            // autoRefresh.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        // GPS reported as unavailable: ask the user to turn location on
        if (name.equals("gps") && status == 0) {
            // After the dialog the updates are removed, so location is not tried again unless
            // startLocation runs again.
            showLocationDialog();
            locationManager.removeUpdates(this);
        }
    }

    public final void requestData(boolean isRefresh) {
        // A new map is built for each call, so only page carries state between requests; the page
        // size is 20.
        Map<String, Object> params = new HashMap<>(3);
        params.put("nameOrCode", searchEditText.getText().toString());
        if (isRefresh)
            page = 1;
        params.put("page", page);
        params.put("size", 20);
        ApiObserver subscriber = new ApiObserver<>(_mActivity, new StoreListSubscriber(this, isRefresh));
        CloudApi.instance().fetchQuickStoreOrders(subscriber, params);
        addDisposable(subscriber);
    }

    public final void handleResult(boolean isRefresh, List<OrderQuickCommonBean> data) {
        adapter.setKeyword(searchEditText.getText().toString());
        if (isRefresh) {
            refreshLayout.finishRefresh();
            if (data == null) return;
            adapter.setNewData(data);
        } else {
            refreshLayout.finishLoadMore();
            if (data == null) return;
            adapter.addData(data);
        }
        page++;
    }

    /*------------------------------------------------------------------------------------------*/

    public final void checkLocationPermission() {
        // If the permission is missing, startLocation is handed to the permission request as its
        // callback; otherwise location starts at once.
        if (!PermissionUtils.isGranted(new String[]{"LOCATION"})) {
            Permissions.requestLocation(this::startLocation);
        } else {
            startLocation();
        }
    }

    public final void showLocationDialog() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Arguments are the message, the button text and the button action; the last two are
        // passed as null.
        BasePopupView popupView = new CenterHintPopupView(_mActivity,
                "无法获取您的位置信息\n请尝试开启定位", "开启定位", () -> {
            // startActivity can throw when no activity handles the settings intent; the catch
            // shows a toast instead of letting the exception escape.
            try {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShort("无法找到您的定位设置\n请尝试手动开启");
            }
        }, null, null);
        // The popup is attached through the builder before show is called.
        builder.asCustom(popupView);
        popupView.show();
    }

    public final void startLocation() {
        // The existing manager is reused, so repeated calls share one instance.
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(_mActivity);
        }
        // Asks for an update every 5000 ms, with GPS allowed, at admin-area detail, the level that
        // supplies the city code onLocationChanged checks for.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(5000)
                .setAllowGPS(true)
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        // Callbacks arrive on the main looper, so onLocationChanged and onStatusUpdate can touch
        // views and show dialogs directly.
        locationManager.requestLocationUpdates(request, this, _mActivity.getMainLooper());
    }

    public static OrderQuickCommonAdapter getAdapter(OrderQuickStoreFragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchEditText(OrderQuickStoreFragment fragment) {
        return fragment.searchEditText;
    }

    public static ImageView getClearImage(OrderQuickStoreFragment fragment) {
        return fragment.clearImage;
    }

    public static void applyResult(OrderQuickStoreFragment fragment, boolean isRefresh, List<OrderQuickCommonBean> data) {
        fragment.handleResult(isRefresh, data);
    }

    public static void finishPage(OrderQuickStoreFragment fragment) {
        fragment.pop();
    }
}
