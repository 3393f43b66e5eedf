/*
 * Supplies the title for one tab of the company detail tab layout. Both icon getters return 0
 * instead of a resource id, and none of these methods reads the stored fragment.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorCompanyDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class CompanyDetailTab implements CustomTabEntity {
    public final InteriorCompanyDetailFragment detailFragment;
    public final String title;

    public CompanyDetailTab(InteriorCompanyDetailFragment detailFragment, String title) {
        this.detailFragment = detailFragment;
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
