/*
 * Binds summary cards of two item types, each holding a nested list. Type 0 uses
 * item_report_summary with a Summary1Adapter and type 1 uses item_report_summary2 with a
 * Summary2Adapter, both over the item's list. Any other type matches no case, so nothing in its
 * row is bound.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ReportSummaryBean;

import app.model.DividerItemDecoration;
import app.report.edit.NoScrollReportLayoutManager;
import app.report.edit.NoScrollSummaryLayoutManager;

import java.util.List;

public class ReportSummaryAdapter extends BaseMultiItemQuickAdapter<ReportSummaryBean, BaseViewHolder> {
    public ReportSummaryAdapter(@Nullable List<ReportSummaryBean> data) {
        super(data);
        // The value from each bean's getItemType selects which of these layouts is inflated.
        addItemType(0, R.layout.item_report_summary);
        addItemType(1, R.layout.item_report_summary2);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportSummaryBean item) {
        RecyclerView list;
        BaseQuickAdapter adapter;
        switch (item.getItemType()) {
            case 0:
                list = helper.getView(R.id.list);
                // A new layout manager and a new inner adapter are set on every bind, so a
                // recycled row shows only the current item's list.
                list.setLayoutManager(new NoScrollSummaryLayoutManager(this, mContext));
                // A divider decoration is added once per row view; a recycled row keeps the one it has.
                if (list.getTag(R.id.list) == null) {
                    list.addItemDecoration(new DividerItemDecoration(mContext, R.drawable.divider_light_gray, 1));
                    list.setTag(R.id.list, Boolean.TRUE);
                }
                adapter = new Summary1Adapter(item.getList());
                list.setAdapter(adapter);
                break;
            case 1:
                list = helper.getView(R.id.list);
                // The type 1 branch uses NoScrollReportLayoutManager and creates its adapter
                // before the decoration check; the order makes no difference, since the adapter is
                // attached last.
                list.setLayoutManager(new NoScrollReportLayoutManager(this, mContext));
                adapter = new Summary2Adapter(item.getList());
                if (list.getTag(R.id.list) == null) {
                    list.addItemDecoration(new DividerItemDecoration(mContext, R.drawable.divider_light_gray, 1));
                    list.setTag(R.id.list, Boolean.TRUE);
                }
                list.setAdapter(adapter);
                break;
        }
    }
}
