/*
 * Binds first-level cancel reasons to rows that show the reason name. A selected row gets a white
 * background on one view and a different text colour; an unselected row gets a transparent
 * background.
 */
package com.albelio.cloudmp.widget.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.CancelReasonEntity;

import java.util.List;

public class LeftReasonAdapter extends BaseQuickAdapter<CancelReasonEntity, BaseViewHolder> {
    public LeftReasonAdapter(@Nullable List<CancelReasonEntity> data) {
        super(2131493414, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CancelReasonEntity item) {
        // Styling only reads isSelect(), and nothing here changes it. Whatever flips the flag must
        // also notify the adapter before the row's look updates. getFirstReason() must not return
        // null for any item.
        helper.setText(R.id.title, item.getFirstReason().getName())
                .setBackgroundColor(2131297303, item.isSelect() ? Color.WHITE : Color.TRANSPARENT)
                .setTextColor(R.id.title, ContextCompat.getColor(mContext, item.isSelect() ? 2131099733 : 2131099734));
    }
}
