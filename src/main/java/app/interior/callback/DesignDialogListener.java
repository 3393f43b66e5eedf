/*
 * Flips the arrow beside the design list's status text while its popup is open: up when the popup
 * shows, down when it dismisses.
 */
package app.interior.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.interior.InteriorDesignListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * 弹窗显示和关闭时切换状态文字的箭头图标
 */
public class DesignDialogListener implements XPopupCallback {

    public final InteriorDesignListFragment fragment;

    public DesignDialogListener(InteriorDesignListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(InteriorDesignListFragment.getStatusTextView(fragment), R.mipmap.ic_arrow_down);
    }

    /**
     * Nothing is needed at creation; only show and dismiss change the arrow.
     */
    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(InteriorDesignListFragment.getStatusTextView(fragment), R.mipmap.ic_arrow_up);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
