/*
 * Receives a salesman name string and writes it into the held add-salesman fragment, or clears the
 * fragment's name when the string is null or empty.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorAddDiffSalesmanFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

/**
 * 探家 - 开始新增差异化业代
 */
public class AddSalesmanNameObserver extends DefaultResultCallback<String> {
    public final InteriorAddDiffSalesmanFragment fragment;

    public AddSalesmanNameObserver(InteriorAddDiffSalesmanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String result) {
        // Null and a zero-length string both take the clear branch.
        if (!StringUtils.isEmpty(result)) {
            InteriorAddDiffSalesmanFragment.setSalesmanName(fragment, result);
        } else {
            InteriorAddDiffSalesmanFragment.clearSalesmanName(fragment);
        }
    }
}
