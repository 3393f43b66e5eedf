/*
 * Shows a drawer listing member tag fields, each with attribute options the user toggles through
 * FilterAdapter. The list given to the constructor is handed to the adapter in onCreate, and the
 * adapter's data is what the cancel and confirm buttons later walk. Cancel clears every
 * attribute's selected flag and redraws, leaving the drawer open. Confirm gathers the selected
 * attributes into field and attribute id pairs and, once the drawer has closed, hands them to the
 * registered listener.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.LabelsEntity;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.FilterAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 选择筛选的会员标签
 */
public class MemberFilterPopupView extends DrawerPopupView {

    public Context context;
    /**
     * Field groups shown in the drawer; it stays null when the one-argument constructor is used.
     */
    public List<FieldResp<FieldNameEntity>> list;

    public MemberFilterPopupView(@NonNull Context context, List<FieldResp<FieldNameEntity>> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    public MemberFilterPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493540;
    }

    /**
     * Created in onCreate, so cancelAll and getAllSelect rely on onCreate having run first.
     */
    public FilterAdapter mAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView mRv = findViewById(R.id.rv_data);
        TextView cancel = findViewById(2131297598);
        TextView confirm = findViewById(2131297698);
        mRv.setLayoutManager(new LinearLayoutManager(context));
      
        mAdapter = new FilterAdapter(list);
        mRv.setAdapter(mAdapter);

        cancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            cancelAll();
        });

        confirm.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            getAllSelect();
        });

    }


    public onFilterFinishListener listener;

    public interface onFilterFinishListener {
        void onFilterFinish(List<LabelsEntity> list);
    }

    public void setListener(onFilterFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Only resets the flags and refreshes the rows; the drawer is not dismissed.
     */
    private void cancelAll() {
        for (FieldResp<FieldNameEntity> aList : mAdapter.getData()) {
            List<FieldNameEntity> data = aList.getAttributeDtoList();
            for (FieldNameEntity datum : data) {
                datum.setSelected(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Example: a field with two selected attributes and another field with none yields two
     * LabelsEntity entries, both carrying the first field's id. Without a listener nothing is
     * collected and the drawer stays open.
     */
    private void getAllSelect() {
        List<LabelsEntity> list = new ArrayList<>();
        if (null != listener) {
            for (FieldResp<FieldNameEntity> two : mAdapter.getData()) {
                List<FieldNameEntity> three = two.getAttributeDtoList();
                for (FieldNameEntity entity : three) {
                    if (entity.isSelected()) {
                        list.add(new LabelsEntity(two.getFieldId(), entity.getAttributeId()));
                    }
                }

            }
            // dismissWith runs the callback after the drawer has closed, so the listener receives
            // the list only once the drawer is gone.
            dismissWith(() -> listener.onFilterFinish(list));

        }
    }


}
