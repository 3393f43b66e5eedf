/*
 * Binds group sections, each with a heading of group name and sample count above a nested goods
 * list drawn by RetailSampleQueryDetailItemAdapter. The mode value decides whether the show-count
 * line is visible here (mode 1) and is handed to each nested adapter when it is built.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.RetailSampleQueryDetailEntity;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class RetailSampleQueryDetailAdapter extends BaseQuickAdapter<RetailSampleQueryDetailEntity, BaseViewHolder> {

    /**
     * Defaults to 0, which hides the show count. Nested adapters copy the value at construction,
     * so a later change reaches bound rows only when they are rebound.
     */
    public int mode;

    public RetailSampleQueryDetailAdapter(@Nullable List<RetailSampleQueryDetailEntity> data) {
        super(2131493423, data);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, RetailSampleQueryDetailEntity item) {
        helper.setText(2131297086, item.getGroupName() + "：" + item.getProtoNum())
                .setText(2131297437, "展位数：" + (StringUtils.isEmpty(item.getShowNum()) ? "-" : item.getShowNum()))
                .setVisible(2131297437, mode == 1);
        RecyclerView rv = helper.getView(2131297357);
        // A new layout manager and nested adapter are created on every bind, so selection state
        // survives only because it is stored in the goods beans.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        RetailSampleQueryDetailItemAdapter adapter = new RetailSampleQueryDetailItemAdapter(item.getGoods(), mode);
        rv.setAdapter(adapter);
    }
}
