/*
 * Tab entry for the home tab bar built from a fixed title string; both icon getters return 0 in
 * place of a drawable resource id, so the tab carries no icon from this object.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorHomeFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class InteriorHomeTabItem implements CustomTabEntity {

    private final InteriorHomeFragment fragment;

    private final String text;

    public InteriorHomeTabItem(InteriorHomeFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public String getTabTitle() {
        return text;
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
