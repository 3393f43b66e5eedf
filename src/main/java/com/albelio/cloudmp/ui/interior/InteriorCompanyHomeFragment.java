/*
 * Hosts two tab pages, a company list and a designer list, under one tab strip. initData reuses
 * child fragments already held by the fragment manager and creates any missing ones. When starting
 * fresh it loads both into one container, then selects the tab that matches the visible child. Tab
 * switches go to a CompanyHomePageListener bound to this fragment, and the static accessors expose
 * selectedTab and fragments to any code holding a reference.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.albelio.cloudmp.base.BaseBarFragment;

import app.contract.DataListener;
import app.interior.callback.CompanyHomePageListener;
import app.interior.callback.CompanyHomeTab;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class InteriorCompanyHomeFragment extends BaseBarFragment implements DataListener {

    public CommonTabLayout tabLayout;
    public int selectedTab;
    /**
     * Index 0 is the company list and index 1 the designer list, matching the order of the tab
     * titles.
     */
    public List<SupportFragment> fragments = new ArrayList<>();

    public InteriorCompanyHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the value and returns it.
     */
    public static int setSelectedTab(InteriorCompanyHomeFragment fragment, int selectedTab) {
        fragment.selectedTab = selectedTab;
        return selectedTab;
    }

    public static List getFragments(InteriorCompanyHomeFragment fragment) {
        return fragment.fragments;
    }

    public static int getSelectedTab(InteriorCompanyHomeFragment fragment) {
        return fragment.selectedTab;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        tabLayout = rootView.findViewById(2131297494);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取已存在的Fragment
        SupportFragment companyFragment = findChildFragment(InteriorCompanyListFragment.class);
        SupportFragment designFragment = findChildFragment(InteriorDesignListFragment.class);

        // 添加Fragment到列表
        if (companyFragment == null) {
            // Reusing a found child keeps the restored instance instead of adding a duplicate
            // beside it.
            fragments.add(new InteriorCompanyListFragment());
        } else {
            fragments.add(companyFragment);
        }
        if (designFragment == null) {
            fragments.add(new InteriorDesignListFragment());
        } else {
            fragments.add(designFragment);
        }

        // 设置标签标题
        List<String> titles = new ArrayList<>();
        titles.add("家装公司");
        titles.add("设计师");

        // 创建标签数据
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (String title : titles) {
            entities.add(new CompanyHomeTab(this, title));
        }
        tabLayout.setTabData(entities);

        // 加载根Fragment
        if (companyFragment == null) {
            // Loading happens only when no company list was found; after a restore the existing
            // children stay where they are.
            int containerId = 2131296761;
            loadMultipleRootFragment(containerId, 0, fragments.get(0), fragments.get(1));
        }
        // After a restore this follows the fragment that is still shown; otherwise it is 0, which
        // matches loadMultipleRootFragment showing index 0.
        selectedTab = (designFragment != null && !designFragment.isHidden()) ? 1 : 0;
        tabLayout.setCurrentTab(selectedTab);

        // 设置标签切换事件监听
        tabLayout.setOnTabSelectListener(new CompanyHomePageListener(this));
    }

    @Override
    public int getLayoutId() {
        return 2131493072;
    }
}
