/*
 * Binds selectable community rows, each showing a selection icon, the name, a region string built
 * from province, city and county, and the street address. The name, region and address each pass
 * through ClueSearchAdapter.highlightKeyword with the current keyword, so matching text is
 * colored. The keyword is read on every bind, so a value passed to setKeyword appears only on rows
 * bound after it is set.
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.CummunityEntity;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ClueCummunityListAdapter extends BaseQuickAdapter<CummunityEntity, BaseViewHolder> {
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ClueCummunityListAdapter(@Nullable List<CummunityEntity> data) {
        super(2131493228, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CummunityEntity item) {

        // Null region parts are skipped, so this string stays empty when no part is set.
        String address = "";
        // The three parts are joined with no separator, so province "A", a null city and county
        // "C" give "AC".
        address += item.getProviceName() == null ? "" : item.getProviceName();
        address += item.getCityName() == null ? "" : item.getCityName();
        address += item.getCountyName() == null ? "" : item.getCountyName();

        helper.setImageResource(R.id.icon, item.isSelect() ? 2131230971 : 2131230970)
                .setText(R.id.title, StringUtils.isEmpty(item.getName()) ? "" :
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840), item.getName(), keyword))
                .setText(2131296310, StringUtils.isEmpty(address) ? "" :
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840), address, keyword))
                .setText(R.id.info, StringUtils.isEmpty(item.getAddress()) ? "" :
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840), item.getAddress(), keyword));

        View viewById = helper.getView(R.id.info);
        // When the entity has no address, the address row is removed from the layout rather than
        // just left blank.
        viewById.setVisibility(StringUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);

        // Sizes are reapplied on every bind to all three text views, including the region view
        // that has only a numeric id.
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.title, 2131296310, R.id.info});
    }
}
