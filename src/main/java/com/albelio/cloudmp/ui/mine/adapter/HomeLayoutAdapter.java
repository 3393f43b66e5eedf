/*
 * Shows each home layout entry as a draggable row with a title and a checkbox. The checkbox writes
 * straight back into the bean's selected flag, so the bean list itself records the user's choices.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.HomeLayoutBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.image.TextViewUtils;

import java.util.List;

public class HomeLayoutAdapter extends BaseItemDraggableAdapter<HomeLayoutBean, BaseViewHolder> {

    public HomeLayoutAdapter(@Nullable List<HomeLayoutBean> data) {
        super(2131493301, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeLayoutBean item) {
        // The new listener is attached before setChecked. Otherwise, on a recycled row, setting
        // the checked state would fire the previous item's listener and write this value into that
        // other bean.
        helper.setText(R.id.title, item.getName())
                .setOnCheckedChangeListener(2131296466, (compoundButton, selected) -> {
                    VdsAgent.lambdaOnCheckedChangedCompoundButton(compoundButton, selected);
                    item.setSelected(selected);
                })
                .setChecked(2131296466, item.isSelected());
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.title});
    }
}
