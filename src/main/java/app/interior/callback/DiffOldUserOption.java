/*
 * One tab entry for the old-user detail's tab layout. getTabTitle returns the label passed to the
 * constructor, and both icon getters return 0. Nothing changes after construction.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorDiffOldUserDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class DiffOldUserOption implements CustomTabEntity {

    public final String label;
    public final InteriorDiffOldUserDetailFragment fragment;

    public DiffOldUserOption(InteriorDiffOldUserDetailFragment fragment, String label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public String getTabTitle() {
        return label;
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
