/*
 * Hosts two child screens, a live list and a video list, in one container and switches between
 * them with two tab headers. initContent builds the tab items, reuses child fragments that are
 * already attached or creates and loads new ones, then calls selectTab. onClick maps a header tap
 * to currentTab and calls selectTab again. selectTab styles each tab, then shows the matching
 * child and hides the other, so both slots of fragments must be filled before it runs.
 */
package com.albelio.cloudmp.ui.showlive;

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
import app.showlive.CloseSquareClickListener;

import me.yokeyword.fragmentation.ISupportFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 直播广场fragment
 */
public class SquareFragment extends BaseBarFragment implements DataListener, View.OnClickListener {
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A click on any view other than the two headers leaves currentTab as it was and just
        // applies that tab again.
        switch (view.getId()) {
            case R.id.live_title:
                currentTab = 0;
                break;
            case R.id.video_title:
                currentTab = 1;
                break;
        }
        selectTab(currentTab);
    }

    public List<ListTabItem> tabItems;
    /**
     * Index of the selected tab, which matches both ListTabItem.type and the slot in fragments.
     */
    public int currentTab = 0;


    /**
     * Slot 0 holds the live list and slot 1 the video list; selectTab relies on this order.
     */
    public SupportFragment[] fragments = new SupportFragment[2];

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        setTitle("直播广场");
        setBackClickListener(new CloseSquareClickListener(this));

        tabItems = new ArrayList<>();

        ListTabItem liveTab = new ListTabItem(0, (TextView) view.findViewById(R.id.live_title), (ImageView) view.findViewById(R.id.live_iv), this);
        ListTabItem videoTab = new ListTabItem(1, (TextView) view.findViewById(R.id.video_title), (ImageView) view.findViewById(R.id.video_iv), this);

        tabItems.add(0, liveTab);
        tabItems.add(1, videoTab);


        // Looking up an existing child first means a child that is already attached is reused
        // instead of being added a second time.
        SupportFragment firstFragment = findChildFragment(ShowLiveFragment.class);
        if (firstFragment == null) {
            fragments[0] = new ShowLiveFragment();
            loadMultipleRootFragment(R.id.container, 0, new ISupportFragment[]{fragments[0]});

        } else {
            fragments[0] = firstFragment;
        }
        SupportFragment secondFragment = findChildFragment(ShowVideoFragment.class);
        if (secondFragment == null) {
            fragments[1] = new ShowVideoFragment();
            loadMultipleRootFragment(R.id.container, 1, new ISupportFragment[]{fragments[1]});
        } else {
            fragments[1] = secondFragment;
        }
        // Applies the styling and visibility for the stored tab once both children are in place.
        selectTab(currentTab);

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square;
    }

    /**
     * For index 1, the video header becomes size 16 and black with its indicator visible,
     * fragments[1] is shown and fragments[0] hidden, and the live header turns size 14 and grey
     * with its indicator invisible. An index that matches no item type styles every tab as
     * unselected and changes no fragment visibility.
     */
    public final void selectTab(int index) {
        for (ListTabItem item : tabItems) {
            if (item.type == index) {
                item.textView.setTextSize(16);
                item.textView.setTextColor(Color.rgb(0, 0, 0));
                item.textView.setTextColor(Color.rgb(0, 0, 0));
                item.imageView.setVisibility(View.VISIBLE);
                switch (item.type) {
                    case 0:
                        showHideFragment(fragments[0], fragments[1]);
                        break;
                    case 1:
                        showHideFragment(fragments[1], fragments[0]);
                        break;

                }

            } else {
                item.textView.setTextSize(14);
                item.textView.setTextColor(Color.rgb(119, 119, 119));
                item.imageView.setVisibility(View.INVISIBLE);

            }
        }
    }
}
