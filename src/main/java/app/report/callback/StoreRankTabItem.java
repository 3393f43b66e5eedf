/*
 * Supplies one tab of the store ranking tab bar. Its title is the text given at construction, and
 * both icon ids are returned as 0.
 */
package app.report.callback;

import com.albelio.cloudmp.ui.report.StoreRankFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class StoreRankTabItem implements CustomTabEntity {
    public final StoreRankFragment fragment;
    public final String title;

    public StoreRankTabItem(StoreRankFragment fragment, String title) {
        this.fragment = fragment;
        // The title is fixed at construction and is what getTabTitle returns.
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }
}
