/*
 * Warns that a phone number already has a lead, using the resp fields to pick the layout, build
 * the message and decide which views close the dialog.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.albelio.cloudmp.model.resp.CheckPhoneEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.wwapi.R;

import com.lxj.xpopup.util.XPopupUtils;
import com.blankj.utilcode.util.StringUtils;

public class UserPhoneCheckPopupView extends CenterPopupView {
    public CheckPhoneEntity resp;
    public Context context;

    public UserPhoneCheckPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public UserPhoneCheckPopupView(@NonNull Context context, CheckPhoneEntity resp) {
        super(context);
        this.context = context;
        this.resp = resp;
    }

    @Override
    public int getImplLayoutId() {
        // Result "1" gets its own layout; a null resp or any other result uses the other layout.
        if (resp != null && "1".equals(resp.getCluesProcessResult())) {
            return 2131493575;
        } else {
            return 2131493577;
        }
    }

    @Override
    public int getMaxWidth() {
        // The cap is truncated to an int, so a 1080 px wide window gives a maximum width of 918
        // px.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        TextView content = findViewById(R.id.content);
        String str = "";
        // Scope codes "1", "2" and "3" map to store, dealer and company words. Any other code
        // leaves str empty, which drops the scope from the message.
        if ("1".equals(resp.getCluesCheckScope())) {
            str = "门店";
        } else if ("2".equals(resp.getCluesCheckScope())) {
            str = "经销商";
        } else if ("3".equals(resp.getCluesCheckScope())) {
            str = "公司";
        }
        String text;
        // The message names whichever of scope and period are present. With scope "2" and period
        // "30", it says the number already has a lead within the dealer, within 30 days.
        if (StringUtils.isEmpty(resp.getCluesCheckPeriod()) && StringUtils.isEmpty(str)) {
            text = "该手机号已存在线索";
        } else {
            if (StringUtils.isEmpty(resp.getCluesCheckPeriod())) {
                text = "该手机号在" + str + "内,已存在线索";
            } else if (StringUtils.isEmpty(str)) {
                text = "该手机号在" + resp.getCluesCheckPeriod() + "天内,已存在线索";
            } else {
                text = "该手机号在" + str + "，" + resp.getCluesCheckPeriod() + "天内,已存在线索";
            }
        }
        // Result "1" wires two views to dismiss and result "2" wires one. For any other result,
        // the text is never set and no view closes the dialog.
        if ("1".equals(resp.getCluesProcessResult())) {
            content.setText(text);
            findViewById(2131297491).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismiss();
            });
            findViewById(2131296449).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismiss();
            });
        } else if ("2".equals(resp.getCluesProcessResult())) {
            content.setText(text);
            findViewById(2131297491).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismiss();
            });
        }
    }
}
