// Stand-in for Fragmentation 1.3.x swipeback (me.yokeyword:fragmentation-swipeback) SwipeBackActivity; the swipe gesture is not done.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

public class SwipeBackActivity extends SupportActivity {

    public void setSwipeBackEnable(boolean enable) {
    }
}
