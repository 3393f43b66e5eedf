/*
 * Shows a drop-down panel of labels in which each row can be checked independently, and returns
 * the checked labels' ids joined by commas. Selection state lives in each entry's selected flag
 * rather than in an index, so several labels can be on at once. Cancel unchecks every label but
 * keeps the panel open. Confirm collects the checked ids and passes them to the listener after the
 * panel closes.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.model.DividerItemDecoration;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class SelectStoreLabelPopupView extends PartShadowPopupView {

    public Context context;
    public List<FieldNameEntity> list;
    public onStoreLabelListener listener;


    public SelectStoreLabelPopupView(@NonNull Context context, List<FieldNameEntity> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_label;
    }

    @Override
    public int getMaxHeight() {
        // Caps the panel at 55% of the window height, e.g. 1100 px on a 2000 px tall window.
        return (int) (XPopupUtils.getWindowHeight(context) * 0.55f);
    }

    @Override
    public void onCreate() {
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new DividerItemDecoration(context, R.drawable.divider_line, 1));
        rv.setAdapter(new BaseQuickAdapter<FieldNameEntity, BaseViewHolder>(R.layout.item_store_label, list) {
            @Override
            public void convert(BaseViewHolder helper, FieldNameEntity item) {
                // Checked rows show one icon and unchecked rows the other. The divider is hidden
                // on the last row only, e.g. with 5 labels only position 4 hides it.
                helper.setText(R.id.title, item.getAttributeValue())
                        .setImageResource(R.id.icon, item.isSelected() ? R.drawable.icon_jt_edit : R.drawable.icon_jt_null)
                        .setVisible(R.id.divider, helper.getLayoutPosition() != mData.size() - 1);
            }
        });

        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FieldNameEntity bean = ((BaseQuickAdapter<FieldNameEntity, BaseViewHolder>) rv.getAdapter()).getItem(position);
                // Flips only this entry, so any number of labels can be checked at the same time.
                bean.setSelected(!bean.isSelected());
                rv.getAdapter().notifyItemChanged(position);
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Cancel only unchecks all labels and redraws the whole list. It neither dismisses the
            // panel nor notifies the listener.
            if (rv.getAdapter() instanceof BaseQuickAdapter) {
                List<FieldNameEntity> data = ((BaseQuickAdapter<FieldNameEntity, BaseViewHolder>) rv.getAdapter()).getData();
                for (FieldNameEntity bean : data) {
                    if (bean.isSelected()) {
                        bean.setSelected(false);
                    }
                }
                rv.getAdapter().notifyDataSetChanged();
            }
        });

        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // With no listener set, confirm does nothing and the panel stays open.
            if (listener != null) {
                if (rv.getAdapter() instanceof BaseQuickAdapter) {
                    List<FieldNameEntity> data = ((BaseQuickAdapter<FieldNameEntity, BaseViewHolder>) rv.getAdapter()).getData();

                    StringBuilder sb = new StringBuilder();
                    for (FieldNameEntity bean : data) {
                        if (bean.isSelected()) {
                            sb.append(bean.getAttributeId()).append(",");
                        }
                    }

                    // Each id is followed by a comma, so the last comma is cut off: ids 3 and 7
                    // build "3,7," and the listener receives "3,7". With nothing checked it
                    // receives an empty string.
                    dismissWith(sb.length() > 0 ? () -> listener.onStoreLabel(sb.substring(0, sb.length() - 1)) : () -> listener.onStoreLabel(""));
                }
            }
        });
    }

    public void setListener(onStoreLabelListener listener) {
        this.listener = listener;
    }

    public interface onStoreLabelListener {
        void onStoreLabel(String label);
    }
}
