/*
 * Lists data-collection forms with id, submit state, a running row number, title, question count,
 * validity period and creation date.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DataCollectListBean;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class DataCollectListAdapter extends BaseQuickAdapter<DataCollectListBean, BaseViewHolder> {

    public DataCollectListAdapter(@Nullable List<DataCollectListBean> data) {
        super(R.layout.data_collect_list_item, data);
    }

    /**
     * An empty start or end date means no end, so it shows as open-ended; otherwise both dates are cut to
     * yyyy-MM-dd.
     */
    public final String formatDateRange(String startDate, String endDate) {
        if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) return "长期有效";
        // Both dates are parsed with TimeUtils' default pattern and joined as start, carriage
        // return, "至", carriage return, end.
        return TimeUtils.date2String(TimeUtils.string2Date(startDate), "yyyy-MM-dd") + "\r至\r" + TimeUtils.date2String(TimeUtils.string2Date(endDate), "yyyy-MM-dd");
    }

    @Override
    public void convert(BaseViewHolder helper, DataCollectListBean item) {
        // A submit count of exactly "0" shows as pending; any other value shows "提交次数：" followed
        // by the count, so "3" gives "提交次数：3".
        helper.setText(R.id.id, "ID:" + item.getId())
                .setText(R.id.state, "0".equals(item.getSubmitCount()) ? "待提交" : "提交次数：" + item.getSubmitCount())
                .setText(R.id.index, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(2131297951, item.getTitle())
                .setText(R.id.problems, item.getQuestionCount())
                .setText(2131297949, formatDateRange(item.getStartDate(), item.getEndDate()))
                .setText(R.id.update, item.getCreatedDate())
        ;
    }
}
