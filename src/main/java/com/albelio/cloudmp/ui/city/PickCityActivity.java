/*
 * Lets the user pick a city and returns it to the caller through setResult with a "name" extra
 * and, for list taps, an "id" area code. initView builds an indexed city list under two header
 * groups: an empty common-city group and a one-entry location placeholder. initData then starts
 * the two city requests and the location flow. A Tencent location fix rewrites that placeholder in
 * place, while a GPS status report that arrives before any fix shows a hint popup instead. The
 * SearchFragment starts hidden, and back presses hide it again while it is showing; EventBus
 * registration in initView is paired with unregistering in onDestroy.
 */
package com.albelio.cloudmp.ui.city;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CityEntity;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupStatus;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.cloudmp.base.BaseActivity;
import app.model.Permissions;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.city.adapter.CityAdapter;
import app.city.adapter.HotCityGroupAdapter;
import app.city.adapter.CityGroupAdapter;
import app.city.listener.CityListObserver;
import app.city.listener.CityNameObserver;
import app.city.listener.CitySearchWatcher;
import app.image.TextViewUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PickCityActivity extends BaseActivity implements TencentLocationListener {

    public IndexableLayout indexableLayout;
    public SearchFragment searchFragment;
    public EditText searchInput;

    // 城市
    public CityAdapter cityAdapter;
    public List<CityEntity> cities;
    public CityGroupAdapter locationAdapter;
    /**
     * Holds exactly one entry, created by createLocatingPlaceholder; onLocationChanged and
     * onStatusUpdate read and change index 0 in place, so the list must not be emptied or replaced
     * without also rebuilding locationAdapter, which was built on it.
     */
    public List<CityEntity> locationCities;
    public List<List<String>> commonCities;
    public HotCityGroupAdapter commonAdapter;
    /**
     * Created lazily by startLocationUpdates, so it stays null if location updates never start;
     * onDestroy checks for that.
     */
    public TencentLocationManager locationManager;
    /**
     * Built once by showLocationHint and reused on every later call.
     */
    public CenterHintPopupView hintPopup;

    /**
     * Delivered through EventBus only while the activity is registered, between initView and
     * onDestroy; it returns just the name, with no "id" extra, unlike selectCity.
     */
    @Subscriber(tag = "tag_pick_city")
    private void setPickCity(String name) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackClick() {
        // While the search results are showing, back clears the query and hides the fragment
        // instead of leaving the screen.
        if (!searchFragment.isHidden()) {
            searchInput.setText("");
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        } else {
            super.onBackClick();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_city;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both requests go to addSubscription, so they are tied to this screen's lifetime.
        subscribeCityData();
        subscribeLocationData();
        checkLocationPermission();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; setPickCity receives events only between
        // those two calls.
        EventBus.getDefault().register(this);

        setTitle("城市选择");
        ImmersionBar.setTitleBar(this, new View[]{findViewById(2131297534)});

        searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment_city);
        indexableLayout = findViewById(R.id.indexable_layout);

        searchInput = findViewById(R.id.content);
        TextViewUtils.setTextSizeAll(16, new View[]{searchInput});

        indexableLayout.setLayoutManager(new LinearLayoutManager(PickCityActivity.this));
        indexableLayout.setCompareMode(0);
        // Pinyin.init sets global state, so the city dictionary applies to every later Pinyin
        // conversion in the process, not only on this screen.
        Pinyin.Config config = Pinyin.newConfig();
        config.with(CnCityDict.getInstance(this));
        Pinyin.init(config);

        cityAdapter = new CityAdapter(PickCityActivity.this);
        indexableLayout.setAdapter(cityAdapter);
        indexableLayout.setOverlayStyle_Center();

        // Item taps go through selectCity; title taps only show a toast with the title and its
        // position.
        cityAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> selectCity(entity));
        cityAdapter.setOnItemTitleClickListener((view, position, title) -> ToastUtils.showShort("选中:" + title + "  当前位置:" + position));

        // The common group holds one empty inner list, so that header starts with no cities in it.
        commonCities = createCommonCityGroups();
        commonAdapter = new HotCityGroupAdapter(this, "常", null, commonCities);
        indexableLayout.addHeaderAdapter(commonAdapter);
        //定位占位
        locationCities = createLocatingPlaceholder();
        // The location adapter shares this list, so onLocationChanged can edit the entry and then
        // redraw it with locationAdapter.notifyDataSetChanged.
        locationAdapter = new CityGroupAdapter(cityAdapter, "定", null, locationCities);
        indexableLayout.addHeaderAdapter(locationAdapter);

        setupSearch();
    }

    public final void selectCity(CityEntity entity) {
        Intent intent = new Intent();
        String areaCNs;
        // Entries renamed by onLocationChanged carry the "定位城市：" prefix, so the bare city kept in
        // areaCNs is returned instead; e.g. the name "定位城市：X" gives "X".
        if (entity.getName().contains("定位城市")) {
            areaCNs = entity.getAreaCNs();
        } else {
            areaCNs = entity.getName();
        }
        intent.putExtra("name", areaCNs);
        intent.putExtra("id", entity.getAreaCode());
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void subscribeCityData() {
        ApiObserver observer = new ApiObserver<>(mActivity, new CityListObserver(this));
        CloudApi.instance().fetchCities(observer);
        addSubscription(observer);
    }

    public final void subscribeLocationData() {
        ApiObserver observer = new ApiObserver<>(mActivity, new CityNameObserver(this));
        CloudApi.instance().fetchDecOrderCities(observer);
        addSubscription(observer);
    }

    public final void setupSearch() {
        // The fragment starts hidden, which is what onBackClick checks to decide between clearing
        // the search and leaving.
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();

        searchInput.addTextChangedListener(new CitySearchWatcher(this));
    }

    @Override
    public void onDestroy() {
        // Null when location was never started; otherwise updates are removed so this listener is
        // not called after the activity is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        VdsAgent.onLocationChanged(this, tencentLocation, error, reason);
        // Only a fix with no error and a non-empty city code is used; other fixes are ignored and
        // updates keep running until one succeeds or onStatusUpdate stops them.
        if (error == TencentLocation.ERROR_OK && tencentLocation != null && !StringUtils.isEmpty(tencentLocation.getCityCode())) {
            locationCities.get(0).setName("定位城市：" + tencentLocation.getCity());
            locationCities.get(0).setAreaCNs(tencentLocation.getCity());
            // The area code keeps the first four characters of the city code and pads with eight
            // zeros, e.g. "440300" becomes "4403" + "00000000" = "440300000000"; substring needs a
            // code of at least four characters.
            locationCities.get(0).setAreaCode(tencentLocation.getCityCode().substring(0, 4) + "00000000");
            locationAdapter.notifyDataSetChanged();
            // Updates stop after the first usable fix, so the entry is written once.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        // A "gps" status of 0 arriving while the entry still reads "定位中" means no usable fix has
        // been written yet; the hint is shown and updates stop, so the placeholder stays.
        if (name.equals("gps") && status == 0) {
            if (locationCities.get(0).getName().contains("定位中")) {
                showLocationHint();
                locationManager.removeUpdates(this);
            }
        }
    }

    /**
     * Returns a one-element list whose entry onLocationChanged later overwrites at index 0.
     */
    public final List<CityEntity> createLocatingPlaceholder() {
        List<CityEntity> data = new ArrayList<>();
        data.add(new CityEntity("定位中..."));
        return data;
    }

    public final List<List<String>> createCommonCityGroups() {
        List<List<String>> data = new ArrayList<>();
        List<String> group = new ArrayList<>();
        data.add(group);
        return data;
    }

    public final void checkLocationPermission() {
        // When permission is missing, updates start only from the callback given to
        // Permissions.requestLocation; if it never runs, locationManager stays null.
        if (PermissionUtils.isGranted(new String[]{"LOCATION"})) {
            startLocationUpdates();
        } else {
            Permissions.requestLocation(
                    this::startLocationUpdates
            );
        }
    }

    public final void showLocationHint() {
        // The popup is built once; asCustom attaches the view to the builder, and later calls
        // reuse hintPopup.
        if (hintPopup == null) {
            com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(this);
            CenterHintPopupView view = new CenterHintPopupView(this,
                    "无法获取您的位置信息\n请尝试开启定位",
                    "开启定位", () -> {
                // startActivity throws when no activity handles the location settings action; the
                // toast is shown in that case instead.
                try {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (Exception e) {
                    ToastUtils.showShort("无法找到您的定位设置\n请尝试手动开启");
                }
            }, null, null);
            popupBuilder.asCustom(view);
            hintPopup = view;
        }
        // Showing only when dismissed or dismissing keeps repeated status reports from reopening a
        // popup that is already visible.
        if (hintPopup.popupStatus.equals(PopupStatus.Dismiss) || hintPopup.popupStatus.equals(PopupStatus.Dismissing)) {
            hintPopup.show();
        }
    }

    public final void startLocationUpdates() {
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(this);
        }
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(5000)
                .setAllowGPS(true)
                .setRequestLevel(3);
        // Callbacks run on the main looper, so onLocationChanged and onStatusUpdate can touch the
        // list and adapters directly; a repeated call reuses the same manager.
        locationManager.requestLocationUpdates(request, this, getMainLooper());
    }

    /** Redraws the city list, whose letter index follows its data. */
    public void initLetterIndex() {
        cityAdapter.notifyDataSetChanged();
    }
}
