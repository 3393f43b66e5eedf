// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh) RefreshState.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    PullDownToRefresh(false),
    PullUpToLoad(false),
    ReleaseToRefresh(false),
    ReleaseToLoad(false),
    Refreshing(true),
    Loading(true),
    RefreshFinish(false),
    LoadFinish(false);

    /** True while the header is refreshing or the footer is loading. */
    public final boolean isOpening;

    RefreshState(boolean opening) {
        this.isOpening = opening;
    }
}
