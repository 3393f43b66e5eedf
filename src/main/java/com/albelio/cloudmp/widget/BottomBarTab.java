/*
 * Draws one bar entry as an icon above an 11sp title. A centre tab uses a larger 40dp icon and
 * leaves the title out of the layout. setSelected swaps between the two icon resources and between
 * dark blue and grey text. setTabPosition records the index the bar assigns and marks the tab at
 * index 0 selected unless it is a centre tab.
 */
package com.albelio.cloudmp.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of {@link BottomBar}: an icon over a title. A centre tab shows only its icon and is
 * never selected; a tap on it is only reported.
 */
public class BottomBarTab extends LinearLayout {

    public final int icon;
    public final int selectedIcon;
    public final boolean centerTab;
    public ImageView iconView;
    public TextView titleView;
    /**
     * Stays -1 until the bar assigns a position in addItem.
     */
    public int tabPosition = -1;

    public BottomBarTab(Context context, int icon, int selectedIcon, String title) {
        this(context, false, icon, selectedIcon, title);
    }

    public BottomBarTab(Context context, boolean centerTab, int icon, String title) {
        // A centre tab built here uses the same resource for both states, so its icon never
        // changes.
        this(context, centerTab, icon, icon, title);
    }

    public BottomBarTab(Context context, boolean centerTab, int icon, int selectedIcon, String title) {
        super(context);
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.centerTab = centerTab;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The icon size is converted from dp to pixels; on a density of 2.0 a centre icon is 80 px
        // and a normal one 48 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, centerTab ? 40 : 24,
                getResources().getDisplayMetrics());
        iconView = new ImageView(context);
        iconView.setImageResource(icon);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        // The title view is still created for a centre tab, so setSelected can recolour it without
        // a null check.
        if (!centerTab) {
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Both the icon and the text colour follow the selected state on every call.
        iconView.setImageResource(selected ? selectedIcon : icon);
        titleView.setTextColor(ContextCompat.getColor(getContext(),
                selected ? android.R.color.holo_blue_dark : android.R.color.darker_gray));
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int position) {
        tabPosition = position;
        // Marks the first normal tab selected as soon as it is added, matching the bar's starting
        // currentPosition of 0.
        if (position == 0 && !centerTab) {
            setSelected(true);
        }
    }
}
