/*
 * A centred dialog with cash, transfer and card amount fields. payInfo holds "cash,transfer,card"
 * and fills the fields. Confirm rebuilds payInfo from the fields and passes the three strings to
 * the listener after the dialog closes. Each field accepts at most two decimals, refuses a leading
 * zero followed by a digit, and is capped at MAX_MARK. The first field to gain focus is filled
 * with orderAmount. Inputs are disabled on dismiss and re-enabled 200 ms after showing.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.albelio.cloudmp.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.contract.TextChangeListener;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class PayInfoPopupView extends CenterPopupView {


    public EditText mEdtCash;
    public EditText mEdtTransfer;
    public EditText mEdtCard;
    public Context context;
    public String payInfo;
    public String orderAmount;
    /**
     * Upper bound that the text watcher enforces once a field holds more than six characters.
     */
    public static final double MAX_MARK = 999999.99;

    public PayInfoPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PayInfoPopupView(@NonNull Context context, String payInfo, String orderAmount) {
        super(context);
        this.context = context;
        this.payInfo = payInfo;
        this.orderAmount = orderAmount;

    }

    public PayInfoPopupView(@NonNull Context context, String payInfo, String orderAmount, onConfirmListener listener) {
        super(context);
        this.context = context;
        this.payInfo = payInfo;
        this.orderAmount = orderAmount;
        this.listener = listener;

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.popup_pay_info;
    }

    @Override
    public int getMaxWidth() {
        // Limits the dialog width to 85% of the window.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    @Override
    public void onCreate() {
        mEdtCash = findViewById(R.id.edt_cash);
        mEdtTransfer = findViewById(R.id.edt_transfer);
        mEdtCard = findViewById(R.id.edt_card);
        setWatcher(mEdtCash);
        setWatcher(mEdtTransfer);
        setWatcher(mEdtCard);
        initData();
        findViewById(R.id.tv_ensure).setOnClickListener(view -> {
            if (listener != null) {
                dismissWith(() -> {
                    // Storing the entered values lets a later reset restore them through initData.
                    payInfo = mEdtCash.getText().toString() + "," + mEdtTransfer.getText().toString() + "," + mEdtCard.getText().toString();
                    listener.onConfirmClicked(mEdtCash.getText().toString(), mEdtTransfer.getText().toString(), mEdtCard.getText().toString());
                });

            }
        });
        findViewById(R.id.tv_reset).setOnClickListener(v -> {
            // Reset closes the dialog and then puts payInfo back into the fields. If payInfo is
            // empty or "0,0,0", the fields keep their text.
            dismissWith(() -> {
                initData();
            });
        });

        // Schedules the delayed enabling of the fields now that they exist.
        enableInput();
        TextViewUtils.setTextSizeAll(18, findViewById(R.id.title));
        TextViewUtils.setTextSizeAll(16, findViewById(R.id.tv_cash), findViewById(R.id.tv_card), findViewById(R.id.tv_transfer));
        TextViewUtils.setTextSizeAll(14, findViewById(R.id.edt_cash), findViewById(R.id.edt_transfer), findViewById(R.id.edt_card));
    }

    private void setWatcher(EditText et) {
        et.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The length check skips parsing for short input. Example: "1000000" has seven
                // characters and is greater than 999999.99, so the field is set to "999999.99" and
                // the cursor moves to the end.
                if (!StringUtils.isEmpty(s) && s.length() > 6)
                    if (Double.parseDouble(s.toString()) > MAX_MARK) {
                        et.setText(String.valueOf(MAX_MARK));
                        et.setSelection(et.getText().length());
                    }
            }
        });
        // Returning "" rejects the insertion; returning null keeps it as typed.
        et.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // When the field holds just "0", any input other than "." is refused, which blocks
                // values such as "05".
                if (dest.toString().length() == 1 && "0".equals(dest.toString()) && !".".equals(source.toString())) {
                    return "";
                } else if (".".equals(source.toString()) && dest.toString().length() == 0) {
                    return "0.";
                }
                // stringBegins includes the dot, so a length of 3 means two decimals already
                // exist. Example: dest "12.34" has the dot at index 2, ".34" has length 3, and an
                // insertion at dstart 5 is refused, while one at dstart 0 is allowed.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String stringBegins = dest.toString().substring(index);
                    int length = stringBegins.length();
                    if (length == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }

        }});
        // isFirst is shared by all three fields, so orderAmount fills only the first field focused
        // in this popup, and only once.
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!isFirst && !StringUtils.isEmpty(orderAmount)) {
                    et.setText(orderAmount);
                    isFirst = true;
                }
            }
        });
    }

    public boolean isFirst = false;

    private void initData() {
        // Values apply only when the split yields exactly three parts. String.split drops trailing
        // empty strings, so "5,," yields one part and is ignored.
        if (!StringUtils.isEmpty(payInfo) && !"0,0,0".equals(payInfo)) {
            String[] split = payInfo.split(",");
            if (split.length == 3) {
                mEdtCash.setText(split[0]);
                mEdtTransfer.setText(split[1]);
                mEdtCard.setText(split[2]);
            }
        }
    }

    public void setListener(PayInfoPopupView.onConfirmListener listener) {
        this.listener = listener;
    }

    public PayInfoPopupView.onConfirmListener listener;

    public interface onConfirmListener {
        void onConfirmClicked(String cash, String transfer, String card);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Disabling the inputs keeps the fields from taking input while the dialog is hidden.
        unEnableInput();
    }

    private void unEnableInput() {
        // The fields stay null until onCreate has run.
        if (mEdtCash != null) {
            mEdtCash.setEnabled(false);
            mEdtTransfer.setEnabled(false);
            mEdtCard.setEnabled(false);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        enableInput();
    }

    private void enableInput() {
        if (mEdtCash != null) {
            // The Handler posts to the current thread's looper, and the fields are enabled 200 ms
            // later.
            new Handler().postDelayed(() -> {
                mEdtCash.setEnabled(true);
                mEdtTransfer.setEnabled(true);
                mEdtCard.setEnabled(true);
            }, 200);

        }
    }
}
