/*
 * Asks for an order number or phone number, checks it with the server through CloudApi, and passes
 * the matching order to the listener. A hint line switches between a prompt and a not-found
 * message. Errors set the not-found text, and clearing the input restores the prompt. Dismissing
 * resets both the input and the hint, so a reopened dialog starts blank.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.bean.CheckShopOrderBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.wwapi.R;

import app.contract.TextChangeListener;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import app.network.ErrorHandler;
import com.lxj.xpopup.util.XPopupUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class WriteOffCheckPopupView extends CenterPopupView {
    public TextView mHint;
    public EditText mContent;
    public TextView cancel;
    public TextView sure;

    public Context context;
    public onCheckShopOrderListener listener;

    public WriteOffCheckPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493522;
    }


    @Override
    public int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        mHint = findViewById(2131296839);
        mContent = findViewById(R.id.content);
        cancel = findViewById(2131296449);
        sure = findViewById(2131297491);

        mContent.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty input restores the prompt, so a not-found message stays visible
                // while the user edits a non-empty query.
                if (StringUtils.isEmpty(s.toString())) {
                    mHint.setText("*请输入订单号或者手机号码进行查询");
                    mHint.setTextColor(ContextCompat.getColor(context, 2131099735));
                }
            }
        });

        sure.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            checkShopOrderId();
        });

        cancel.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            dismiss();
        });
    }

    private void checkShopOrderId() {
        // An empty query is stopped here with a toast, and no request is sent.
        if (StringUtils.isEmpty(mContent.getText().toString())) {
            ToastUtils.showShort("请输入订单号或者手机号码进行查询");
            return;
        }

        ApiObserver<CheckShopOrderBean> observer = new ApiObserver<>(context, new DefaultResultCallback<CheckShopOrderBean>() {
            @Override
            public void onError(Context context, Throwable e) {
                // The shared error handler runs first, and then the hint switches to the not-found
                // message in a second color.
                new ErrorHandler().handleError(context, e, false);
                mHint.setText("*不存在这个订单号/手机号");
                mHint.setTextColor(ContextCompat.getColor(context, 2131099840));
            }

            @Override
            public void onNext(CheckShopOrderBean bean) {
                // When no listener is set, a found order leaves the dialog open.
                if (listener != null)
                    dismissWith(() -> listener.onCheckShopOrderSuccess(bean));
            }
        });
        // The request sends the raw input text, and the observer's callbacks decide whether the
        // dialog closes.
        CloudApi.instance().fetchCheckShopOrder(observer, mContent.getText().toString());
    }

    @Override
    public void onDismiss() {
        // The mHint check skips the reset when onCreate has not yet looked up the views.
        if (mHint != null) {
            mContent.setText("");
            mHint.setText("*请输入订单号或者手机号码进行查询");
            mHint.setTextColor(ContextCompat.getColor(context, 2131099735));
        }
        super.onDismiss();
    }

    public void setListener(onCheckShopOrderListener listener) {
        this.listener = listener;
    }

    public interface onCheckShopOrderListener {
        void onCheckShopOrderSuccess(CheckShopOrderBean response);

    }
}
