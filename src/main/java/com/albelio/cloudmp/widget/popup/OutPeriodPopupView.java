/*
 * A bottom sheet for picking one option for each left-hand entry. Every left entry gets its own
 * copy of the right-hand options, and its own remembered right index, both stored under the same
 * position in mData and mRightSelectIndex. Tapping a left row swaps the right list to that row's
 * copy. Tapping a right row moves that row's choice. Confirm builds one OutPeriodEntity per left
 * row from its chosen option, then sends the JSON array, a joined label string and the caller's
 * position to the listener once the popup has closed.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.OutPeriodEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.lxj.xpopup.core.BottomPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class OutPeriodPopupView extends BottomPopupView {

    /**
     * Copies of the caller's left entries; the isSelected flag marks the highlighted row.
     */
    public List<FieldNameEntity> mLeftList = new ArrayList<>();//左边的数据
    /**
     * One list of right options per left row, at the same index as that row in mLeftList.
     */
    public List<List<FieldNameEntity>> mData = new ArrayList<>();//具体数据
    /**
     * Maps each left row index to the index of its chosen option inside mData.get(row).
     */
    public SparseIntArray mRightSelectIndex = new SparseIntArray();//记录右边下标选择
    public int position;

    public Context context;
    /**
     * Starts at 0 to match the constructor, which highlights only the first left row.
     */
    public int mLeftSelectIndex = 0;


    public OutPeriodPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Entries are rebuilt with new FieldNameEntity objects, so the selection flags set here never
     * change the caller's objects. sels is a JSON array of OutPeriodEntity, such as the one
     * confirm produces, and restores earlier picks.
     */
    public OutPeriodPopupView(@NonNull Context context, List<FieldNameEntity> leftList, List<FieldNameEntity> rightList, String sels, int position) {
        super(context);
        this.context = context;

        this.position = position;
        for (FieldNameEntity leftEntity : leftList) {
            mLeftList.add(new FieldNameEntity(leftEntity.getAttributeId(), leftEntity.getAttributeValue()));
        }
        for (int i = 0; i < mLeftList.size(); i++) {
            mLeftList.get(i).setSelected(i == 0);
        }

        // rightList is copied once per left row, so toggling an option's flag in one row leaves
        // the same option in other rows alone.
        for (int i = 0; i < leftList.size(); i++) {
            List<FieldNameEntity> list = new ArrayList<>();
            for (FieldNameEntity rightEntity : rightList) {
                list.add(new FieldNameEntity(rightEntity.getAttributeId(), rightEntity.getAttributeValue()));
            }
            mData.add(list);
            // The chosen index defaults to 0 so that confirm can read an option for every row.
            // Option 0 is only flagged as selected if sels names it.
            mRightSelectIndex.put(i, 0);
        }

        // Picks are matched by code against left attribute ids, then against right attribute ids.
        // If several options of one row match, the index keeps the last match.
        if (!StringUtils.isEmpty(sels)) {
            List<OutPeriodEntity> listInit = GsonUtils.fromJson(sels, new TypeToken<List<OutPeriodEntity>>() {
            }.getType());
            for (OutPeriodEntity entity : listInit) {
                for (int i = 0; i < mLeftList.size(); i++) {
                    if (entity.getKitchenGoodsCode().equals(mLeftList.get(i).getAttributeId())) {
                        List<FieldNameEntity> list = mData.get(i);
                        for (int k = 0; k < list.size(); k++) {
                            if (entity.getOutPeriodCode().equals(list.get(k).getAttributeId())) {
                                list.get(k).setSelected(true);
                                mRightSelectIndex.put(i, k);
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_out_period;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 85% of the window height.
        return (int) (XPopupUtils.getWindowHeight(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Without a listener, confirm does nothing and the popup stays open.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (listener != null) {
                StringBuilder sb = new StringBuilder();
                final List<OutPeriodEntity> sels = new ArrayList<>();
                // Example: left rows "A" and "B" with chosen options "X" and "Y" give the names
                // "AX,BY,". The substring below drops the trailing comma.
                for (int i = 0; i < mLeftList.size(); i++) {
                    OutPeriodEntity entity = new OutPeriodEntity();
                    entity.setKitchenGoodsCode(mLeftList.get(i).getAttributeId());
                    entity.setKitchenGoodsName(mLeftList.get(i).getAttributeValue());
                    entity.setOutPeriodCode(mData.get(i).get(mRightSelectIndex.get(i)).getAttributeId());
                    entity.setOutPeriodName(mData.get(i).get(mRightSelectIndex.get(i)).getAttributeValue());
                    sels.add(entity);
                    sb.append(mLeftList.get(i).getAttributeValue());
                    sb.append(mData.get(i).get(mRightSelectIndex.get(i)).getAttributeValue());
                    sb.append(",");
                }
                // The listener runs only after the dismiss has finished.
                dismissWith(() -> {
                    listener.onConfirmClicked(GsonUtils.toJson(sels), sb.substring(0, sb.length() - 1), position);
                });

            }
        });
        RecyclerView mRvLeft = findViewById(R.id.rv_left);
        RecyclerView mRvRight = findViewById(R.id.rv_right);
        mRvLeft.setLayoutManager(new LinearLayoutManager(context));
        mRvRight.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares mLeftList, so flag changes made in the click handler show after
        // notifyDataSetChanged.
        mRvLeft.setAdapter(new BaseQuickAdapter<FieldNameEntity, BaseViewHolder>(R.layout.item_left_period, mLeftList) {
            @Override
            public void convert(BaseViewHolder helper, FieldNameEntity item) {
                helper.setText(R.id.title, item.getAttributeValue())
                        .setTextColor(R.id.title, ContextCompat.getColor(mContext, item.isSelected() ? R.color.pay_yellow : R.color.text_black))
                        .setBackgroundRes(R.id.title, item.isSelected() ? R.drawable.round_white : R.drawable.round_gray);

            }
        });
        mRvLeft.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLeftSelectIndex >= 0) {
                    ((FieldNameEntity) adapter.getItem(mLeftSelectIndex)).setSelected(false);
                    ((FieldNameEntity) adapter.getItem(position)).setSelected(true);
                    // Clears the old highlight and sets the new one before the index is updated,
                    // because the old index is needed to find the previous row.
                    mLeftSelectIndex = position;
                    adapter.notifyDataSetChanged();
                    //右边数据切换
                    if (mRvRight.getAdapter() instanceof BaseQuickAdapter) {
                        ((BaseQuickAdapter) mRvRight.getAdapter()).setNewData(mData.get(position));
                    }
                }
            }
        });
        // Starts on row 0's options, in line with mLeftSelectIndex. mData.get(0) requires at least
        // one left entry.
        mRvRight.setAdapter(new BaseQuickAdapter<FieldNameEntity, BaseViewHolder>(R.layout.item_right_period, mData.get(0)) {
            @Override
            public void convert(BaseViewHolder helper, FieldNameEntity item) {
                helper.setText(R.id.title, item.getAttributeValue())
                        .setTextColor(R.id.title, ContextCompat.getColor(mContext, item.isSelected() ? R.color.pay_yellow : R.color.gray));

            }
        });
        mRvRight.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local variable shadows the field and holds the choice of the currently
                // shown left row.
                int mRightSelectIndex = OutPeriodPopupView.this.mRightSelectIndex.get(mLeftSelectIndex);
                if (mRightSelectIndex >= 0) {
                    ((FieldNameEntity) adapter.getItem(mRightSelectIndex)).setSelected(false);
                    ((FieldNameEntity) adapter.getItem(position)).setSelected(true);
                    // Stores the new choice under the current left row only.
                    OutPeriodPopupView.this.mRightSelectIndex.put(mLeftSelectIndex, position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setListener(OutPeriodPopupView.onConfirmClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Called from confirm with the JSON of the picks, the joined names and the constructor's
     * position.
     */
    public OutPeriodPopupView.onConfirmClickedListener listener;

    public interface onConfirmClickedListener {
        void onConfirmClicked(String sels, String names, int position);
    }
}
