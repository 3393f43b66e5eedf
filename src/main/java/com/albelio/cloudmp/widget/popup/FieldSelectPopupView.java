/*
 * Shows a bottom sheet of FieldNameEntity options for one level of a two-level choice, built from
 * the shared data list filtered by level. On level 1, tapping an option collects the entries whose
 * parent attribute id matches it and passes them with a composed title to onNextField, and the
 * sheet stays open. On level 2, tapping closes the sheet and passes the chosen id and title to
 * onFieldClicked. The confirm button instead reports an empty id and title. For the
 * "serviceAction" parent, options are grouped under three header rows by category code.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.FieldSelectAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 底部弹出的字段选择列表：第一级选择后回调下一级数据，第二级选择后回调结果并关闭
 */
public class FieldSelectPopupView extends BottomPopupView {

    public Context context;
    public List<FieldNameEntity> data;
    public String title;
    public String parentId;
    public int level;
    public onConfirmClickedListener listener;
    //选择上一次的点击选项(object:FieldNameEntity)
    public int preSelect = -1;
    public FieldSelectAdapter mAdapter;
    /**
     * Echoed unchanged in every listener callback so the caller can tell which of its rows opened
     * this popup.
     */
    public int itemPos;

    public FieldSelectPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * data may hold entries of several levels: level picks which ones convertData shows, and
     * parentId equal to "serviceAction" switches on the grouped layout and the prefixed titles.
     */
    public FieldSelectPopupView(@NonNull Context context, List<FieldNameEntity> data, String parentId, String title,
                                int level, int itemPos) {
        super(context);
        this.context = context;
        this.data = data;
        this.parentId = parentId;
        this.title = title;
        this.level = level;
        this.itemPos = itemPos;
    }

    /**
     * 服务行为：需按分类信息分别显示
     * fieldLevelType：0 为分类标题，1 为可选项
     */
    private List<FieldNameEntity> convertData() {
        // fieldLevelType is set on the shared entries in place, so the objects in data change too.
        // Example for serviceAction: current-level entries with codes 10, 20, 10 give [header, 10,
        // 10, header, 20, header]. A header is added even when its category is empty, and entries
        // whose level differs are left out.
        List<FieldNameEntity> list = new ArrayList<>();
        if ("serviceAction".equals(parentId)) {
            FieldNameEntity entity = new FieldNameEntity("", "成交前");
            entity.setFieldLevelType(0);
            list.add(entity);
            for (FieldNameEntity mDatum : data) {
                if ("follow_server_category_10".equals(mDatum.getCategoryCode()) && this.level == mDatum.getLevel()) {
                    mDatum.setFieldLevelType(1);
                    list.add(mDatum);
                }
            }

            entity = new FieldNameEntity("", "成交后安装前");
            entity.setFieldLevelType(0);
            list.add(entity);
            for (FieldNameEntity mDatum : data) {
                if ("follow_server_category_20".equals(mDatum.getCategoryCode()) && this.level == mDatum.getLevel()) {
                    mDatum.setFieldLevelType(1);
                    list.add(mDatum);
                }
            }

            entity = new FieldNameEntity("", "安装后");
            entity.setFieldLevelType(0);
            list.add(entity);
            for (FieldNameEntity mDatum : data) {
                if ("follow_server_category_30".equals(mDatum.getCategoryCode()) && this.level == mDatum.getLevel()) {
                    mDatum.setFieldLevelType(1);
                    list.add(mDatum);
                }
            }
        } else {
            // Other parents get every entry of this level, in source order, with no header rows.
            for (FieldNameEntity mDatum : data) {
                if (this.level == mDatum.getLevel()) {
                    mDatum.setFieldLevelType(1);
                    list.add(mDatum);
                }
            }
        }
        return list;
    }


