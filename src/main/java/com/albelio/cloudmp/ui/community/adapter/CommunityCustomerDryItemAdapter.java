/*
 * Multi-type adapter for the messages inside a working-method card. Each row shows sent or unsent
 * status and a send button whose text depends on the message type: text, image, video,
 * mini-program or link. Image-style rows load a thumbnail.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.widget.ImageView;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.MsgList;

import app.image.ImageLoader;

import java.util.List;

public class CommunityCustomerDryItemAdapter extends BaseMultiItemQuickAdapter<MsgList, BaseViewHolder> {
    public CommunityCustomerDryItemAdapter(List<MsgList> data) {
        super(data);
        // Types 2 and 6 share one layout; the URL each loads into the icon differs.
        addItemType(1, 2131493249);
        addItemType(2, 2131493250);
        addItemType(3, 2131493251);
        addItemType(4, 2131493252);
        addItemType(6, 2131493250);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgList item) {
        // Only an isSend of "1" reads as sent. The send button is registered as a child click
        // target, so taps reach the adapter's child-click handling.
        helper.setText(2131297481, "1".equals(item.getIsSend()) ? "已发送" : "未发送")
                .addOnClickListener(2131297412);

        String title = "";
        // Text rows show `msgContent` as text. Image and mini-program rows load a thumbnail from
        // `msgContent`, while video and link rows use `videoPicUrl`.
        if (1 == item.getItemType()) {//文本
            helper.setText(R.id.title, item.getMsgContent());
            title = "发送话术";
        } else if (2 == item.getItemType()) {//图片
            ImageLoader.loadThumb(mContext, item.getMsgContent(), (ImageView) helper.getView(com.tencent.wwapi.R.id.icon));
            title = "发送图片";
        } else if (3 == item.getItemType()) {//视频
            ImageLoader.loadThumb(mContext, item.getVideoPicUrl(), (ImageView) helper.getView(com.tencent.wwapi.R.id.icon));
            title = "发送视频";
        } else if (4 == item.getItemType()) {//小程序
            ImageLoader.loadThumb(mContext, item.getMsgContent(), (ImageView) helper.getView(com.tencent.wwapi.R.id.icon));
            title = "发送小程序";
        } else if (6 == item.getItemType()) {//图片链接
            ImageLoader.loadThumb(mContext, item.getVideoPicUrl(), (ImageView) helper.getView(com.tencent.wwapi.R.id.icon));
            title = "发送链接";
        } else {
            // Any other type returns before the button text is set, so it keeps whatever the
            // layout or a recycled row left there.
            return;
        }
        helper.setText(2131297412, title);
    }
}
