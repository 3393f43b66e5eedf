/*
 * Shows the goods search box's clear button only while the box holds text. It reads the edit field
 * rather than the Editable passed in and hides the button with INVISIBLE, keeping its space in the
 * layout.
 */
package app.order.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.order.OrderQuickGoodsFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextChangeListener;

public class GoodsSearchWatcher implements TextChangeListener {

    public final OrderQuickGoodsFragment fragment;

    public GoodsSearchWatcher(OrderQuickGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        OrderQuickGoodsFragment.getClearButton(fragment).setVisibility(
                StringUtils.isEmpty(
                        OrderQuickGoodsFragment.getSearchEdit(fragment).getText().toString()
                ) ? View.INVISIBLE : View.VISIBLE);
    }
}
