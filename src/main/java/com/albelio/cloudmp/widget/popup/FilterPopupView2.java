/*
 * Side drawer that lists filter groups and on confirm reports the choices as a map. Each group's
 * selected option ids are joined with commas under the group's field id and passed to
 * onFilterFinish after the drawer closes. No group gets special handling. Cancel only clears the
 * selected flags and leaves the drawer open.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.FilterAdapter2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterPopupView2 extends DrawerPopupView {

    public List<FieldResp<FieldNameEntity>> list;
    public onFilterFinishListener listener;
    public Context context;
    public FilterAdapter2 mAdapter;
    public RecyclerView mRv;

    public FilterPopupView2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The listener can be given here or later through setListener; it is read only when confirm is
     * pressed.
     */
    public FilterPopupView2(@NonNull Context context, List<FieldResp<FieldNameEntity>> list,
                            onFilterFinishListener listener) {
        super(context);
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // Shares the popupview_filter layout, so it relies on the same rv, tv_cancel and
        // tv_confirm ids.
        return R.layout.popupview_filter;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mRv = findViewById(R.id.rv);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new FilterAdapter2(list);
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

    public void setListener(onFilterFinishListener listener) {
        this.listener = listener;
    }

    public interface onFilterFinishListener {
        void onFilterFinish(Map<String, String> filterMap);
    }

    /**
     * 取消高亮，置未选择项
     */
    private void cancelAll() {
        // Only selected flags are reset; attribute ids and values are kept.
        for (FieldResp<FieldNameEntity> mDatum : mAdapter.getData()) {
            for (FieldNameEntity fieldNameEntity : mDatum.getAttributeDtoList()) {
                fieldNameEntity.setSelected(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void getAllSelect() {
        // The capacity of 3 is only a sizing hint; the map grows when there are more groups.
        Map<String, String> map = new HashMap<>(3);
        // Without a listener, confirm neither builds the map nor closes the drawer.
        if (listener != null) {
            for (FieldResp<FieldNameEntity> mDatum : mAdapter.getData()) {
                StringBuilder builder = new StringBuilder();
                for (FieldNameEntity attribute : mDatum.getAttributeDtoList()) {
                    if (attribute.isSelected()) {
                        builder.append(attribute.getAttributeId());
                        builder.append(",");
                    }
                }
                // Groups with nothing selected add no key, so an empty map means nothing was
                // chosen; e.g. ids x and y in group g give g mapped to "x,y".
                if (builder.length() > 0) {
                    map.put(mDatum.getFieldId(), builder.substring(0, builder.length() - 1));
                }
            }
            dismissWith(() -> listener.onFilterFinish(map));
        }
    }
}
