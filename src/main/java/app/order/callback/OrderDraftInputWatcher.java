/*
 * Watches the draft order's phone input and tells the order draft create fragment when the text is
 * an exact mobile number; the other two change callbacks defer to the interface defaults.
 */
package app.order.callback;

import android.text.Editable;

import app.contract.TextChangeListener;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

public class OrderDraftInputWatcher implements TextChangeListener {
    public final OrderDraftCreateFragment orderDraftCreateFragment;

    public OrderDraftInputWatcher(OrderDraftCreateFragment orderDraftCreateFragment) {

        this.orderDraftCreateFragment = orderDraftCreateFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextChangeListener.super.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextChangeListener.super.onTextChanged(s, start, before, count);
    }

    /**
     * Notifies the fragment once the input is a non-empty phone number.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Checked after every edit, so the hook fires again on each change that still leaves a
        // matching number; the empty check skips the regex for blank input.
        if(!StringUtils.isEmpty(editable)&& RegexUtils.isMobileExact(editable)){
            OrderDraftCreateFragment.onPhoneEntered(orderDraftCreateFragment);
        }
    }
}
