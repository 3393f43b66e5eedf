/*
 * Bottom sheet that offers a field's options from its attribute list and returns the chosen ids
 * and values to a listener along with itemPos, the caller's position for the field. Field type "4"
 * works as single choice, tracked through preSelect, and type "5" as multiple choice, where each
 * row's own selected flag is the state; for any other type, taps and confirm do nothing. The
 * constructors that take numbers pre-tick the entities whose attribute id appears in that
 * comma-separated string, and onCreate then takes the first ticked entity as the starting single
 * choice. Cancel dismisses without calling the listener.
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
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.SingleSelectAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;
import java.util.Objects;

/**
 * 底部下拉框（单选，多选）
 */

public class BottomSelectPopupView extends BottomPopupView {
    public Context context;

    public SingleSelectAdapter mAdapter;
    public onConfirmClickedListener listener;
    /**
     * Adapter position of the current single choice, or -1 while none; the row at this index may
     * be unticked after a second tap on it.
     */
    public int preSelect = -1;
    public FieldResp<FieldNameEntity> item;
    /**
     * Passed back unchanged to the listener; constructors without a position leave it at 0.
     */
    public int itemPos;

    public BottomSelectPopupView(@NonNull Context context, List<FieldNameEntity> list, onConfirmClickedListener listener) {
        super(context);
        this.context = context;
        this.item = FieldResp.getInstance(list);
        this.listener = listener;
    }

    public BottomSelectPopupView(@NonNull Context context, List<FieldNameEntity> list, String numbers) {
        super(context);
        this.context = context;
        this.item = FieldResp.getInstance(list);
        // Each id in numbers ticks the first entity with that attribute id and stops there; ids
        // without a match are skipped and entities not named keep the flag they already had. E.g.
        // "3,8" ticks the entries whose ids are "3" and "8".
        if(!StringUtils.isEmpty(numbers)){
            String[] split = numbers.split(",");
            for (String s : split) {
                for (FieldNameEntity entity : list) {
                    if(s.equals(entity.getAttributeId())){
                        entity.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    //有默认值
    public BottomSelectPopupView(@NonNull Context context, FieldResp<FieldNameEntity> item, int position, String numbers) {
        super(context);
        this.context = context;
        this.item = item;
        // Same pre-ticking as above, over the holder's attribute list.
        if(!StringUtils.isEmpty(numbers)){
            String[] split = numbers.split(",");
            for (String s : split) {
                for (FieldNameEntity entity : item.getAttributeDtoList()) {
                    if(s.equals(entity.getAttributeId())){
                        entity.setSelected(true);
                        break;
                    }
                }
            }
        }
        itemPos = position;
    }

    public BottomSelectPopupView(@NonNull Context context, List<FieldNameEntity> list,String numbers,int position) {
        super(context);
        this.context = context;
        this.item = FieldResp.getInstance(list);
        if(!StringUtils.isEmpty(numbers)){
            String[] split = numbers.split(",");
            for (String s : split) {
                for (FieldNameEntity entity : list) {
                    if(s.equals(entity.getAttributeId())){
                        entity.setSelected(true);
                        break;
                    }
                }
            }
        }
        itemPos = position;
    }

    public BottomSelectPopupView(@NonNull Context context, List<FieldNameEntity> list, int position) {
        super(context);
        this.context = context;
        this.item = FieldResp.getInstance(list);
        itemPos = position;
    }

    public BottomSelectPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BottomSelectPopupView(@NonNull Context context, FieldResp<FieldNameEntity> item, int position) {
        super(context);
        this.context = context;
        this.item = item;
        itemPos = position;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_selecte;
    }

    @Override
    public int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Without a listener confirm neither reports nor dismisses; setListener supplies one
            // for the constructors that do not take it.
            if (listener != null) {
                if(item.getFieldType().equals("4")){//单选
                        // With preSelect at -1 getItem returns null, so a sheet where nothing was
                        // ever chosen reports an empty id and value.
                        FieldNameEntity nameBean = mAdapter.getItem(preSelect);
                    if (nameBean == null) {
                        dismissWith(() -> {listener.onConfirmClicked("", "", itemPos);});
                    }else {
                        // preSelect keeps its index after its row is tapped again and unticked, so
                        // the flag decides between reporting the row and reporting empty strings.
                        if(nameBean.isSelected()){
                            dismissWith(() -> {listener.onConfirmClicked(nameBean.getAttributeId(), nameBean.getAttributeValue(), itemPos); });
                        }else {
                            dismissWith(() -> { listener.onConfirmClicked("", "", itemPos);  });
                        }

                    }
                }else if (item.getFieldType().equals("5")){//多选
                    StringBuilder idSb = new StringBuilder();
                    StringBuilder valSb = new StringBuilder();
                    List<FieldNameEntity> list = item.getAttributeDtoList();

                    // Collects ticked entries in list order; e.g. ticked ids "2" and "5" with
                    // values "A" and "B" build "2,5," and "A,B,", and the trailing commas are cut
                    // to give "2,5" and "A,B".
                    for (int i = 0; i < list.size(); i++) {
                        if(list.get(i).isSelected()){
                            idSb.append(list.get(i).getAttributeId()) .append(",");
                            valSb.append(list.get(i).getAttributeValue()).append(",");
                        }
                    }

                    if(idSb.length() == 0){
                        dismissWith(() -> { listener.onConfirmClicked("", "", itemPos);  });
                    }
                    if (idSb.length() > 0) {
                        idSb.deleteCharAt( idSb.length() - 1);
                    }
                    if (valSb.length() > 0) {
                        valSb.deleteCharAt( valSb.length() - 1);
                    }

                    dismissWith(() -> {listener.onConfirmClicked(idSb.toString(), valSb.toString(), itemPos); });

                }


            }

        });

        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SingleSelectAdapter(item.getAttributeDtoList());

        // Starts the single choice at the first ticked entity, or leaves -1 when none is ticked.
        for (int i = 0; i < item.getAttributeDtoList().size(); i++) {
            if(item.getAttributeDtoList().get(i).isSelected()){
                preSelect = i;
                break;
            }
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(item.getFieldType().equals("4")){//单选
                    // Tapping the current choice toggles it off or back on without moving
                    // preSelect; tapping another row unticks the old one, if any, ticks the new
                    // one and moves preSelect to it.
                    if (preSelect == position) {
                        Objects.requireNonNull(mAdapter.getItem(preSelect)).setSelected(!Objects.requireNonNull(mAdapter.getItem(preSelect)).isSelected());
                        mAdapter.notifyItemChanged(preSelect);
                    } else {
                        if (preSelect >= 0) {
                            Objects.requireNonNull(mAdapter.getItem(preSelect)).setSelected(false);
                            mAdapter.notifyItemChanged(preSelect);
                        }
                        Objects.requireNonNull(mAdapter.getItem(position)).setSelected(true);
                        mAdapter.notifyItemChanged(position);
                        preSelect = position;
                    }
                }else if (item.getFieldType().equals("5")){//多选
                    // In multiple choice each tap only flips that row's flag.
                    Objects.requireNonNull(mAdapter.getItem(position)).setSelected(!Objects.requireNonNull(mAdapter.getItem(position)).isSelected());
                    mAdapter.notifyItemChanged(position);
                }

            }
        });
    }

    public void setListener(onConfirmClickedListener listener) {
        this.listener = listener;
    }

    public interface onConfirmClickedListener {
        void onConfirmClicked(String attributeId,String attributeValue,int itemPos);
    }
}
