/*
 * A list adapter that shows each activity entry's name as its title and picks an icon resource for
 * three known names.
 */
package com.albelio.cloudmp.ui.marketing.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.ActivityBean;
import com.albelio.cloudmp.widget.RoundRectImageView;
import com.tencent.wwapi.R;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    public ActivityAdapter(@Nullable List<ActivityBean> data) {
        super(2131493190, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityBean item) {
        helper.setText(R.id.title, item.getName());
        // The icon is chosen by an exact match on the name. Any other name leaves the icon as the
        // layout or an earlier binding set it.
        if ("总部活动".equals(item.getName())){
            ((RoundRectImageView)helper.getView(R.id.icon)).setImageResource(2131230843);
        }else if ("营销活动".equals(item.getName())){
            ((RoundRectImageView)helper.getView(R.id.icon)).setImageResource(2131230864);
        }else if ("分公司活动".equals(item.getName())){
            ((RoundRectImageView)helper.getView(R.id.icon)).setImageResource(2131230845);
        }
    }
}
