package com.albelio.cloudmp.ui.mylive.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.VideoResp;
import com.albelio.cloudmp.widget.GlideRoundTransform;

import app.image.GlideUtil;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class MyVideoAdapter extends BaseQuickAdapter<VideoResp, BaseViewHolder> {
    public MyVideoAdapter(@Nullable List<VideoResp> data) {
        super(R.layout.layout_item_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoResp item) {
        // Null fields clear the view's text, so a recycled row does not keep the previous item's
        // text for that view.
        if (item.getLocationAddress()!=null){
            helper.setText(R.id.tvBrandName,item.getLocationAddress());
        } else {
            helper.setText(R.id.tvBrandName,"");
        }
        if (item.getTitle()!=null){
            helper.setText(R.id.title,item.getTitle());
        } else {
            helper.setText(R.id.title,"");
        }
        if (item.getCreatedDate()!=null){
            helper.setText(R.id.time,item.getCreatedDate());
        } else {
            helper.setText(R.id.time,"");
        }
        // Concatenating with an empty string turns the count into text; setText with an int would
        // be read as a string resource id.
        helper.setText(R.id.onlinenumber,item.getOnlineCount()+"");
        // Only loads a logo when the text is non-empty; otherwise the image is cleared, so a
        // recycled row without a logo does not keep the old image.
        if (!StringUtils.isEmpty(item.getLogo())) {
            // Corners are rounded with a radius of 6 before the image is cached and shown.
            GlideUtil.getGlide(helper.itemView.getContext())
                    .load(item.getLogo())
                    .applyTransform(new GlideRoundTransform(6))
                    .applyDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(helper.<ImageView>getView(R.id.ivVideoLogo));
        } else {
            Glide.with(helper.itemView.getContext()).clear(helper.<ImageView>getView(R.id.ivVideoLogo));
            helper.<ImageView>getView(R.id.ivVideoLogo).setImageDrawable(null);
        }
    }
}
