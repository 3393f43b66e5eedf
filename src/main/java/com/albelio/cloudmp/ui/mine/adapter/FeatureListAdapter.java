/*
 * Shows feature-update entries with a title and a creation date converted from yyyy-MM-dd HH:mm:ss
 * to yyyy年MM月dd日, then sets the title and time text sizes to 18 and 14.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.FeatureListBean;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FeatureListAdapter extends BaseQuickAdapter<FeatureListBean, BaseViewHolder> {

    public FeatureListAdapter(@Nullable List<FeatureListBean> data) {
        super(R.layout.feature_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeatureListBean item) {
        helper.setText(R.id.title, item.getUpdateTitle());
        String createdDate = item.getCreatedDate();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Only the date part is kept; the time of day is dropped.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        // With an empty or unparsable date, the time view is left blank.
        helper.setText(R.id.time, "");
        // Clearing first matters because row views are recycled: without it, an entry with no
        // usable date would keep the previous entry's date.
        if (!StringUtils.isEmpty(createdDate)) {
            try {
                Date date1 = sdf1.parse(createdDate);
                helper.setText(R.id.time, sdf2.format(date1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextViewUtils.setTextSizeByIds(helper.itemView,18,new int[]{R.id.title});
        TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{R.id.time});
    }
}
