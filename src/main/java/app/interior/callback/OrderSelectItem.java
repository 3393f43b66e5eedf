/*
 * A tab entry for the order select screen whose title is the text given at construction; both icon
 * getters return 0, so no icon resource is supplied.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorOrderSelectFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 探家 - 直签 - 操作tab
 */
public class OrderSelectItem implements CustomTabEntity {
    public final InteriorOrderSelectFragment fragment;
    /**
     * Returned as the tab's title.
     */
    public final String text;

    public OrderSelectItem(InteriorOrderSelectFragment fragment, String text) {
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
