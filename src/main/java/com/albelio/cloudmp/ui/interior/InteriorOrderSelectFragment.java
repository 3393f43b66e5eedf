/*
 * Hosts the three order-select tabs and returns the chosen entry to the fragment that opened it.
 * Each tab is an InteriorOrderChildFragment with type 1, 3 and 2, in tab order. On a fresh start
 * all three are loaded into one container with index 2 showing; after a restore, the existing
 * children are picked up again. When a child posts an entity under tag_order_select_child, it is
 * turned into decorate parameters and sent back as JSON with RESULT_OK, then this page pops. Tab
 * switching is handled by OrderSelectPickerListener through the static index accessors.
 */
package com.albelio.cloudmp.ui.interior;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.GsonUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.interior.callback.OrderSelectItem;
import app.interior.callback.OrderSelectPickerListener;
import app.image.TextViewUtils;
import app.image.UploadUtil;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorOrderSelectFragment extends BaseBarFragment {

    /**
     * The slot order matches the tab titles: index 0 is type 1, index 1 is type 3 and index 2 is
     * type 2.
     */
    public SupportFragment[] fragments = new SupportFragment[3];
    public CommonTabLayout tabTitle;

    /**
     * Starts on the third tab, which matches loadMultipleRootFragment and setCurrentTab(2) in
     * initData.
     */
    public int selectedIndex = 2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_order_select;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        EventBus.getDefault().register(this);
        tabTitle = (CommonTabLayout) view.findViewById(R.id.tab_layout);

        view.findViewById(R.id.btn_back).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            handleBack();
        });

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The three titles must stay in the same order as the fragments array, because the tab
        // index is used as the array index.
        String[] titles = new String[]{"家装公司", "家装设计师", "异业三工"};

        for (String title : titles) {
            tabEntities.add(new OrderSelectItem(this, title));
        }
        tabTitle.setTabData(tabEntities);
        tabTitle.setOnTabSelectListener(new OrderSelectPickerListener(this));
    }


    @Override
    public void afterViewCreated(View viewRoot) {
        // Assumes exactly the three tabs set in initContent; title views 0 to 2 all get size 18.
        TextViewUtils.setTextSizeAll(18, tabTitle.getTitleView(0), tabTitle.getTitleView(1), tabTitle.getTitleView(2));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null result means nothing was restored, so the three children are created. Otherwise
        // the restored ones are reused so that no duplicates are stacked.
        SupportFragment tempFragment = findChildFragment(InteriorOrderChildFragment.class);
        if (tempFragment == null) {
            fragments[0] = InteriorOrderChildFragment.newInstance(1);
            fragments[1] = InteriorOrderChildFragment.newInstance(3);
            fragments[2] = InteriorOrderChildFragment.newInstance(2);

            loadMultipleRootFragment(R.id.fl_container, selectedIndex,
                    fragments[0],
                    fragments[1],
                    fragments[2]);
        } else {
            // 子Fragment已恢复,重新取回引用
            int index = 0;
            // References are filled in the order the child manager lists them. The bound on index
            // stops more than three children from overflowing the array.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof InteriorOrderChildFragment && index < fragments.length) {
                    fragments[index++] = (SupportFragment) child;
                }
            }
        }

        tabTitle.setCurrentTab(2);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscriber(tag = "tag_order_select_child")
    public void onInteriorOrderChildSelected(InteriorOrderSelectEntity entity) {
        // A null entity is ignored, and the page stays open.
        if (entity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("param1",
                    GsonUtils.toJson(UploadUtil.buildDecorateParams(entity)));
            setFragmentResult(Activity.RESULT_OK, bundle);
            pop();
        }
    }

    public static SupportFragment[] getFragments(InteriorOrderSelectFragment fragment) {
        return fragment.fragments;
    }

    public static int getSelectedIndex(InteriorOrderSelectFragment fragment) {
        return fragment.selectedIndex;
    }

    public static int setSelectedIndex(InteriorOrderSelectFragment fragment, int selectedIndex) {
        // Returns the value that was just assigned.
        return fragment.selectedIndex = selectedIndex;
    }
}
