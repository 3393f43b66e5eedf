/*
 * Lists service staff for picking. Each row shows staff name, masked phone, provider name and
 * supported service, plus a check icon chosen from the item's isSelect flag. Phone masking reuses
 * ClueSelectAdapter.maskPhone, so both select lists mask numbers the same way.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.SelectServiceBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import app.image.TextViewUtils;

import java.util.List;

public class SelectServiceAdapter extends BaseQuickAdapter<SelectServiceBean,BaseViewHolder> {
    public SelectServiceAdapter(@Nullable List<SelectServiceBean> data) {
        super(R.layout.item_select_service, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectServiceBean item) {

        String phone=ClueSelectAdapter.maskPhone(item.getStaffPhone());
        // isSelect chooses between two drawables, so toggling a bean's flag shows only after that
        // row is rebound.
        helper.setImageResource(R.id.select,item.isSelect()?2131230971:2131230970)
                .setText(2131297798,item.getStaffName())
                .setText(R.id.phone,phone)
                .setText(R.id.company,item.getProviderName())
                .setText(R.id.allow,"支持服务："+item.getServiceName())
        ;
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{2131297798});
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.company});
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.phone,R.id.allow});
    }
}
