/*
 * Binds each user-interaction record to a list row: the time view shows the record's created date
 * after a fixed label, the title is one of two report names chosen by the record's type, two child
 * views get click listeners, and the title and time text are then resized.
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.UserInteractionResp;

import app.image.TextViewUtils;

import java.util.List;

public class ClueUserInteractionAdapter extends BaseQuickAdapter<UserInteractionResp, BaseViewHolder> {

    public ClueUserInteractionAdapter(@Nullable List<UserInteractionResp> data) {
        super(2131493246, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInteractionResp item) {
        // Calling "1".equals keeps a null type from throwing; any type other than "1", null
        // included, gets the range-hood cleaning title.
        helper.setText(com.tencent.wwapi.R.id.time, "参与时间\r\r" + item.getCreatedDate())
                .setText(R.id.title, !"1".equals(item.getType()) ? "烟机清洗检测报告" : "厨房健康体检报告")
                .addOnClickListener(2131297430, 2131297436);
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.title});
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{com.tencent.wwapi.R.id.time, 2131297430, 2131297436});
    }
}
