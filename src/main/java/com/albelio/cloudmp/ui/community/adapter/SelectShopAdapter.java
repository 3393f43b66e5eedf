/*
 * Lists shops by name, one item_select_shop row per SelectShopBean.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.SelectShopBean;

import java.util.List;

public class SelectShopAdapter extends BaseQuickAdapter<SelectShopBean,BaseViewHolder>{

    public SelectShopAdapter(@Nullable List<SelectShopBean> data) {
        super(R.layout.item_select_shop, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectShopBean item) {
        // Only the name is bound, so each row shows exactly the bean's getName text.
        helper.setText(R.id.name,item.getName());
    }
}
