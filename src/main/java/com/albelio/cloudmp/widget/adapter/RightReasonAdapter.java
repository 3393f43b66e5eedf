/*
 * Binds second-level cancel reasons (SubReasonBean) as rows with a name and an icon that depends
 * on isSelect(). Changing selection and refreshing are left to the code that owns the list.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.CancelReasonEntity;
import com.tencent.wwapi.R;

import java.util.List;

public class RightReasonAdapter extends BaseQuickAdapter<CancelReasonEntity.SubReasonBean, BaseViewHolder> {
    public RightReasonAdapter(@Nullable List<CancelReasonEntity.SubReasonBean> data) {
        super(2131493415, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CancelReasonEntity.SubReasonBean item) {
        helper.setText(com.bumptech.glide.R.id.title, item.getName())
                .setImageResource(R.id.icon, item.isSelect() ? 2131230972 : 2131231363);
    }
}
