/*
 * Swaps the right-hand drawable of ClueOrderRecordFragment's sort view as a popup opens and
 * closes. One resource id is used on show and the other on dismiss, so the icon follows the
 * popup's state.
 */
package app.order.callback;

import com.albelio.cloudmp.ui.order.ClueOrderRecordFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * 筛选弹窗回调，显示与消失时切换排序视图右侧的图标
 */
public class ClueOrderRecordPopupListener implements XPopupCallback {
    public final ClueOrderRecordFragment fragment;

    public ClueOrderRecordPopupListener(ClueOrderRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        // The sort view is fetched from the fragment on each call, not kept in this listener.
        TextViewUtils.setRightDrawable(ClueOrderRecordFragment.getSortView(fragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not take over the back press from the popup.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(ClueOrderRecordFragment.getSortView(fragment), 2131231027);
    }
}
