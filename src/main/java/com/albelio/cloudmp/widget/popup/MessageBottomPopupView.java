/*
 * Offers a bottom sheet with three ways to deliver a message built from a template: send it by
 * SMS, share it to WeChat as text, or copy it to the clipboard. Each button first reports a send
 * through updateSendCount, then requests the message content with the template id, the code and,
 * when present, the source id. When the content arrives the sheet closes and the action matching
 * the pressed button runs on that content. The WeChat API handle is created in onCreate and used
 * later by share.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.SendMsgEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.model.PopupHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import app.image.ClipboardUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageBottomPopupView extends BottomPopupView {
    public Context context;
    /**
     * Request parameters for the content lookup; mSourceId may be empty, in which case it is left
     * out of the request.
     */
    public String mSourceId, mCode, mTemplateId;
    public IWXAPI api;

    public MessageBottomPopupView(@NonNull Context context, String templateId, String sourceId, String code) {
        super(context);
        this.context = context;
        this.mTemplateId = templateId;
        this.mSourceId = sourceId;
        this.mCode = code;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493517;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handle is built before any button can be pressed, so share, which runs only from a
        // button's response, finds it set.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        findViewById(R.id.cancel).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            dismiss();
        });
        findViewById(R.id.tv_send).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            getContentById(SEND);
        });

        findViewById(R.id.tv_share).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            getContentById(SHARE);
        });
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            getContentById(COPY);
        });
    }

    /**
     * Action codes passed to getContentById and compared in its callback; any value other than
     * SEND or SHARE falls through to copying.
     */
    private final int SEND = 0X01, SHARE = 0X02, COPY = 0X03;

    private void getContentById(final int type) {
        // Sent before the content request and independently of it, so the count is reported even
        // if fetching the content later fails.
        updateSendCount();
        Map<String, Object> map = new HashMap<>(2);
        map.put("templateId", mTemplateId);
        if (!StringUtils.isEmpty(mSourceId)) {
            map.put("sourceId", mSourceId);
        }
        map.put("code", mCode);
        ApiObserver<SendMsgEntity> apiObserver = new ApiObserver<>(context,
                new DefaultResultCallback<SendMsgEntity>() {
                    @Override
                    public void onNext(SendMsgEntity sendMsgEntity) {
                        // The chosen action runs after the sheet has finished closing, so the SMS,
                        // share or clipboard step starts with the popup gone.
                        dismissWith(() -> {
                            if (type == SEND) {
                                PopupHelper.sendSms(context, sendMsgEntity.getToPhone(), sendMsgEntity.getContentTemplate());
                            } else if (type == SHARE) {
                                share(sendMsgEntity.getContentTemplate());
                            } else {
                                ClipboardUtil.copyToClipboard(sendMsgEntity.getContentTemplate());
                                ToastUtils.showShort("已复制到粘贴板");
                            }
                        });
                    }
                });
        CloudApi.instance().fetchMessageContent(apiObserver, map);
    }


    /**
     * 分享文本内容
     *
     * @param msg 文本内容
     */
    private void share(String msg) {
        // 初始化一个 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = msg;
        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = textObj;

        wxMediaMessage.description = msg;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Example: buildTransaction("text") gives "text" followed by the current time in
        // milliseconds, so shares made in different milliseconds get different ids.
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = wxMediaMessage;
        // WXSceneSession sends the message to a chat conversation rather than to moments or
        // favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }


    private String buildTransaction(final String type) {
        // A null type yields only the millisecond digits, with no prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void updateSendCount() {
        // The response is ignored; only sending the request matters here.
        ApiObserver<NormalResult> apiObserver = new ApiObserver<>(context, new DefaultResultCallback<NormalResult>() {
            @Override
            public void onNext(NormalResult entity) {

            }
        }, false);
        CloudApi.instance().updateSendCount(apiObserver, mTemplateId);
    }
}
