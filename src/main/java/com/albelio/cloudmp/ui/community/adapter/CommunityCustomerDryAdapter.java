/*
 * Binds "working method" cards showing read state, title, date and time split from one timestamp,
 * an optional link, useful and useless votes, and a nested message list. The message list is cut
 * to two entries unless the card is expanded. Clicks never change the card directly: they post a
 * `CommonEvent` on EventBus tag "tag_dry_operate" carrying the row's layout position and an
 * operate code (0 for read or link click, 1 for useful, -1 for useless), which a subscriber
 * handles. Sending a message goes through `submitMsgOperation`, which calls `CloudApi` and reports
 * to a `DrySendObserver` bound to this adapter.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.CommunityCustomerDryBean;
import com.albelio.cloudmp.bean.MsgList;
import com.albelio.cloudmp.ui.Html5Activity;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.adapter.DryAdapterLayoutManager;
import app.community.adapter.DryItemChildClickListener;
import app.community.adapter.DrySendObserver;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class CommunityCustomerDryAdapter extends BaseQuickAdapter<CommunityCustomerDryBean, BaseViewHolder> {

    public CommunityCustomerDryAdapter(@Nullable List<CommunityCustomerDryBean> data) {
        super(2131493248, data);
    }

    /**
     * 静态转发
     */
    public static void forwardMsgOperation(CommunityCustomerDryAdapter adapter, MsgList item) {
        // Delegates straight to the given adapter's instance method, for callers that hold an
        // adapter reference but need a static entry point.
        adapter.submitMsgOperation(item);
    }

    /**
     * 消息列表剪裁
     */
    public final List<MsgList> trimMsgList(List<MsgList> list) {
        // More than two entries gives a new list of the first two, e.g. five messages become [0,
        // 1]. Lists of two or fewer come back as the same instance.
        if (list.size() > 2) {
            List<MsgList> msgLists = new ArrayList<>();
            msgLists.add(list.get(0));
            msgLists.add(list.get(1));
            return msgLists;
        } else {
            return list;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, CommunityCustomerDryBean item) {
        // Both parts stay blank when the timestamp is null or empty. Otherwise it is parsed with
        // `TimeUtils`' default pattern and reformatted into separate date and time strings.
        String day = "";
        String time = "";
        if (!StringUtils.isEmpty(item.getWorkingMethodTime())) {
            Date date = TimeUtils.string2Date(item.getWorkingMethodTime());
            day = TimeUtils.date2String(date, "yyyy-MM-dd");
            time = TimeUtils.date2String(date, "HH:mm:ss");
        }
        // Only an isRead of exactly "1" counts as read; any other value, including null, shows
        // "未读" and the unread background.
        holder.setText(2131296956, "1".equals(item.getIsRead()) ? "已读" : "未读")
                .setBackgroundRes(2131296956, "1".equals(item.getIsRead()) ? 2131230912 : 2131230930)
                .setText(com.bumptech.glide.R.id.title, item.getWorkingMethodInfo())
                .setText(2131296585, day)
                .setText(R.id.time, time)
                .setText(2131297074, item.getWorkingMethodUrlName() + ">")
                .setVisible(2131297074, !StringUtils.isEmpty(item.getWorkingMethodUrlName()));

        TextView usefulView = holder.getView(2131298003);
        TextView uselessView = holder.getView(2131298004);

        // After tracking the click and opening `Html5Activity` with the URL, title and the whole
        // bean as JSON, this posts operate 0 even when the card is already read, unlike
        // `markReadIfUnread`.
        holder.getView(2131297074).setOnClickListener(v -> {
            AbstractGrowingIO.getInstance().track("click_method_dry_Android");
            Intent intent = new Intent();
            intent.setClass(mContext, Html5Activity.class);
            intent.putExtra("url", item.getWorkingMethodUrl());
            intent.putExtra("title", item.getWorkingMethodUrlName());
            intent.putExtra("method_bean", GsonUtils.toJson(item));
            mContext.startActivity(intent);
            //发送已点击消息
            postOperateEvent(holder.getLayoutPosition(), 0);
        });

        // The position is read when the click happens rather than captured at bind, so it stays
        // correct after rows above are inserted or removed.
        usefulView.setOnClickListener(v -> postOperateEvent(holder.getLayoutPosition(), 1));
        uselessView.setOnClickListener(v -> postOperateEvent(holder.getLayoutPosition(), -1));

        //标题等也能设为已读
        holder.getView(com.bumptech.glide.R.id.title).setOnClickListener(v -> markReadIfUnread(item, holder.getLayoutPosition()));
        // These six views share the title view's handler. They post only while the card is unread,
        // so repeated taps on a read card send nothing.
        holder.getView(2131296956).setOnClickListener(v -> markReadIfUnread(item, holder.getLayoutPosition()));
        holder.getView(2131296585).setOnClickListener(v -> markReadIfUnread(item, holder.getLayoutPosition()));
        holder.getView(R.id.time).setOnClickListener(v -> markReadIfUnread(item, holder.getLayoutPosition()));
        holder.getView(2131297415).setOnClickListener(v -> markReadIfUnread(item, holder.getLayoutPosition()));
        holder.getView(2131296731).setOnClickListener(v -> markReadIfUnread(item, holder.getLayoutPosition()));

        // An isUseful of "1" selects the highlighted useful icon and "-1" the highlighted useless
        // icon. Each count follows its label, e.g. 3 useful votes gives "有用3".
        TextViewUtils.setRightDrawable(usefulView, "1".equals(item.getIsUseful()) ?
                2131231193 : 2131231194);
        usefulView.setText("有用" + item.getUsefulNum());
        TextViewUtils.setRightDrawable(uselessView, "-1".equals(item.getIsUseful()) ?
                2131231195 : 2131231196);
        uselessView.setText("无用" + item.getUselessNum());

        RecyclerView rv = holder.getView(2131297357);
        TextView tvContent = holder.getView(2131297415);
        TextView tvRight = holder.getView(2131296731);
        // A null message list hides the list, content and toggle. When the list is present, the
        // toggle shows only above two messages, since `trimMsgList` removes nothing at two or
        // fewer.
        if (item.getMsgList() == null) {
            rv.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            tvRight.setVisibility(item.getMsgList().size() > 2 ? View.VISIBLE : View.GONE);
            TextViewUtils.setTextAndRightIcon(tvRight, item.isExpand() ? "收起" : "展开", item.isExpand() ?
                    2131230873 : 2131230868);
            // Flips the flag on the bean itself and rebinds the row, which rebuilds the nested
            // adapter from the full or trimmed list.
            tvRight.setOnClickListener(v -> {
                item.setExpand(!item.isExpand());
                notifyItemChanged(holder.getLayoutPosition());
            });
            rv.setLayoutManager(new DryAdapterLayoutManager(this, mContext));
            // Copies the card's `accountId` into every message bean, so later operations on a
            // message carry it without a reference back to the card.
            for (MsgList msgList : item.getMsgList()) {
                msgList.setAccountId(item.getAccountId());
            }
            CommunityCustomerDryItemAdapter adapter = new CommunityCustomerDryItemAdapter(item.isExpand() ? item.getMsgList() : trimMsgList(item.getMsgList()));
            rv.setAdapter(adapter);
            //防止item内容变化刷新item后重复绑定
            if (rv.getTag() instanceof RecyclerView.OnItemTouchListener)
                rv.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) rv.getTag());
            // The listener is kept in the view's tag so the next bind of this same `RecyclerView`
            // can find and remove it before adding a new one.
            DryItemChildClickListener touchListener = new DryItemChildClickListener(this, adapter);
            rv.addOnItemTouchListener(touchListener);
            rv.setTag(touchListener);
        }
    }

    /**
     * 发送标记已读消息(非已读时)
     */
    public final void markReadIfUnread(CommunityCustomerDryBean item, int layoutPosition) {
        // Posts operate 0 only when isRead is anything other than "1".
        if (!"1".equals(item.getIsRead())) {
            postOperateEvent(layoutPosition, 0);
        }
    }

    /**
     * 发送条目操作事件
     */
    public final void postOperateEvent(int layoutPosition, int cemDryItemOperationClick) {
        // Subscribers receive the layout position, not the bean, so they must look the item up in
        // the current data by position.
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setPosition(layoutPosition);
        commonEvent.setOperate(cemDryItemOperationClick);
        EventBus.getDefault().post(commonEvent, "tag_dry_operate");
    }

    /**
     * 发送修改消息列表具体条目操作
     */
    public final void submitMsgOperation(MsgList item) {
        // The request carries three ids from the message: method id, message id and operation-log
        // id.
        Map<String, Object> map = new HashMap<>(3);
        map.put("workingMethodId", item.getWorkingMethodId());
        map.put("workingMethodMsgId", item.getWorkingMethodMsgId());
        map.put("workingMethodMsgOperLogId", item.getWorkingMethodMsgOperLogId());

        // The response is handled by a `DrySendObserver` built with this adapter, wrapped in an
        // `ApiObserver` using the adapter's context.
        ApiObserver apiObserver = new ApiObserver<>(mContext, new DrySendObserver(this));

        CloudApi.instance().sendWorkingMethodMsg(apiObserver, map);
    }

}
