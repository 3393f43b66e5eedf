/*
 * Shows a two-level list in one flat data list: a parent entity has a non-null
 * getChargeCompleteDtoList, and a child has null. Tapping a parent either inserts copies of its
 * children right after it, or saves the current child rows back onto the parent and then removes
 * them; either way the OnExpandListener is notified. collectExpandedEntities returns only the
 * parents, with the same save applied.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.StoreTargetEditStoreEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.GsonUtils;
import app.report.edit.StoreTargetDataListCallback;
import app.report.edit.StoreTargetStoreListCallback;
import app.report.edit.StoreTargetDataRetryCallback;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 填报门店目标适配器
 */
@SuppressWarnings("unchecked")
public class StoreTargetEditStoreAdapter extends BaseQuickAdapter<StoreTargetEditStoreEntity, BaseViewHolder> {

    public StoreTargetEditStoreAdapter(@Nullable List<StoreTargetEditStoreEntity> data) {
        super(R.layout.item_store_target_edit_store, data);
    }

    /**
     * Optional; it is called after every expand or collapse.
     */
    public OnExpandListener listener;

    /**
     * 拿到所有一级列表，将已展开的二级列表数据重新设置给一级条目实体
     */
    public List<StoreTargetEditStoreEntity> collectExpandedEntities() {
        // 一级列表
        List<StoreTargetEditStoreEntity> listData = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            StoreTargetEditStoreEntity item = getData().get(i);
            if (item.getChargeCompleteDtoList() != null) {
                // 是一级列表条目
                if (item.isExpand()) {
                    // 已展开
                    List<StoreTargetEditStoreEntity> list = new ArrayList<>();
                    // Relies on an expanded parent's children sitting directly after it, one per
                    // entry of its stored list: a parent at index 2 with three children reads
                    // indices 3 to 5.
                    for (int j = i + 1; j <= i + item.getChargeCompleteDtoList().size(); j++) {
                        list.add(getItem(j));
                    }
                    // A Gson JSON round trip rebuilds the list with the type the callback
                    // supplies, so the parent carries the current state of its visible child rows.
                    item.setChargeCompleteDtoList((List) GsonUtils.fromJson(GsonUtils.toJson(list), new StoreTargetDataRetryCallback(this).getType()));
                }
                listData.add(item);
            }
        }

        return listData;
    }

    @Override
    public void convert(BaseViewHolder helper, StoreTargetEditStoreEntity item) {
        TextView title = helper.getView(R.id.tv_name);
        if (item.getChargeCompleteDtoList() != null) {
            // 一级列表条目
            title.getPaint().setFakeBoldText(true);
            title.setText(item.getStoreName());
            TextViewUtils.setLeftDrawable(title, item.isExpand() ? R.drawable.ic_arror_down : R.drawable.ic_arror_right, R.color.colorBlack1);

            // The listener is replaced on each bind, and the position is read at click time
            // because inserts and removals above shift the rows.
            helper.itemView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                int position = helper.getLayoutPosition();
                if (item.isExpand()) {
                    List<StoreTargetEditStoreEntity> list = new ArrayList<>();
                    for (int i = position + 1; i <= position + item.getChargeCompleteDtoList().size(); i++) {
                        list.add(getItem(i));
                    }
                    // Saving before the removal keeps any changes made to the child rows once they
                    // leave the list.
                    item.setChargeCompleteDtoList((List) GsonUtils.fromJson(GsonUtils.toJson(list), new StoreTargetDataListCallback(this).getType()));

                    getData().removeAll(list);
                    item.setExpand(false);
                } else {
                    List<StoreTargetEditStoreEntity> list = (List) item.getChargeCompleteDtoList();
                    list = (List<StoreTargetEditStoreEntity>) GsonUtils.fromJson(GsonUtils.toJson(list), new StoreTargetStoreListCallback(this).getType());

                    // Children are copied through JSON and inserted just after the parent, which
                    // keeps the layout that collapse and collectExpandedEntities depend on.
                    getData().addAll(position + 1, list);
                    item.setExpand(true);
                }
                // The whole list is refreshed because every row below the parent moves.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onExpandChanged();
                }
            });
        } else {
            // 二级列表条目
            title.getPaint().setFakeBoldText(false);
            title.setText(String.format("\r\r\r\r\r%s", item.getChargeUesrName()));
            TextViewUtils.setTextColor(title, R.color.colorGray4);

            // Cleared so that a recycled view that last showed a parent does not keep its expand
            // handler.
            helper.itemView.setOnClickListener(null);
        }
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public interface OnExpandListener {
        void onExpandChanged();
    }
}
