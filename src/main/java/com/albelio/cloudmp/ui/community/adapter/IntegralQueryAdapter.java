/*
 * Binds one points-flow record per row. The type, channel, creator and date go into text views,
 * and the signed point change is coloured by its sign.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.IntegralStreamEntity;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class IntegralQueryAdapter extends BaseQuickAdapter<IntegralStreamEntity,BaseViewHolder> {
    public IntegralQueryAdapter(@Nullable List<IntegralStreamEntity> data) {
        super(2131493313,data);
    }

    @Override
    public void convert(BaseViewHolder helper, IntegralStreamEntity item) {
        // A positive direction gives a plus sign, and zero or negative gives a minus, e.g.
        // direction 1 with value 50 gives +50 and direction -1 gives -50.
        String value = (item.getDirection() > 0 ? "+"  : "-")+item.getPointValue();

        // A missing modifier name shows 系统 as the creator instead.
        helper.setText(2131297086,item.getTypeName()).setText(2131296511,"变动渠道："+item.getChannelName())
                .setText(2131296579,"创建人："+(StringUtils.isEmpty(item.getModifiedName()) ? "系统" : item.getModifiedName()))
                .setText(2131296585,item.getCreatedDate());

        TextView textView = (TextView) helper.getView(2131296510);
        textView.setText(value);
        // The colour is chosen from the built string, so it always matches the sign shown.
        textView.setTextColor(ContextCompat.getColor(mContext,value.startsWith("-")
                ? 2131099840 : 2131099722));

        TextViewUtils.setTextSizeByIds(helper.itemView,18,new int[]{2131296510});
        TextViewUtils.setTextSizeByIds(helper.itemView,16,new int[]{2131297086});
        TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{2131296511,2131296579,2131296585});
    }
}
