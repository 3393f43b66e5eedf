/*
 * Main screen with a five-tab bottom bar, where each tab is backed by a child fragment kept in
 * fragments in the same order as the tabs: home, clues, marketing, report and mine. initBar builds
 * the tabs, and initData attaches TabSelectListener and either creates and loads all five children
 * or takes back the restored ones. Back presses ask for a second press within two seconds before
 * finishing the activity. MainActivity uses showHomeTab and selectClueTab to switch tabs from new
 * intents.
 */
package com.albelio.cloudmp.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import app.contract.DataListener;
import app.ui.listener.TabSelectListener;
import com.albelio.cloudmp.ui.clue.ClueFragment;
import com.albelio.cloudmp.ui.clue.ClueMineFragment;
import com.albelio.cloudmp.ui.home.HomeFragment;
import com.albelio.cloudmp.ui.marketing.MarketingActivityFragment;
import com.albelio.cloudmp.ui.mine.MineFragment;
import com.albelio.cloudmp.ui.report.ReportFragment;
import com.albelio.cloudmp.widget.BottomBar;
import com.albelio.cloudmp.widget.BottomBarTab;
import com.growingio.android.sdk.autoburry.VdsAgent;

import me.yokeyword.fragmentation.SupportFragment;

public class MainFragment extends BaseFragment implements DataListener {

    /* 再点一次退出程序时间设置 */
    private static final int WAIT_TIME = 2000;
    /**
     * Time of the previous back press in milliseconds. Starting at 0 means the first press always
     * shows the toast, since the current time minus 0 is far above 2000.
     */
    public long lastBackPressTime = 0;
    public BottomBar bottomBar;
    /**
     * Slot i holds the fragment for bottom-bar position i.
     */
    public SupportFragment[] fragments = new SupportFragment[5];

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initBar(View rootView, @NonNull Bundle savedInstanceState) {
        bottomBar = rootView.findViewById(R.id.bottomBar);
        // The order of addItem fixes the position indices used by setCurrentItem and by the
        // fragments array.
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.home_03, R.drawable.home_03_1, getString(R.string.tab_special)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.home_05, R.drawable.home_05_1, getString(R.string.tab_clues)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.home_06, R.drawable.home_06_1, getString(R.string.tab_market)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.home_08, R.drawable.home_08_1, getString(R.string.tab_my)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.home_10, R.drawable.home_10_1, getString(R.string.accountTab_mine)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // TabSelectListener gets this fragment, which exposes switchFragment, startFragment and
        // getFragments for its use.
        bottomBar.setOnTabSelectedListener(new TabSelectListener(this));

        SupportFragment homeFragment = findChildFragment(HomeFragment.class);
        // A found HomeFragment means the children were restored with saved state, so the existing
        // instances are reused instead of adding a second set.
        if (homeFragment == null) {
            fragments[0] = new HomeFragment();
            fragments[1] = new ClueFragment();
            fragments[2] = new MarketingActivityFragment();
            fragments[3] = new ReportFragment();
            fragments[4] = new MineFragment();
            // Index 0 makes the home fragment visible and loads the other four hidden.
            loadMultipleRootFragment(R.id.fl_container, 0, fragments[0], fragments[1], fragments[2], fragments[3], fragments[4]);
        } else {
            fragments[0] = homeFragment;
            fragments[1] = findChildFragment(ClueFragment.class);
            fragments[2] = findChildFragment(MarketingActivityFragment.class);
            fragments[3] = findChildFragment(ReportFragment.class);
            fragments[4] = findChildFragment(MineFragment.class);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        long currentTime = System.currentTimeMillis();
        // A press at 10000 ms stores the time and shows the toast. A press at 11500 ms gives 1500
        // < 2000 and finishes. A press at 12500 ms instead gives 2500, so it only shows the toast
        // again.
        if ((currentTime - lastBackPressTime) < WAIT_TIME) {
            _mActivity.finish();
        } else {
            lastBackPressTime = currentTime;
            Toast toast = Toast.makeText(_mActivity, R.string.press_again_exit, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
        // Always true, so the activity never handles back itself while this fragment is on screen.
        return true;
    }

    public void selectClueTab(int id) {
        // Switches to the clue tab even when no filter can be applied.
        bottomBar.setCurrentItem(1);
        if (fragments[1] != null) {
            ClueMineFragment clueMineFragment = fragments[1].findChildFragment(ClueMineFragment.class);
            if (clueMineFragment == null) {
                return;
            }
            // The filter is applied only for positive ids, so the default -1 from MainActivity
            // just shows the tab.
            if (id > 0) {
                clueMineFragment.applyActivityFilter(id);
            }
        }
    }

    public void showHomeTab() {
        bottomBar.setCurrentItem(0);
    }

    /**
     * Returns the live array itself, so any change to it changes this fragment's state.
     */
    public static SupportFragment[] getFragments(MainFragment fragment) {
        return fragment.fragments;
    }

    public void switchFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        showHideFragment(showFragment, hideFragment);
    }

    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }
}
