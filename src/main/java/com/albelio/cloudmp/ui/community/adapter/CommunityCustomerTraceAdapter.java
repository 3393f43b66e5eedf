/*
 * Binds trace records into a timeline, showing info, date and time split from the trace timestamp,
 * and the operating platform. The connector view is hidden on the final row.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.CommunityCustomerTraceBean;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.Date;
import java.util.List;

public class CommunityCustomerTraceAdapter extends BaseQuickAdapter<CommunityCustomerTraceBean, BaseViewHolder> {

    public CommunityCustomerTraceAdapter(@Nullable List<CommunityCustomerTraceBean> data) {
        super(2131493253, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityCustomerTraceBean item) {
        String day = "";
        String time = "";
        // A null or empty trace time leaves both date and time blank instead of parsing.
        if(!StringUtils.isEmpty(item.getTraceTime())) {
            Date date = TimeUtils.string2Date(item.getTraceTime());
            day = TimeUtils.date2String(date, "yyyy-MM-dd");
            time = TimeUtils.date2String(date, "HH:mm:ss");
        }
        // The connector's visibility is set only when a row binds. If items are appended, the
        // former last row stays hidden until it is bound again.
        helper.setText(com.bumptech.glide.R.id.title, item.getTraceInfo())
                .setText(2131296585, day)
                .setText(R.id.time, time)
                .setText(2131297492, "操作平台：" + item.getPlatformName())
                //最后一项不显示
                .setVisible(2131296996, helper.getLayoutPosition() != getItemCount() - 1);
    }
}
