/*
 * Binds each ranking card, which has a title, a label and a nested list of ranked items. For every
 * bound row a fresh LinearLayoutManager and RankItemAdapter are attached to the inner list, and it
 * is filled from the card's list. Because numbering comes from positions in the inner adapter,
 * each card's ranks start again at 1.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.RankBean;
import com.albelio.cloudmp.bean.RankItemBean;

import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {
    public RankAdapter(@Nullable List<RankBean> data) {
        super(R.layout.item_rank, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankBean item) {
        helper.setText(R.id.title, item.getTitle()).setText(R.id.label, item.getLabel());

        RecyclerView list = helper.getView(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<RankItemBean, BaseViewHolder> adapter = new RankItemAdapter(new ArrayList<>());
        list.setAdapter(adapter);
        adapter.setNewData(item.getList());
        // Title and label text get size 16 through TextViewUtils after the text is set.
        TextViewUtils.setTextSizeByIds(helper.itemView,16,new int[]{R.id.title,R.id.label});
    }
}
