/*
 * Tells the user the phone number already has a lead under their name and shows the customer name
 * as a tappable span. Tapping the name dismisses the dialog and then runs the supplied runnable,
 * while a separate view only dismisses.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.albelio.cloudmp.model.resp.CheckPhoneEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.wwapi.R;

public class UserPhoneCheckPopupView2 extends CenterPopupView {
    public Context context;
    public CheckPhoneEntity mData;
    public int mType;
    public Runnable runnable;

    public UserPhoneCheckPopupView2(@NonNull Context context) {
        super(context);
    }

    public UserPhoneCheckPopupView2(@NonNull Context context, CheckPhoneEntity data, int type, Runnable runnable) {
        super(context);
        this.context = context;
        this.mData = data;
        this.mType = type;
        this.runnable = runnable;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493576;
    }

    @Override
    public void onCreate() {
        findViewById(2131297491).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        TextView content = findViewById(R.id.content);
        SpanUtils spanUtils;
        // Type 3 asks the user to choose the existing lead and adds a closing phrase about
        // entering the order. Any other type asks the user to view the existing lead and ends at
        // the name.
        if (mType == 3) {
            spanUtils = SpanUtils.with(content);
            spanUtils.append("该手机号已经在您名下有线索了，请选择原有线索");
            // Each setForegroundColor and setFontSize call styles the text appended just before
            // it, which is why every segment repeats them. The true flag gives the size 14 in sp.
            spanUtils.setForegroundColor(ContextCompat.getColor(context, 2131099733));
            spanUtils.setFontSize(14, true);
            spanUtils.append(mData.getCustomerName());
            spanUtils.setForegroundColor(ContextCompat.getColor(context, 2131099733));
            spanUtils.setFontSize(14, true);
            // The click span covers only the customer name and gives it its own color; the false
            // flag leaves the name without an underline.
            spanUtils.setClickSpan(ContextCompat.getColor(context, 2131099722), false, v -> {
                VdsAgent.lambdaOnClick(v);
                // dismissWith runs the runnable only after the dialog has closed.
                dismissWith(runnable);
            });
            spanUtils.append("进行订单录入");
            spanUtils.setForegroundColor(ContextCompat.getColor(context, 2131099733));
            spanUtils.setFontSize(14, true);
        } else {
            spanUtils = SpanUtils.with(content);
            spanUtils.append("该手机号已经在您名下有线索了，请查看原有线索");
            spanUtils.setForegroundColor(ContextCompat.getColor(context, 2131099733));
            spanUtils.setFontSize(14, true);
            spanUtils.append(mData.getCustomerName());
            spanUtils.setForegroundColor(ContextCompat.getColor(context, 2131099733));
            spanUtils.setFontSize(14, true);
            spanUtils.setClickSpan(ContextCompat.getColor(context, 2131099722), false, v -> {
                VdsAgent.lambdaOnClick(v);
                dismissWith(runnable);
            });
        }
        // Nothing reaches the TextView until create() applies the built text.
        spanUtils.create();
    }
}
