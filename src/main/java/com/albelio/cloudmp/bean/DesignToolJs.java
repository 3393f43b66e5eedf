/*
 * Exposes two methods to a web page's JavaScript that fetch an image by URL and then either save
 * it or send it to WeChat. Each call posts to the main looper, where Glide loads the URL as a
 * Bitmap. The ready bitmap goes to requestPermission for saving, or to share for a WeChat
 * chat-session message. Results reach the user only as short toasts.
 */
package com.albelio.cloudmp.bean;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import app.model.Permissions;
import app.image.MediaPathUtil;
import app.image.GlideUtil;

public class DesignToolJs {

    /** 微信分享图片，缩略图边长 */
    public static final int THUMB_SIZE = 150;

    /**
     * Makes a WeChat request id: the type followed by the current millisecond count, or just the
     * count when type is null.
     */
    private String buildTransaction(final String type){
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Saves right away when storage is already granted; otherwise it hands save to
     * Permissions.requestStorage as the callback to run after the request.
     */
    final void requestPermission(Bitmap resource) {
        if (PermissionUtils.isGranted(new String[]{"STORAGE"})){
            save(resource);
        } else {
            Permissions.requestStorage(() -> {
                save(resource);
            });
        }
    }

    private void save(Bitmap resource){
        if (resource == null){
            ToastUtils.showShort("图片异常");
            return;
        }
        // An empty returned path is treated as a failed save and reported as such.
        String savePath = MediaPathUtil.saveImageToCache(Utils.getApp(), resource);
        ToastUtils.showShort(StringUtils.isEmpty(savePath) ? "图片下载失败" : "图片已保存至" + savePath);
    }

    final void share(Bitmap resource, int scence){
        if (resource == null){
            ToastUtils.showShort("图片异常");
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID", false);
        WXImageObject sendImgObj = new WXImageObject(resource);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = sendImgObj;
        // The thumbnail is forced to a 150 by 150 square, so a non-square image is stretched
        // rather than cropped.
        msg.thumbData = MediaPathUtil.bitmapToBytes(Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scence;
        api.sendReq(req);

    }

    @JavascriptInterface
    public void saveToLocal(String url) {
        // WebView calls JavaScript interface methods on a background thread, and Glide's into()
        // must run on the main thread, hence the post.
        new Handler(Looper.getMainLooper()).post(() -> {
            GlideUtil.with(Utils.getApp()).asBitmap()
                    .load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            requestPermission(resource);
                        }
                    });
        });
    }

    @JavascriptInterface
    public void shareToWechat(String url) {
        new Handler(Looper.getMainLooper()).post(() -> {
            GlideUtil.with(Utils.getApp()).asBitmap()
                    .load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // WXSceneSession sends the image to a single chat rather than to the
                            // moments feed or favorites.
                            share(resource, SendMessageToWX.Req.WXSceneSession);
                        }
                    });
        });
    }

}