    @Override
    public int getMaxHeight() {
        // Caps the sheet at 85% of the window height, e.g. a 2000 px window gives 1700 px, so long
        // lists scroll inside the RecyclerView.
        return (int) (XPopupUtils.getWindowHeight(context) * 0.85f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popupview_fieldselect;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Level 1 shows only cancel and deeper levels show only back; both just dismiss, so they
        // differ only in which one is shown.
        findViewById(R.id.back).setVisibility(1 == level ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.cancel).setVisibility(1 != level ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.back).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        findViewById(R.id.confirm).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Confirm reports an empty id and title with itemPos; dismissWith runs the callback
            // only after the popup has closed.
            dismissWith(() -> listener.onFieldClicked("", "", itemPos));
        });

        ((TextView) findViewById(R.id.title)).setText(1 == level ? "请选择" + title : title);

        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // convertData runs here, so level, parentId and data must already be set by the
        // constructor.
        mAdapter = new FieldSelectAdapter(convertData());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 分类标题项不可选
                if (Objects.requireNonNull(mAdapter.getItem(position)).getItemType() == 0) {
                    return;
                }

                // preSelect is -1 until the first tap, otherwise an adapter position in the
                // converted list including headers; clearing it first makes the highlight move
                // rather than accumulate.
                if (preSelect >= 0) {
                    Objects.requireNonNull(mAdapter.getItem(preSelect)).setSelected(false);
                    mAdapter.notifyItemChanged(preSelect);
                }

                FieldNameEntity item = mAdapter.getItem(position);
                Objects.requireNonNull(item).setSelected(true);
                mAdapter.notifyItemChanged(position);
                preSelect = position;

                // With no listener a tap only moves the highlight.
                if (listener != null) {
                    if (1 == level) {
                        List<FieldNameEntity> list = new ArrayList<>();
                        // Children are searched in the full data list, not the filtered one, by
                        // matching parent attribute id to the tapped item's attribute id; the
                        // result may be empty.
                        for (FieldNameEntity mDatum : data) {
                            if (mDatum.getParentAttributeId().equals(item.getAttributeId())) {
                                list.add(mDatum);
                            }
                        }

                        //服务行为：需按分类信息分别显示，在header中区分。而在子栏目中不区分了。所以需要在标题中加上分类信息
                        String title;
                        // Any category code other than 10 or 20 falls to the "安装后" prefix, e.g.
                        // code 30 with value X gives "安装后-X".
                        if ("serviceAction".equals(parentId)) {
                            if ("follow_server_category_10".equals(item.getCategoryCode())) {
                                title = "成交前-" + item.getAttributeValue();
                            } else if ("follow_server_category_20".equals(item.getCategoryCode())) {
                                title = "成交后安装前-" + item.getAttributeValue();
                            } else {
                                title = "安装后-" + item.getAttributeValue();
                            }
                        } else {
                            title = item.getAttributeValue();
                        }
                        // The tapped attribute id is handed over as the new parentId together with
                        // its children.
                        listener.onNextField(list, item.getAttributeId(), title, itemPos);
                    } else if (2 == level) {
                        // Level 2 joins this popup's title and the value, e.g. title T and value B
                        // give "T-B", while follow_decorate_progres items use the value alone; any
                        // other level only moves the highlight.
                        String title = "follow_decorate_progres".equals(item.getFieldId()) ?
                                item.getAttributeValue() : FieldSelectPopupView.this.title + "-" + item.getAttributeValue();
                        //最后一层：直接回调选中结果并关闭
                        dismissWith(() -> listener.onFieldClicked(item.getAttributeId(), title, itemPos));
                    }
                }
            }
        });
    }

    /**
     * Tap callbacks are skipped while this is null.
     */
    public void setListener(onConfirmClickedListener listener) {
        this.listener = listener;
    }

    /**
     * onNextField hands over the next level's entries and onFieldClicked delivers the final id and
     * title; both echo itemPos.
     */
    public interface onConfirmClickedListener {

        void onNextField(List<FieldNameEntity> data, String parentId, String title, int itemPos);

        void onFieldClicked(String id, String title, int itemPos);
    }
}
