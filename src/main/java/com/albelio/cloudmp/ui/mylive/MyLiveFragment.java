/*
 * Hosts two child fragments, the user's own videos and their subscriptions, in one container with
 * a two-tab header. initContent builds the tab list, reuses child fragments that already exist or
 * loads new ones, and then selects the current tab. Tab clicks update rCurrentTab and call
 * selectTab. selectTab restyles every tab and swaps which child is shown. The tab type numbers 0
 * and 1 double as indexes into mFragments, so both must stay in step.
 */
package com.albelio.cloudmp.ui.mylive;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ListTabItem;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.contract.DataListener;
import mylive.callback.MyLiveCloseClickListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MyLiveFragment extends BaseBarFragment implements DataListener, View.OnClickListener {
    /**
     * Entry order matches tab type: index 0 is the video tab and index 1 is the subscribe tab.
     */
    public List<ListTabItem> tabItems;
    public int rCurrentTab = 0;
    /**
     * Slot 0 holds MyVideoFragment and slot 1 holds MySubscribeFragment, matching the tab types.
     */
    public SupportFragment[] mFragments = new SupportFragment[2];


    @Override
    public int getLayoutId() {
        return R.layout.my_live_fragment;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
    }

    @Override
    public void initContent(@NonNull Bundle saveInstanceState, View mRootView) {
        setTitle("我的直播");
        setBackClickListener(new MyLiveCloseClickListener(this));
        tabItems = new ArrayList<>();
        // This fragment is passed as the listener argument; its onClick below is what switches
        // tabs.
        tabItems.add(0, new ListTabItem(0,
                (TextView) mRootView.findViewById(R.id.tab_mylive),
                (ImageView) mRootView.findViewById(R.id.me_img),
                this));
        tabItems.add(1, new ListTabItem(1,
                (TextView) mRootView.findViewById(R.id.tab_subscribe),
                (ImageView) mRootView.findViewById(R.id.sub_img),
                this));

        // Looking the child up first avoids adding a second copy when the fragment's view is
        // rebuilt over restored children; an existing instance is just stored in its slot.
        SupportFragment mMyVideoFragment = findChildFragment(MyVideoFragment.class);
        if (mMyVideoFragment == null) {
            mFragments[0] = new MyVideoFragment();
            loadMultipleRootFragment(R.id.frg_mylive_main, 0, mFragments[0]);
        } else {
            //if fragment exists
            mFragments[0] = mMyVideoFragment;
        }

        SupportFragment mMySubscribeFragment = findChildFragment(MySubscribeFragment.class);
        if (mMySubscribeFragment == null) {
            mFragments[1] = new MySubscribeFragment();
            loadMultipleRootFragment(R.id.frg_mylive_main, 1, mFragments[1]);
        } else {
            //if fragment exists
            mFragments[1] = mMySubscribeFragment;
        }
        // rCurrentTab starts at 0, so the video tab is shown first.
        selectTab(rCurrentTab);
    }

    /**
     * Walks every tab. The tab whose type matches is shown at 16 in black with its indicator
     * visible, and all others are shown at 14 in grey with the indicator hidden. A type matching
     * no tab leaves all tabs unhighlighted and the fragments unchanged.
     */
    public final void selectTab(int type) {
        for (ListTabItem tabItem : tabItems) {
            if (tabItem.type == type) {
                tabItem.textView.setTextSize(16);
                tabItem.textView.setTextColor(Color.rgb(0, 0, 0));
                tabItem.textView.setTextColor(Color.rgb(0, 0, 0));
                tabItem.imageView.setVisibility(View.VISIBLE);

                switch (tabItem.type) {
                    case 0:
                        // Shows the first argument and hides the second.
                        showHideFragment(mFragments[0], mFragments[1]);
                        break;
                    case 1:
                        showHideFragment(mFragments[1], mFragments[0]);
                        break;
                }
            } else {
                tabItem.textView.setTextSize(14);
                tabItem.textView.setTextColor(Color.rgb(0x77, 0x77, 0x77));
                tabItem.imageView.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // Forwards the click to the GrowingIO agent before the tab logic runs.
        VdsAgent.onClick(this, v);
        // Any other view id leaves rCurrentTab as it is, so the current tab is simply reselected.
        switch (v.getId()) {
            case R.id.tab_mylive:
                rCurrentTab = 0;
                break;
            case R.id.tab_subscribe:
                rCurrentTab = 1;
                break;
        }
        selectTab(rCurrentTab);
    }
}
