// Stand-in for Fragmentation 1.3.x swipeback (me.yokeyword:fragmentation-swipeback) SwipeBackFragment; the swipe gesture is not done.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    /** Returns the view to give back from onCreateView; the swipe layout is not added. */
    protected View attachToSwipeBack(View view) {
        return view;
    }

    public void setSwipeBackEnable(boolean enable) {
    }
}
