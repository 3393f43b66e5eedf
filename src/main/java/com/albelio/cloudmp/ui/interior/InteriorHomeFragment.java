/*
 * Builds a tools home screen holding up to two child pages, chosen by two menu permissions read
 * through SpHelper. With one permitted page, the tab bar is hidden and that page becomes the only
 * child. With two, the app bar is hidden, tabs are built from the page titles, and both pages are
 * loaded with the first one shown. Children restored by the fragment manager are reused instead of
 * recreated, and currentTab follows whichever restored page is visible. getTitleBarId uses the
 * same two permissions to pick the title bar view.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.SpHelper;
import app.interior.callback.InteriorHomePageChangeListener;
import app.interior.callback.InteriorHomeTabItem;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class InteriorHomeFragment extends BaseBarFragment {

    /**
     * Tab order: the company home page comes first and the diff list page second when both
     * permissions are set.
     */
    public List<SupportFragment> fragments = new ArrayList<>();

    public CommonTabLayout tabLayout;

    public RelativeLayout tabContainer;

    public AppBarLayout appBar;


    /**
     * Index of the shown page, 0 or 1. It is set in initData and otherwise changed only through
     * the static setter.
     */
    public int currentTab;

    @Override
    public int getLayoutId() {
        return 2131493085;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        tabLayout = view.findViewById(R.id.tab);
        tabContainer = view.findViewById(R.id.title_bar_container);
        appBar = view.findViewById(R.id.appBar);

        view.findViewById(R.id.back).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            handleBack();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<String> items = new ArrayList<>();
        SupportFragment companyHomeFragment = findChildFragment(InteriorCompanyHomeFragment.class);
        SupportFragment diffListFragment = findChildFragment(InteriorDiffListFragment.class);
        // Each permitted page sets its own title, so with a single page the title matches it. When
        // both pages are present, the title is cleared again in the two-page branch.
        if (SpHelper.getMenu().isTools_decorate()) {
            if (companyHomeFragment == null) fragments.add(new InteriorCompanyHomeFragment());
            else
                fragments.add(companyHomeFragment);
            items.add("家装公司");
            setTitle("家装公司");
        }
        if (SpHelper.getMenu().isTools_diff_industries()) {
            if (diffListFragment == null)  fragments.add(new InteriorDiffListFragment());
            else
                fragments.add(diffListFragment);
            items.add("异业三工");
            setTitle("异业三工");
        }
        // With neither permission the list stays empty, neither branch runs, no child is loaded,
        // and currentTab ends at 0.
        if (fragments.size() == 1){
            tabContainer.setVisibility(View.GONE);
            // Reuse is decided by the restored child fragments, so child fragments are loaded only on a first
            // creation, not after a restore.
            if (companyHomeFragment == null && diffListFragment == null) loadRootFragment(R.id.container_home, fragments.get(0));
        }
        else if(fragments.size() == 2){
            setTitle("");
            appBar.setVisibility(View.GONE);
            ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
            for (String tabData : items) {
                tabItems.add(new InteriorHomeTabItem(this, tabData));
            }
            tabLayout.setTabData(tabItems);
            // A restored company page means both children already exist, so loading is skipped.
            // Otherwise index 0, the company page, is shown first.
            if (companyHomeFragment == null) loadMultipleRootFragment(R.id.container_home, 0, fragments.get(0), fragments.get(1));
        }
        // After a restore this follows the page that is still shown; otherwise it is 0.
        currentTab = fragments.size() == 2 && diffListFragment != null && !diffListFragment.isHidden() ? 1 : 0;
        if (currentTab == 1) tabLayout.setCurrentTab(currentTab);
        tabLayout.setOnTabSelectListener(new InteriorHomePageChangeListener(this));
    }

    @Override
    public int getTitleBarId() {
        // Returns the tab title bar only when both pages exist, matching the two-tab layout built
        // in initData.
        return SpHelper.getMenu().isTools_decorate() && SpHelper.getMenu().isTools_diff_industries() ? R.id.title_bar_container : R.id.title_tool;
    }

    public static List<SupportFragment> getFragments(InteriorHomeFragment fragment) {
        return fragment.fragments;
    }

    public static int getCurrentTab(InteriorHomeFragment fragment) {
        return fragment.currentTab;
    }

    public static int setCurrentTab(InteriorHomeFragment fragment, int currentTab) {
        return fragment.currentTab = currentTab;
    }
}
