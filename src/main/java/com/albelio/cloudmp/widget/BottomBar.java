/*
 * Lays tabs out in a horizontal row of equal widths and tracks which one is selected. addItem
 * gives each tab its index and click handler, and each click is reported through onTabClick first.
 * select then checks the range, reports a repeat tap as reselected, or swaps the selected state
 * and notifies the listener. currentPosition starts at 0, matching the tab that setTabPosition(0)
 * marks selected.
 */
package com.albelio.cloudmp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom navigation bar: a row of {@link BottomBarTab}s. The first tab starts selected; a tap
 * reports the click, then selects the tab (centre tabs are only reported).
 */
public class BottomBar extends LinearLayout {

    public final List<BottomBarTab> tabs = new ArrayList<>();
    public OnTabSelectedListener listener;
    public int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The click is reported before any selection change; for a centre tab it is the only thing
        // reported.
        tab.setOnClickListener(v -> {
            int position = tab.getTabPosition();
            if (listener != null) {
                listener.onTabClick(position);
            }
            if (!tab.centerTab) {
                select(position);
            }
        });
        // The position is the count before adding, so tabs get 0, 1, 2 in the order they are
        // added.
        tab.setTabPosition(tabs.size());
        tabs.add(tab);
        // Zero width with weight 1 gives every tab the same share of the bar's width.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        listener = onTabSelectedListener;
    }

    public void setCurrentItem(int position) {
        select(position);
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public final void select(int position) {
        // Positions outside the list are ignored with no callback.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // A tap on the already selected tab leaves the state alone and reports only a reselect.
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int prevPosition = currentPosition;
        currentPosition = position;
        // The old tab is cleared before the new one is set, so only one tab shows as selected.
        tabs.get(prevPosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            // The listener hears onTabSelected first, then onTabUnselected for the previous
            // position.
            listener.onTabSelected(position, prevPosition);
            listener.onTabUnselected(prevPosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prevPosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);

        void onTabClick(int position);
    }
}
