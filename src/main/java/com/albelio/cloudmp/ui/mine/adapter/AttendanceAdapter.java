/*
 * Renders an expandable attendance log: type 0 rows are day headers holding their punch records as
 * sub-items, and type 1 rows are those records. Tapping a header expands or collapses its records
 * through the adapter's expand support. Each record shows its time, addresses, note, photos and an
 * optional video link. It also draws connector lines whose visibility depends on whether the
 * neighbouring rows are headers.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.AttendanceLv0Bean;
import com.albelio.cloudmp.bean.AttendanceLv1Bean;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.image.IntentHelper;
import app.image.TextViewUtils;
import app.model.PopupHelper;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AttendanceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements BGANinePhotoLayout.Delegate {

    public AttendanceAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, 2131493208);
        addItemType(1, 2131493209);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                AttendanceLv0Bean lv0Bean = (AttendanceLv0Bean) item;
                // The expand icon follows the header's expanded state, and the count label shows
                // 次数 plus the number of sub-items; for example three records give 次数3.
                helper.setImageResource(R.id.expand_icon, lv0Bean.isExpanded() ? 2131230873 : 2131230868)
                        .setText(R.id.time, lv0Bean.getTime())
                        .setText(R.id.count, "次数" + lv0Bean.getSubItems().size())
                        .setText(R.id.week, lv0Bean.getWeek());
                // The position is read at click time, not bind time, because expanding or
                // collapsing earlier headers shifts later rows.
                helper.itemView.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    int position = helper.getLayoutPosition();
                    if (lv0Bean.isExpanded()) {
                        collapse(position);
                    } else {
                        expand(position);
                    }
                });
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, R.id.time);
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, R.id.week, R.id.count);
                break;
            case 1:
                AttendanceLv1Bean lv1Bean = (AttendanceLv1Bean) item;
                // When a flag text exists, the time line is that text, a carriage return, then the
                // HH:mm time; otherwise it is just the time.
                helper.setText(R.id.time, (StringUtils.isEmpty(lv1Bean.getFlagText()) ? "" : lv1Bean.getFlagText() + '\r') + formatTime(lv1Bean.getPunchInDate()))
                        .setText(R.id.sign_address, lv1Bean.getAddressNote())
                        .setText(2131296608, lv1Bean.getPunchInAddress())
                        .setText(R.id.detail, lv1Bean.getNote());
                BGANinePhotoLayout photoLayout = helper.getView(R.id.photo_layout);
                photoLayout.setDelegate(this);
                // Picture URLs are ';'-separated. An empty value sets an empty list, so a recycled
                // view drops earlier photos.
                if (!StringUtils.isEmpty(lv1Bean.getPictureUrl())) {
                    String[] ss = lv1Bean.getPictureUrl().split(";");
                    photoLayout.setData(new ArrayList<>(Arrays.asList(ss)));
                } else {
                    photoLayout.setData(new ArrayList<>());
                }
                ImageView videoFlag = helper.getView(R.id.video_flag);
                // The click listener is set only when a video URL exists; otherwise the flag is
                // hidden, so a listener left on a recycled view cannot be tapped.
                if (!StringUtils.isEmpty(lv1Bean.getVideoUrl())) {
                    videoFlag.setVisibility(View.VISIBLE);
                    videoFlag.setOnClickListener(v -> {
                        VdsAgent.lambdaOnClick(v);
                        IntentHelper.openVideo(mContext, lv1Bean.getVideoUrl());
                    });
                } else {
                    videoFlag.setVisibility(View.GONE);
                }
                View detail = helper.getView(R.id.detail);
                detail.setVisibility(StringUtils.isEmpty(lv1Bean.getNote()) ? View.GONE : View.VISIBLE);
                // The detail title stays visible if any of note, pictures or video is present, and
                // hides only when all three are empty.
                helper.getView(R.id.detail_title).setVisibility(StringUtils.isEmpty(lv1Bean.getNote())
                        && StringUtils.isEmpty(lv1Bean.getPictureUrl())
                        && StringUtils.isEmpty(lv1Bean.getVideoUrl()) ? View.GONE : View.VISIBLE);
                int position = helper.getLayoutPosition();
                // Neighbours decide the connectors: a record right after its header shows line1
                // instead of line_all, and line2 hides for the last record before the next header
                // or the end of the list.
                MultiItemEntity previous = getItem(position - 1);
                View line = helper.getView(R.id.line1);
                View lineAll = helper.getView(R.id.line_all);
                line.setVisibility(previous instanceof AttendanceLv0Bean ? View.VISIBLE : View.GONE);
                lineAll.setVisibility(previous instanceof AttendanceLv0Bean ? View.GONE : View.VISIBLE);

                MultiItemEntity next = getItem(position + 1);
                helper.getView(R.id.line2).setVisibility(next == null || next instanceof AttendanceLv0Bean ? View.GONE : View.VISIBLE);
                TextViewUtils.setTextSizeByIds(helper.itemView, 18, R.id.time, R.id.sign_address);
                break;
        }
    }

    /**
     * TimeUtils.string2Millis converts the timestamp to milliseconds. The result is formatted as 24-hour HH:mm in the
     * device's default time zone.
     */
    public final String formatTime(String timeStamp) {
        // A new formatter is created on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sdf.format(new Date(TimeUtils.string2Millis(timeStamp)));
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        PopupHelper.showImageGallery(mContext, view.findViewById(R.id.photo), position, models);

    }
}
