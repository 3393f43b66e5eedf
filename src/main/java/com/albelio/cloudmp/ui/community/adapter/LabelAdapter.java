/*
 * Shows each string of the list as a one-label row, setting the text and a base size of 14 on its
 * single text view, using this adapter's own layout.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.TextViewUtils;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public LabelAdapter(@Nullable List<String> data) {
        super(2131493324,data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(2131297086,item);
        TextViewUtils.setTextSizeAll(14,new View[]{helper.getView(2131297086)});
    }
}
