/*
 * Shows the dealer search box's clear button only while the box holds text. It reads the edit
 * field itself, not the Editable passed in, and hides the button with INVISIBLE, so the layout
 * keeps its space.
 */
package app.order.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.order.OrderQuickDealerFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextChangeListener;

public class DealerSearchWatcher implements TextChangeListener {

    public final OrderQuickDealerFragment fragment;

    public DealerSearchWatcher(OrderQuickDealerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        OrderQuickDealerFragment.getClearButton(fragment).setVisibility(
                StringUtils.isEmpty(
                        OrderQuickDealerFragment.getSearchEdit(fragment).getText().toString()
                ) ? View.INVISIBLE : View.VISIBLE);
    }
}
