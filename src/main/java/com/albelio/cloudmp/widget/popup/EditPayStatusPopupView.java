/*
 * Centered dialog, capped at 85% of the window width, for editing a payment status, amount and
 * remark. onCreate fills the form from the constructor values. Confirm reads the form back,
 * dismisses, and then hands status, remark and amount to the listener. The view fields are public
 * and hold views only after onCreate.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import app.image.TextViewUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class EditPayStatusPopupView extends CenterPopupView {
    public Context context;

    /**
     * 0 or 1 checks the radio group's first or second child; any other value leaves the check the
     * layout defines.
     */
    public final int paymentStatus;

    public final String paymentAmount;
    public final String paymentRemark;

    public EditText mEtContent, mEdtAmount;
    public RadioGroup rg;
    public RadioButton rb_yes;

    public onConfirmListener listener;

    public EditPayStatusPopupView(@NonNull Context context, int paymentStatus, String paymentAmount, String paymentRemark) {
        super(context);
        this.context = context;
        this.paymentStatus = paymentStatus;
        this.paymentAmount = paymentAmount;
        this.paymentRemark = paymentRemark;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_operator_pay_status;
    }

    @Override
    public int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        mEtContent = findViewById(R.id.content);
        mEdtAmount = findViewById(R.id.edt_amount);
        rg = findViewById(R.id.rg);
        rb_yes = findViewById(R.id.rb_yes);

        findViewById(R.id.sure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {

                // Re-encode the choice: the yes button checked gives 0, and anything else,
                // including nothing checked, gives 1.
                int status = rb_yes.isChecked() ? 0 : 1;

                // Note the argument order: the remark text from content comes before the amount.
                // Without a listener the confirm tap does nothing and the dialog stays open.
                dismissWith(() -> listener.onConfirmClicked(status, mEtContent.getText().toString(),
                        mEdtAmount.getText().toString()));
            }
        });
        if (paymentStatus == 0) {
            // Check through the child's id, because RadioGroup.check takes a view id, not an
            // index.
            rg.check(rg.getChildAt(0).getId());
        } else if (1 == paymentStatus) {
            rg.check(rg.getChildAt(1).getId());
        }
        mEdtAmount.setText(paymentAmount);
        mEtContent.setText(paymentRemark);

        TextViewUtils.setTextSizeAll(16, findViewById(R.id.title), findViewById(R.id.label_amount),
                findViewById(R.id.edt_amount),
                findViewById(R.id.tv_tip),
                findViewById(R.id.content), findViewById(R.id.sure));
        TextViewUtils.setTextSizeAll(14, findViewById(R.id.rb_yes), findViewById(R.id.rb_no));
    }

    public interface onConfirmListener {
        void onConfirmClicked(int status, String content, String amount);
    }

    public void setListener(onConfirmListener listener) {
        this.listener = listener;
    }
}
