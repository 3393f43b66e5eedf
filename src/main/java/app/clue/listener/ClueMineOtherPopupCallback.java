/*
 * Switches the right-hand drawable of the fragment's second filter tab with its popup's state,
 * setting one drawable id when the popup shows and another when it is dismissed.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.ClueMineFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class ClueMineOtherPopupCallback implements XPopupCallback {
    public final ClueMineFragment fragment;

    public ClueMineOtherPopupCallback(ClueMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(ClueMineFragment.getSecondFilterTab(fragment), 2131231031);

    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not consume the back press.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(ClueMineFragment.getSecondFilterTab(fragment), 2131231027);

    }
}
