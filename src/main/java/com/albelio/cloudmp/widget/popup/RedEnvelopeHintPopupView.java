/*
 * Shows a centered dialog with five rules about sending a points red envelope, built as one styled
 * text. The rules include the total points to be spent, shown in the primary color. The confirm
 * button closes the dialog and then runs onSure, while the close button only closes it. The dialog
 * is at most 85% of the window width.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * <pre>
 * 红包提示框
 * </pre>
 */
public class RedEnvelopeHintPopupView extends CenterPopupView {

    /**
     * Points total, appended to the text exactly as given, with no formatting or parsing.
     */
    public String total;
    public Runnable onSure;
    public Context context;

    /**
     * onSure is not run here. It runs only after the dialog closes through the confirm button.
     */
    public RedEnvelopeHintPopupView(@NonNull Context context, String total, Runnable onSure) {
        super(context);
        this.context = context;
        this.total = total;
        this.onSure = onSure;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_red_envelope_hint;
    }

    @Override
    public int getMaxWidth() {
        // Caps the dialog width at 85% of the window width.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each append(text) is followed by its own color and size so every segment is styled
        // separately; only the total uses colorPrimary.
        SpanUtils utils = SpanUtils.with((TextView) findViewById(com.tencent.wwapi.R.id.content));
        utils.append("提示：\n");
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.color_333333)).setFontSize(14, true);
        utils.append("1. 发给用户的积分将从您的会员账户上扣除\n");
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.color_333333)).setFontSize(14, true);
        utils.append("2. 红包领取时间为24小时，未领取的积分将返还到您的账户\n");
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.color_333333)).setFontSize(14, true);
        utils.append("3. 消耗总积分：");
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.color_333333)).setFontSize(14, true);
        utils.append(total);
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary)).setFontSize(14, true);
        utils.append("\r积分\n");
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.color_333333)).setFontSize(14, true);
        utils.append("4. 该红包只允许通过企业微信分享，用户收到的红包显示为您的所属门店发出\n");
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.color_333333)).setFontSize(14, true);
        utils.append("5. 用户领取积分后，会与选择门店建立绑定关系");
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.color_333333)).setFontSize(14, true);
        // Applies the built spans to the content TextView. Nothing appended above is shown until
        // this call.
        utils.create();
        findViewById(R.id.surePlaceFix).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The dialog closes first, then onSure runs.
            dismissWith(onSure);
        });
        findViewById(R.id.close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Closes without running onSure.
            dismiss();
        });
    }

}
