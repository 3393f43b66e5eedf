/*
 * Hosts three scan sign-in screens as tabs of a ViewPager under a titled bar: customer check-in,
 * customer appraisal and CustomerInteriorFragment. initData builds the fragment list and installs
 * ScanPagerAdapter on the child fragment manager, so the pages are child fragments of this one. It
 * then binds the tab strip, with titles in the same order as the list.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerScanFragment extends BaseBarFragment {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Filled in initData before the adapter is set; the adapter reads its page count and pages
     * straight from this list.
     */
    public List<Fragment> fragments;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setBarBackground(R.mipmap.banner_back);
        setTitle("扫码签到");
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        String[] titles = {"顾客签到", "顾客评价", "引流渠道"};

        fragments = new ArrayList<>();
        fragments.add(new CustomerCheckInFragment());
        fragments.add(new CustomerAppraisalFragment());
        fragments.add(new CustomerInteriorFragment());

        viewPager.setAdapter(new ScanPagerAdapter(getChildFragmentManager()));

        // Titles are matched to pages by index, so their order must follow the fragments list.
        tabLayout.setViewPager(viewPager, titles);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }


    public class ScanPagerAdapter extends FragmentPagerAdapter {

        public ScanPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }


}
