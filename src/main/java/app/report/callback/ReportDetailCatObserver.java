/*
 * Puts the categories of a loaded report detail into the detail fragment's adapter, replacing the
 * rows it showed before.
 */
package app.report.callback;

import com.albelio.cloudmp.bean.ReportDataDetailBean;
import com.albelio.cloudmp.ui.report.ReportDataDetailFragment;

import app.network.DefaultResultCallback;

public class ReportDetailCatObserver extends DefaultResultCallback<ReportDataDetailBean> {

    public final ReportDataDetailFragment fragment;

    public ReportDetailCatObserver(ReportDataDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ReportDataDetailBean reportDataDetailBean) {
        ReportDataDetailFragment.getAdapter(fragment).setNewData(reportDataDetailBean.getCatBeans());
    }
}
