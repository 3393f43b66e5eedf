/*
 * Shows one category of messages as a paged list, chosen by an integer type from 0 to 3 that maps
 * both to the screen title and to the msgType string sent to the server. initArguments fixes the
 * type, initContent sets the title and finds the list view, and initData builds the adapter and
 * sends a request marking that category read. refresh resets page to 1 and loadMore asks for the
 * current page, both for 30 items. The page counter advances only through nextPage, called from
 * outside. Every request observer here goes to addDisposable, and static helpers let callback
 * classes reach the adapter, page, deletion and host activity.
 */
package com.albelio.cloudmp.ui.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DeleteMsgReq;
import com.albelio.cloudmp.model.resp.UpdateMessageReq;
import com.albelio.cloudmp.ui.message.adapter.MessageDetailAdapter;

import com.blankj.utilcode.util.StringUtils;
import app.network.CloudApi;
import app.network.ApiObserver;
import message.callback.DeleteMessageObserver;
import message.callback.MessageDetailEmptyObserver;
import message.callback.MessageDetailItemClickListener;
import message.callback.MessageDetailLoadMoreObserver;
import message.callback.MessageDetailRefreshObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDetailFragment extends AbstractLoadMoreFragment {
    /**
     * ARG_PARAM1 carries the integer type and ARG_PARAM2 the msgType name; newInstanceOfType fills
     * only the first and newInstanceOfName only the second.
     */
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";

    /**
     * Values 0 to 2 pick a specific category; any other value falls to the default branches, which
     * give the fourth title and "background_system".
     */
    public int type;
    public RecyclerView recyclerView;
    public MessageDetailAdapter adapter;
    /**
     * One-based page number sent by loadMore; refresh resets it and nextPage is the only place it
     * is incremented.
     */
    public int page = 1;

    public static MessageDetailFragment newInstanceOfType(int type) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    public static MessageDetailFragment newInstanceOfName(String name) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // When the bundle holds only a name, getInt returns 0 for the missing key, so the name
        // check below must override it; for example "background_feedback" gives 1 and an
        // unrecognised name gives 3.
        type = arguments.getInt(ARG_PARAM1);
        String msgName = arguments.getString(ARG_PARAM2);
        if (!StringUtils.isEmpty(msgName)) {
            type = typeFromMsgType(msgName);
        }
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        // getTypeTitle reads type, so this relies on initArguments having already set it from the
        // bundle.
        setTitle(getTypeTitle());
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MessageDetailAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Item touches go to a listener that holds this fragment, which can call back into it
        // through the static helpers at the end of the class.
        recyclerView.addOnItemTouchListener(new MessageDetailItemClickListener(this));

        // Marks this category read as soon as the list is set up, before any page has been loaded.
        markAsRead();
    }

    public final String getTypeTitle() {
        switch (type) {
            case 0:
                return "顾客交互";
            case 1:
                return "操作反馈";
            case 2:
                return "日程提醒";
            default:
                return "公司通知";
        }
    }

    /**
     * Inverse of getMsgType for the three named types; "background_system" and any other string
     * both give 3, which getMsgType maps back to "background_system".
     */
    public final int typeFromMsgType(String type) {
        switch (type) {
            case "background_interaction":
                return 0;
            case "background_feedback":
                return 1;
            case "background_schedule":
                return 2;
            default:
                return 3;
        }
    }

    public final String getMsgType() {
        switch (type) {
            case 0:
                return "background_interaction";
            case 1:
                return "background_feedback";
            case 2:
                return "background_schedule";
            default:
                return "background_system";
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getPageName() {
        return "消息详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

    @Override
    public void loadMore() {
        // Sends page as it stands: loadMore never advances it, so calling it twice without
        // nextPage in between asks for the same page twice.
        Map<String, String> param = new HashMap<>(4);
        param.put("msgType", getMsgType());
        param.put("page", String.valueOf(page));
        param.put("size", String.valueOf(30));
        param.put("channelCode", "cloudManageApp");

        MessageDetailLoadMoreObserver fetchContract = new MessageDetailLoadMoreObserver(this);
        CloudApi.instance().fetchMessageDetails(fetchContract, param);
        addDisposable(fetchContract);
    }

    @Override
    public void refresh() {
        // Reset before the parameters are built, so a refresh always asks for page 1 whatever page
        // loadMore had reached.
        page = 1;

        Map<String, String> param = new HashMap<>(4);
        param.put("msgType", getMsgType());
        param.put("page", String.valueOf(page));
        param.put("size", String.valueOf(30));
        param.put("channelCode", "cloudManageApp");

        // Same request as loadMore; the two differ only in the page reset and in which observer
        // handles the result.
        MessageDetailRefreshObserver fetchContract = new MessageDetailRefreshObserver(this);
        CloudApi.instance().fetchMessageDetails(fetchContract, param);
        addDisposable(fetchContract);
    }

    /**
     * Left empty, so the empty-view widgets keep their layout content.
     */
    @Override
    public void setEmptyViewContent(ImageView iconView, TextView titleView, Button tipsButton) {
    }

    public final void markAsRead() {
        UpdateMessageReq position = new UpdateMessageReq();
        // Status "2" together with this fragment's single msgType, so only this category is
        // marked, whereas the list screen sends all four type names.
        position.setStatus("2");
        position.setMsgType(getMsgType());

        ApiObserver markContract = new ApiObserver<>(_mActivity, new MessageDetailEmptyObserver(this), false);
        CloudApi.instance().submitUpdateMessage(markContract, position);
        addDisposable(markContract);
    }

    public final void deleteMessage(int position) {
        DeleteMsgReq deleteReq = new DeleteMsgReq();
        List<String> idList = new ArrayList<>();
        // position must index an item currently in the adapter; the id list holds one entry, so
        // each call asks the server to delete exactly one message.
        idList.add("" + adapter.getItem(position).getId());
        deleteReq.setMsgSendDoneId(idList);
        ApiObserver deleteContract = new ApiObserver<>(this._mActivity, new DeleteMessageObserver(this));
        CloudApi.instance().deleteMessages(deleteContract, deleteReq);
        addDisposable(deleteContract);
    }

    /**
     * Same as newInstanceOfName: the string is stored under ARG_PARAM2 and turned into a type in
     * initArguments.
     */
    public static MessageDetailFragment newInstance(String msgType) {
        return newInstanceOfName(msgType);
    }

    public static MessageDetailAdapter getAdapter(MessageDetailFragment fragment) {
        return fragment.adapter;
    }

    /**
     * The only place page advances, so loadMore asks for the next page only after this has been
     * called.
     */
    public static void nextPage(MessageDetailFragment fragment) {
        fragment.page++;
    }

    public static void deleteMessageOf(MessageDetailFragment fragment, int position) {
        fragment.deleteMessage(position);
    }

    public static Activity getHostContext(MessageDetailFragment fragment) {
        return fragment._mActivity;
    }
}
