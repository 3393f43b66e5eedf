/*
 * Binds one row per training category: the category name goes into a text view, and the row's
 * inner RecyclerView gets its own adapter over that category's exam list.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.TrainBaseListBean;

import mine.adapter.helper.CopTrainHomeLayoutManager;

import java.util.List;

public class CopTrainBaseHomeAdapter extends BaseQuickAdapter<TrainBaseListBean, BaseViewHolder> {
    public CopTrainBaseHomeAdapter(@Nullable List<TrainBaseListBean> data) {
        super(R.layout.train_base_home_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TrainBaseListBean item) {
        helper.setText(2131297473, item.getCategoryName());

        RecyclerView rv = helper.getView(R.id.list);
        // A new layout manager and inner adapter are made on every bind because row views are
        // recycled, so the nested list must be rebuilt for the category now shown.
        rv.setLayoutManager(new CopTrainHomeLayoutManager(this, mContext));
        CopTrainBaseHomeItemAdapter adapter = new CopTrainBaseHomeItemAdapter(item.getExamList());
        rv.setAdapter(adapter);
    }
}
