/*
 * Supplies a tab title to the flyco tab layout for the detail screen, with both the selected and
 * unselected icon ids returned as 0.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class ClueTabEntry implements CustomTabEntity {

    public final ClueDetailNewFragment fragment;
    public final String label;

    public ClueTabEntry(ClueDetailNewFragment fragment, String label) {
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
