/*
 * Binds one message-detail row: title and content text, click targets for the row and its delete
 * button, and a "detail" indicator whose visibility depends on the push payload stored in the
 * item's send map. The payload is parsed with Gson into a PushBean. Skip type "2" with one of a
 * fixed set of genre codes shows the indicator, and so does skip type "6" with
 * "appeal_describe_detail"; every other case hides it. The content text size is set to 16 on every
 * path.
 */
package com.albelio.cloudmp.ui.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.MessageDetailBean;
import com.albelio.cloudmp.bean.PushBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.image.TextViewUtils;

import java.util.List;

public class MessageDetailAdapter extends BaseQuickAdapter<MessageDetailBean, BaseViewHolder> {

    public MessageDetailAdapter(@Nullable List<MessageDetailBean> data) {
        super(R.layout.item_message_detail, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageDetailBean item) {
        // Carriage returns in the bottom content become newlines so they break lines in the
        // TextView. Both ids are registered as child-click targets, which the adapter's
        // item-child-click listener receives.
        helper.setText(R.id.title, item.getTopContent())
                .setText(R.id.content, item.getBottomContent().replace("\r", "\n"))
                .addOnClickListener(R.id.layout, R.id.tv_delete);
        // The send map is parsed into a PushBean; when parsing yields null the detail indicator is
        // hidden, the content text size is adjusted and the method returns early.
        PushBean bean = GsonUtils.fromJson(item.getSendMap(), PushBean.class);
        if (bean == null) {
            helper.getView(R.id.detail).setVisibility(View.GONE);
            // The text size is applied here as well because the early return skips the call at the
            // end of the method.
            TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.content});
            return;
        } else {
            // Every branch sets the visibility explicitly because row views are recycled and would
            // otherwise keep the previous item's state. For example, skip type "2" with
            // "user_clues_list" shows the indicator, while the same skip type with an unlisted
            // code hides it.
            if ("2".equals(bean.getSkipType()) && !StringUtils.isEmpty(bean.getMsgGenreCode())) {
                switch (bean.getMsgGenreCode()) {
                    case "user_clues_audit_list":
                    case "user_clues_details":
                    case "service_order_info_details":
                    case "app_oms_order_detail":
                    case "user_clues_list":
                    case "user_clues_lost":
                    case "app_account_disable":
                    case "customer_detail_method":
                    case "cop_train_base":
                    case "cop_train_customer":
                        helper.getView(R.id.detail).setVisibility(View.VISIBLE);
                        break;
                    default:
                        helper.getView(R.id.detail).setVisibility(View.GONE);
                        break;
                }

            } else if ("6".equals(bean.getSkipType()) && !StringUtils.isEmpty(bean.getMsgGenreCode())) {
                if ("appeal_describe_detail".equals(bean.getMsgGenreCode())) {
                    helper.getView(R.id.detail).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.detail).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.detail).setVisibility(View.GONE);
            }
        }
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.content});

    }
}
