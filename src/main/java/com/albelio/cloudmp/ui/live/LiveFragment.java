/*
 * Shows a bottom bar of three tabs and holds the child fragments that those tabs switch between.
 * initBar builds the bar, and initData, which uses that bar, must run after it. On first creation
 * initData makes the square and "my" children and loads them into the tab container. When the
 * children already exist, it picks up those instances instead. Tab clicks go to a
 * TabSelectListener, which can reach the array through getFragments.
 */
package com.albelio.cloudmp.ui.live;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.ui.mylive.MyLiveFragment;
import com.albelio.cloudmp.ui.showlive.SquareFragment;
import com.albelio.cloudmp.widget.BottomBar;
import com.albelio.cloudmp.widget.BottomBarTab;

import app.contract.DataListener;
import app.live.TabSelectListener;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 直播广场碎片
 */
public class LiveFragment extends BaseFragment implements DataListener {


    public BottomBar bottomBar;

    /**
     * Indexed by tab position; initData fills only slots 0 and 2, so the middle slot stays null
     * here.
     */
    public SupportFragment[] fragments = new SupportFragment[3];


    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void initBar(View view, @NonNull Bundle savedInstanceState) {
        bottomBar = view.findViewById(R.id.nav_bottom);

        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.online_normal
                , R.drawable.online_selected, getString(R.string.square)));
        // The middle tab uses one icon, an empty label and a true flag, unlike the two outer tabs,
        // which take normal and selected icons.
        bottomBar.addItem(new BottomBarTab(_mActivity, true
                , R.drawable.online, ""));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.my_normal
                , R.drawable.my_selected, getString(R.string.my)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bottomBar.setOnTabSelectedListener(new TabSelectListener(this));

        SupportFragment firstFragment = findChildFragment(SquareFragment.class);
        // A null lookup means no children exist yet; reusing existing ones avoids stacking
        // duplicate fragments in the container.
        if (firstFragment == null) {
            fragments[0] = new SquareFragment();
            fragments[2] = new MyLiveFragment();

            // The index 0 makes the square fragment the one shown first, with the other loaded but
            // hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, 0, fragments[0], fragments[2]);
        } else {
            fragments[0] = firstFragment;
            fragments[2] = findChildFragment(MyLiveFragment.class);

        }
    }

    /**
     * Static accessor that gives the tab listener the fragment array.
     */
    public static SupportFragment[] getFragments(LiveFragment fragment) {
        return fragment.fragments;
    }
}
