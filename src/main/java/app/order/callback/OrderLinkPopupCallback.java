/*
 * Toggles the right-hand drawable of the view that opened a popup. One resource id is used on show
 * and the other on dismiss, so the icon follows the popup's open state.
 */
package app.order.callback;

import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.ui.order.OrderLinkFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * 筛选弹窗回调
 */
public class OrderLinkPopupCallback implements XPopupCallback {
    public final OrderLinkFragment fragment;
    public final View view;

    public OrderLinkPopupCallback(OrderLinkFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        // view must be a TextView, or this cast throws ClassCastException.
        TextViewUtils.setRightDrawable((TextView) view, 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not take over the back press from the popup.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable((TextView) view, 2131231027);
    }
}
