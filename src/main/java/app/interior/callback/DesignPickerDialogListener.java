/*
 * Flips the arrow beside the design list's order text while the order popup is open: up on show,
 * down on dismiss. It has the same shape as the status-text listener but is bound to a different
 * text view.
 */
package app.interior.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.interior.InteriorDesignListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * 弹窗显示和关闭时切换排序文字的箭头图标
 */
public class DesignPickerDialogListener implements XPopupCallback {

    public final InteriorDesignListFragment fragment;

    public DesignPickerDialogListener(InteriorDesignListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(InteriorDesignListFragment.getOrderTextView(fragment), R.mipmap.ic_arrow_down);
    }

    /**
     * No work is done at creation; the arrow changes only on show and dismiss.
     */
    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(InteriorDesignListFragment.getOrderTextView(fragment), R.mipmap.ic_arrow_up);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
