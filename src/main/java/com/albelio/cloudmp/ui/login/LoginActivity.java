/*
 * Runs the sequence that follows a successful login. onLoginSuccess stores the access token and
 * fetches the profile, fetchRoleMenu requests the roles and menus, and saveRoleAndMenu stores both
 * as JSON maps. Only when toHome is true does it open MainActivity and finish this screen. The
 * static helpers let the callback classes call these steps and reach mActivity.
 */
package com.albelio.cloudmp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseActivity;
import com.albelio.cloudmp.model.resp.LoginResp;
import com.albelio.cloudmp.model.resp.RoleAndMenuEntity;
import com.albelio.cloudmp.ui.MainActivity;
import com.blankj.utilcode.util.GsonUtils;

import app.login.callbacks.LoginMineObserver;
import app.login.callbacks.RoleMenuObserver;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页: hosts the SMS-code, password and forgotten-password pages. After a login the profile
 * and the role menu are fetched, then the main screen opens.
 */
public class LoginActivity extends BaseActivity {

    public static void navigateToHome(LoginActivity activity) {
        activity.fetchRoleMenu();
    }

    public static void handleRoleMenu(LoginActivity activity, RoleAndMenuEntity entity, boolean toHome) {
        activity.saveRoleAndMenu(entity, toHome);
    }

    public static Context getContext(LoginActivity activity) {
        return activity.mActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager still holds the code-login page, so it is loaded
        // only when absent to avoid a second copy.
        if (findFragment(CodeLoginFragment.class) == null) {
            loadRootFragment(R.id.fl_login_container, new CodeLoginFragment());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * The access token is stored first so that the profile request is sent with it; the profile
     * callback then saves the user and both tokens.
     */
    public void onLoginSuccess(LoginResp resp) {
        SpHelper.setToken(resp.getAccessToken());
        ApiObserver observer = new ApiObserver<>(this, new LoginMineObserver(this, resp));
        CloudApi.instance().fetchMine(observer);
        // The observer is registered with addSubscription once the request has been started.
        addSubscription(observer);
    }

    public final void fetchRoleMenu() {
        ApiObserver observer = new ApiObserver<>(this, new RoleMenuObserver(this));
        CloudApi.instance().fetchRoleAndMenu(observer);
        addSubscription(observer);
    }

    public final void saveRoleAndMenu(RoleAndMenuEntity entity, boolean toHome) {
        // Both maps use the menu URI or role name as key and true as value, so a reader only needs
        // to test for a key; duplicate names collapse into one entry.
        Map<String, Boolean> menuMap = new HashMap<>(1);
        if (entity != null && entity.getMenuList() != null) {
            for (RoleAndMenuEntity.MenuListEntity menuEntity : entity.getMenuList()) {
                menuMap.put(menuEntity.getUri(), true);
            }
        }
        // With a null entity or a null menu list the map stays empty and Gson writes "{}", so an
        // empty menu is still stored.
        SpHelper.setMenu(GsonUtils.toJson(menuMap));
        Map<String, Boolean> roleMap = new HashMap<>(1);
        if (entity != null && entity.getRoleList() != null) {
            for (RoleAndMenuEntity.RoleListEntity role : entity.getRoleList()) {
                roleMap.put(role.getName(), true);
            }
        }
        SpHelper.setRole(GsonUtils.toJson(roleMap));
        // When toHome is false the stored menus and roles are refreshed and this screen stays
        // open.
        if (toHome) {
            startActivity(new Intent(mActivity, MainActivity.class));
            finish();
        }
    }
}
