/*
 * Reacts to each edit of OrderQuickClueFragment's search box. When there is text and no load is in
 * progress, it resets all five follow-up status checkboxes to checked and wires their listeners
 * again. It also sets the request's follow-up status to all five codes and marks the fragment as
 * loading. On every edit, it shows the clear button only while the search text is not empty.
 */
package app.order.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.order.OrderQuickClueFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextChangeListener;

public class OrderQuickClueTextWatcher implements TextChangeListener {
    public final OrderQuickClueFragment fragment;

    public OrderQuickClueTextWatcher(OrderQuickClueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        //如果非加载状态搜索内容不等于空
        if (!OrderQuickClueFragment.isLoading(this.fragment) && !StringUtils.isEmpty(OrderQuickClueFragment.getSearchEdit(this.fragment).getText().toString())) {
            // Listeners are removed before checking the boxes, so setChecked(true) fires no
            // updates. For example, if box 3 was unchecked, checking it would otherwise call
            // callUpdateFollowUpStatus(fragment, "3", true).
            OrderQuickClueFragment.getStatusCheckBox1(this.fragment).setOnCheckedChangeListener(null);
            OrderQuickClueFragment.getStatusCheckBox2(this.fragment).setOnCheckedChangeListener(null);
            OrderQuickClueFragment.getStatusCheckBox3(this.fragment).setOnCheckedChangeListener(null);
            OrderQuickClueFragment.getStatusCheckBox4(this.fragment).setOnCheckedChangeListener(null);
            OrderQuickClueFragment.getStatusCheckBox5(this.fragment).setOnCheckedChangeListener(null);
            // All five are checked, whatever the user had chosen before, so a new search starts
            // with every status selected.
            OrderQuickClueFragment.getStatusCheckBox1(this.fragment).setChecked(true);
            OrderQuickClueFragment.getStatusCheckBox2(this.fragment).setChecked(true);
            OrderQuickClueFragment.getStatusCheckBox3(this.fragment).setChecked(true);
            OrderQuickClueFragment.getStatusCheckBox4(this.fragment).setChecked(true);
            OrderQuickClueFragment.getStatusCheckBox5(this.fragment).setChecked(true);
            // From here on, each box reports its own code, "1" to "5", with its new checked state
            // whenever the user toggles it.
            OrderQuickClueFragment.getStatusCheckBox1(this.fragment).setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // VdsAgent is notified of the change before the fragment handles it.
                        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
                        OrderQuickClueFragment.callUpdateFollowUpStatus(this.fragment, "1", isChecked);
                    }
            );
            OrderQuickClueFragment.getStatusCheckBox2(this.fragment).setOnCheckedChangeListener((buttonView, isChecked) -> {
                        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
                        OrderQuickClueFragment.callUpdateFollowUpStatus(this.fragment, "2", isChecked);
                    }
            );
            OrderQuickClueFragment.getStatusCheckBox3(this.fragment).setOnCheckedChangeListener((buttonView, isChecked) -> {
                        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
                        OrderQuickClueFragment.callUpdateFollowUpStatus(this.fragment, "3", isChecked);
                    }
            );
            OrderQuickClueFragment.getStatusCheckBox4(this.fragment).setOnCheckedChangeListener((buttonView, isChecked) -> {
                        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
                        OrderQuickClueFragment.callUpdateFollowUpStatus(this.fragment, "4", isChecked);
                    }
            );
            OrderQuickClueFragment.getStatusCheckBox5(this.fragment).setOnCheckedChangeListener((buttonView, isChecked) -> {
                        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
                        OrderQuickClueFragment.callUpdateFollowUpStatus(this.fragment, "5", isChecked);
                    }
            );
            // The comma list holds the same five codes as the boxes, which keeps the request in
            // step with every box being checked.
            OrderQuickClueFragment.getRequest(this.fragment).setFollowUpStatus("1,2,3,4,5");
            // While this flag stays true, further edits skip the reset and only update the clear
            // button.
            OrderQuickClueFragment.setLoading(this.fragment, true);
        }
        // This runs on every edit, loading or not. Empty text gives INVISIBLE, which keeps the
        // button's layout space, and text of one space counts as non-empty and shows it.
        OrderQuickClueFragment.getClearButton(this.fragment).setVisibility(StringUtils.isEmpty(OrderQuickClueFragment.getSearchEdit(this.fragment).getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }
}
