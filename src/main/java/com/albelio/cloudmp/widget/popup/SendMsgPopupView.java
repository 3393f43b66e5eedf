/*
 * Shows a bottom sheet of message templates parsed from the JSON string in the given
 * FollowAddEntity and lets the user pick one. The user can then send the filled-in content as a
 * text message, share it to a WeChat chat, or copy it. Choosing a channel fetches the content for
 * the picked template and the entity's charge info, closes the sheet, and only then performs the
 * action and runs the supplied runnable. index holds the picked row and mirrors that template's
 * selected flag. The WeChat API handle is created in onCreate and used later by share.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.FollowAddEntity;
import com.albelio.cloudmp.model.resp.MsgEntity;
import com.albelio.cloudmp.model.resp.SendMsgEntity;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.image.ClipboardUtil;
import app.image.TextViewUtils;
import app.model.BottomSpaceDecoration;
import app.model.PopupHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendMsgPopupView extends BottomPopupView {

    public Context context;
    public onCloseClickedListener listener;
    public IWXAPI api;
    public FollowAddEntity result;
    public Runnable runnable;

    public BaseQuickAdapter<MsgEntity, BaseViewHolder> mAdapter;
    /**
     * Stays -1 until a template is tapped. While it is negative, every channel button is refused
     * in getContentById.
     */
    public int index = -1;

    public SendMsgPopupView(@NonNull Context context) {
        super(context);
    }

    public SendMsgPopupView(@NonNull Context context, FollowAddEntity result, Runnable runnable) {
        super(context);
        this.context = context;
        this.result = result;
        this.runnable = runnable;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_send_msg;
    }

    @Override
    public void onCreate() {
        // With no result, or with empty data, the sheet shows no list and none of its buttons get
        // handlers.
        if (result == null || StringUtils.isEmpty(result.getData())) return;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new BottomSpaceDecoration(10));
        // The data string is parsed as a JSON array of MsgEntity.
        List<MsgEntity> data = GsonUtils.fromJson(this.result.getData(), new TypeToken<List<MsgEntity>>() {
        }.getType());
        mAdapter = new BaseQuickAdapter<MsgEntity, BaseViewHolder>(R.layout.item_select_label, data) {
            @Override
            public void convert(BaseViewHolder helper, MsgEntity item) {
                helper.setText(R.id.title, item.getTopTemplate())
                        .setTextColor(R.id.title, ContextCompat.getColor(context, item.isSelected() ? R.color.white : R.color.gray73))
                        .setBackgroundRes(R.id.title, item.isSelected() ? R.drawable.shape_bg_red_corner : R.drawable.shape_bg_gray_corner);
                TextViewUtils.setTextSizeAll(16, helper.getView(R.id.title));
            }
        };
        rv.setAdapter(mAdapter);
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the old pick first, so at most one template is highlighted.
                if (index >= 0) {
                    mAdapter.getItem(index).setSelected(false);
                    mAdapter.notifyItemChanged(index);
                }

                mAdapter.getItem(position).setSelected(true);
                mAdapter.notifyItemChanged(position);
                index = position;
            }
        });
        findViewById(R.id.tv_wechat_msg).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The int chooses the channel in getContentById: 1 sends a text message, 2 shares to
            // WeChat, and 3 copies.
            getContentById(1);
        });
        findViewById(R.id.tv_wechat).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            getContentById(2);
        });
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            getContentById(3);
        });
        findViewById(R.id.ib_close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Closing calls the listener only after the dismiss has finished.
            dismissWith(() -> {
                if (listener != null) listener.onCloseClicked();
            });
        });
        TextViewUtils.setTextSizeAll(18, findViewById(R.id.title));
        TextViewUtils.setTextSizeAll(14, findViewById(R.id.content));
    }

    /**
     * 根据模板id获取消息内容
     */
    private void getContentById(int type) {
        if (index < 0) {
            ToastUtils.showShort("请选择模板");
            return;
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("templateId", mAdapter.getItem(index).getTemplateId());
        params.put("chargeInfo", result.getChargeInfo());
        CloudApi.instance().fetchMessageContent(new ApiObserver<>(context, new DefaultResultCallback<SendMsgEntity>() {
            @Override
            public void onNext(SendMsgEntity result) {
                // The action runs after the sheet closes. Inside it, result is the fetched
                // content, while SendMsgPopupView.this.result is the constructor's entity, which
                // supplies the phone number.
                dismissWith(() -> {
                    if (type == 1) {
                        PopupHelper.sendSms(context, SendMsgPopupView.this.result.getToPhone(), result.getContentTemplate());
                    } else if (type == 2) {
                        share(result.getContentTemplate());
                    } else {
                        ClipboardUtil.copyToClipboard(result.getContentTemplate());
                        ToastUtils.showShort("已复制到粘贴板");
                        if (listener != null) listener.onCloseClicked();
                    }
                    // The constructor's runnable runs for every channel, after that channel's own
                    // action.
                    runnable.run();
                });

            }
        }), params);
    }

    //分享
    private void share(String text) {
        //初始化一个 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Yields "text" followed by the current time in milliseconds.
        req.transaction = buildTransaction("text"); //transaction字段用于唯一标识一个请求
        req.message = msg;
        // WXSceneSession sends the message to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields just the time in milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void setListener(onCloseClickedListener listener) {
        this.listener = listener;
    }

    public interface onCloseClickedListener {
        void onCloseClicked();
    }
}
