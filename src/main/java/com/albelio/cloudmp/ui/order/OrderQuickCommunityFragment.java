/*
 * Lists communities matching a city, a search keyword and a category, pages them with
 * pull-to-refresh and load-more, and submits the one the user picks. On the first lazy init it
 * uses the company city saved in user info; if there is none, it starts location updates when
 * permission is granted, or else opens PickCityActivity with request code 1. A location fix and a
 * picked city both go through showCity, which keeps the full name as cityView's tag, and then
 * through autoRefresh, whose listener calls loadCommunities(true). CommunityListObserver and
 * CommunitySelectObserver are given this fragment, and the static methods at the end expose its
 * members to code that holds a fragment reference. onDataLoaded advances pageIndex, so each
 * load-more asks for the page after the last one received.
 */
package com.albelio.cloudmp.ui.order;

import android.Manifest;
import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.bean.OrderQuickCommunityBean;
import com.albelio.cloudmp.model.resp.CummunityEntity;
import com.albelio.cloudmp.ui.city.PickCityActivity;
import com.albelio.cloudmp.ui.order.adapter.OrderQuickCommonAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.order.callback.OrderQuickCommunityTextWatcher;
import app.order.callback.OrderQuickCommunityItemClickListener;
import app.order.callback.CommunityListObserver;
import app.order.callback.CommunitySelectObserver;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderQuickCommunityFragment extends BaseFragment implements TencentLocationListener {

    public SmartRefreshLayout refreshLayout;
    public EditText searchEdit;
    public ImageView clearButton;
    public TextView cityView;
    public RecyclerView recyclerView;

    /**
     * Rows shown in the list; onDataLoaded replaces them on refresh and appends to them on
     * load-more.
     */
    public OrderQuickCommonAdapter adapter;

    /**
     * Stays 0.0 until a usable location fix arrives; loadCommunities leaves lat and lng out of the
     * request while they are 0.0.
     */
    public double latitude;
    public double longitude;
    public TencentLocationManager locationManager;

    /**
     * Label of the last clicked category RadioButton, sent as "categorys"; empty until one is
     * clicked.
     */
    public String category = "";

    /**
     * Page to request next: reset to 1 on refresh and incremented after each non-null result, so
     * it is 2 once the first page of 20 has arrived.
     */
    public int pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_quick_community;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    public void initBar(View rootView, @Nullable Bundle savedInstanceState) {
        // back button
        rootView.findViewById(2131297598).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            handleBack();
        });

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        searchEdit = rootView.findViewById(R.id.search_edit);
        clearButton = rootView.findViewById(R.id.clear_button);
        cityView = rootView.findViewById(R.id.city_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        cityView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Request code 1 is the only one onActivityResult handles; it reads the picked city
            // from the "name" extra.
            startActivityForResult(new Intent(_mActivity, PickCityActivity.class), 1);
        });
        // All seven category views share one handler, which changes the filter only when the
        // clicked view is a RadioButton.
        rootView.findViewById(R.id.iv_all).setOnClickListener(this::onCategoryClick);
        rootView.findViewById(R.id.iv_cpo).setOnClickListener(this::onCategoryClick);
        rootView.findViewById(R.id.iv_cpa).setOnClickListener(this::onCategoryClick);
        rootView.findViewById(R.id.iv_jxs).setOnClickListener(this::onCategoryClick);
        rootView.findViewById(R.id.iv_df).setOnClickListener(this::onCategoryClick);
        rootView.findViewById(R.id.iv_xdxkz).setOnClickListener(this::onCategoryClick);
        rootView.findViewById(R.id.iv_jtwyglf).setOnClickListener(this::onCategoryClick);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        String cityName = SpHelper.getUserInfo().getCompanyCityName();
        showCity(cityName);
        // With no saved city, the city must come from a location fix or from the picker before the
        // list can load.
        if (StringUtils.isEmpty(cityName)) {
            checkLocationPermission();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    public final void onCategoryClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (v instanceof RadioButton) {
            // The button's visible label becomes the filter value, and the list reloads from page
            // 1 without waiting for the refresh animation.
            category = ((RadioButton) v).getText().toString();
            loadCommunities(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Both pull-to-refresh and every autoRefresh() call end up here, so each full reload
        // restarts at page 1.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            loadCommunities(true);
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            loadCommunities(false);
        });
        clearButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            searchEdit.setText("");
        });
        // The watcher is given this fragment; getSearchEdit and getClearButton below expose the
        // views it may need.
        searchEdit.addTextChangedListener(new OrderQuickCommunityTextWatcher(this));
        // Returning true consumes every editor action, not only search; only the search action
        // triggers a reload.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshLayout.autoRefresh();
            }
            return true;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new OrderQuickCommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OrderQuickCommunityItemClickListener(this));
    }

    /**
     * Shows at most four characters followed by "...", so a six-character name shows its first
     * four plus "...". The tag always keeps the full name, null or empty included, because
     * loadCommunities sends the tag as cityName.
     */
    public final void showCity(String cityName) {
        if (!StringUtils.isEmpty(cityName)) {
            if (cityName.length() <= 4) {
                cityView.setText(cityName);
            } else {
                cityView.setText(cityName.substring(0, 4) + "...");
            }
        } else {
            cityView.setText("");
        }
        cityView.setTag(cityName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return from the picker replaces the city and reloads; latitude and
        // longitude keep any earlier fix and are still sent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String cityName = data.getStringExtra("name");
            showCity(cityName);
            refreshLayout.autoRefresh();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Updates never start when a city was saved or permission was missing, so the manager can
        // still be null here.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    @Instrumented
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        VdsAgent.onLocationChanged(this, tencentLocation, error, reason);
        // Fixes without a city code are ignored and updates keep arriving every five seconds; the
        // first fix that has one records the coordinates, shows the city, reloads and stops
        // further updates.
        if (error == TencentLocation.ERROR_OK && tencentLocation != null) {
            if (!StringUtils.isEmpty(tencentLocation.getCityCode())) {
                latitude = tencentLocation.getLatitude();
                longitude = tencentLocation.getLongitude();
                showCity(tencentLocation.getCity());
                refreshLayout.autoRefresh();
                locationManager.removeUpdates(this);
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        // When the GPS provider reports status 0, the user is shown the location hint popup and
        // updates stop.
        if (name.equals(TencentLocation.GPS_PROVIDER)) {
            if (status == 0) {
                showLocationDisabledHint();
                locationManager.removeUpdates(this);
            }
        }
    }

    public final void checkLocationPermission() {
        // Both fine and coarse location must already be granted; otherwise the user picks the city
        // by hand, using the same request code 1.
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocationUpdates();
        } else {
            startActivityForResult(new Intent(_mActivity, PickCityActivity.class), 1);
        }
    }

    public final void showLocationDisabledHint() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView popupView = new CenterHintPopupView(_mActivity,
                "\u65e0\u6cd5\u83b7\u53d6\u60a8\u7684\u4f4d\u7f6e\u4fe1\u606f\n\u8bf7\u5c1d\u8bd5\u5f00\u542f\u5b9a\u4f4d",
                "\u5f00\u542f\u5b9a\u4f4d",
                () -> {
                    try {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    } catch (Exception e) {
                        ToastUtils.showShort("\u65e0\u6cd5\u627e\u5230\u60a8\u7684\u5b9a\u4f4d\u8bbe\u7f6e\n\u8bf7\u5c1d\u8bd5\u624b\u52a8\u5f00\u542f");
                    }
                },
                null, null);
        builder.asCustom(popupView);
        popupView.show();
    }

    public final void startLocationUpdates() {
        // The manager is created once and reused, so a repeated call registers this listener again
        // on the same instance.
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(_mActivity);
        }
        TencentLocationRequest locationRequest = TencentLocationRequest.create()
                .setInterval(5 * 1000)
                .setAllowGPS(true)
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        // Callbacks arrive on the activity's main looper, so onLocationChanged can update views
        // and start a refresh directly.
        locationManager.requestLocationUpdates(locationRequest,
                this, _mActivity.getMainLooper());
    }

    public final void loadCommunities(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        Map<String, Object> params = new HashMap<>(4);
        // The tag holds the full city name, not the shortened text shown in cityView.
        params.put("cityName", cityView.getTag());
        params.put("keyWord", searchEdit.getText().toString());
        // A coordinate of exactly 0.0 counts as no fix and is omitted.
        if (0.0D != latitude) {
            params.put("lat", latitude);
        }
        if (0.0D != longitude) {
            params.put("lng", longitude);
        }
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("categorys", category);

        // CommunityListObserver is given this fragment and the refresh flag; the observer is also
        // passed to addDisposable.
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new CommunityListObserver(this, refresh));
        CloudApi.instance().fetchQuickCommunityOrders(observer, params);
        addDisposable(observer);
    }

    /**
     * Sets the adapter's keyword to the current search text before rows change. The refresh or
     * load-more indicator is finished even when the result is null, but a null list leaves the
     * rows and pageIndex unchanged, so the same page is requested again. Example: a refresh
     * receives page 1, pageIndex becomes 2, and the next load-more requests page 2 and appends it.
     */
    public final void onDataLoaded(boolean refresh, List<OrderQuickCommonBean> commonBeans) {
        adapter.setKeyword(searchEdit.getText().toString());
        if (refresh) {
            refreshLayout.finishRefresh();
            if (commonBeans == null) return;
            adapter.setNewData(commonBeans);
        } else {
            refreshLayout.finishLoadMore();
            if (commonBeans == null) return;
            adapter.addData(commonBeans);
        }
        pageIndex++;
    }

    public final void submitCommunity(OrderQuickCommunityBean data) {
        // The area code is turned into text so its leading digits can be cut off.
        String adCode = String.valueOf(data.getAdInfo().getAdcode());

        // province, city and county ids are derived from the prefixes of the area code
        CummunityEntity entity = new CummunityEntity();
        entity.setName(data.getTitle());
        entity.setAddress(data.getAddress());
        // For a six-digit code such as 110105 this gives province 110000000000, city 110100000000
        // and county 110105000000, each twelve characters long.
        entity.setProviceId(adCode.substring(0, 2) + "0000000000");
        entity.setProviceName(data.getAdInfo().getProvince());
        entity.setCityId(adCode.substring(0, 4) + "00000000");
        entity.setCityName(data.getAdInfo().getCity());
        entity.setCountyId(adCode + "000000");
        entity.setCountyName(data.getAdInfo().getDistrict());
        entity.setLatitude(data.getLocation().getLat());
        entity.setLongitude(data.getLocation().getLng());

        // CommunitySelectObserver is given both this fragment and the chosen item.
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new CommunitySelectObserver(this, data));
        CloudApi.instance().submitCummunity(observer, entity);
        addDisposable(observer);
    }

    /**
     * Static accessors that expose the adapter, search box and clear button to code holding a
     * fragment reference.
     */
    public static OrderQuickCommonAdapter getAdapter(OrderQuickCommunityFragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchEdit(OrderQuickCommunityFragment fragment) {
        return fragment.searchEdit;
    }

    public static ImageView getClearButton(OrderQuickCommunityFragment fragment) {
        return fragment.clearButton;
    }

    /**
     * Static forwards to the instance methods, so a callback holding the fragment can deliver
     * results, submit a choice or close the page.
     */
    public static void onDataLoaded(OrderQuickCommunityFragment fragment, boolean refresh, List<OrderQuickCommonBean> commonBeans) {
        fragment.onDataLoaded(refresh, commonBeans);
    }

    public static void submitCommunity(OrderQuickCommunityFragment fragment, OrderQuickCommunityBean data) {
        fragment.submitCommunity(data);
    }

    public static void finishPage(OrderQuickCommunityFragment fragment) {
        fragment.pop();
    }
}
