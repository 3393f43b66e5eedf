/*
 * Binds each OnLineShowResp to an item_show_live row. It sets the title, registers copy_path_tv
 * for child clicks, and loads the logo into the avatar with rounded corners, or clears the avatar
 * when the row has no logo.
 */
package com.albelio.cloudmp.ui.showlive.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.OnLineShowResp;
import com.albelio.cloudmp.widget.GlideRoundTransform;

import app.image.GlideUtil;
import app.image.ImageRequest;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 直播广场-我的直播列表适配器
 */
public class ShowLiveAdapter extends BaseQuickAdapter<OnLineShowResp, BaseViewHolder> {
    public ShowLiveAdapter(@Nullable List<OnLineShowResp> data) {
        super(com.albelio.cloudmp.R.layout.item_show_live, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OnLineShowResp item) {
        // addOnClickListener registers copy_path_tv with the adapter's child-click handling, so
        // taps on it are reported as child clicks.
        helper.setText(R.id.title, item.getTitle())
                .addOnClickListener(com.albelio.cloudmp.R.id.copy_path_tv);

        // Rows without a logo skip loading and clear the avatar of the recycled view.
        if (!StringUtils.isEmpty(item.getLogo())) {
            ImageRequest<Drawable> request = GlideUtil.getGlide(helper.itemView.getContext()).load(item.getLogo());
            // The rounding transform gets 6 as its argument; AUTOMATIC lets Glide choose what to
            // keep in its disk cache for this load.
            request.applyTransform(new GlideRoundTransform(6));
            request.applyDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            request.into((ImageView) helper.getView(com.albelio.cloudmp.R.id.avatar));
        } else {
            ImageView avatar = helper.getView(com.albelio.cloudmp.R.id.avatar);
            // clear cancels any request still pending for this recycled view, so an older logo
            // cannot arrive after the row was bound to an item that has none.
            Glide.with(helper.itemView.getContext()).clear(avatar);
            avatar.setImageDrawable(null);
        }
    }
}
