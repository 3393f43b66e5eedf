/*
 * Builds a second filter panel where each field's options sit in a grid, five columns for
 * "buildNoList" and three for the rest. Only "buildNoList" can be folded: it first shows at most
 * MAX_BUILD_NO options, and its toggle swaps the child adapter's data between that truncated list
 * and the full one. The bound field and the spacing decoration are stored as tags on the nested
 * RecyclerView, so a rebind of the same field keeps its current adapter and state.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.image.TextViewUtils;
import app.model.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @packageName com.albelio.cloudmp.widget.adapter
 * @description 列表筛选过滤条件
 */
public class FilterAdapter2 extends BaseQuickAdapter<FieldResp<FieldNameEntity>, BaseViewHolder> {

    //筛选工具机型显示过多机型样式，最多显示3行，每行5个
    public static final int MAX_BUILD_NO = 15;

    public FilterAdapter2(List<FieldResp<FieldNameEntity>> data) {
        super(2131493542, data);
    }

    /**
     * Returns the first maxNum options, e.g. 15 of 20, or the field's own list when it has no more
     * than maxNum entries or maxNum is zero or less; a null or empty list gives a new empty list.
     */
    private List<FieldNameEntity> getList(FieldResp<FieldNameEntity> field, int maxNum) {
        List<FieldNameEntity> result;
        if (field.getAttributeDtoList() == null || field.getAttributeDtoList().size() == 0) {
            result = new ArrayList<FieldNameEntity>();
        } else if (maxNum > 0) {

            if (maxNum >= field.getAttributeDtoList().size()) {
                result = field.getAttributeDtoList();
            } else {
                result = new ArrayList<FieldNameEntity>();
                for (int i = 0; i < maxNum; i++) {
                    result.add(field.getAttributeDtoList().get(i));
                }
            }
        } else {
            result = field.getAttributeDtoList();
        }

        return result;
    }

    @Override
    public void convert(BaseViewHolder helper, FieldResp<FieldNameEntity> item) {
        helper.setText(R.id.title, item.getFieldNickname());

        RecyclerView recyclerView = helper.getView(R.id.rv_filter_item);
        if ("buildNoList".equals(item.getFieldId())) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        // The previous bind's decoration is kept in the plain view tag and removed before a new
        // one is added, so rebinding does not stack spacing.
        if (recyclerView.getTag() instanceof GridSpacingDecoration) {
            recyclerView.removeItemDecoration((GridSpacingDecoration) recyclerView.getTag());
        }

        GridSpacingDecoration decoration;
        if ("buildNoList".equals(item.getFieldId())) {
            decoration = new GridSpacingDecoration(5, 30, false);
        } else {
            decoration = new GridSpacingDecoration(3, 30, false);
        }
        recyclerView.addItemDecoration(decoration);
        recyclerView.setTag(decoration);

        TextView moreView = helper.getView(R.id.tv_more);
        FilterItemAdapter2 adapter;
        // An existing child adapter is reused only when this view is rebound to the same field;
        // otherwise visibility and the first list are set again for the new field.
        if (recyclerView.getAdapter() instanceof FilterItemAdapter2 && recyclerView.getTag(R.id.rv_filter_item) == item) {
            adapter = ((FilterItemAdapter2) recyclerView.getAdapter());
        } else {
            if ("buildNoList".equals(item.getFieldId())) {
                // The toggle appears only above MAX_BUILD_NO options, e.g. at 16, and its tag is
                // cleared so the first tap expands.
                moreView.setVisibility(item.getAttributeDtoList() != null && item.getAttributeDtoList().size() > MAX_BUILD_NO ? View.VISIBLE : View.GONE);
                TextViewUtils.setTextAndRightIcon(moreView, "展开", 2131230868);
                moreView.setTag(null);
                adapter = new FilterItemAdapter2(item.getFieldType(), getList(item, MAX_BUILD_NO));
            } else {
                adapter = new FilterItemAdapter2(item.getFieldType(), item.getAttributeDtoList());
                moreView.setVisibility(View.GONE);
            }
            recyclerView.setAdapter(adapter);
            recyclerView.setTag(R.id.rv_filter_item, item);
        }
        // Reattached on every bind, even when the toggle is hidden; a tag of "up" folds back to
        // the first MAX_BUILD_NO options, while null or "down" shows the full list.
        moreView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            List<FieldNameEntity> newList;
            if (moreView.getTag() != null && !"down".equals(moreView.getTag())) {
                TextViewUtils.setTextAndRightIcon(moreView, "展开", 2131230868);
                moreView.setTag("down");
                newList = getList(item, MAX_BUILD_NO);
            } else {
                TextViewUtils.setTextAndRightIcon(moreView, "收起", 2131230873);
                moreView.setTag("up");
                newList = item.getAttributeDtoList();
            }
            // setNewData replaces the child adapter's data with the chosen list and refreshes the
            // grid.
            adapter.setNewData(newList);
        });
    }
}
