/*
 * Swaps the right-hand drawable of the village detail sort label when its popup opens and closes,
 * so the label shows the popup's state.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.VillageInfoDetailFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class VillageDetailPopupListener implements XPopupCallback {

    public final VillageInfoDetailFragment fragment;

    public VillageDetailPopupListener(VillageInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(VillageInfoDetailFragment.getSortText(fragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false means the back press is not intercepted here.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(VillageInfoDetailFragment.getSortText(fragment), 2131231027);
    }

}
