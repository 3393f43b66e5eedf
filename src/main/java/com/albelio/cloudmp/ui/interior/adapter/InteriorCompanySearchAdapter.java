/*
 * Lists companies that match a search and highlights the current keyword with
 * ClueSearchAdapter.highlightKeyword. The caller supplies the layout, and convert tells the two
 * supported layouts apart by whether a tv_phone view exists. With that view, both name and phone
 * are highlighted. Without it, a title shows the highlighted name and a content line shows the
 * designer count.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSearchAdapter;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 搜索公司适配器
 */
public class InteriorCompanySearchAdapter extends BaseQuickAdapter<InteriorCompanyEntity, BaseViewHolder> {

    /**
     * A single keyword is shared by all rows and passed unchanged to highlightKeyword. Being
     * public, it can also be assigned directly.
     */
    public String keyword;
    public InteriorCompanySearchAdapter(int layoutResId, @Nullable List<InteriorCompanyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder help, InteriorCompanyEntity item) {
        View phone = help.getView(R.id.tv_phone);
        // An empty or null name or phone shows "" and skips highlighting.
        if (phone != null) {
            help
                    .setText(R.id.tv_name,
                            StringUtils.isEmpty(item.getName())?
                                    "":ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840),item.getName(), keyword))
                    .setText(R.id.tv_phone,
                            StringUtils.isEmpty(item.getPhone())?
                                    "": ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840),item.getPhone(), keyword));
        }else {
            // The content line is "设计师", a carriage return, "|", a carriage return, then the count
            // and "人". An empty count becomes "0"; for example, designerNum "3" gives
            // "设计师\r|\r3人".
            help.setText(com.bumptech.glide.R.id.title,
                    StringUtils.isEmpty(item.getName())?
                            "":ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840),item.getName(), keyword))
                    .setText(com.tencent.wwapi.R.id.content, "设计师"+"\r"+"|"+"\r"+(StringUtils.isEmpty(item.getDesignerNum())?"0":item.getDesignerNum())+"人");
        }
        // Each call lists ids from both layouts, so one set of calls serves whichever layout was
        // inflated.
        TextViewUtils.setTextSizeByIds(help.itemView, 18, new int[]{com.bumptech.glide.R.id.title, R.id.tv_name});
        TextViewUtils.setTextSizeByIds(help.itemView, 14, new int[]{com.tencent.wwapi.R.id.content, R.id.tv_phone});
    }


    /**
     * Storing the keyword does not refresh any rows; the caller must notify the adapter so that
     * rows rebind with the new highlight.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
