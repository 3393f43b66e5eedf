/*
 * Shows the order list and the share page as two tabs under one title bar. initContent builds the
 * tab strip and hands selection to AllMarketingTabListener. initData creates or recovers the two
 * child pages in the fragments array, whose indices line up with the tab positions, and the
 * listener reaches them through getFragments.
 */
package com.albelio.cloudmp.ui.marketing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import app.marketing.callback.AllMarketingTabEntity;
import app.marketing.callback.AllMarketingTabListener;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 全民营销：订单和分享两个标签页
 */
public class AllMarketingFragment extends BaseBarFragment {

    public CommonTabLayout tabLayout;

    /**
     * Index 0 holds the order list and index 1 the share page, in the order of the tabs.
     */
    public SupportFragment[] fragments = new SupportFragment[2];

    public static AllMarketingFragment newInstance() {
        AllMarketingFragment fragment = new AllMarketingFragment();
        // An empty Bundle is attached so the fragment always has arguments, even though none are
        // stored.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Static accessor that gives the tab listener the two child pages.
     */
    public static SupportFragment[] getFragments(AllMarketingFragment fragment) {
        return fragment.fragments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_marketing;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setTitle("全民营销");
        tabLayout = contentView.findViewById(R.id.tab_layout);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new AllMarketingTabEntity(this, "订单"));
        tabEntities.add(new AllMarketingTabEntity(this, "分享"));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new AllMarketingTabListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After recreation the child pages already exist, so they are looked up rather than
        // created again; loading them again would add duplicates.
        SupportFragment orderFragment = findChildFragment(AllMarketingOrderFragment.class);
        if (orderFragment == null) {
            fragments[0] = new AllMarketingOrderFragment();
            fragments[1] = AllMarketingShareFragment.newInstance();
            // The 0 makes the order page the one shown at first, matching the first tab, while the
            // share page is loaded hidden.
            loadMultipleRootFragment(R.id.fl_container, 0, fragments[0], fragments[1]);
        } else {
            fragments[0] = orderFragment;
            fragments[1] = findChildFragment(AllMarketingShareFragment.class);
        }
    }
}
