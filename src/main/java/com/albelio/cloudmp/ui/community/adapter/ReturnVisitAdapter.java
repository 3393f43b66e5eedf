/*
 * Lists return-visit entries from a VisitInfoEntity, one row per detail bean.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.VisitInfoEntity;

import java.util.List;

/**
 * 回访信息列表
 */

public class ReturnVisitAdapter extends BaseQuickAdapter<VisitInfoEntity.OrderVisitDetailListBean, BaseViewHolder>{
    public ReturnVisitAdapter(@Nullable List<VisitInfoEntity.OrderVisitDetailListBean> data) {
        super(R.layout.item_return_visit_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VisitInfoEntity.OrderVisitDetailListBean item) {

        // Only the bean's title and option title are bound, into the title and content views of
        // each row.
        helper.setText(R.id.title,item.getTitle())
                .setText(R.id.content,item.getOptionTitle())
        ;
    }

}
