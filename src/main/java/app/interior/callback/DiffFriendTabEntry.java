package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorDiffFriendDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Tab entry for the diff friend detail tabs. Only the title changes from tab to tab; the selected
 * and unselected icons are always 0.
 */
public class DiffFriendTabEntry implements CustomTabEntity {
    public final InteriorDiffFriendDetailFragment fragment;
    public final String title;

    public DiffFriendTabEntry(InteriorDiffFriendDetailFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
