/*
 * Shows the clear button of OrderQuickCommunityFragment's search box only while the box holds
 * text. Unlike the clue watcher, it starts no reload and resets no filters.
 */
package app.order.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.order.OrderQuickCommunityFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextChangeListener;

public class OrderQuickCommunityTextWatcher implements TextChangeListener {
    public final OrderQuickCommunityFragment fragment;

    public OrderQuickCommunityTextWatcher(OrderQuickCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the edit field, not from s. Empty text gives INVISIBLE, which
        // keeps the button's space, and a single space counts as text.
        OrderQuickCommunityFragment.getClearButton(fragment).setVisibility(StringUtils.isEmpty(OrderQuickCommunityFragment.getSearchEdit(fragment).getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }
}
