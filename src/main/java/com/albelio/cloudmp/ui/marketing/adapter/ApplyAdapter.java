/*
 * A list adapter for sign-up records. It shows the time, participant name and phone, session and
 * sharer. It turns the status code into the label, background and colour of the confirm view and
 * decides whether the call view appears. It also sets fixed text sizes on every bind.
 */
package com.albelio.cloudmp.ui.marketing.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.SignUpBean;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ApplyAdapter extends BaseQuickAdapter<SignUpBean, BaseViewHolder> {
    public ApplyAdapter(@Nullable List<SignUpBean> data) {
        super(2131493203, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SignUpBean item) {
        // The name and phone share one view, separated by "\r". The call and tv_operate views are
        // registered for child-click callbacks through the adapter's child click listener.
        helper.setText(R.id.status, "参与时间：" + item.getSignUpTime())
                .setText(R.id.join_name, item.getJoinName() + "\r" + item.getJoinPhone())
                .setText(R.id.active_name, "活动场次：" + item.getActiveName())
                .setText(R.id.sharer, "分享人：" + item.getChargeUserName())
                .addOnClickListener(R.id.call,R.id.tv_operate);

        TextView call = helper.getView(R.id.call);
        TextView confirm = helper.getView(R.id.confirm);

        // Status codes "01" to "04" each set the confirm label, background and colour. The call
        // view is shown only for "03", the code that offers confirmation. An empty, null or
        // unknown status leaves both views as the layout or an earlier binding set them.
        if(!StringUtils.isEmpty(item.getStatus())){
            if ("01".equals(item.getStatus())){
                confirm.setText("已报名");
                confirm.setBackgroundResource(2131231138);
                confirm.setTextColor(ContextCompat.getColor(mContext,2131099722));
                call.setVisibility(View.GONE);

            }else if ("02".equals(item.getStatus())){
                confirm.setText("取消报名");
                confirm.setBackgroundResource(2131231141);
                confirm.setTextColor(ContextCompat.getColor(mContext,2131099840));
                call.setVisibility(View.GONE);

            }else if ("03".equals(item.getStatus())){
                confirm.setText("确认报名");
                confirm.setBackgroundResource(2131231142);
                confirm.setTextColor(ContextCompat.getColor(mContext,2131099893));
                call.setVisibility(View.VISIBLE);

            }else if ("04".equals(item.getStatus())){
                confirm.setText("已到店");
                confirm.setBackgroundResource(2131231140);
                confirm.setTextColor(ContextCompat.getColor(mContext,2131099735));
                call.setVisibility(View.GONE);
            }
        }

        // Sizes are set again on every bind by view id: 18 for the name, 16 for the session and 14
        // for the rest.
        TextViewUtils.setTextSizeByIds(helper.itemView,18,new int[]{R.id.join_name});
        TextViewUtils.setTextSizeByIds(helper.itemView,16,new int[]{R.id.active_name});
        TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{R.id.confirm,R.id.status,R.id.sharer,R.id.call,R.id.tv_operate});

    }
}
