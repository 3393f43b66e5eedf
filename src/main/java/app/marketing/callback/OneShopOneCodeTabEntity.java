/*
 * Supplies a fixed title to the one-shop-one-code tab layout. Both icon getters return 0, so no
 * icon resource is given.
 */
package app.marketing.callback;

import com.albelio.cloudmp.ui.marketing.OneShopOneCodeFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class OneShopOneCodeTabEntity implements CustomTabEntity{

    public final OneShopOneCodeFragment fragment;

    /**
     * The title is set once in the constructor and returned unchanged by getTabTitle.
     */
    public final String     title;

    public OneShopOneCodeTabEntity(OneShopOneCodeFragment fragment, String title) {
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
