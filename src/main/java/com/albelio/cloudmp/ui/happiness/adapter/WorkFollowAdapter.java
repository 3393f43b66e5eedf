/*
 * Renders a follow-up history list with two row layouts, chosen by each entity's item type. Type 0
 * is a service record with a description, service time, address and a nine-photo grid. Type 1 is a
 * short follow-up entry with a prefixed content line. Views for empty fields are hidden. The
 * adapter also acts as the photo grid's delegate, so tapping a photo opens a gallery through
 * PopupHelper, starting at the tapped picture.
 */
package com.albelio.cloudmp.ui.happiness.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.WorkOrderFollowUpListEntity;
import com.tencent.wwapi.R;

import app.model.PopupHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkFollowAdapter extends BaseMultiItemQuickAdapter<WorkOrderFollowUpListEntity, BaseViewHolder> implements BGANinePhotoLayout.Delegate {


    /**
     * The keys 0 and 1 must match the values getItemType returns, because convert switches on the
     * same numbers to decide which views exist in the row.
     */
    public WorkFollowAdapter(@Nullable List<WorkOrderFollowUpListEntity> data) {
        super(data);
        addItemType(0, R.layout.item_work_order_1);
        addItemType(1, R.layout.item_work_order_2);
    }


    /**
     * The image view inside the tapped grid cell is passed along with the position and the full
     * URL list, so the gallery opens on the tapped picture and can page through all of them.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        ImageView imageView = view.findViewById(R.id.iv_item_detail_image);
        PopupHelper.showImageGallery(mContext, imageView, position, models);
    }

    @Override
    public void convert(BaseViewHolder helper, WorkOrderFollowUpListEntity item) {
        // Item types other than 0 and 1 fall to the default branch and are left unbound.
        switch (item.getItemType()) {
            case 0:
                // An empty address is replaced by "暂无地址", so the address line never shows blank.
                // The service time always gets the "服务时间：" prefix.
                helper.setText(R.id.service_type, item.getServiceType())
                        .setText(R.id.distributor, item.getChargeUserName())
                        .setText(R.id.time, item.getCreatedDate())
                        .setText(R.id.description, item.getDescribe())
                        .setText(R.id.service_time, "服务时间：" + item.getServiceDate())
                        .setText(R.id.service_address, StringUtils.isEmpty(item.getAddress()) ? "暂无地址" : item.getAddress());
                if (StringUtils.isEmpty(item.getServiceType())) {
                    helper.getView(R.id.service_type).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.service_type).setVisibility(View.VISIBLE);
                }

                // Visibility is decided from the raw date, not from the text that was set, because
                // the prefix makes that text non-empty even when the date is missing.
                if (StringUtils.isEmpty(item.getServiceDate())) {
                    helper.getView(R.id.service_time).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.service_time).setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(item.getDescribe())) {
                    helper.getView(R.id.description).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.description).setVisibility(View.VISIBLE);
                }

                //照片
                BGANinePhotoLayout photoLayout = helper.getView(R.id.photo_layout);
                // The grid's data and delegate are set again on every bind, so a recycled row
                // shows this item's pictures and reports clicks to this adapter.
                photoLayout.setData((ArrayList) item.getPictureMarketingList());
                photoLayout.setDelegate(this);

                break;
            case 1:
                // This layout shows the service date in the time view. The "跟进内容：" prefix is
                // always set, and the content view is not hidden when the description is empty.
                helper.setText(R.id.follow_service_type, item.getServiceType())
                        .setText(R.id.distributor, item.getChargeUserName())
                        .setText(R.id.time, item.getServiceDate())
                        .setText(R.id.content, "跟进内容：" + item.getDescribe());
                if (StringUtils.isEmpty(item.getServiceType())) {
                    helper.getView(R.id.follow_service_type).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.follow_service_type).setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
