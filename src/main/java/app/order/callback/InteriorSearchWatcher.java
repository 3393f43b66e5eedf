/*
 * Text watcher for the interior picker's search box. It shows the clear icon only while the box
 * has text and forwards the before-change and on-change events to TextWatcherHelper.
 */
package app.order.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.order.OrderQuickInteriorFragment;

import com.blankj.utilcode.util.StringUtils;

public class InteriorSearchWatcher implements app.contract.TextChangeListener {
    public final OrderQuickInteriorFragment fragment;

    public InteriorSearchWatcher(OrderQuickInteriorFragment fragment) {this.fragment = fragment;}

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the fragment's search field rather than s. Empty text gives INVISIBLE, so the icon
        // keeps its space in the layout.
        OrderQuickInteriorFragment.getClearImage(fragment).setVisibility(StringUtils.isEmpty(OrderQuickInteriorFragment.getSearchEditText(fragment).getText().toString()) ? View.INVISIBLE : View.VISIBLE);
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
