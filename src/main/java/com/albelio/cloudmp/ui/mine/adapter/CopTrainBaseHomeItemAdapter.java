/*
 * Renders one exam inside a category row: a combined name, an update dot, and a status tag whose
 * label, text color and background all come from the same status code. Tapping the row posts the
 * exam item on EventBus.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.TrainListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CopTrainBaseHomeItemAdapter extends BaseQuickAdapter<TrainListBean, BaseViewHolder> {
    public CopTrainBaseHomeItemAdapter(@Nullable List<TrainListBean> data) {
        super(R.layout.train_base_home_item_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TrainListBean item) {
        // The show name and the name are joined with a carriage return; the dot is visible only
        // when the updated flag is "1" and is otherwise gone from the layout.
        helper.setText(2131297086,item.getShowName()+"\r"+item.getName())
                .setGone(R.id.new_dot, "1".equals(item.getIsExamUpdated()))
                .setText(R.id.tag,getStatusText(item.getExamStatus()))
                .setTextColor(R.id.tag,ContextCompat.getColor(mContext,getStatusColorRes(item.getExamStatus())))
                .setBackgroundRes(R.id.tag,getStatusBackgroundRes(item.getExamStatus()))
        ;

        helper.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Subscribers registered for the "tag_train_base_start" tag receive the tapped
            // TrainListBean itself.
            EventBus.getDefault().post(item,"tag_train_base_start");
        });
    }

    /**
     * Code "2" gives not passed, "1" gives passed, and anything else, null included, falls to not
     * taken; the two methods below follow the same three branches, so label, color and background
     * stay matched.
     */
    public final String getStatusText(String code) {
        if ("2".equals(code)) {
            return "未通过";
        } else if ("1".equals(code)) {
            return "已通过";
        } else {
            return "未参考";
        }
    }

    public final int getStatusColorRes(String code) {
        if ("2".equals(code)) {
            return R.color.red_ff6;
        } else if ("1".equals(code)) {
            return R.color.green4;
        } else {
            return R.color.gray_666;
        }
    }

    public final int getStatusBackgroundRes(String code) {
        if ("2".equals(code)) {
            return R.drawable.bg_rectangle_rt6_ff6;
        } else if ("1".equals(code)) {
            return R.drawable.bg_rectangle_green_round6;
        } else {
            return R.drawable.bg_rectangle_gray_round6;
        }
    }
}
