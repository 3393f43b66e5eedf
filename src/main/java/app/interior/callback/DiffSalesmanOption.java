/*
 * One tab entry for the salesman detail's tab layout. getTabTitle returns the label given to the
 * constructor, and both icon getters return 0. Both fields are final, so an entry never changes
 * after construction.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorDiffSalesmanDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class DiffSalesmanOption implements CustomTabEntity {

    public final String label;
    public final InteriorDiffSalesmanDetailFragment fragment;

    public DiffSalesmanOption(InteriorDiffSalesmanDetailFragment fragment, String label) {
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
