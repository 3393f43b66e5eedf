package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CommunityMembersBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * Community members of a store; the phone icon offers to call the member.
 */
public class CommunityMembersAdapter extends BaseQuickAdapter<CommunityMembersBean, BaseViewHolder> {

    public CommunityMembersAdapter(@Nullable List<CommunityMembersBean> data) {
        super(R.layout.item_community_member, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityMembersBean item) {
        // The note name is shown when the salesman gave one, else the member's own nickname.
        String name = StringUtils.isEmpty(item.getNoteName()) ? item.getNickname() : item.getNoteName();
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_phone, ClueSelectAdapter.maskPhone(item.getPhone()))
                .setText(R.id.tv_grade, item.getGradeName())
                .setText(R.id.tv_charge, item.getChargeUserName())
                .setText(R.id.tv_time, item.getCreatedDate())
                .addOnClickListener(R.id.iv_report);
    }
}
