/*
 * Ties the sort button's arrow to a popup's lifecycle. onShow sets the blue down-triangle as its
 * right drawable, and onDismiss restores the black one. Creation and back presses need no
 * handling.
 */
package app.mine.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.DataCollectListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class DataCollectPopupCallback implements XPopupCallback {
    public final DataCollectListFragment fragment;

    public DataCollectPopupCallback(DataCollectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(DataCollectListFragment.getSortButton(fragment), R.drawable.drawable_triangle_down_blue);
    }

    @Override
    public boolean onBackPressed() {
        // false leaves the back press to XPopup's own handling instead of consuming it.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(DataCollectListFragment.getSortButton(fragment), R.drawable.drawable_triangle_down_black);
    }
}
