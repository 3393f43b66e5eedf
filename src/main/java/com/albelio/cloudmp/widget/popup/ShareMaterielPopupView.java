/*
 * Shows a bottom sheet with cancel, WeChat and tv_ding_ding buttons. The last two close the sheet
 * and then call the matching listener method, and do nothing when no listener is set. Cancel just
 * closes the sheet.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareMaterielPopupView extends BottomPopupView {

    public OnShareClickedListener listener;

    public ShareMaterielPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_materiel;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The views are kept only in locals, so nothing outside the click handlers holds them.
        Button mBtnCancel = findViewById(R.id.btn_cancel);
        TextView mTvWeChat = findViewById(R.id.tv_wechat);
        TextView mTvDingDing = findViewById(R.id.tv_ding_ding);

        mBtnCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        mTvWeChat.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The listener is read at tap time. Its callback runs after the sheet has closed.
            if (listener != null) dismissWith(() -> listener.onWechatClicked());
        });
        mTvDingDing.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) dismissWith(() -> listener.onDingDingClicked());
        });
    }

    public void setListener(OnShareClickedListener listener) {
        this.listener = listener;
    }

    public interface OnShareClickedListener {

        void onWechatClicked();

        void onDingDingClicked();
    }
}
