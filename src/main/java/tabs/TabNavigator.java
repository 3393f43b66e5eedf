/*
 * Turns ViewPager page events into per-tab enter, leave, select and deselect callbacks for a
 * Listener. onPageSelected tracks the current and previous index and leaves only the current page
 * selected. Depending on scrollMode, onPageScrolled either settles all pages or interpolates the
 * two pages around the scroll position. deselectedPages and enterPercents cache each page's last
 * reported state so settled pages are not reported again, and setPageCount resets both.
 */
package tabs;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class TabNavigator {

    public Listener listener;
    public int pageCount;
    public int currentIndex;
    /**
     * Set by onPageSelected to the previously selected page; leavePage never gates this page.
     */
    public int lastIndex;
    public boolean followTouch;
    /**
     * 被去除选中的Index
     */
    public SparseBooleanArray deselectedPages = new SparseBooleanArray();
    /**
     * Each page's last leave fraction. enterPage stores 1 - enterPercent, so 0 means fully entered
     * and 1 means fully left; a missing entry reads as 0.
     */
    public SparseArray<Float> enterPercents = new SparseArray<>();
    /**
     * 0 settles every page on each scroll event; 1 disables the gating in leavePage and enterPage;
     * any other value interpolates with that gating.
     */
    public int scrollMode;
    /**
     * Holds the previous position + positionOffset, not the bare offset, and is compared to tell
     * the scroll direction.
     */
    public float lastPositionOffset;

    public void onPageSelected(int position) {
        lastIndex = currentIndex;
        currentIndex = position;
        selectPage(currentIndex);
        // Skips pages already marked deselected, so onDeselected is not repeated for them.
        for (int i = 0; i < pageCount; i++) {
            if (i != currentIndex) {
                if (!deselectedPages.get(i)) {
                    deselectPage(i);
                }
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float index = position + positionOffset;
        // Equal values count as left to right; e.g. moving from 2.1 to 2.3 is left to right, and
        // from 2.3 to 2.2 is not.
        boolean leftToRight = lastPositionOffset <= index;
        if (scrollMode == 0) {
            // Settle every page: only the current one stays entered and selected
            for (int i = 0; i < pageCount; i++) {
                if (i != currentIndex) {
                    if (!deselectedPages.get(i)) {
                        deselectPage(i);
                    }
                    if (enterPercents.get(i, 0f) != 1f) {
                        leavePage(i, 1.0f, false, true);
                    }
                }
            }
            enterPage(currentIndex, 1.0f, false, true);
            selectPage(currentIndex);
        } else {
            // No movement since the last event, so nothing is reported.
            if (index == lastPositionOffset) {
                return;
            }
            boolean otherPage = true;
            int next = position + 1;
            // Offset 0 while moving forward means the pager has landed on position, so position -
            // 1 is the page that must finish leaving.
            if (positionOffset == 0 && leftToRight) {
                otherPage = false;
                next = position - 1;
            }
            // Every page outside the interpolated pair is forced fully left unless it already is.
            for (int i = 0; i < pageCount; i++) {
                if (i != position && i != next) {
                    if (enterPercents.get(i, 0f) != 1f) {
                        leavePage(i, 1.0f, leftToRight, true);
                    }
                }
            }
            // E.g. position 2 at offset 0.3, moving forward: page 2 leaves at 0.3 and page 3
            // enters at 0.3, stored as 0.3 and 0.7. Moving back to 2.2 then leaves page 3 at 0.8
            // and enters page 2 at 0.8.
            if (otherPage) {
                if (leftToRight) {
                    leavePage(position, positionOffset, true, false);
                    enterPage(next, positionOffset, true, false);
                } else {
                    leavePage(next, 1.0f - positionOffset, false, false);
                    enterPage(position, 1.0f - positionOffset, false, false);
                }
            } else {
                // With offset 0 this reports position - 1 fully left and position fully entered,
                // both at 1.0.
                leavePage(next, 1.0f - positionOffset, true, false);
                enterPage(position, 1.0f - positionOffset, true, false);
            }
        }
        lastPositionOffset = index;
    }

    public final void selectPage(int index) {
        if (listener != null) {
            listener.onSelected(index, pageCount);
        }
        deselectedPages.put(index, false);
    }

    public final void deselectPage(int index) {
        if (listener != null) {
            listener.onDeselected(index, pageCount);
        }
        deselectedPages.put(index, true);
    }

    public final void leavePage(int index, float leavePercent, boolean leftToRight, boolean force) {
        // Gating applies only without followTouch, for pages other than lastIndex, and when
        // scrollMode is not 1.
        if (!followTouch && index != lastIndex && scrollMode != 1) {
            // Unless forced, only a neighbour of the current page that has not fully left is updated
            if (index == currentIndex - 1 || index == currentIndex + 1) {
                if (enterPercents.get(index, 0f) == 1f && !force) {
                    return;
                }
            } else if (!force) {
                return;
            }
        }
        if (listener != null) {
            listener.onLeave(index, pageCount, leavePercent, leftToRight);
        }
        enterPercents.put(index, leavePercent);
    }

    public final void enterPage(int index, float enterPercent, boolean leftToRight, boolean force) {
        // Without followTouch or scrollMode 1, only the current page or a forced call reports
        // entering.
        if (!followTouch && index != currentIndex && scrollMode != 1 && !force) {
            return;
        }
        if (listener != null) {
            listener.onEnter(index, pageCount, enterPercent, leftToRight);
        }
        // Stored inverted so that enterPercents holds how far each page has left.
        enterPercents.put(index, 1.0f - enterPercent);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Cached states are cleared so every page is reported afresh for the new count.
        this.deselectedPages.clear();
        this.enterPercents.clear();
    }

    public interface Listener {

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}
