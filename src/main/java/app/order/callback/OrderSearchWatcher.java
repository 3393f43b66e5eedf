/*
 * Text watcher for the order-select search box that forwards the before-change and on-change
 * events to TextWatcherHelper.
 */
package app.order.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.order.OrderSelectFragment;

import com.blankj.utilcode.util.StringUtils;

public class OrderSearchWatcher implements app.contract.TextChangeListener {
    public final com.albelio.cloudmp.ui.order.OrderSelectFragment fragment;

    public OrderSearchWatcher(OrderSelectFragment fragment) {this.fragment = fragment;}

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptying the box has an effect: the search is marked as not started and the adapter
        // keyword is reset to empty. Typing text does nothing here.
        if (StringUtils.isEmpty(s.toString())) {
            OrderSelectFragment.setSearchStarted(fragment, false);
            OrderSelectFragment.getAdapter(fragment).setKeyword("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        app.contract.TextWatcherHelper.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        app.contract.TextWatcherHelper.notifyTextChanged(this, s, start, before, count);
    }
}
