/*
 * Lists members for picking, showing nickname, note name, masked phone and a check icon whose
 * image follows each item's isSelect flag. The editable field decides whether that check icon is
 * shown at all.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.SelectMemberEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import app.image.TextViewUtils;

import java.util.List;

public class SelectMemberAdapter extends BaseQuickAdapter<SelectMemberEntity,BaseViewHolder>{
    /**
     * Read on each bind. setEditable does not refresh the list, so the caller must notify the
     * adapter before rows already on screen change.
     */
    public boolean editable;
    public SelectMemberAdapter(@Nullable List<SelectMemberEntity> data) {
        super(R.layout.item_select_member, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectMemberEntity item) {
                // Visibility is set in both branches so recycled rows follow the current editable
                // value.
                helper.getView(R.id.select).setVisibility(editable?View.VISIBLE:View.GONE);
                helper.setText(2131297798,item.getNickname())
                        .setImageResource(R.id.select,item.isSelect()?2131230971:2131230970)

                        .setText(R.id.noteName,item.getNoteName())
                        .setText(R.id.phone,ClueSelectAdapter.maskPhone(item.getPhone()))
                ;
                TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{2131297798});
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.noteName});
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.phone});
    }
    public void setEditable(boolean editable){
        this.editable=editable;
    }
}
