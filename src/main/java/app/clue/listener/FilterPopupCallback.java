/*
 * Swaps the sort button's right icon as the filter popup shows and is dismissed; the other
 * callbacks do nothing of their own.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.CluePublicFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class FilterPopupCallback implements XPopupCallback {
    public final CluePublicFragment fragment;

    public FilterPopupCallback(CluePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {}

    @Override
    public void onShow() {
        // 切换筛选按钮右侧图标
        TextViewUtils.setRightDrawable(fragment.getSortButton(), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this callback does not consume the back press itself.
        return false;
    }

    @Override
    public void onDismiss() {
        // Puts back the icon that is shown while the popup is closed.
        TextViewUtils.setRightDrawable(fragment.getSortButton(), 2131231027);
    }
}
