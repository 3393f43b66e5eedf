/*
 * Binds work-order entries into list rows showing status, source, engineer, contact name and
 * phone, address and appointment date.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.CEMWorksListEntity;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class CEMWorksListAdapter extends BaseQuickAdapter<CEMWorksListEntity, BaseViewHolder> {

    public CEMWorksListAdapter(@Nullable List<CEMWorksListEntity> data) {
        super(2131493212, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CEMWorksListEntity item) {
        // The source view is hidden when the source is null or empty (`StringUtils.isEmpty` treats
        // both as empty). A null engineer shows blank text instead of the "技师：" prefix followed by
        // "null".
        helper.setText(2131297481, item.getOrderStatus())
                .setText(2131297450, item.getFtsrsourcce())
                .setVisible(2131297450, !StringUtils.isEmpty(item.getFtsrsourcce()))
                .setText(2131297470, item.getServiceEngineer() == null ? "" : "技师：" + item.getServiceEngineer())
                .setText(2131296584, item.getContact())
                .setText(2131297142, item.getContactTel())
                .setText(2131296310, item.getFtcontactAddressLine())
                .setText(R.id.time, item.getFtappointmentDate());
    }
}
