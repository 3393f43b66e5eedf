/*
 * Lists who received a red envelope. Each row shows the receiver's nickname, the receive time
 * reformatted for display and the points received followed by a points suffix.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.RedEnvelopeDetailEntity;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

public class RedEnvelopeDetailAdapter extends BaseQuickAdapter<RedEnvelopeDetailEntity.ReceiveEnvelopeWXDtosBean, BaseViewHolder> {

    public RedEnvelopeDetailAdapter(@Nullable List<RedEnvelopeDetailEntity.ReceiveEnvelopeWXDtosBean> data) {
        super(2131493412, data);
    }


    /**
     * Parses the time with TimeUtils' default pattern and reprints it as two-digit month and day
     * with Chinese unit characters, plus hours, minutes and seconds; the year is dropped.
     */
    public final String formatTime(String time) {
        long timeMillis = TimeUtils.string2Millis(time);
        return TimeUtils.millis2String(timeMillis, "MM月dd日 HH:mm:ss");
    }


    @Override
    public void convert(BaseViewHolder helper, RedEnvelopeDetailEntity.ReceiveEnvelopeWXDtosBean item) {
        helper.setText(2131297086, item.getNickname())
                .setText(R.id.time, formatTime(item.getReceiveTime()))
                .setText(2131297098, item.getPoint() + "积分");
    }
}
