/*
 * Binds one row of the data report list: status, action text, store name, year, month and week,
 * period, sales amount and count, and submitter. The status code picks both labels, and the action
 * area is shown only for statuses "10" and "20". setNewData shortens the start and end times of
 * the incoming beans before passing the list on.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ReportDataListBean;

import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class ReportDataListAdapter extends BaseQuickAdapter<ReportDataListBean, BaseViewHolder> {
    public ReportDataListAdapter(@Nullable List<ReportDataListBean> data) {
        super(R.layout.item_data_report, data);
    }

    /**
     * The amount is parsed as a double and grouped by thousands with no decimals, so "1234567.8"
     * becomes "¥1,234,568"; an empty or null value gives an empty string. A value that does not
     * parse throws NumberFormatException.
     */
    public final String formatMoney(String money) {
        if (StringUtils.isEmpty(money)) {
            return "";
        }
        return "¥" + (new DecimalFormat("#,###").format(Double.parseDouble(money)));
    }

    @Override
    public void convert(BaseViewHolder helper, ReportDataListBean item) {

        // The action view is registered as a child click target, so its taps go to the adapter's
        // child click listener and not to the row click.
        helper
                .addOnClickListener(R.id.action_view)
                .setText(R.id.status_view, getStatusText(item.getStatus())) //状态文字
                .setText(R.id.action_view, getActionText(item.getStatus())) // 跳转类型文字
                .setText(R.id.charge_user_view, item.getStoreName())
                .setText(R.id.date_view, item.getYearNum() + "年\r" + item.getMonthNum() + "月\r" + "第" + item.getWeekName() + "周")   //日期
                .setText(R.id.date_detail_view, item.getStartTime() + "至" + item.getEndTime())
                .setText(R.id.price_view, formatMoney(item.getSumMoney())) //销售金额
                .setText(R.id.volume_view, item.getSumCount()) //销售数量
                .setText(R.id.submit_user_view, item.getSubmitName())
                .setText(R.id.submit_date_view, item.getSubmitTime());
        // Any other status hides the whole action area, so the fallback "前往填写>" text set above is
        // not visible for it.
        if ("10".equals(item.getStatus()) || "20".equals(item.getStatus())) {
            helper.getView(R.id.action_container).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.action_container).setVisibility(View.GONE);
        }
    }

    public final String getActionText(String status) {
        // For status "10" the text depends on the audit flag in the menu from SpHelper, read again
        // on every bind.
        if ("10".equals(status)) {
            return SpHelper.getMenu().isData_presentation_audit() ? "前往审核>" : "前往填写>";
        } else if ("20".equals(status)) {
            return "查看详情>";
        } else
            return "前往填写>";
    }

    /**
     * "10" maps to 未确认 and "20" to 已确认; any other code, null included, maps to 未提交.
     */
    public final String getStatusText(String status) {
        if ("10".equals(status)) {
            return "未确认";
        } else if ("20".equals(status)) {
            return "已确认";
        } else
            return "未提交";
    }

    @Override
    public void setNewData(@Nullable List<ReportDataListBean> data) {
        // Start and end times are rewritten in place to "yyyy-MM-dd" before the list is shown, so
        // the caller's beans change too. Binding the same beans again parses the already shortened
        // strings, which do not parse and are left as they are, as are missing times.
        if (data != null && data.size() > 0) {
            for (ReportDataListBean d : data) {
                Date start = d.getStartTime() == null ? null : TimeUtils.string2Date(d.getStartTime());
                Date end = d.getEndTime() == null ? null : TimeUtils.string2Date(d.getEndTime());
                if (start != null) {
                    d.setStartTime(TimeUtils.date2String(start, "yyyy-MM-dd"));
                }
                if (end != null) {
                    d.setEndTime(TimeUtils.date2String(end, "yyyy-MM-dd"));
                }
            }
        }
        super.setNewData(data);
    }
}
