/*
 * Shows clue records with their audit state, in four row kinds keyed by item type. Types 0 and 1
 * share one layout with a single screenshot, type 2 shows follow-up details and an optional photo
 * grid, and type 3 shows the lost-order value. Every kind shows the status text from
 * getAuditStatusText and a selection icon that swaps image on isSelect. Photo taps come back
 * through onClickNinePhotoItem, since the adapter sets itself as each grid's delegate.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ClueEntity;

import app.model.PopupHelper;

import java.util.ArrayList;
import java.util.List;

public class ApprovalTrailAdapter extends BaseMultiItemQuickAdapter<ClueEntity, BaseViewHolder> implements BGANinePhotoLayout.Delegate {

    public ApprovalTrailAdapter(@Nullable List<ClueEntity> data) {
        super(data);
        // Types 0 and 1 use the same layout, matching their shared case in convert.
        addItemType(0, 2131493204);
        addItemType(1, 2131493204);
        addItemType(2, 2131493205);
        addItemType(3, 2131493206);
    }

    @Override
    public void convert(final BaseViewHolder helper, ClueEntity item) {
        switch (item.getItemType()) {
            case 0:
            case 1:
                // The icon, photo grid and flag are registered as child clicks so the adapter's
                // child-click listener receives them.
                helper
                        .setText(R.id.audit_status, getAuditStatusText(item.getAuditStartus()))
                        .setText(R.id.customer, item.getCustomerName())
                        .setText(R.id.consultant, item.getCustomerPhone())
                        .setText(R.id.source, item.getCluesSourceValue())
                        .setText(2131297949, item.getCreatedDate())
                        .setText(R.id.store, item.getChargeUserName())
                        .setVisible(R.id.flag, item.isFlag())
                        .setImageResource(R.id.icon, item.isSelect() ? 2131230972 : 2131231362)
                        .addOnClickListener(R.id.icon, R.id.photo_layout, R.id.flag);
                BGANinePhotoLayout screenshotLayout = helper.getView(R.id.photo_layout);
                screenshotLayout.setDelegate(this);
                // The screenshot field is a single string, so the grid always gets a one-element
                // list.
                ArrayList<String> screenshots = new ArrayList<>();
                screenshots.add(item.getScreenshots());
                screenshotLayout.setData(screenshots);

                break;
            case 2:
                helper
                        .setText(R.id.audit_status, getAuditStatusText(item.getAuditStartus()))
                        .setText(R.id.customer, item.getCustomerName())
                        .setText(R.id.consultant, item.getCustomerPhone())
                        .setText(R.id.follow_type, item.getFollowUpTypeName())
                        .setText(R.id.service_action, item.getServiceActionName())
                        .setText(R.id.progress, item.getDecorateProgressName())
                        .setText(R.id.description, item.getFollowUpDes())
                        .setText(2131297949, item.getCreatedDate())
                        .setText(R.id.store, item.getChargeUserName())
                        .setImageResource(R.id.icon, item.isSelect() ? 2131230972 : 2131231362)
                        .addOnClickListener(R.id.icon, R.id.photo_layout);
                BGANinePhotoLayout picLayout = helper.getView(R.id.photo_layout);
                picLayout.setDelegate(this);
                // Data is set only when a picture list exists; otherwise the grid is hidden, so
                // photos left on a recycled row are not shown.
                if (item.getPicList() != null) {
                    picLayout.setData(item.getPicList());
                }
                picLayout.setVisibility(item.getPicList() != null ? View.VISIBLE : View.GONE);
                break;
            case 3:
                helper
                        .setText(R.id.audit_status, getAuditStatusText(item.getAuditStartus()))
                        .setText(R.id.customer, item.getCustomerName())
                        .setText(R.id.consultant, item.getCustomerPhone())
                        .setText(R.id.old_address, item.getLostOrderValue())
                        .setText(2131297949, item.getCreatedDate())
                        .setText(R.id.store, item.getChargeUserName())
                        .setImageResource(R.id.icon, item.isSelect() ? 2131230972 : 2131231362)
                        .addOnClickListener(R.id.icon, R.id.photo_layout);
                break;
        }
    }

    /**
     * Maps audit codes 10, 20 and 30 to pending, approved and rejected labels; for example 20
     * gives 审核通过. Any other code, including null, gives an empty string.
     */
    public final String getAuditStatusText(String auditStatus) {
        String auditStatusText = "";
        if ("10".equals(auditStatus)) {
            auditStatusText = "待审核";
        } else if ("20".equals(auditStatus)) {
            auditStatusText = "审核通过";
        } else if ("30".equals(auditStatus)) {
            auditStatusText = "审核拒绝";
        }
        return auditStatusText;
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Opens a gallery over all of the grid's images starting at the tapped position, anchored
        // on the tapped cell's photo view.
        PopupHelper.showImageGallery(mContext, view.findViewById(R.id.photo), position, models);
    }
}
