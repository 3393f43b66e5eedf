/*
 * Builds a designer invitation card and lets the user save it or send it to a WeChat chat. The
 * scene id, company id and display title come from the arguments. initData shows the title,
 * creates the WeChat API handle and asks the server for a mini-program code for the designer-add
 * page. The response goes to InviteCodeCallback. The save and share buttons both snapshot the
 * llContent container with view2Bitmap, so whatever that container shows at click time is exactly
 * what gets saved or sent.
 */
package com.albelio.cloudmp.ui.interior;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import app.model.Permissions;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.interior.callback.InviteCodeCallback;
import app.image.TextViewUtils;
import app.image.MediaPathUtil;

import java.util.HashMap;
import java.util.Map;

public class InteriorInviteDesignFragment extends BaseBarFragment {

    public ImageView imgDesign;
    public TextView tvInvite;

    public String sceneSid;
    public String sceneCid;
    public String displayTitle;

    /**
     * Both placeholders are swapped for real ids in requestMiniProgramCode. For example, sceneSid
     * "12" and sceneCid "7" give "sT=3&sId=12&cId=7". A null id is concatenated as the text
     * "null".
     */
    public final String sceneTemplate = "sT=3&sId=XXX&cId=XXX";

    public LinearLayout llContent;
    public IWXAPI api;


    /**
     * The three values go under the keys param1, param2 and param3, which initArguments reads back
     * in the same order.
     */
    public static InteriorInviteDesignFragment newInstance(String sceneSid, String sceneCid, String displayTitle) {
        InteriorInviteDesignFragment fragment = new InteriorInviteDesignFragment();
        Bundle args = new Bundle();
        args.putString("param1", sceneSid);
        args.putString("param2", sceneCid);
        args.putString("param3", displayTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_invite_design;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("设计师邀请");
        llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        imgDesign = (ImageView) view.findViewById(R.id.img_design);
        tvInvite = (TextView) view.findViewById(R.id.tv_invite);

        // Saving goes through the permission check first; sharing needs no permission.
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            saveImageWithPermission();
        });
        view.findViewById(R.id.btn_share).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            shareToWeChat();
        });
    }

    /**
     * Sends the full snapshot as the image and a 150x150 copy as the thumbnail. It uses api, which
     * is only created in initData, so that step must have run before the share button is pressed.
     */
    public final void shareToWeChat() {
        Bitmap bitmap = ImageUtils.view2Bitmap(llContent);
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is scaled to a fixed 150x150, so a non-square card is stretched. The full
        // bitmap is recycled only after both the image object and this scaled copy have been built
        // from it.
        Bitmap ret = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        msg.thumbData = MediaPathUtil.bitmapToBytes(ret, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("img");
        req.message = msg;
        // WXSceneSession sends the card to a single chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    public final String buildTransactionId(String type) {
        // The type acts as a prefix on the current milliseconds: "img" gives "img" followed by the
        // clock value, and a null type gives the milliseconds alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void afterViewCreated(View viewRoot) {
        TextViewUtils.setTextSizeByIds(viewRoot, 18, R.id.tv_invite);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        sceneSid = arguments.getString("param1");
        sceneCid = arguments.getString("param2");
        displayTitle = arguments.getString("param3");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // displayTitle must already have been filled by initArguments; if it is null, setText
        // shows an empty label.
        tvInvite.setText(displayTitle);
        api = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", false);
        requestMiniProgramCode();
    }

    /**
     * Asks the server for a 250-wide mini-program code that opens pages/designerAdd/main with the
     * ids packed into the scene string. The width travels as a string value.
     */
    public final void requestMiniProgramCode() {
        //请求sent传参,转路由到pages/designerAdd/main
        Map params = new HashMap<>();

        params.put("page", "pages/designerAdd/main");
        params.put("width", "250");

        params.put("scene", sceneTemplate.replace("sId=XXX", "sId=" + sceneSid).replace("cId=XXX", "cId=" + sceneCid));

        // The callback holds this fragment to apply the result. The observer is registered with
        // addDisposable alongside the fragment's other requests.
        ApiObserver observer = new ApiObserver<>(_mActivity, new InviteCodeCallback(this));
        CloudApi.instance().createQrcodeUrl(observer, params);
        addDisposable(observer);
    }

    public final void saveImageWithPermission() {
        // If storage access is already granted, the image is saved at once; otherwise saving runs
        // as the callback once the request is granted.
        if (PermissionUtils.isGranted(new String[]{"STORAGE"})) {
            saveImageToGallery();
        } else {
            //获取读写权限
            Permissions.requestStorage(this::saveImageToGallery);
        }
    }

    public final void saveImageToGallery() {
        Bitmap bitmap = ImageUtils.view2Bitmap(llContent);
        // An empty or null path from the cache save is treated as failure and shows the
        // download-failed toast; otherwise the toast shows the path.
        String path = MediaPathUtil.saveImageToCache(getContext(), bitmap);
        ToastUtils.showShort(StringUtils.isEmpty(path) ?
                "图片下载失败" : "图片已保存至" + path);
    }
}
