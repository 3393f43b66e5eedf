/*
 * Provides the title for one tab of the company home tab layout. The icon getters return 0 instead
 * of a resource id, and these methods never read the held fragment.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorCompanyHomeFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class CompanyHomeTab implements CustomTabEntity {
    public final InteriorCompanyHomeFragment homeFragment;
    public final String title;

    public CompanyHomeTab(InteriorCompanyHomeFragment homeFragment, String title) {
        this.homeFragment = homeFragment;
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
