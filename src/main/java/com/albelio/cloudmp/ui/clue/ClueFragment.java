/*
 * Hosts the clue section as up to three child pages chosen from menu flags. "My clues" always
 * appears, the open-sea page appears when its flag is on, and the store-visitor page appears when
 * either shop flag is on. With one page it shows that page under the app bar title, and with more
 * it shows a segment tab bar. ClueTabSelectListener handles tab switches through the static
 * accessors on fragments and selectedTab.
 */
package com.albelio.cloudmp.ui.clue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;

import app.contract.DataListener;
import app.model.SpHelper;
import app.clue.listener.ClueTabSelectListener;

import me.yokeyword.fragmentation.ISupportFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 线索
 */
public class ClueFragment extends BaseBarFragment implements DataListener {
    public SegmentTabLayout tabLayout;
    public List<SupportFragment> fragments = new ArrayList<>();
    public int selectedTab;

    public FrameLayout containerLayout;
    public AppBarLayout appBar;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_clue;
    }

    @Override
    public int getTitleBarId() {
        // Uses the same three flags as initData: if any extra page exists, the tab container acts
        // as the title bar; otherwise the plain title bar does.
        return SpHelper.getMenu().isOpensea_cule()||SpHelper.getMenu().isAccess_shop_self()||SpHelper.getMenu().isAccess_shop_store()?R.id.cl_layout:R.id.title_bar;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        // Existing children are looked up first, so instances already attached are reused instead
        // of created again.
        SupportFragment oneFragment = findChildFragment(ClueMineFragment.class);
        SupportFragment towFragment = findChildFragment(CluePublicFragment.class);
        SupportFragment threeFragment = findChildFragment(ClueReportFragment.class);

        if (oneFragment == null) {
            fragments.add(new ClueMineFragment());
        } else {
            fragments.add(oneFragment);
        }
        titles.add("我的线索");
        // Example: with open-sea on and both shop flags off, there are two pages titled 我的线索 and
        // 公海线索, and the two-tab branch below runs.
        if(SpHelper.getMenu().isOpensea_cule()){
            if (towFragment == null) {
                fragments.add(new CluePublicFragment());
            } else {
                fragments.add(towFragment);
            }
            titles.add("公海线索");
        }
        if (SpHelper.getMenu().isAccess_shop_self()||SpHelper.getMenu().isAccess_shop_store()) {
            if (threeFragment == null) {
                fragments.add(new ClueReportFragment());
            } else {
                fragments.add(threeFragment);
            }
            titles.add("进店顾客");
        }

        if(fragments.size()==0){
            return;
        }
        // One page: the tab container is hidden and the app bar shown. Children are loaded only
        // when no earlier first child was found, because found children are already in place.
        if(fragments.size()==1){
            containerLayout.setVisibility(View.GONE);
            appBar.setVisibility(View.VISIBLE);
            setTitle("我的线索");
            if(oneFragment == null){
                loadRootFragment(R.id.fl_content, fragments.get(0));
            }
        }else if(fragments.size()==2){
            containerLayout.setVisibility(View.VISIBLE);
            appBar.setVisibility(View.GONE);
            tabLayout.setTabData(titles.toArray(new String[]{}));
            if (oneFragment == null) {
                loadMultipleRootFragment(R.id.fl_content, 0, new ISupportFragment[]{fragments.get(0),
                        fragments.get(1)});
            }
        }else{
            containerLayout.setVisibility(View.VISIBLE);
            appBar.setVisibility(View.GONE);
            tabLayout.setTabData(titles.toArray(new String[]{}));
            if (oneFragment == null) {
                loadMultipleRootFragment(R.id.fl_content, 0, new ISupportFragment[]{fragments.get(0),
                        fragments.get(1),fragments.get(2)});
            }
        }
        // Starts at 0 to match the first page shown. The listener is attached whenever at least
        // one page exists, including the single-page case.
        selectedTab = 0;
        tabLayout.setOnTabSelectListener(new ClueTabSelectListener(this));

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // initData uses these three views, so this method has to run before it.
        tabLayout = rootView.findViewById(R.id.tl_tab);
        containerLayout = rootView.findViewById(R.id.cl_layout);
        appBar = rootView.findViewById(R.id.app_bar_layout);
    }

    // Accessors used by the tab listener
    public static List<SupportFragment> getFragments(ClueFragment fragment) {
        return fragment.fragments;
    }

    public static int getSelectedTab(ClueFragment fragment) {
        return fragment.selectedTab;
    }

    public static void setSelectedTab(ClueFragment fragment, int position) {
        fragment.selectedTab = position;
    }
}
