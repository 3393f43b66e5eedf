/*
 * Binds clue report rows: a state label, the owner, the customer name, and a styled appointment
 * time and remark. Once the state is not "01", a feedback block with operator, creation date and
 * outcome is added. State "01" hides the feedback parts and shows the two action buttons only when
 * showOperate is set; every other state hides the buttons. stateText and reportStateText map the
 * same codes differently, the first for the header and the second for the feedback block.
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ClueReportEntity;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ClueReportAdapter extends BaseQuickAdapter<ClueReportEntity, BaseViewHolder> {

    /**
     * Read on each bind, so a change made through setShowOperate affects only rows bound
     * afterwards.
     */
    public boolean showOperate;

    public void setShowOperate(boolean show) {
        showOperate = show;
    }

    public ClueReportAdapter(@Nullable List<ClueReportEntity> data) {
        super(2131493243, data);
    }

    /**
     * Gives the outcome line for the feedback block. "02" and "03" map to entered and not-entered
     * confirmations, while "01", empty and unknown codes give "", and "01" rows never show the
     * block anyway.
     */
    public final String reportStateText(String state) {
        if (StringUtils.isEmpty(state)) {
            return "";
        }
        if ("01".equals(state)) {
            return "";
        }
        if ("02".equals(state)) {
            return "确认已进店";
        }
        if ("03".equals(state)) {
            return "确认未进店";
        }
        return "";
    }

    @Override
    public void convert(BaseViewHolder helper, ClueReportEntity item) {

        // Both buttons become child click targets. The "\r" after the owner label is the same
        // separator the spans below use.
        helper.addOnClickListener(R.id.btn_left, R.id.btn_report)
                .setText(R.id.tv_state, stateText(item.getState()))
                .setText(R.id.chargeUserName, "负责人\r" + item.getChargeUserName())
                .setText(R.id.customerName, item.getCustomerName());

        // Each SpanUtils style call applies to the segment appended just before it, so the label
        // is bold and black and the appointment time takes the color resource. create() writes the
        // result into the time view.
        SpanUtils spanText = SpanUtils.with((TextView) helper.getView(R.id.time));
        spanText.append("预约进店时间\r\r");
        spanText.setBold();
        spanText.setForegroundColor(Color.BLACK);
        spanText.append(item.getAppointTime() == null ? "" : item.getAppointTime());
        spanText.setForegroundColor(ContextCompat.getColor(mContext, 2131099735));
        spanText.create();

        // Same two-part pattern for the remark; a null remark appends an empty segment so the
        // label still shows.
        spanText = SpanUtils.with((TextView) helper.getView(R.id.remark));
        spanText.append("备注信息\r\r");
        spanText.setBold();
        spanText.setForegroundColor(Color.BLACK);
        spanText.append(item.getRemark() == null ? "" : item.getRemark());
        spanText.setForegroundColor(ContextCompat.getColor(mContext, 2131099735));
        spanText.create();

        View line = helper.getView(R.id.line);
        TextView tvBottom = helper.getView(R.id.tv_bottom);
        // The view behind this remark variable has a different id from R.id.remark used above; it
        // holds the feedback description.
        TextView remark = helper.getView(2131296735);
        TextView btn_floow = helper.getView(R.id.btn_left);
        TextView btn_report = helper.getView(R.id.btn_report);

        // Both branches set every view's visibility because one holder can be reused for rows in
        // different states.
        if ("01".equals(item.getState())) {
            line.setVisibility(View.GONE);
            tvBottom.setVisibility(View.GONE);
            remark.setVisibility(View.GONE);
            btn_floow.setVisibility(showOperate ? View.VISIBLE : View.GONE);
            btn_report.setVisibility(showOperate ? View.VISIBLE : View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.VISIBLE);
            btn_floow.setVisibility(View.GONE);
            btn_report.setVisibility(View.GONE);
            spanText = SpanUtils.with(tvBottom);
            spanText.append("接待反馈\r\r");
            spanText.setBold();
            spanText.setForegroundColor(Color.BLACK);
            // Operator and date values are concatenated as they come. The last part comes from
            // reportStateText, so "03" ends with the not-entered confirmation.
            spanText.append("(操作人：" + item.getOperatorName() + ")\r\r" + item.getCreatedDate() + "\r\r" + reportStateText(item.getState()));
            spanText.setForegroundColor(ContextCompat.getColor(mContext, 2131099735));
            spanText.create();

            // The description view appears only when the description is non-empty.
            if (!StringUtils.isEmpty(item.getDescription())) {
                remark.setVisibility(View.VISIBLE);
                remark.setText(item.getDescription());
            } else {
                remark.setVisibility(View.GONE);
            }
        }

        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.tv_state, R.id.chargeUserName, R.id.tv_bottom, 2131296735, R.id.btn_left, R.id.btn_report });
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.time, R.id.tv_bottom, R.id.remark});
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.customerName });

    }

    /**
     * Header label: an empty code or "01" gives the awaiting label, and "02" and "03" give entered
     * and not entered. Any other code is shown raw, so "04" displays as "04".
     */
    public final String stateText(String state) {
        if (StringUtils.isEmpty(state)) {
            return "待接待";
        }
        if ("01".equals(state)) {
            return "待接待";
        }
        if ("02".equals(state)) {
            return "已进店";
        }
        if ("03".equals(state)) {
            return "未进店";
        }
        return state;
    }

}
