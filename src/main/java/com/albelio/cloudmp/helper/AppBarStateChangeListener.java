/*
 * Turns AppBarLayout offset callbacks into an expanded, collapsed or idle state for subclasses.
 * Each raw offset goes to onOffsetUpdated first. The offset is then classified: zero is expanded,
 * an absolute offset at or beyond the total scroll range is collapsed, and anything between is
 * idle. onStateChanged fires only when that class differs from the stored state, which is then
 * overwritten.
 */
package com.albelio.cloudmp.helper;

import android.support.design.widget.AppBarLayout;

/**
 * 判断AppBarLayout是否展开以及折叠
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts at IDLE, so a first offset of 0 or of the full range fires onStateChanged, but a
     * first mid-range offset does not.
     */
    public State state = State.IDLE;

    /**
     * @param appBarLayout
     * @param verticalOffset 当前滑动位置
     */
    public abstract void onOffsetUpdated(int verticalOffset, AppBarLayout appBarLayout);
    /**
     * @param appBarLayout
     * @param state EXPANDED/COLLAPSED/IDLE
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        onOffsetUpdated(i, appBarLayout);

        State newState;

        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);

            }
            newState = State.EXPANDED;

        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);

            }
            newState = State.COLLAPSED;

        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);

            }
            newState = State.IDLE;

        }

        state = newState;
    }

    //展开 折叠 空闲
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
