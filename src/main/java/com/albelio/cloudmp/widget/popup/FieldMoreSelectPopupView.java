/*
 * Bottom sheet, up to 85% of the window height, for picking one or more field values from a list
 * filtered to one level. convertData turns the given entities into the adapter's rows, and taps
 * toggle each row's selected flag. Confirm joins the selected ids and values with commas and
 * passes them, with itemPos, to the listener after the dismiss. Back and clear only dismiss, while
 * close reports empty strings for itemPos.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.SingleSelectAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FieldMoreSelectPopupView extends BottomPopupView {

    public Context context;
    public List<FieldNameEntity> data;

    /**
     * The value serviceAction switches convertData to grouped rows with section headers.
     */
    public String parentId;
    public onConfirmClickedListener listener;
    public SingleSelectAdapter mAdapter;
    public String title;
    /**
     * 当前字段层级
     */
    public int level;
    //所点击的item 位置
    public int itemPos;

    public FieldMoreSelectPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FieldMoreSelectPopupView(@NonNull Context context, List<FieldNameEntity> data,
                                    String parentId, String title, int level, int itemPos) {
        super(context);
        this.context = context;
        this.data = data;
        this.parentId = parentId;
        this.title = title;
        this.level = level;
        this.itemPos = itemPos;
    }

    /**
     * Builds the row list from data for the current level. For serviceAction it adds three header
     * entries with field level type 0, each followed by the entities of that level whose category
     * code equals the matching follow_server_category value. Otherwise it keeps every entity of
     * that level. Kept entities get field level type 1 set on the passed objects themselves,
     * entities with other levels or codes are left out, and data must be non-null.
     */
    private List<FieldNameEntity> convertData() {

        List<FieldNameEntity> list = new ArrayList<>();

        if ("serviceAction".equals(parentId)) {
            FieldNameEntity preFollow = new FieldNameEntity("", "成交前");
            preFollow.setFieldLevelType(0);
            list.add(preFollow);
            for (FieldNameEntity fieldNameEntity : data) {
                if ("follow_server_category_10"
                        .equals(fieldNameEntity.getCategoryCode()) && level == fieldNameEntity.getLevel()) {

                    fieldNameEntity.setFieldLevelType(1);
                    list.add(fieldNameEntity);
                }
            }

            FieldNameEntity postFollow = new FieldNameEntity("", "成交后安装前");
            postFollow.setFieldLevelType(0);
            list.add(postFollow);
            for (FieldNameEntity fieldNameEntity : data) {
                if ("follow_server_category_20"
                        .equals(fieldNameEntity.getCategoryCode()) && level == fieldNameEntity.getLevel()) {

                    fieldNameEntity.setFieldLevelType(1);
                    list.add(fieldNameEntity);
                }
            }

            FieldNameEntity afterInstall = new FieldNameEntity("", "安装后");
            afterInstall.setFieldLevelType(0);
            list.add(afterInstall);
            for (FieldNameEntity fieldNameEntity : data) {
                if ("follow_server_category_30"
                        .equals(fieldNameEntity.getCategoryCode()) && level == fieldNameEntity.getLevel()) {

                    fieldNameEntity.setFieldLevelType(1);
                    list.add(fieldNameEntity);
                }
            }

        } else {
            for (FieldNameEntity fieldNameEntity : data) {
                if (level == fieldNameEntity.getLevel()) {
                    fieldNameEntity.setFieldLevelType(1);

                    list.add(fieldNameEntity);
                }
            }
        }

        return list;
    }

    @Override
    public int getImplLayoutId() {

        return R.layout.popup_single_select;
    }

    @Override
    public int getMaxHeight() {

        return (int) (XPopupUtils.getWindowHeight(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // At level 1, back and clear are hidden but keep their space (INVISIBLE, not GONE).
        findViewById(R.id.iv_back).setVisibility(1 == level ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.iv_clear).setVisibility(1 == level ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        findViewById(R.id.iv_clear).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        findViewById(R.id.close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Close reports empty id and value strings for itemPos, unlike back and clear, which
            // report nothing.
            dismissWith(() -> listener.onFieldMoreClicked("", "", itemPos));
        });

        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                StringBuilder sb_attributeId = new StringBuilder();
                StringBuilder sb_attributeValue = new StringBuilder();
                // Collects every selected row, not just one, in list order.
                for (FieldNameEntity fieldNameEntity : mAdapter.getData()) {
                    if (fieldNameEntity.isSelected()) {
                        sb_attributeId.append(fieldNameEntity.getAttributeId()).append(",");
                        sb_attributeValue.append(fieldNameEntity.getAttributeValue()).append(",");
                    }
                }
                // Nothing selected: show a prompt and keep the sheet open.
                if (sb_attributeId.length() == 0) {
                    ToastUtils.showShort("请选择");
                    return;
                }
                // Drop the trailing comma: ids a and b build "a,b," and become "a,b". The builder
                // is non-empty here, so length minus one is at least 0.
                String strAttributeId = sb_attributeId.substring(0, sb_attributeId.length() - 1);
                String strAttributeValue = sb_attributeValue.substring(0, sb_attributeValue.length() - 1);
                dismissWith(() -> listener.onFieldMoreClicked(strAttributeId, strAttributeValue, itemPos));

            }
        });

        TextView mTvTitle = findViewById(R.id.title);
        // Level 1 shows a centered title with a prefix prepended; deeper levels show the bare
        // title aligned to the start.
        mTvTitle.setGravity(1 == level ? Gravity.CENTER : Gravity.START);
        mTvTitle.setText(1 == level ? "请选择" + title : title);

        RecyclerView mRvDropDown = findViewById(R.id.rv_drop_down);

        mRvDropDown.setLayoutManager(new LinearLayoutManager(context));

        // convertData runs once here, so data, parentId and level must be set before the popup is
        // created.
        mAdapter = new SingleSelectAdapter(convertData());
        mRvDropDown.setHasFixedSize(true);
        mRvDropDown.setAdapter(mAdapter);

        mRvDropDown.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FieldNameEntity fieldNameEntity = mAdapter.getItem(position);
                // Rows with item type 0 ignore taps; convertData gives its header rows field level
                // type 0.
                if (fieldNameEntity.getItemType() == 0) {
                    return;
                }
                // Toggle rather than set, so a second tap deselects and several rows can be
                // selected at once.
                fieldNameEntity.setSelected(!fieldNameEntity.isSelected());

                mAdapter.notifyItemChanged(position);
            }
        });
    }

    public void setListener(onConfirmClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for results; onFieldMoreClicked receives the comma-joined ids and values plus the
     * row position.
     */
    public interface onConfirmClickedListener {
        void onFieldMoreClicked(String strAttributeId, String strAttributeValue, int position);

        void onNextMoreField(List<FieldNameEntity> list, String title, String categoryId, int level);
    }
}
