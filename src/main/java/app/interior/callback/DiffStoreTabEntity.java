/*
 * Gives the flyco tab layout on the peer second-level detail the title of one tab, taken from the
 * label passed in.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorDiffStoreDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签
 */
public class DiffStoreTabEntity implements CustomTabEntity {

    public final InteriorDiffStoreDetailFragment fragment;
    public final String label;

    public DiffStoreTabEntity(InteriorDiffStoreDetailFragment fragment, String label) {
        this.fragment = fragment;
        this.label = label;
    }


    @Override
    public String getTabTitle() {
        return label;
    }

    /**
     * An icon id of 0 for both states means no icon resource is given.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
