/*
 * Changes the first filter tab's right-hand drawable while its popup is open, setting one drawable
 * id on show and restoring another on dismiss.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.ClueMineFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class ClueMinePopupCallback implements XPopupCallback {

    public final ClueMineFragment fragment;

    public ClueMinePopupCallback(ClueMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(ClueMineFragment.getFirstFilterTab(fragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        // False leaves the back press unconsumed.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(ClueMineFragment.getFirstFilterTab(fragment), 2131231027);
    }
}
