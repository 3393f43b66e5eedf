/*
 * Lists designers that match a search in a fixed layout, and always highlights the keyword in the
 * name. convert then checks for a design view. If it is present, the phone is masked with
 * ClueSelectAdapter.maskPhone before highlighting, and the owning company name is highlighted in
 * that view. If it is absent, the raw phone is highlighted.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSearchAdapter;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 搜索设计师适配器
 */
public class InteriorDesignSearchAdapter extends BaseQuickAdapter<InteriorDesignEntity, BaseViewHolder> {

    /**
     * The keyword is shared by all rows and set through setKeyword or by direct assignment.
     */
    public String keyword;
    public InteriorDesignSearchAdapter(@Nullable List<InteriorDesignEntity> data) {
        super(2131493429, data);
    }

    @Override
    public void convert(BaseViewHolder help, InteriorDesignEntity item) {
        // An empty or null name shows "" instead of being passed to highlightKeyword.
        help.setText(R.id.tv_name,
                StringUtils.isEmpty(item.getName())?
                        "":ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840),item.getName(), keyword));
        View design = help.getView(R.id.design);
        if (design != null) {
            // Masking runs first, so the keyword is matched against the masked string and not the
            // raw number.
            help.setText(R.id.tv_phone,
                    StringUtils.isEmpty(item.getPhone())?
                            "": ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840), ClueSelectAdapter.maskPhone(
                            item.getPhone()), keyword))
                    .setText(R.id.design, StringUtils.isEmpty(item.getDecorateName())?
                            "":ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840),item.getDecorateName(), keyword));
        }else {
            // Without the design view, the full phone number is shown and highlighted.
            help.setText(R.id.tv_phone,
                    StringUtils.isEmpty(item.getPhone())?
                            "": ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840),item.getPhone(), keyword));
        }
        // The design id appears in the size list even when that view is absent from the row.
        TextViewUtils.setTextSizeByIds(help.itemView, 18, new int[]{R.id.tv_name});
        TextViewUtils.setTextSizeByIds(help.itemView, 14, new int[]{R.id.tv_phone, R.id.design});
    }


    /**
     * Setting the keyword does not refresh rows; the caller must notify the adapter afterwards.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
