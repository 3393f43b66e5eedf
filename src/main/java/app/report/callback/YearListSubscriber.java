/*
 * Rebuilds the fragment's year choices from a reply and picks a default year. It records that year
 * in the year view's tag and in the request params under "yearNum", then refreshes the list.
 */
package app.report.callback;

import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.bean.YearBean;
import com.albelio.cloudmp.ui.report.ReportDataListFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearListSubscriber extends DefaultResultCallback<List<YearBean>> {
    public final ReportDataListFragment fragment;

    public YearListSubscriber(ReportDataListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<YearBean> data) {
        ReportDataListFragment.setYearList(fragment, new ArrayList<>());
        // The device's current year as a string, since each reply year is compared with equals.
        String current = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        boolean match = false;
        for (YearBean yearBean : data) {
            ReportDataListFragment.getYearList(fragment).add(
                    new SortBean(yearBean.getYearNum(), yearBean.getYearNum(), yearBean.getYearNum().equals(current))
            );
            // If the current year appears more than once, each match is marked selected and writes
            // the tag and param again.
            if (yearBean.getYearNum().equals(current)) {
                ReportDataListFragment.getYearView(fragment).setTag(yearBean.getYearNum());
                ReportDataListFragment.getParams(fragment).put("yearNum", yearBean.getYearNum());
                match = true;
            }
        }
        // When the current year is absent, the first entry becomes the default. An empty reply
        // selects nothing and leaves the tag and param as they were.
        if (!match && ReportDataListFragment.getYearList(fragment).size() > 0) {
            ReportDataListFragment.getYearList(fragment).get(0).setSelect(true);
            ReportDataListFragment.getYearView(fragment).setTag(ReportDataListFragment.getYearList(fragment).get(0).getId());
            ReportDataListFragment.getParams(fragment).put("yearNum", ReportDataListFragment.getYearList(fragment).get(0).getId());
        }
        // The refresh runs in every case, including after an empty reply.
        fragment.refresh();
    }
}
