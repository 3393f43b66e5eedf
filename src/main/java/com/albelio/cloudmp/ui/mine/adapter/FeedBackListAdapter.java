/*
 * Binds one row per feedback entry, deriving each visible part from string flags on the bean.
 * Those parts are an unread marker, a preview that is either the message text or a placeholder
 * from getPicText, a title that is either a fixed label or the replier's name, and an icon chosen
 * by the first-message flag. Taps on one child view go to the adapter's child-click callback.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.FeedBackBean;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {

    public FeedBackListAdapter(@Nullable List<FeedBackBean> data) {
        super(2131493289, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeedBackBean item) {
        // The marker shows only when isRead is exactly "0". The content text is shown as-is only
        // when isPic is "0"; otherwise getPicText supplies a placeholder, for example "1" gives
        // the image tag and an empty flag gives blank text. A source of "1" builds the title from
        // the operation name, a carriage return and the reply phrase.
        helper.setVisible(2131296949, !StringUtils.isEmpty(item.getIsRead()) && "0".equals(item.getIsRead()))
                .setText(R.id.content, StringUtils.isEmpty(item.getIsPic()) || !"0".equals(item.getIsPic()) ? getPicText(item.getIsPic()) : item.getContent())
                .setText(com.bumptech.glide.R.id.title, StringUtils.isEmpty(item.getSource()) || !"1".equals(item.getSource()) ? "我的反馈" : item.getOperationName() + "\r回复了你")
                .setImageResource(R.id.icon, StringUtils.isEmpty(item.getIsFirst()) || !"1".equals(item.getIsFirst())
                        ? 2131231042 : 2131231041)
                .addOnClickListener(2131296593);
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{com.bumptech.glide.R.id.title});
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.content});
    }

    /**
     * An empty flag gives blank text. Any code other than empty, "1" or "2" gets the same generic
     * thank-you text.
     */
    public final String getPicText(String isPic) {
        if (StringUtils.isEmpty(isPic)) {
            return "";
        } else if ("1".equals(isPic)) {
            return "[图片]";
        } else if ("2".equals(isPic)) {
            return "感谢您的反馈！请您对本次服务进行星级打分";
        } else {
            return "感谢您的反馈!";
        }
    }
}
