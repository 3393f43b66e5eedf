/*
 * Child-click listener that drills one level down in the completion-rate report. The current
 * report type decides the type of the next screen, which opens with the clicked row's target code
 * and name.
 */
package app.report.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import com.blankj.utilcode.util.StringUtils;

public class StoreTargetItemClickListener extends OnItemChildClickListener {

    public final StoreTargetCompleteRateFragment fragment;

    public StoreTargetItemClickListener(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The chain maps "1" to "2", "2" to "6", "6" to "4" and "4" to "5". Any other type, such
        // as "5", leaves the value empty, and the click does nothing. For example, on a type "2"
        // screen a row opens a type "6" screen.
        String expectType = "";
        if ("1".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
            expectType = "2";
        } else if ("2".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
            expectType = "6";
        } else if ("6".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
            expectType = "4";
        } else if ("4".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
            expectType = "5";
        }
        if (!StringUtils.isEmpty(expectType)) {
            // Rows whose target name is 合计 (total) do not open anything.
            if (!"合计".equals(StoreTargetCompleteRateFragment.getAdapter(fragment).getItem(position).getTargetName())) {
                fragment.start(StoreTargetCompleteRateFragment.newInstance(StoreTargetCompleteRateFragment.getAdapter(fragment).getItem(position).getTargetCode(),
                        expectType, StoreTargetCompleteRateFragment.getAdapter(fragment).getItem(position).getTargetName()));
            }
        }
    }
}
