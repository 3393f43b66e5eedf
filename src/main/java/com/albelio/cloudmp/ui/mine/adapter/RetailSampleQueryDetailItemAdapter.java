/*
 * Binds goods rows inside a group section, each with a selection icon. Tapping the icon flips the
 * bean's select flag, rebinds that row so the icon updates, and posts a CommonEvent tagged
 * "tag_change_select" on the default EventBus for subscribers elsewhere. Mode 2 also shows the tag
 * names view.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.model.resp.RetailSampleQueryDetailEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import java.util.List;

import org.simple.eventbus.EventBus;

public class RetailSampleQueryDetailItemAdapter extends BaseQuickAdapter<RetailSampleQueryDetailEntity.GoodsBean, BaseViewHolder> {

    /**
     * Fixed at construction by the parent section adapter.
     */
    public int mode;

    public RetailSampleQueryDetailItemAdapter(@Nullable List<RetailSampleQueryDetailEntity.GoodsBean> data, int mode) {
        super(2131493424, data);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, RetailSampleQueryDetailEntity.GoodsBean item) {
        // The icon is derived from the bean's select flag, so the selection survives rebinding and
        // recycling.
        helper.setText(2131297798, item.getGoodsModel())
                .setText(2131297901, item.getShapeCode())
                .setText(2131297725, item.getGoodsCode())
                .setVisible(2131296824, 2 == mode)
                .setText(2131296824, item.getProtoTagsName())
                .setImageResource(R.id.icon, item.isSelect() ? 2131230972 : 2131231363);
        // The listener is reinstalled on each bind, replacing the one left by a recycled holder,
        // and it captures the item bound here.
        helper.getView(R.id.icon).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            item.setSelect(!item.isSelect());
            // The notify call rebinds this row so the icon reflects the flipped flag.
            notifyItemChanged(helper.getLayoutPosition());
            // The event carries an empty CommonEvent, so a receiver has to read the current
            // selection from the data itself.
            EventBus.getDefault().post(new CommonEvent(), "tag_change_select");
        });
    }
}
