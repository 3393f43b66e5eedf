/*
 * Binds a practice-role card: role image, name, description, a proficiency bar, an update dot, a
 * status tag, a start button and a difficulty rating.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.TrainListBean;

import app.image.ImageLoader;

import java.util.List;

public class CopTrainCustomerHomeAdapter extends BaseQuickAdapter<TrainListBean, BaseViewHolder> {

    public CopTrainCustomerHomeAdapter(@Nullable List<TrainListBean> data) {
        super(R.layout.coptrain_customer__home_item_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TrainListBean item) {
        ImageView imageView = helper.getView(R.id.icon);
        ImageLoader.loadImage(mContext, item.getRoleImg(), imageView);
        // A proficiency that is null or not a whole number leaves the bar at 0 while the text
        // still shows the raw value; "75" gives a bar of 75 and text ending in "75%".
        int progress = 0;
        try {
            progress = Integer.parseInt(item.getGradeOfMaturity());
        } catch (Exception e) {
        }
        // Start taps go to the adapter's item-child click listener rather than to an item click.
        helper.setText(R.id.title, item.getRoleName())
                .setText(R.id.content, "角色描述：" + item.getRoleDescription())
                .setText(R.id.progress_text, "熟练度：" + item.getGradeOfMaturity() + "%")
                .setProgress(R.id.progress, progress)
                .setVisible(R.id.new_dot, "1".equals(item.getIsExamUpdated()))
                .setVisible(R.id.tag, "1".equals(item.getExamStatus()))
                .addOnClickListener(R.id.start)
        ;

        AppCompatRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // A missing or unparsable difficulty falls back to one star, so bad data gives one star
        // rather than none.
        int stars = 1;
        try {
            stars = Integer.parseInt(item.getDifficultyStars());
        } catch (Exception e) {
        }
        ratingBar.setNumStars(stars);

    }
}
