/*
 * Binds community customers into rows with a masked phone number and name. A clickable child view
 * is exposed to the host, and each row gets a horizontal nested list of the customer's tag values.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.CommunityCustomerBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityCustomerAdapter extends BaseQuickAdapter<CommunityCustomerBean, BaseViewHolder> {

    public CommunityCustomerAdapter(@Nullable List<CommunityCustomerBean> data) {
        super(2131493247, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityCustomerBean item) {
        // The phone is masked through `ClueSelectAdapter.maskPhone` before display, so the full
        // number never reaches the row.
        helper.setText(2131297835, ClueSelectAdapter.maskPhone(item.getCustomerPhone()))
                .setText(2131297798, item.getCustomerName())
                .addOnClickListener(2131296908);
        RecyclerView rv = helper.getView(2131297357);
        // A new layout manager and `CustomerLabelAdapter` are set on every bind, so a recycled row
        // never keeps the previous customer's tags.
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        List<CommunityCustomerBean.CustomerTags> customerTags = item.getCustomerTags();
        List<String> strings = new ArrayList<>();
        // A null tag list gives an empty string list, so the nested list shows nothing rather than
        // failing.
        if (customerTags != null) {
            for (CommunityCustomerBean.CustomerTags tags : customerTags) {
                strings.add(tags.getValue());
            }
        }
        rv.setAdapter(new CustomerLabelAdapter(strings));
    }
}
