/*
 * Displays out-of-store messages in two layouts chosen by item type. Both show the top template
 * text, and only type 1 rows register a child view whose taps go to the adapter's child-click
 * callback; other type values bind nothing.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.OutStoreMsgEntity;

import java.util.List;

public class OutStoreMsgAdapter extends BaseMultiItemQuickAdapter<OutStoreMsgEntity, BaseViewHolder> {

    public OutStoreMsgAdapter(List<OutStoreMsgEntity> data) {
        super(data);
        addItemType(0, 2131493379);
        addItemType(1, 2131493378);
    }

    @Override
    public void convert(BaseViewHolder helper, OutStoreMsgEntity item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(2131297086, item.getTopTemplate());
                break;

            case 1:
                helper.setText(2131297086, item.getTopTemplate())
                        .addOnClickListener(2131296627);
                break;
        }
    }
}
