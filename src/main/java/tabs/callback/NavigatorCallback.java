package tabs.callback;

/**
 * Callbacks a navigator implements to follow ViewPager scroll, selection and scroll-state events,
 * and to learn when it is attached to or detached from a MagicIndicator.
 */
public interface NavigatorCallback {
    /**
     * 被ViewPager滚动时调用
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 被ViewPager选中时调用
     */
    void onPageSelected(int position);

    /**
     * ViewPager滚动状态改变时
     */
    void onPageScrollStateChanged(int state);

    /**
     * 当绑定到MagicIndicator时
     */
    void onAttachToMagicIndicator();

    /**
     * 当从MagicIndicator上解绑时
     */
    void onDetachFromMagicIndicator();
}
