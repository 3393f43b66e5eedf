/*
 * Binds MemberLinkClueEntity rows in two layouts. The constructor maps item types 0 and 1 to two
 * layout resources, and convert fills a row by switching on the entity's getType value. A type 1
 * row gets only a large title label. A type 0 row shows customer, address, creation time and
 * manager text, a clickable detail target and a highlight colour.
 */
package com.albelio.cloudmp.ui.community.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.MemberLinkClueEntity;

import app.image.TextViewUtils;

import java.util.List;

public class MemberLinkClueAdapter extends BaseMultiItemQuickAdapter<MemberLinkClueEntity,BaseViewHolder>{
    public MemberLinkClueAdapter(List<MemberLinkClueEntity> data) {
        super(data);
        addItemType(0, R.layout.item_member_link_clue_header);
        addItemType(1, R.layout.item_member_link_clue_content);

    }

    @Override
    public void convert(BaseViewHolder helper, MemberLinkClueEntity item) {
        switch (item.getType()) {
            case 1:
                //header
                helper.setText(R.id.title,item.getLabelName());
                TextViewUtils.setTextSizeAll(18, helper.getView(R.id.title));
                break;
            case 0:
                // Registering toDetail with the adapter means taps reach the host's
                // item-child-click listener instead of a listener set on each view.
                helper.setText(R.id.name, item.getCustomerName())
                        .setText(2131297142,item.getCustomerPhone())
                        .setText(R.id.address,item.getAddress())
                        .setText(R.id.time,"创建时间："+item.getCreatedDate())
                        .setText(R.id.user,"客户经理："+item.getChargeUserName())
                        .addOnClickListener(R.id.toDetail);
                // Both colours are set explicitly because rows are recycled. An isSelf value of 1
                // paints the row blue and any other value resets it to white, so a reused view
                // never keeps an earlier row's highlight.
                helper.itemView.setBackgroundResource(1==item.getIsSelf()?R.color.colorBlue5:R.color.colorWhite);
                TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.name});
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131297142});
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.address});
                TextViewUtils.setTextSizeByIds(helper.itemView, 12, new int[]{R.id.time, R.id.user});
                break;
        }
    }

}
