/*
 * Lists sample goods for checking, showing model, shape code, goods code, group value and tag
 * names. Two child views report taps through the adapter's child-click callback. A shared
 * filterType, set via setFilterType, controls an extra view on every row: it is visible only when
 * the value is "2".
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.RetailSampleCheckEntity;

import java.util.List;

public class RetailSampleQueryCheckAdapter extends BaseQuickAdapter<RetailSampleCheckEntity, BaseViewHolder> {

    /**
     * Read only during binding, so rows already on screen keep their old visibility until they are
     * rebound after a change.
     */
    public String filterType;

    public RetailSampleQueryCheckAdapter(@Nullable List<RetailSampleCheckEntity> data) {
        super(2131493421, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RetailSampleCheckEntity item) {
        helper.setText(2131297798, item.getGoodsModel())
                .setText(2131297901, item.getShapeCode())
                .setText(2131297725, item.getGoodsCode())
                .setText(2131297724, item.getGroupValueName())
                .setText(2131297760, item.getProtoTagsName())
                .addOnClickListener(2131297760)
                .addOnClickListener(2131297670);
        // GONE rather than INVISIBLE, so the hidden view also gives up its space in the row.
        helper.getView(2131297301).setVisibility("2".equals(filterType) ? View.VISIBLE : View.GONE);
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
