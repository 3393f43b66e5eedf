/*
 * A partial-shadow popup lists FieldNameEntity items in a RecyclerView through SingleSelectAdapter
 * and lets the user toggle each item's selected flag. The ensure button dismisses the popup and
 * then passes the adapter's full data, selected and unselected items alike, to
 * onStoreEditWordListener. If nothing is selected, it shows a toast instead, and cancel only
 * dismisses.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.SingleSelectAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.impl.PartShadowPopupView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义属性选择（编辑时）
 */
public class StoreEditWordPopupView extends PartShadowPopupView {
    public RecyclerView mRv;
    public Context context;

    public onStoreEditWordListener listener;
    public List<FieldNameEntity> fieldNameEntities;
    public SingleSelectAdapter mAdapter;

    public StoreEditWordPopupView(@NonNull Context context, List<FieldNameEntity> fieldNameEntities) {
        super(context);
        this.context = context;
        this.fieldNameEntities = fieldNameEntities;
    }

    public StoreEditWordPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(onStoreEditWordListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_record_word;
    }

    @Override
    public int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(context) * .65f);
    }

    @Override
    public void onCreate() {
        mRv = (RecyclerView) findViewById(R.id.rvColumn);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built from fieldNameEntities, which the one-argument constructor leaves
        // null.
        mAdapter = new SingleSelectAdapter(fieldNameEntities);
        mRv.setAdapter(mAdapter);

        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click flips only the clicked item's flag and redraws that row; other items are
                // not changed here.
                mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                mAdapter.notifyItemChanged(position);
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        findViewById(R.id.btn_ensure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissWith(() -> {
                if (listener != null) {
                    // Selected attribute ids are collected only to test for an empty selection.
                    // The listener gets all the data and must check isSelected itself.
                    List<String> fieldNameIds = new ArrayList<>();
                    for (FieldNameEntity fieldNameEntity : mAdapter.getData()) {
                        if (fieldNameEntity.isSelected()) {
                            fieldNameIds.add(fieldNameEntity.getAttributeId());
                        }
                    }
                    // This runs after the dismiss has finished, so with nothing selected the popup
                    // is already closed and only the toast appears.
                    if(fieldNameIds.size() == 0){
                        ToastUtils.showShort("选择不能为空");
                    }else{
                        listener.onWord(mAdapter.getData());
                    }

                }
            });
        });
    }

    public interface onStoreEditWordListener {
        void onWord(List<FieldNameEntity> fieldNameEntities);
    }
}
