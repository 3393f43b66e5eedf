/*
 * Lays out a report list vertically while refusing to scroll it.
 */
package app.report.edit;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.report.adapter.ReportSummaryAdapter;

public class NoScrollReportLayoutManager extends LinearLayoutManager {

    public final ReportSummaryAdapter adapter;

    public NoScrollReportLayoutManager(ReportSummaryAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    /**
     * Returning false stops the RecyclerView from handling vertical scroll gestures, leaving
     * vertical scrolling to whatever contains it.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
