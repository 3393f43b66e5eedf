/*
 * Binds each work record to a timeline row, filling its time and content text at size 18 and
 * drawing the connector lines only toward neighbouring records.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.CommunityWorksRecordEntity;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;

import java.util.List;

/**
 * @packageName com.albelio.cloudmp.widget.adapter
 * @description 作品记录适配器
 */
public class CommunityWorkRecordAdapter extends BaseQuickAdapter<CommunityWorksRecordEntity, BaseViewHolder> {

    public CommunityWorkRecordAdapter(@Nullable List<CommunityWorksRecordEntity> data) {
        super(2131493257, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityWorksRecordEntity item) {
        helper.setText(R.id.time, item.getRecordCreatedTime())
                .setText(R.id.content, item.getContentText());

        /*
        * 销线显隐
        * */
        int position = helper.getLayoutPosition();
        // For the first row position - 1 is -1 and getItem yields null outside the data, so the
        // top line is hidden; the last row loses its bottom line the same way, and a lone row
        // loses both.
        CommunityWorksRecordEntity lastItem = getItem(position - 1);
        helper.getView(R.id.v_line_top).setVisibility(lastItem == null ? View.GONE : View.VISIBLE);

        CommunityWorksRecordEntity nextItem = getItem(position + 1);
        helper.getView(R.id.v_line_bottom).setVisibility(nextItem == null ? View.GONE : View.VISIBLE);

        TextViewUtils.setTextSizeByIds(helper.itemView, 18, R.id.time, R.id.content);
    }
}
