/*
 * Binds a table of sample counts by group, where each row can expand into a nested list of goods
 * drawn by RetailSampleQueryItemAdapter. Layout position 0 gets a different text colour and no
 * expand arrow. Each bind collapses the nested list, rebuilds its adapter from the item's children
 * and installs a row click handler that toggles the list and swaps the arrow image. Expansion
 * lives only in view visibility, so a rebound row always starts collapsed.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.RetailSampleQueryEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.DividerItemDecoration;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class RetailSampleQueryAdapter extends BaseQuickAdapter<RetailSampleQueryEntity.ProtoNumsListBean, BaseViewHolder> {

    public RetailSampleQueryAdapter(@Nullable List<RetailSampleQueryEntity.ProtoNumsListBean> data) {
        super(2131493420, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RetailSampleQueryEntity.ProtoNumsListBean item) {
        // Empty values fall back to "-" for the show count and "0" for store and warehouse counts.
        // The three count columns share one colour choice keyed on whether this is position 0, and
        // the arrow is reset to the collapsed image on every bind.
        helper.setText(2131297798, item.getGroupName())
                .setText(2131297905, StringUtils.isEmpty(item.getShowNum()) ? "-" : item.getShowNum())
                .setText(2131297934, StringUtils.isEmpty(item.getStoreProto()) ? "0" : item.getStoreProto())
                .setText(2131297873, StringUtils.isEmpty(item.getWarehouseProto()) ? "0" : item.getWarehouseProto())
                .setTextColor(2131297905,
                        ContextCompat.getColor(mContext, helper.getLayoutPosition() == 0 ? 2131099722 : 2131099733))
                .setTextColor(2131297934,
                        ContextCompat.getColor(mContext, helper.getLayoutPosition() == 0 ? 2131099722 : 2131099733))
                .setTextColor(2131297873,
                        ContextCompat.getColor(mContext, helper.getLayoutPosition() == 0 ? 2131099722 : 2131099733))
                .setVisible(2131296332, helper.getLayoutPosition() > 0)
                .setImageResource(2131296332, 2131230868);
        RecyclerView rv = helper.getView(2131297357);
        // Collapsing on each bind keeps a recycled holder from showing the previous item's
        // expanded state.
        rv.setVisibility(View.GONE);
        if (item.getItems() != null && item.getItems().size() > 0) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            // A divider is added only once per RecyclerView, so repeated binds reuse it.
            if (rv.getItemDecorationCount() == 0) {
                rv.addItemDecoration(new DividerItemDecoration(mContext, 2131231012, 1));
            }
            // A fresh nested adapter is built on every bind from this item's child list.
            RetailSampleQueryItemAdapter adapter = new RetailSampleQueryItemAdapter(item.getItems());
            rv.setAdapter(adapter);
        } else {
            // Clearing the adapter stops a recycled holder from keeping the previous item's child
            // rows.
            rv.setAdapter(null);
        }
        // Tapping the row expands or collapses the nested list and flips the arrow
        helper.itemView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            int resId;
            // The list's own visibility acts as the expanded flag. When the item has no children,
            // the tap still reveals an empty list and flips the arrow.
            if (rv.getVisibility() == View.GONE) {
                rv.setVisibility(View.VISIBLE);
                resId = 2131230873;
            } else {
                rv.setVisibility(View.GONE);
                resId = 2131230868;
            }
            helper.setImageResource(2131296332, resId);
        });
    }
}
