/*
 * Switches the sort view's right-hand triangle to blue while a popup is shown, and back to black
 * when it is dismissed, so the arrow reflects whether the popup is open.
 */
package app.mine.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.VillageInfoUnitFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class VillageInfoPopupCallback implements XPopupCallback {
    public final VillageInfoUnitFragment fragment;

    public VillageInfoPopupCallback(VillageInfoUnitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(VillageInfoUnitFragment.getSortView(fragment), R.drawable.drawable_triangle_down_blue);
    }

    @Override
    public boolean onBackPressed() {
        // false does not consume the back press, so XPopup handles it as usual.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(VillageInfoUnitFragment.getSortView(fragment), R.drawable.drawable_triangle_down_black);
    }
}
