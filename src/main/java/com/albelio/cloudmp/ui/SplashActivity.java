/*
 * Chooses the startup route and runs it through network calls whose results come back through
 * observer objects. If the guide has not been seen, initData fetches guide adverts; if a token is
 * stored, it fetches tools; otherwise it sends message 0 to mHandler after 2 s. The static
 * wrappers let SplashHandler and the observers call back into instance methods. saveRoleAndMenu
 * stores the menus and roles as JSON maps and then sends message 0 again after 500 ms. onDestroy
 * clears both handlers' pending messages.
 */
package com.albelio.cloudmp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.RoleAndMenuEntity;

import com.albelio.cloudmp.base.BaseActivity;
import app.contract.DataListener;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.ui.listener.AdvertObserver;
import app.ui.listener.MineObserver;
import app.ui.listener.ResultObserver;
import app.ui.listener.RoleMenuObserver;
import app.ui.listener.SplashHandler;
import app.ui.listener.ToolsObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity implements DataListener {

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new SplashHandler(this);

    /**
     * Used only for the delayed guide launch, so its pending callback can be cleared on its own in
     * onDestroy.
     */
    private final Handler mGuideHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guide check comes first, so a stored token is not consulted until the guide has been
        // seen.
        if (!SpHelper.isGuide()) {
            goToGuidePage();
        } else {
            if (!StringUtils.isEmpty(SpHelper.getToken())) {
                goToMainPage();
            } else {
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        mGuideHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void goToLoginPage() {
        // Calls fetchMine, not a login screen; MineObserver handles the response. Unlike the guide
        // and tools calls, it uses the two-argument ApiObserver constructor.
        ApiObserver observer = new ApiObserver<>(this,
                new MineObserver(this));
        CloudApi.instance().fetchMine(observer);
        addSubscription(observer);
    }

    /**
     * 跳转到引导页面
     */
    public final void goToGuidePage() {
        ApiObserver observer = new ApiObserver<>(mActivity,
                new AdvertObserver(this), false);
        // "app-guide-page" is the key the adverts are fetched by.
        CloudApi.instance().fetchAdvertsByString(observer, "app-guide-page");
        addSubscription(observer);
    }

    public final void goToMainPage() {
        ApiObserver observer = new ApiObserver<>(mActivity,
                new ToolsObserver(this), false);
        CloudApi.instance().fetchTools(observer);
        addSubscription(observer);
    }

    public final void goToSelectPage() {
        ApiObserver observer = new ApiObserver<>(this,
                new RoleMenuObserver(this));
        CloudApi.instance().fetchRoleAndMenu(observer);
        addSubscription(observer);
    }

    public final void saveRoleAndMenu(RoleAndMenuEntity entity) {
        // The capacity of 1 is only a starting size, and the map grows as needed. Duplicate URIs
        // collapse into one key. A null entity or null list still stores an empty map, "{}".
        Map<String, Boolean> menuMap = new HashMap<>(1);
        if (entity != null && entity.getMenuList() != null) {
            for (RoleAndMenuEntity.MenuListEntity menuEntity : entity.getMenuList()) {
                menuMap.put(menuEntity.getUri(), true);
            }
        }
        SpHelper.setMenu(GsonUtils.toJson(menuMap));
        Map<String, Boolean> roleMap = new HashMap<>(1);
        if (entity != null && entity.getRoleList() != null) {
            for (RoleAndMenuEntity.RoleListEntity role : entity.getRoleList()) {
                roleMap.put(role.getName(), true);
            }
        }
        SpHelper.setRole(GsonUtils.toJson(roleMap));
        // Sent only after both maps have been stored, so whatever handles message 0 reads the new
        // menu and role data.
        mHandler.sendEmptyMessageDelayed(0, 500);
    }

    public final void openGuideAndFinish(ArrayList<String> imageUrls) {
        // This Handler is tied to the current thread's Looper and is cancelled if the activity
        // is destroyed within the 1 s delay.
        mGuideHandler.postDelayed(() -> {
            GuideActivity.start(mActivity, imageUrls);
            finish();
        }, 1000);
    }

    public final void loadUserData() {
        Map<String, Object> data = new HashMap<>(1);
        // Requires SpHelper.getUserInfo() to be non-null before this is called.
        data.put("userId", SpHelper.getUserInfo().getId());
        ApiObserver observer = new ApiObserver<>(mActivity,
                new ResultObserver(this), false);
        CloudApi.instance().updateLastLoginTime(observer, data);
    }

    /**
     * These static wrappers give SplashHandler and the observers access to the activity's instance
     * methods and fields.
     */
    public static Handler getHandler(SplashActivity activity) {
        return activity.mHandler;
    }

    public static void checkPermissionAndLogin(SplashActivity activity) {
        activity.goToSelectPage();
    }

    public static void loadLoginPage(SplashActivity activity) {
        activity.goToLoginPage();
    }

    public static void handleRoleAndMenu(SplashActivity activity, RoleAndMenuEntity entity) {
        activity.saveRoleAndMenu(entity);
    }

    public static void navigateToGuide(SplashActivity activity, ArrayList<String> imageUrls) {
        activity.openGuideAndFinish(imageUrls);
    }

    public static void loadUserInfo(SplashActivity activity) {
        activity.loadUserData();
    }

    public static Context getContext(SplashActivity activity) {
        return activity.mActivity;
    }
}
