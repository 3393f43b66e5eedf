/*
 * Shows follow-up records in two row forms chosen by each FollowEntity's item type. Type 0 is a
 * full record with audit status, action, address, progress and content. Type 1 is a compact entry
 * whose content line starts with an audit or follow-up label. Both forms fill a BGANinePhotoLayout
 * with the record's pictures and make this adapter its delegate, so tapping a picture opens an
 * image gallery through PopupHelper. getStatusText and getStatusColor turn audit status codes into
 * label text and a color.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.FollowEntity;
import com.tencent.wwapi.R;

import app.model.PopupHelper;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowRecordAdapter extends BaseMultiItemQuickAdapter<FollowEntity, BaseViewHolder> implements BGANinePhotoLayout.Delegate {

    public FollowRecordAdapter(List<FollowEntity> data) {
        super(data);
        addItemType(0, 2131493297);
        addItemType(1, 2131493298);
    }

    @Override
    public void convert(BaseViewHolder helper, FollowEntity item) {
        // An item type other than 0 or 1 binds nothing.
        switch (item.getItemType()) {
            case 0:
                // View 2131297786 shows only when methodFlag is exactly "1". Its taps are
                // delivered through the adapter's item child click listener.
                helper.setText(2131297986, item.getType())
                        .setText(2131297926, getStatusText(item.getAuditStatus()))
                        .setTextColor(2131297926, getStatusColor(item.getAuditStatus()))
                        .setText(2131297086, item.getServiceAction())
                        .setText(2131297156, item.getChargeUserName())
                        .setText(R.id.time, item.getFollowDate())
                        .setText(2131297511, item.getContentText())
                        .setText(2131297161, "装修进度：" + item.getDecorateProgres())
                        .setText(2131297050, StringUtils.isEmpty(item.getAddress()) ? "暂无地址" : item.getAddress())
                        .setVisible(2131297786, "1".equals(item.getMethodFlag()))
                        .addOnClickListener(2131297786);
                // View 2131297336 is hidden when auditStatus is null or empty. A non-empty code
                // other than 10, 20 or 30 keeps it visible while getStatusText gives empty text.
                helper.getView(2131297336).setVisibility(StringUtils.isEmpty(item.getAuditStatus()) ? View.GONE : View.VISIBLE);
                // Each optional field is set visible or gone on every bind, so a recycled row
                // never keeps the visibility of the item it showed before.
                if (StringUtils.isEmpty(item.getType())) {
                    helper.getView(2131297986).setVisibility(View.GONE);
                } else {
                    helper.getView(2131297986).setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(item.getDecorateProgres())) {
                    helper.getView(2131297161).setVisibility(View.GONE);
                } else {
                    helper.getView(2131297161).setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(item.getServiceAction())) {
                    helper.getView(2131297086).setVisibility(View.GONE);
                } else {
                    helper.getView(2131297086).setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(item.getContentText())) {
                    helper.getView(2131297511).setVisibility(View.GONE);
                } else {
                    helper.getView(2131297511).setVisibility(View.VISIBLE);
                }

                BGANinePhotoLayout photoLayout = helper.getView(2131296375);
                // setData takes an ArrayList, so the picture list is cast. It must be an ArrayList
                // or null, otherwise the cast throws ClassCastException.
                photoLayout.setData((ArrayList) item.getPictureMarketingList());
                // The delegate is this adapter, so taps on any picture land in
                // onClickNinePhotoItem.
                photoLayout.setDelegate(this);
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131297986, 2131297786});
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131297161, 2131297156, R.id.time, 2131297511, 2131297050});
                TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{2131297086});
                break;
            case 1:
                // Entries whose type contains "审核" are labelled as audit opinions, all others as
                // follow-up content; a null content shows the label alone.
                String headerContent = (!StringUtils.isEmpty(item.getType()) && item.getType().contains("审核")) ?
                        "审核意见：" + (item.getContentText() == null ? "" : item.getContentText()) : "跟进内容：" + (item.getContentText() == null ? "" : item.getContentText());
                // Type-1 rows have no status, address or progress fields, and the type view is
                // hidden below when the type is empty.
                helper.setText(R.id.time, item.getFollowDate())
                        .setText(2131296956, item.getType())
                        .setText(2131297156, item.getChargeUserName())
                        .setText(R.id.content, headerContent);
                if (StringUtils.isEmpty(item.getType())) {
                    helper.getView(2131296956).setVisibility(View.GONE);
                } else {
                    helper.getView(2131296956).setVisibility(View.VISIBLE);
                }

                BGANinePhotoLayout photoLayout2 = helper.getView(2131296375);
                photoLayout2.setData((ArrayList) item.getPictureMarketingList());
                photoLayout2.setDelegate(this);
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131296956, 2131297786});
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131297156, R.id.time, R.id.content});
                break;
        }
    }

    /**
     * Maps the audit codes "10", "20" and "30" to pending, approved and rejected labels, e.g. "30"
     * gives "审核拒绝". Null or any other code gives an empty string.
     */
    public final String getStatusText(String status) {
        if ("10".equals(status)) {
            return "待审核";
        } else if ("20".equals(status)) {
            return "审核通过";
        } else if ("30".equals(status)) {
            return "审核拒绝";
        } else {
            return "";
        }
    }

    /**
     * Uses the same codes as getStatusText. Any other code, null included, falls back to the color
     * used for "20".
     */
    public final int getStatusColor(String status) {
        if ("10".equals(status)) {
            return ContextCompat.getColor(mContext, 2131099893);
        } else if ("20".equals(status)) {
            return ContextCompat.getColor(mContext, 2131099722);
        } else if ("30".equals(status)) {
            return ContextCompat.getColor(mContext, 2131099840);
        } else {
            return ContextCompat.getColor(mContext, 2131099722);
        }
    }

    /**
     * The tapped cell's ImageView is looked up by id and passed with the tapped index and the full
     * list of picture models. The gallery then opens on the tapped picture and can page through
     * the rest.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        ImageView imageView = (ImageView) view.findViewById(2131296921);
        PopupHelper.showImageGallery(mContext, imageView, position, models);
    }
}
