/*
 * Bottom sheet that lets the user pick one or several answers for a data-collection item. The
 * constructor turns the bean's plain string values into selectable entities and marks those
 * already in its saved answer; onCreate lists them, flips their flags as rows are tapped, and on
 * confirm closes the sheet and sends the chosen ids, names and the item's position to the
 * listener. preSelect is the state shared by the tap handler and the single-choice confirm path.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.DataCollectDetailBean;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.SingleSelectAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DataCollectPopupView extends BottomPopupView {

    public Context context;

    /**
     * Index of the selected row in single-choice mode, -1 when none; the row tap handler keeps it
     * current.
     */
    public int preSelect = -1;
    public SingleSelectAdapter mAdapter;

    public BottomSelectPopupView.onConfirmClickedListener listener;
    public FieldResp<FieldNameEntity> item;
    /**
     * Position of the item in the caller's list, passed back unchanged with every confirm so the
     * caller can tell which item was answered.
     */
    public int itemPos;

    public DataCollectPopupView(@NonNull Context context, DataCollectDetailBean bean, int itemPos) {
        super(context);
        this.context = context;

        this.itemPos = itemPos;

        item = new FieldResp<>();
        List<FieldNameEntity> mList = new ArrayList<>();
        // A null value list is replaced on the bean itself with an empty one, so the sheet opens
        // with no rows.
        if (bean.getValues() == null) {
            bean.setValues(new ArrayList<>());
        }
        for (String str : bean.getValues()) {
            // Each value serves as both id and value, so the ids sent on confirm are the same
            // strings as the names.
            FieldNameEntity entity = new FieldNameEntity(str, str);
            mList.add(entity);
        }
        // field type "4" is a single choice, "5" a multiple choice
        if (1 == bean.getItemType()) {
            item.setFieldType("4");
            if (!StringUtils.isEmpty(bean.getShowValueName())) {
                for (FieldNameEntity entity : mList) {
                    // Only the first row whose value equals the saved answer is marked.
                    if (bean.getShowValueName().equals(entity.getAttributeValue())) {
                        entity.setSelected(true);
                        break;
                    }
                }
            }
        } else if (2 == bean.getItemType()) {
            item.setFieldType("5");
            if (!StringUtils.isEmpty(bean.getShowValueName())) {
                // The saved answer holds values joined by commas; e.g. values [A, B, C] with
                // answer "A,C" mark rows A and C, and a part matching no value is ignored.
                String[] split = bean.getShowValueName().split(",");
                for (String old : split) {
                    for (FieldNameEntity entity1 : mList) {
                        if (old.equals(entity1.getAttributeValue())) {
                            entity1.setSelected(true);
                            break;
                        }
                    }
                }
            }
        }
        item.setAttributeDtoList(mList);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493565;
    }

    @Override
    public int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(2131296401).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        findViewById(2131296412).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                // Single choice: the row at preSelect is sent only if it is still marked, since a
                // second tap on it clears the mark; with no row there, or an unmarked one, empty
                // strings are sent.
                if (item.getFieldType().equals("4")) {
                    FieldNameEntity checkedEntity = mAdapter.getItem(preSelect);
                    if (checkedEntity == null) {
                        dismissWith(() -> listener.onConfirmClicked("", "", itemPos));
                    } else if (checkedEntity.isSelected()) {
                        dismissWith(() -> listener.onConfirmClicked(checkedEntity.getAttributeId(), checkedEntity.getAttributeValue(), itemPos));
                    } else {
                        dismissWith(() -> listener.onConfirmClicked("", "", itemPos));
                    }
                } else if (item.getFieldType().equals("5")) {
                    StringBuilder idBuilder = new StringBuilder();
                    StringBuilder valBuilder = new StringBuilder();
                    List<FieldNameEntity> attributeDtoList = item.getAttributeDtoList();
                    // Multiple choice: marked rows are gathered in list order, ids joined by
                    // commas and names by line breaks; e.g. A and C marked give ids "A,C" and
                    // names A and C on two lines once the trailing separators are cut below.
                    for (int i = 0; i < attributeDtoList.size(); i++) {
                        if (attributeDtoList.get(i).isSelected()) {
                            idBuilder.append(attributeDtoList.get(i).getAttributeId());
                            idBuilder.append(",");
                            valBuilder.append(attributeDtoList.get(i).getAttributeValue());
                            valBuilder.append("\n");
                        }
                    }
                    if (idBuilder.length() == 0) {
                        dismissWith(() -> listener.onConfirmClicked("", "", itemPos));
                    }
                    if (idBuilder.length() > 0) {
                        idBuilder.deleteCharAt(idBuilder.length() - 1);
                    }
                    if (valBuilder.length() > 0) {
                        valBuilder.deleteCharAt(valBuilder.length() - 1);
                    }
                    dismissWith(() -> listener.onConfirmClicked(idBuilder.toString(), valBuilder.toString(), itemPos));
                }
            }
        });

        RecyclerView mRv = findViewById(2131297357);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SingleSelectAdapter(item.getAttributeDtoList());
        // Starts preSelect at the first row the constructor marked, so that tapping another row
        // first unmarks the saved answer.
        for (int j = 0; j < item.getAttributeDtoList().size(); j++) {
            if (item.getAttributeDtoList().get(j).isSelected()) {
                preSelect = j;
                break;
            }
        }
        mRv.setHasFixedSize(true);
        mRv.setAdapter(mAdapter);
        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (item.getFieldType().equals("4")) {
                    // A tap on the selected row flips it off and on again; a tap on another row
                    // unmarks the old one, if any, marks the new one and moves preSelect, e.g.
                    // preSelect 1 and a tap on row 3 leave only row 3 marked with preSelect 3.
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
                } else if (item.getFieldType().equals("5")) {
                    // Multiple choice just flips the tapped row; no other row changes.
                    Objects.requireNonNull(mAdapter.getItem(position)).setSelected(!Objects.requireNonNull(mAdapter.getItem(position)).isSelected());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    public void setListener(BottomSelectPopupView.onConfirmClickedListener listener) {
        this.listener = listener;
    }

    public interface onConfirmClickedListener {
        void onConfirmClicked(String checkedIds, String checkedNames, int pos);
    }


}
