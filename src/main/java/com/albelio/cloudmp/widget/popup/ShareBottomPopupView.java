/*
 * Shows a bottom sheet with a cancel button, a save-to-album button and two WeChat share buttons.
 * Each of the last three closes the sheet and then calls the matching listener method. Without a
 * listener those three do nothing, while cancel just closes the sheet.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareBottomPopupView extends BottomPopupView {

    public Button mBtnCancel;
    public TextView mTvDownload;
    public TextView mTvWechat;
    public TextView mTvWechatFriends;

    public OnShareClickedListener listener;

    public ShareBottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These fields stay null until onCreate has run.
        mBtnCancel = findViewById(R.id.btn_cancel);
        mTvDownload = findViewById(R.id.save_to_album);
        mTvWechat = findViewById(R.id.tv_wechat);
        mTvWechatFriends = findViewById(R.id.tv_wechat_friends);

        mBtnCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        mTvDownload.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The listener is read at tap time, so it may be set at any point before then. The
            // callback fires after the dismiss has finished.
            if (listener != null) dismissWith(() -> listener.onDownloadClicked());
        });
        mTvWechat.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) dismissWith(() -> listener.onWechatClicked());
        });
        mTvWechatFriends.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) dismissWith(() -> listener.onWechatFriendsClicked());
        });
    }

    public void setListener(OnShareClickedListener listener) {
        this.listener = listener;
    }

    public interface OnShareClickedListener {
        void onDownloadClicked();

        void onWechatClicked();

        void onWechatFriendsClicked();
    }
}
