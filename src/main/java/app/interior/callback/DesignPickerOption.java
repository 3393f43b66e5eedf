/*
 * A tab entry for the design detail screen: getTabTitle returns the text given at construction,
 * and both icon getters return 0, so the tab supplies no icon resource.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorDiffDesignDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 探店 - 详情 - tab选项
 */
public class DesignPickerOption implements CustomTabEntity {
    public final InteriorDiffDesignDetailFragment fragment;
    /**
     * Shown as the tab's title.
     */
    public final String text;

    public DesignPickerOption(InteriorDiffDesignDetailFragment fragment, String text) {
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
