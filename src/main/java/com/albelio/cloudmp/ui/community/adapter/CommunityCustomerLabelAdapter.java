/*
 * Renders label strings. A "key:value" label becomes two 12sp spans in different colours with a
 * full-width colon between them, while a label without a colon is set as plain text in the value
 * colour. A size of 14 is then applied to the view in both cases.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.TextViewUtils;

import java.util.List;

public class CommunityCustomerLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityCustomerLabelAdapter(@Nullable List<String> data) {
        super(2131493270, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Containing ":" guarantees the split yields at least two parts, so `split[1]` exists. For
        // example, "等级:A" displays as "等级：A" with the key span and value span coloured separately.
        if (item.contains(":")) {
            // Only the first two parts are used; anything after a second colon is dropped. A label
            // ending in a colon, such as "a:", keeps an empty second part.
            String[] split = item.split(":", -1);
            // The spans are only written to the view when `create()` runs at the end.
            SpanUtils spanUtils = SpanUtils.with((TextView) helper.getView(2131297086));
            spanUtils.append(split[0] + "：");
            spanUtils.setFontSize(12, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, 2131099735));
            spanUtils.append(split[1]);
            spanUtils.setFontSize(12, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, 2131099733));
            spanUtils.create();
        } else {
            helper.setText(2131297086, item)
            .setTextColor(2131297086, ContextCompat.getColor(mContext, 2131099733));
        }
        // Runs after both branches.
        TextViewUtils.setTextSizeAll(14, new View[]{helper.getView(2131297086)});
    }
}
