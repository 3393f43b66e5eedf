/*
 * Child-click listener for the report data list. A click on the action_view child opens the detail
 * screen for that row with request code 1, so the list fragment can receive a result when the
 * detail screen closes.
 */
package app.report.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.report.ReportDataDetailFragment;
import com.albelio.cloudmp.ui.report.ReportDataListFragment;

public class ReportDataItemClickListener extends OnItemChildClickListener {

    public final ReportDataListFragment fragment;

    public ReportDataItemClickListener(ReportDataListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on any other child view are ignored.
        if (view.getId() == R.id.action_view) {
            fragment.startForResult(ReportDataDetailFragment.newInstance(ReportDataListFragment.getAdapter(fragment).getItem(position)), 1);
        }
    }
}
