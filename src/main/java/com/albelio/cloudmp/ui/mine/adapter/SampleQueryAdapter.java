/*
 * Lists sample search results and highlights the current keyword in the full item name, the name
 * and the item number, using ClueSearchAdapter.highlightKeyword with one shared colour. The count
 * is shown as plain text. The keyword is a field set by setKeyword and read at bind time.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.SampleQueryEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSearchAdapter;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class SampleQueryAdapter extends BaseQuickAdapter<SampleQueryEntity, BaseViewHolder> {

    /**
     * Read during each bind, so rows already on screen keep their old highlighting until rebound
     * after a change.
     */
    public String keyword;

    public SampleQueryAdapter(@Nullable List<SampleQueryEntity> data) {
        super(2131493427, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SampleQueryEntity item) {
        // Each of the three fields is checked on its own: an empty value is shown as blank text
        // without calling the highlighter, and a non-empty one is passed through it. The count is
        // converted with String.valueOf so it is always shown as text.
        helper.setText(2131297798, StringUtils.isEmpty(item.getItemnamefull()) ? "" :
                ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840),
                        item.getItemnamefull(), keyword))
                .setText(2131297787, StringUtils.isEmpty(item.getName()) ? "" :
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840),
                                item.getName(), keyword))
                .setText(2131297879, !StringUtils.isEmpty(item.getItemno()) ?
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840),
                                item.getItemno(), keyword) : "")
                .setText(2131297810, String.valueOf(item.getNum()));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
