/*
 * Lists red envelopes with one row each. A row shows a kind label derived from the type code, the
 * creation time without the year, the point total, a status line with used and total counts, and a
 * marker that is visible only for channel type 2. One child view per row reports taps through the
 * adapter's child-click callback.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.RedEnvelopeListEntity;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

public class RedEnvelopeListAdapter extends BaseQuickAdapter<RedEnvelopeListEntity, BaseViewHolder> {

    public RedEnvelopeListAdapter(@Nullable List<RedEnvelopeListEntity> data) {
        super(2131493413, data);
    }

    /**
     * Status "0", "1" and "2" each pick a label, followed by a carriage return and the used and
     * total counts. For example, status "1" with 3 of 10 used gives that label plus "3/10个". Any
     * other status, including null, gives an empty line.
     */
    public final String getStatusText(RedEnvelopeListEntity item) {
        if ("0".equals(item.getStatus())) {
            return "已领取\r" + item.getEnvelopeUsedNum() + "/" + item.getEnvelopeNum() + "个";
        } else if ("1".equals(item.getStatus())) {
            return "已领完\r" + item.getEnvelopeUsedNum() + "/" + item.getEnvelopeNum() + "个";
        } else if ("2".equals(item.getStatus())) {
            return "已过期\r" + item.getEnvelopeUsedNum() + "/" + item.getEnvelopeNum() + "个";
        }
        return "";
    }

    public final String formatTime(String time) {
        long timeMillis = TimeUtils.string2Millis(time);
        return TimeUtils.millis2String(timeMillis, "MM月dd日 HH:mm:ss");
    }

    @Override
    public void convert(BaseViewHolder helper, RedEnvelopeListEntity item) {
        // Type "1" gets the random-amount label; any other value, including null, gets the
        // fixed-amount label.
        helper.setText(2131297086, "1".equals(item.getType()) ? "随机金额红包" : "固定金额红包")
                .setText(R.id.time, formatTime(item.getCreatedDate()))
                .setText(2131297098, item.getPointTotal() + "积分")
                .setText(2131297481, getStatusText(item))
                .setVisible(2131297986, "2".equals(item.getChannelType()))
                .addOnClickListener(2131297430);
    }
}
