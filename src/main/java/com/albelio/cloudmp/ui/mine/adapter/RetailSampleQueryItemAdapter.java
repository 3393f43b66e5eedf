/*
 * Renders the nested goods rows under an expanded RetailSampleQueryAdapter row. It uses the same
 * bean type and column view ids as the parent, but shows the goods model instead of the group
 * name. The show-count column is always "-", and empty store or warehouse counts show "0".
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.RetailSampleQueryEntity;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class RetailSampleQueryItemAdapter extends BaseQuickAdapter<RetailSampleQueryEntity.ProtoNumsListBean, BaseViewHolder> {

    public RetailSampleQueryItemAdapter(@Nullable List<RetailSampleQueryEntity.ProtoNumsListBean> data) {
        super(2131493422, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RetailSampleQueryEntity.ProtoNumsListBean item) {
        helper.setText(2131297798, item.getGoodsModel())
                .setText(2131297905, "-")
                .setText(2131297934, StringUtils.isEmpty(item.getStoreProto()) ? "0" : item.getStoreProto())
                .setText(2131297873, StringUtils.isEmpty(item.getWarehouseProto()) ? "0" : item.getWarehouseProto());
    }
}
