/*
 * Lists interior companies found by a search, with matches of the current keyword inside the
 * company name coloured red through ClueSearchAdapter. Set the keyword before binding; rows bound
 * earlier keep their old highlighting until they are rebound.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSearchAdapter;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class InteriorQueryCompanyAdapter extends BaseQuickAdapter<InteriorCompanyEntity, BaseViewHolder> {

    /**
     * Search term to highlight, read on each bind; set it through setKeyword before refreshing the
     * list.
     */
    public String keyword;

    public InteriorQueryCompanyAdapter(@Nullable List<InteriorCompanyEntity> data) {
        super(R.layout.list_interior_query_company, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder helper, InteriorCompanyEntity item) {
        // An empty or null name shows as blank and skips highlighting. A null salesperson name
        // shows as "null" after its label.
        helper.setText(R.id.company, StringUtils.isEmpty(item.getName()) ? "" : ClueSearchAdapter.highlightKeyword(
                ContextCompat.getColor(mContext, R.color.colorRed), item.getName(), keyword))
                .setText(R.id.store_name, item.getStoreName())
                .setText(R.id.time, item.getCreatedDate())
                .setText(R.id.user_name, "业务员：" + item.getChargeUserName());
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.company});
    }
}
