/*
 * Rebuilds the fragment's month choices from a server reply and then opens the month popup. The
 * list is replaced on every reply rather than appended to.
 */
package app.report.callback;

import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.bean.YearBean;
import com.albelio.cloudmp.ui.report.ReportDataListFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class MonthListSubscriber extends DefaultResultCallback<List<YearBean>> {
    public final ReportDataListFragment fragment;

    public MonthListSubscriber(ReportDataListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<YearBean> data) {
        ReportDataListFragment.setMonthList(fragment, new ArrayList<>());
        // The "全部" entry has an empty id and is added first and preselected, so an empty reply
        // still leaves one choice.
        ReportDataListFragment.getMonthList(fragment).add(new SortBean("", "全部", true));
        for (YearBean yearBean : data) {
            // Each month number serves as both the id and the label of its entry.
            ReportDataListFragment.getMonthList(fragment).add(new SortBean(yearBean.getMonthNum(), yearBean.getMonthNum()));
        }
        ReportDataListFragment.triggerMonthPopup(fragment);
    }
}
