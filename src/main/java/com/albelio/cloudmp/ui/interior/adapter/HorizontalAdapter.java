/*
 * Binds a list of image source strings to a fixed row layout: for each row, convert hands the
 * string and that row's icon ImageView to ImageLoader.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wwapi.R;

import app.image.ImageLoader;

import java.util.List;

/**
 * 横向图片适配器
 */
public class HorizontalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HorizontalAdapter(@Nullable List<String> data) {
        // The layout is fixed here, so callers pass only the data list, which may be null.
        super(2131493380, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Rows are recycled, so the image load runs on every bind rather than once per view.
        ImageView view = helper.getView(R.id.icon);
        ImageLoader.display(mContext, item, view);
    }
}
