/*
 * Supplies one tab's title to the flyco tab layout on the peer third-level detail screen; the
 * title is the label given at construction.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorDiffThreeMasterDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签
 */
public class DiffMasterTabEntity implements CustomTabEntity {

    public final InteriorDiffThreeMasterDetailFragment fragment;
    public final String label;

    public DiffMasterTabEntity(InteriorDiffThreeMasterDetailFragment fragment, String label) {
        this.fragment = fragment;
        this.label = label;
    }


    @Override
    public String getTabTitle() {
        return label;
    }

    /**
     * Both icon getters return 0, so tabs carry no icon resource and show only the title.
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
