/*
 * A centred confirmation popup. onCreate fills six text views from the order bean; cancel
 * dismisses, and confirm dismisses and then hands the bean's id to the listener. The bean is
 * needed from construction, while the listener may be set afterwards with setListener.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CheckShopOrderBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shows the sign-up order found for a write-off and asks for confirmation; the record id goes back
 * to the listener.
 */
public class WriteOffPopupView extends CenterPopupView {
    public CheckShopOrderBean bean;
    public onWriteOffListener listener;

    public WriteOffPopupView(@NonNull Context context, CheckShopOrderBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    public int getImplLayoutId() {
        // The layout whose views onCreate fills.
        return R.layout.pop_write_off;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.activity_name)).setText(bean.getActivityName());
        ((TextView) findViewById(R.id.shop_order_id)).setText(bean.getShopOrderId());
        ((TextView) findViewById(R.id.join_phone)).setText(bean.getJoinPhone());
        ((TextView) findViewById(R.id.sign_up_time)).setText(bean.getSignUpTime());
        ((TextView) findViewById(R.id.payment_price)).setText(bean.getPaymentPrice());
        ((TextView) findViewById(R.id.payment_date)).setText(bean.getPaymentDate());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Each click is passed to VdsAgent before the popup acts on it.
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // With no listener set, the confirm button does nothing and the popup stays open.
            if (listener != null) {
                // dismissWith runs the callback after the popup has closed, so the listener acts
                // with the popup already gone.
                dismissWith(() -> listener.onWriteOff(bean.getId()));
            }
        });
    }

    public void setListener(onWriteOffListener listener) {
        this.listener = listener;
    }

    public interface onWriteOffListener {
        void onWriteOff(String document);
    }
}
