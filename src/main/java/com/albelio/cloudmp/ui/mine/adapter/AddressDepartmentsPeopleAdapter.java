/*
 * Shows each salesman's name and station in a single row layout, registering the chat icon as a
 * child click so the adapter's child-click listener can react to it.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.MailListEntity;

import app.image.TextViewUtils;

import java.util.List;

public class AddressDepartmentsPeopleAdapter extends BaseQuickAdapter<MailListEntity.SalesmanList, BaseViewHolder> {

    public AddressDepartmentsPeopleAdapter(List<MailListEntity.SalesmanList> salesmanLists) {
        super(2131493285, salesmanLists);
    }

    @Override
    public void convert(BaseViewHolder helper, MailListEntity.SalesmanList item) {
        // The phone view is filled with the station name, not a number.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.phone, item.getStationName())
                .addOnClickListener(R.id.chat_icon);
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, R.id.name);
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, R.id.phone);
    }
}
