/*
 * Centered dialog with a title and a text field that returns the typed text with a caller-supplied
 * position through onConfirmClicked. Confirm needs non-empty text unless notMust is set; when the
 * text is empty it shows contentHint, or a default prompt, as a toast. Cancel just dismisses.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.image.TextViewUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class InStorePopupView extends CenterPopupView {

    public Context context;
    public onConfirmListener listener;
    public TextView mTvTitle;
    public EditText mEtContent;
    /**
     * Echoed back in the callback; stays 0 with the constructors that do not take it.
     */
    public int position;
    public String title, contentHint;
    /*为true后，表示任何情况下都可以 确认，不用输入接待反馈*/
    public boolean notMust;

    public InStorePopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public InStorePopupView(@NonNull Context context, int position) {
        super(context);
        this.context = context;
        this.position = position;
    }

    /**
     * notMustOp is an optional trailing flag: only its first value is used, and leaving it out
     * keeps notMust false.
     */
    public InStorePopupView(@NonNull Context context, String title, String contentHint, boolean... notMustOp) {
        super(context);
        this.context = context;
        this.title = title;
        this.contentHint = contentHint;
        if (notMustOp != null && notMustOp.length > 0) {
            notMust = notMustOp[0];
        }
    }

    public InStorePopupView(@NonNull Context context, int position, String title, String contentHint, boolean... notMustOp) {
        super(context);
        this.context = context;
        this.position = position;
        this.title = title;
        this.contentHint = contentHint;
        if (notMustOp != null && notMustOp.length > 0) {
            notMust = notMustOp[0];
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popupview_instore;
    }

    @Override
    public void onCreate() {
        mTvTitle = findViewById(R.id.title);
        mEtContent = findViewById(R.id.content);
        // An empty title or hint keeps whatever the layout defines.
        if (!StringUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!StringUtils.isEmpty(contentHint)) {
            mEtContent.setHint(contentHint);
        }

        findViewById(R.id.sure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The text is checked as typed, so spaces alone count as input.
            if (StringUtils.isEmpty(mEtContent.getText().toString()) && !notMust) {
                ToastUtils.showShort(StringUtils.isEmpty(contentHint) ? "请输入接待反馈" : contentHint);
            } else if (listener != null) {
                // The text is read again inside the deferred callback. With no listener, a valid
                // confirm neither calls back nor closes the dialog.
                dismissWith(() -> listener.onConfirmClicked(position, mEtContent.getText().toString()));
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        TextViewUtils.setTextSizeAll(16, new View[]{mTvTitle, findViewById(R.id.btn_cancel), findViewById(R.id.sure)});
        TextViewUtils.setTextSizeAll(14, new View[]{mEtContent});
    }

    @Override
    public int getMaxWidth() {
        // Width is capped at 85% of the window, e.g. 1080 px gives 918 px.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    public void setListener(onConfirmListener listener) {
        this.listener = listener;
    }

    public interface onConfirmListener {
        void onConfirmClicked(int position, String content);
    }
}
