/*
 * Shows the summary of message categories and reloads all four message types in one request when
 * the view is first created and again whenever the screen becomes visible. The title-bar more icon
 * builds a popup on its first tap and only toggles it after that. The popup reports choices
 * through the listener methods, most of which forward to ClueActionDispatcher. hasUnread is
 * cleared at the start of every load and changed otherwise only through setHasUnread, and
 * markUnreadAsRead sends its clear request only while that flag is true.
 */
package com.albelio.cloudmp.ui.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.UpdateMessageReq;
import com.albelio.cloudmp.ui.message.adapter.MessageListAdapter;
import com.albelio.cloudmp.widget.popup.MoreActionPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.XPopup;
import app.network.CloudApi;
import app.network.ApiObserver;
import message.callback.MessageListItemClickListener;
import message.callback.MessageListLoadObserver;
import message.callback.MessageListOperateObserver;
import app.popup.action.ClueActionDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MessageListFragment extends BaseBarFragment implements MoreActionPopupView.onAttachAddListener {
    public RecyclerView recyclerView;
    public ImageView moreButton;
    public MoreActionPopupView morePopup;

    /**
     * Gate for markUnreadAsRead: false after each loadMessages call until setHasUnread sets it.
     */
    public boolean hasUnread;
    public MessageListAdapter adapter;

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        setTitle("消息列表");
        moreButton = (ImageView) contentView.findViewById(R.id.img_more);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        // The click is reported to VdsAgent before the popup is handled.
        setIconAction(R.mipmap.head_bar_more, view -> {
            VdsAgent.lambdaOnClick(view);
            // The popup is built once and cached in morePopup, so later taps reuse it and only
            // toggle its visibility.
            if (morePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(_mActivity);
                builder.hasShadowBg(false);
                builder.atView(moreButton);
                // dp values are converted to pixels, so the popup sits 24dp left of and 2dp above
                // its anchor on any screen density.
                builder.offsetX(-ConvertUtils.dp2px(24.0F));
                builder.offsetY(-ConvertUtils.dp2px(2.0F));
                MoreActionPopupView popupView = new MoreActionPopupView(_mActivity, "4");
                builder.asCustom(popupView);
                morePopup = popupView;
                // Registers this fragment so the popup's actions arrive at the on... callbacks
                // below.
                morePopup.setListener(this);
            }
            morePopup.toggle();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MessageListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new MessageListItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads when the view is first created; onSupportVisible also loads, so coming back from
        // another screen refreshes the list.
        loadMessages();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadMessages();
    }

    @Override
    public void onClueDelete() {
        ClueActionDispatcher.clueDelete(this);
    }

    @Override
    public void onOrderDraftDelete() {
        ClueActionDispatcher.orderDraftDelete(this);
    }

    @Override
    public void onTargetEdit() {
        ClueActionDispatcher.targetEdit(this);
    }

    @Override
    public void onNewAttach() {
        // The popup's "new attach" action is used here to clear all unread messages.
        markUnreadAsRead();
    }

    @Override
    public void onNewSchedule() {
        // Opens the push settings screen on top of this one.
        start(PushSettingFragment.newInstance());
    }

    @Override
    public void onPrintTicket() {
        ClueActionDispatcher.printTicket(this);
    }

    @Override
    public void onSendEmail() {
        ClueActionDispatcher.sendEmail(this);
    }

    @Override
    public void onMsgSend() {
        ClueActionDispatcher.msgSend(this);
    }

    @Override
    public void onCopyOrder() {
        ClueActionDispatcher.copyOrder(this);
    }

    @Override
    public void onOrderServiceCard() {
        ClueActionDispatcher.orderServiceCard(this);
    }

    /**
     * 读取消息列表
     */
    public void loadMessages() {
        // Cleared before the request so a flag left from an earlier load cannot let
        // markUnreadAsRead send a request; it becomes true again only through setHasUnread.
        hasUnread = false;
        Map<String, String> params = new HashMap<>(2);
        // All four type names as one comma-separated value, the same string markUnreadAsRead
        // sends.
        params.put("msgTypeList", "background_interaction,background_feedback,background_schedule,background_system");
        params.put("channelCode", "cloudManageApp");
        ApiObserver fetchContract = new ApiObserver<>(_mActivity, new MessageListLoadObserver(this), false);
        CloudApi.instance().fetchMessage(fetchContract, params);
        addDisposable(fetchContract);
    }

    /**
     * 清空未读
     */
    public final void markUnreadAsRead() {
        // With no unread messages, a short toast is shown and no request is sent.
        if (!hasUnread) {
            ToastUtils.showShort("暂无未读消息");
            return;
        }
        UpdateMessageReq position = new UpdateMessageReq();
        // Status "2" for all four types at once, the same status the detail screen sends for a
        // single type.
        position.setStatus("2");
        position.setMsgType("background_interaction,background_feedback,background_schedule,background_system");
        ApiObserver markContract = new ApiObserver<>(this._mActivity, new MessageListOperateObserver(this));
        CloudApi.instance().submitUpdateMessage(markContract, position);
        addDisposable(markContract);
    }

    public static MessageListAdapter getListAdapter(MessageListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Together with loadMessages, the only place hasUnread changes; code that holds the fragment
     * calls it to enable or disable markUnreadAsRead.
     */
    public static void setHasUnread(MessageListFragment fragment, boolean hasUnread) {
        fragment.hasUnread = hasUnread;
    }
}
