/*
 * Binds one message-category row: the unread badge, title, content, icon image and a divider to
 * the next row, with the title drawn at text size 16.
 */
package com.albelio.cloudmp.ui.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.MessageListBean;

import app.image.ImageLoader;
import app.image.TextViewUtils;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {

    public MessageListAdapter(@Nullable List<MessageListBean> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageListBean item) {
        // The badge is hidden when the unread count is 0, and its text is capped at 99, so 150
        // unread shows "99". The divider is hidden on the last row, where the layout position
        // equals the data size minus one.
        helper.setVisible(R.id.dot_layout, item.getNotReadCount() != 0)
                .setText(R.id.dot, String.valueOf(item.getNotReadCount()))
                .setText(R.id.dot, String.valueOf(item.getNotReadCount() <= 99 ? item.getNotReadCount() : 99))
                .setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getContent())
                .setVisible(R.id.line, helper.getLayoutPosition() != getData().size() - 1);
        ImageLoader.loadImage(mContext, item.getUrl(), (ImageView) helper.getView(R.id.icon));
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.title});
    }
}
