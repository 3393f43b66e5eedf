/*
 * Binds one row of ten editable target figures per store entity, each backed by a setter on the
 * entity. Each bind first detaches the watchers left on the recycled fields, then writes the
 * entity's values into them, then attaches new StoreTargetEditWatcher instances built with this
 * entity. Edits come back through dispatchFieldUpdate into setEntityValue. An optional fieldNames
 * list, matched by attribute id, decides which fields are shown. Only the sales amount gets a
 * decimal keyboard, and every field except the two proportion fields gets a filter against leading
 * zeros and extra decimals.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.StoreTargetEditStoreEntity;

import app.report.edit.StoreTargetEditWatcher;

import java.util.List;

/**
 * 门店目标编辑-数据 适配器
 */
public class StoreTargetEditDataAdapter extends BaseQuickAdapter<StoreTargetEditStoreEntity, BaseViewHolder> {

    public StoreTargetEditDataAdapter(@Nullable List<StoreTargetEditStoreEntity> data) {
        super(R.layout.item_store_target_edit_data, data);
    }

    /**
     * When this is null or empty, every field is shown; otherwise only the listed attribute ids
     * are touched. setFieldNames does not refresh rows already bound.
     */
    public List<FieldNameEntity> fieldNames;

    @Override
    public void convert(BaseViewHolder helper, StoreTargetEditStoreEntity item) {
        // Watchers must come off before the setText calls below, because a watcher still attached
        // from the view's previous binding would receive those text changes for that earlier
        // entity.
        removeWatcher(helper.getView(R.id.et_into_stores_nums));
        removeWatcher(helper.getView(R.id.et_clues_nums));
        removeWatcher(helper.getView(R.id.et_design_nums));
        removeWatcher(helper.getView(R.id.et_bury_pipe_nums));
        removeWatcher(helper.getView(R.id.et_deal_nums));
        removeWatcher(helper.getView(R.id.et_sales_amount));
        removeWatcher(helper.getView(R.id.et_goods_count));
        removeWatcher(helper.getView(R.id.et_unit_price));
        removeWatcher(helper.getView(R.id.et_drainage_clues_proportion));
        removeWatcher(helper.getView(R.id.et_stock_clues_proportion));

        helper.setText(R.id.et_clues_nums, item.getCluesNums())
                .setText(R.id.et_into_stores_nums, item.getIntoStoresNums())
                .setText(R.id.et_design_nums, item.getDesignNums())
                .setText(R.id.et_bury_pipe_nums, item.getBuryPipeNums())
                .setText(R.id.et_deal_nums, item.getDealNums())
                .setText(R.id.et_sales_amount, item.getSalesAmount())
                .setText(R.id.et_goods_count, item.getGoodsCount())
                .setText(R.id.et_unit_price, item.getUnitPrice())
                .setText(R.id.et_drainage_clues_proportion, item.getDrainageCluesProportion())
                .setText(R.id.et_stock_clues_proportion, item.getStockCluesProportion());

        // Watchers are attached only after the values are set, so loading a row's text fires none
        // of them, and later user edits are tied to this item.
        bindWatcher(helper.getView(R.id.et_clues_nums), item);
        bindWatcher(helper.getView(R.id.et_into_stores_nums), item);
        bindWatcher(helper.getView(R.id.et_design_nums), item);
        bindWatcher(helper.getView(R.id.et_bury_pipe_nums), item);
        bindWatcher(helper.getView(R.id.et_deal_nums), item);
        bindWatcher(helper.getView(R.id.et_sales_amount), item);
        bindWatcher(helper.getView(R.id.et_goods_count), item);
        bindWatcher(helper.getView(R.id.et_unit_price), item);
        bindWatcher(helper.getView(R.id.et_drainage_clues_proportion), item);
        bindWatcher(helper.getView(R.id.et_stock_clues_proportion), item);

        // With no field list, all ten fields are forced visible, which undoes any GONE left on a
        // recycled view.
        if (fieldNames == null || fieldNames.size() == 0) {
            helper.setVisible(R.id.et_clues_nums, true)
                    .setVisible(R.id.et_into_stores_nums, true)
                    .setVisible(R.id.et_design_nums, true)
                    .setVisible(R.id.et_bury_pipe_nums, true)
                    .setVisible(R.id.et_deal_nums, true)
                    .setVisible(R.id.et_sales_amount, true)
                    .setVisible(R.id.et_goods_count, true)
                    .setVisible(R.id.et_unit_price, true)
                    .setVisible(R.id.et_drainage_clues_proportion, true)
                    .setVisible(R.id.et_stock_clues_proportion, true);
        } else {
            // Each entry sets one field's visibility from isSelected. Unknown ids are skipped, a
            // repeated id keeps the last entry's choice, and fields absent from the list keep
            // whatever visibility the recycled view already had.
            for (FieldNameEntity fieldName : fieldNames) {
                if ("clues_nums".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_clues_nums).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                } else if ("into_stores_nums".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_into_stores_nums).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                } else if ("design_nums".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_design_nums).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                } else if ("bury_pipe_nums".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_bury_pipe_nums).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                } else if ("deal_nums".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_deal_nums).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                } else if ("sales_amount".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_sales_amount).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                } else if ("goods_count".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_goods_count).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                } else if ("unit_price".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_unit_price).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                } else if ("drainage_clues_proportion".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_drainage_clues_proportion).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                } else if ("stock_clues_proportion".equals(fieldName.getAttributeId())) {
                    helper.getView(R.id.et_stock_clues_proportion).setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Finds the watcher through the view tag that bindWatcher sets; a view never bound has no
     * TextWatcher tag and is left alone.
     */
    public final void removeWatcher(EditText editText) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
    }

    /**
     * 绑定输入监听
     */
    public final void bindWatcher(EditText editText, StoreTargetEditStoreEntity entity) {
        // Only sales amount gets TYPE_NUMBER_FLAG_DECIMAL; every other field, unit price included,
        // gets a plain number keyboard.
        editText.setInputType(editText.getId() == R.id.et_sales_amount ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        if (editText.getId() != R.id.et_drainage_clues_proportion && editText.getId() != R.id.et_stock_clues_proportion) {
            // 不允许以0开头，首位输入小数点时补0，小数点后最多一位
            editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // When the field holds only "0", anything but "." is dropped: typing "5" after
                    // "0" leaves "0", while typing "." gives "0.".
                    if (dest.toString().length() == 1 && "0".equals(dest.toString()) && !".".equals(source.toString())) {
                        return "";
                    }
                    // A "." typed into an empty field becomes "0.", so typing ".5" produces "0.5".
                    if (".".equals(source.toString()) && dest.toString().length() == 0) {
                        return "0.";
                    }
                    // Once a point exists, a character typed after it is dropped if one digit
                    // already follows it. In "12.5" the part from the point is ".5", which has
                    // length 2, and a cursor at 4 is past index 2, so the input is refused; typing
                    // before the point is still allowed.
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        String substring = dest.toString().substring(index);
                        if (substring.length() == 2 && dstart > index) {
                            return "";
                        }
                    }
                    return null;
                }
            }
            });
        }
        // The watcher holds this adapter, the view and the entity it was bound with; storing it in
        // the tag lets removeWatcher detach it at the next bind.
        StoreTargetEditWatcher watcher = new StoreTargetEditWatcher(this, editText, entity);
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * Writes the new text into the entity field that matches the view id; an id outside these ten
     * is ignored.
     */
    public final void setEntityValue(int editTextId, StoreTargetEditStoreEntity entity, String in) {
        switch (editTextId) {
            case R.id.et_into_stores_nums:
                entity.setIntoStoresNums(in);
                break;
            case R.id.et_clues_nums:
                entity.setCluesNums(in);
                break;
            case R.id.et_design_nums:
                entity.setDesignNums(in);
                break;
            case R.id.et_bury_pipe_nums:
                entity.setBuryPipeNums(in);
                break;
            case R.id.et_deal_nums:
                entity.setDealNums(in);
                break;
            case R.id.et_sales_amount:
                entity.setSalesAmount(in);
                break;
            case R.id.et_goods_count:
                entity.setGoodsCount(in);
                break;
            case R.id.et_unit_price:
                entity.setUnitPrice(in);
                break;
            case R.id.et_drainage_clues_proportion:
                entity.setDrainageCluesProportion(in);
                break;
            case R.id.et_stock_clues_proportion:
                entity.setStockCluesProportion(in);
                break;
        }
    }

    /**
     * 通过{@link StoreTargetEditWatcher}响应字段内容改变
     */
    public static void dispatchFieldUpdate(StoreTargetEditDataAdapter adapter, int editTextId, StoreTargetEditStoreEntity entity, String editable) {
        // Forwards to setEntityValue with no checks, so the raw text, an empty string included, is
        // stored on the entity.
        adapter.setEntityValue(editTextId, entity, editable);
    }

    public void setFieldNames(List<FieldNameEntity> fieldNames) {
        this.fieldNames = fieldNames;
    }
}
