/*
 * Builds the "mine" tab, which shows the signed-in user's avatar, name, station and department and
 * routes each menu row to another screen. Profile data comes from fetchMine on the first lazy
 * init, with a progress dialog, and on pull-to-refresh, without one. The static methods at the
 * end, such as setMineInfo and refreshProfile, let the response callback store the data in
 * mineInfo and redraw. refreshProfileViews also writes the portrait and name back into the user
 * info kept by SpHelper. Logout passes through a confirmation popup and then a server call handled
 * by LogoutCallback.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.MainFragment;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.login.ChangePwdFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.mine.callback.MineInfoCallback;
import app.mine.callback.LogoutCallback;
import app.image.ImageLoader;
import app.image.CacheManager;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Objects;
import android.app.Activity;

/**
 * 我的主界面
 */
public class MineFragment extends BaseBarFragment implements DataListener, View.OnClickListener {
    public ImageView avatarView;
    public TextView stationText;
    public TextView nameText;
    public TextView departmentText;
    public SmartRefreshLayout refreshLayout;

    /**
     * Stays null until a response is stored through setMineInfo. onSupportVisible and
     * refreshProfileViews do nothing while it is null.
     */
    public MineResp mineInfo;

    /**
     * Sends the token saved in SpHelper. The result is handled by LogoutCallback, which receives
     * this fragment.
     */
    public final void requestLogout() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new LogoutCallback(this));
        CloudApi.instance().logout(observer, SpHelper.getToken());
        addDisposable(observer);
    }

    /**
     * requestLogout is passed to the popup as the action for the "退出登录" button, so no request is
     * made until the popup invokes it. The last two arguments are null.
     */
    public final void showLogoutDialog() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView hintPopup = new CenterHintPopupView(_mActivity, "确定要退出登录吗？", "退出登录",
                this::requestLogout, null, null);
        builder.asCustom(hintPopup);
        hintPopup.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        setTitle(getString(R.string.bottom_nav_title_mine));
        avatarView = view.findViewById(R.id.avatar_iv);
        stationText = view.findViewById(R.id.tv_station);
        nameText = view.findViewById(R.id.tv_name);
        departmentText = view.findViewById(R.id.tv_department);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        avatarView.setOnClickListener(this);
        stationText.setOnClickListener(this);
        nameText.setOnClickListener(this);
        departmentText.setOnClickListener(this);
        view.findViewById(R.id.line_tools).setOnClickListener(this);
        view.findViewById(R.id.line_home_layout).setOnClickListener(this);
        view.findViewById(R.id.line_print).setOnClickListener(this);
        view.findViewById(R.id.line_feedback).setOnClickListener(this);
        view.findViewById(R.id.line_change_pwd).setOnClickListener(this);
        view.findViewById(R.id.line_logout).setOnClickListener(this);
        view.findViewById(R.id.line_clean_cache).setOnClickListener(this);
        view.findViewById(R.id.line_about).setOnClickListener(this);
        view.findViewById(R.id.line_font_size).setOnClickListener(this);

        // Only pull-to-refresh is enabled. A refresh reloads with isShowDialog false, so no dialog
        // appears on top of the refresh header.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadUserInfo(false));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load shows a progress dialog.
        loadUserInfo(true);
    }

    /**
     * isShowDialog is passed straight to ApiObserver, which decides whether a dialog is shown
     * during the request.
     */
    public final void loadUserInfo(boolean isShowDialog) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new MineInfoCallback(this), isShowDialog);
        CloudApi.instance().fetchMine(observer);
        addDisposable(observer);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    /**
     * Picks up an avatar changed on another screen and saved through SpHelper. It applies the
     * avatar to mineInfo, reloads the image and then clears the saved value, so each change is
     * applied once. If mineInfo is still null, the saved value stays in SpHelper until a later
     * visit after the profile has loaded.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(mineInfo != null) {
            String avatar = SpHelper.getAvatarChange();
            if(!StringUtils.isEmpty(avatar)) {
                mineInfo.setPortrait(avatar);
                ImageLoader.loadImage(_mActivity, mineInfo.getPortrait(), R.drawable.ic_default_portrait, R.drawable.ic_default_portrait, avatarView, false);
                SpHelper.setAvatarChange(null);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The avatar and the three profile texts share one case. All four open the personal
            // detail screen with mineInfo serialized to JSON as the extra.
            case R.id.avatar_iv:
            case R.id.tv_station:
            case R.id.tv_name:
            case R.id.tv_department:
                RouterActivity.startFragmentWithExtra(_mActivity, "PersonalDetailFragment", "", false, GsonUtils.toJson(mineInfo));
                break;
            case R.id.line_home_layout:
                RouterActivity.startFragment(_mActivity, "HomeLayoutFragment");
                break;
            // Password change is started through the parent fragment, which is cast to
            // MainFragment. requireNonNull throws if this fragment has no parent.
            case R.id.line_change_pwd:
                ((MainFragment) Objects.requireNonNull(getParentFragment())).startFragment(new ChangePwdFragment());
                break;
            case R.id.line_print:
                RouterActivity.startFragmentWithFlag(_mActivity, "PrintSettingsFragment", null, true);
                break;
            case R.id.line_feedback:
                RouterActivity.startFragment(_mActivity, "FeedBackListFragment");
                break;
            case R.id.line_clean_cache:
                String cacheSize = "" + CacheManager.getInstance().getCacheSize(_mActivity);
                CacheManager.getInstance().clearCache(_mActivity);
                // The size is read before clearing, so the message shows what was freed.
                ToastUtils.showShort("缓存已清除" + cacheSize + ",请安心使用");
                break;
            case R.id.line_logout:
                showLogoutDialog();
                break;
            case R.id.line_tools:
                RouterActivity.startFragment(_mActivity, "ToolsFragment");
                break;
            case R.id.line_font_size:
                RouterActivity.startFragment(_mActivity, "FontSizeSettingFragment");
                break;
            case R.id.line_about:
                RouterActivity.startFragment(_mActivity, "AboutFragment");
                break;
            // Clicks on any other view are ignored.
            default:
        }
    }

    /**
     * Redraws the profile from mineInfo. The avatar uses the default portrait for both the
     * placeholder and the error image. Portrait and name are copied into the user info stored by
     * SpHelper, so later readers of getUserInfo see the updated values; the three text views are
     * then filled.
     */
    public final void refreshProfileViews() {
        if(mineInfo == null) {
            return;
        }
        ImageLoader.loadImage(_mActivity, mineInfo.getPortrait(), R.drawable.ic_default_portrait, R.drawable.ic_default_portrait, avatarView, false);
        MineResp resp = SpHelper.getUserInfo();
        resp.setPortrait(mineInfo.getPortrait());
        resp.setName(mineInfo.getName());
        SpHelper.setUserInfo(resp);
        nameText.setText(mineInfo.getName());
        stationText.setText(mineInfo.getStationName());
        departmentText.setText(mineInfo.getDepartmentName());
    }

    public static Activity getHostActivity(MineFragment fragment) {
        return fragment._mActivity;
    }

    public static SmartRefreshLayout getRefreshLayout(MineFragment fragment) {
        return fragment.refreshLayout;
    }

    public static void logout(MineFragment fragment) {
        fragment.requestLogout();
    }

    public static void refreshProfile(MineFragment fragment) {
        fragment.refreshProfileViews();
    }

    public static void setMineInfo(MineFragment fragment, MineResp mineInfo) {
        fragment.mineInfo = mineInfo;
    }
}
