/*
 * Slides in a drawer that lists channel entities two levels deep in a RecyclerView and turns the
 * checked child entries into a filter string. The adapter gets the same list the popup was built
 * with, so the selection flags on child entities are the shared state. The cancel button clears
 * those flags and refreshes the list. The confirm button reads them, dismisses the drawer and
 * passes the comma-joined child codes to the listener, so setListener must be called first or
 * confirming does nothing.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.albelio.cloudmp.model.resp.ChannelEntity;
import com.albelio.cloudmp.widget.adapter.StoreChannelAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

public class StoreChannelPopupView extends DrawerPopupView {

    public List<ChannelEntity> list;
    public RecyclerView mRv;
    public StoreChannelAdapter mAdapter;

    public Context context;
    public onFilterFinishListener listener;

    public StoreChannelPopupView(@NonNull Context context,List<ChannelEntity> list) {
        super(context);
        this.context=context;
        this.list=list;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493540;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRv=findViewById(2131297357);
        TextView tvCancel=findViewById(2131297598);
        TextView tvConfirm=findViewById(2131297698);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // Built on the same list object, so the flags that cancelAll clears and getAllSelect reads
        // belong to the entities the adapter shows.
        mAdapter=new StoreChannelAdapter(list);
        mRv.setAdapter(mAdapter);
        tvCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            cancelAll();
        });
        tvConfirm.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            getAllSelect();
        });
    }

    /**
     * 取消所有选中
     */
    private void cancelAll() {
        // Only children are cleared; the selected flag of top-level entities is left unchanged.
        for (ChannelEntity entity : list) {
            for (ChannelEntity entity1 : entity.getChildren()) {
                entity1.setSelected(false);
            }
        }
        // Full refresh, because any row may have changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取所有选中的条件
     */
    private void getAllSelect(){
        StringBuilder stringBuilder=new StringBuilder();
        // With no listener, nothing is collected and the drawer stays open.
        if (listener!=null){
            for (ChannelEntity entity : list) {
                for (ChannelEntity entity1 : entity.getChildren()) {
                    if (entity1.isSelected()){
                        stringBuilder.append(entity1.getCode()).append(",");
                    }
                }
            }
            // Drops the trailing comma, so selected children with codes A and B give "A,B," and
            // then "A,B". With nothing selected, the listener gets an empty string. In both cases
            // the listener is called from the callback passed to dismissWith, not right away.
            if (stringBuilder.length()>0) dismissWith(() -> listener.onFilterFinish(stringBuilder.substring(0, stringBuilder.length() - 1)));
            else dismissWith(() -> listener.onFilterFinish(""));
        }
    }

    public void setListener(onFilterFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the comma-separated codes of the selected child channels, or an empty string when
     * none are checked.
     */
    public interface onFilterFinishListener {
        void onFilterFinish(String filter);
    }
}
