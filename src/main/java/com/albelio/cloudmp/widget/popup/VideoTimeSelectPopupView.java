/*
 * Lets the user pick a start and end date-time in a centered dialog and passes both strings to the
 * listener on confirm. Each value is chosen through a full year-to-second picker opened by tapping
 * its text view. The two text views are the only state: the reset view empties them, and the
 * confirm handler validates and reads them. Leaving both empty is accepted and confirmed as two
 * empty strings.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class VideoTimeSelectPopupView extends CenterPopupView {
    public TextView mTvStart;
    public TextView mTvEnd;

    public TimeRangeSelectPopupView.onConfirmListener listener;
    public Context context;


    public VideoTimeSelectPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493578;
    }

    @Override
    public void onCreate() {
        mTvStart = findViewById(2131297923);
        mTvEnd = findViewById(2131297697);
        mTvStart.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            showDate(true);
        });
        mTvEnd.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            showDate(false);
        });
        findViewById(2131296401).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // Clearing both views returns the dialog to its no-range state, which confirms as a
            // pair of empty strings.
            mTvStart.setText("");
            mTvEnd.setText("");
        });
        findViewById(2131296406).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // Without a listener, the confirm tap does nothing, not even validation.
            if (listener == null) return;
            String msg;
            // Only a single empty side is an error; when both are empty, the check reaches the
            // final branch and confirms.
            if (StringUtils.isEmpty(mTvStart.getText().toString()) && !StringUtils.isEmpty(mTvEnd.getText().toString())) {
                msg = "请选择开始时间";
            } else if (StringUtils.isEmpty(mTvEnd.getText().toString()) && !StringUtils.isEmpty(mTvStart.getText().toString())) {
                msg = "请选择结束时间";
            } else if (!StringUtils.isEmpty(mTvStart.getText().toString()) && !StringUtils.isEmpty(mTvEnd.getText().toString())) {
                // Both strings follow the zero-padded yyyy-MM-dd HH:mm:ss pattern, so text order
                // matches time order. An equal start and end passes.
                if (mTvStart.getText().toString().compareTo(mTvEnd.getText().toString()) > 0) {
                    msg = "开始时间不能超过结束时间";
                } else {
                    dismissWith(() -> listener.onTimeConfirm(mTvStart.getText().toString(), mTvEnd.getText().toString()));
                    return;
                }
            } else {
                dismissWith(() -> listener.onTimeConfirm(mTvStart.getText().toString(), mTvEnd.getText().toString()));
                return;
            }
            ToastUtils.showShort(msg);
        });
    }

    /**
     * Opens a picker showing every field from year to second, starting at the current moment and
     * limited to the range from startDate to endDate. The formatted result is written into the
     * start or end text view.
     */
    private void showDate(boolean isStart) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2020, 0, 1);
        // Calendar.set with only year, month and day keeps the current hour, minute and second, so
        // the upper limit is the present moment of today.
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        new TimePickerBuilder(context, (date, v) -> {
            if (isStart) {
                mTvStart.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)));
            } else {
                mTvEnd.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16).setTitleText("")
                .setSubmitColor(0xff33cccc).setCancelColor(0xff999999)
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false)
                .build()
                .show();
    }

    public void setListener(TimeRangeSelectPopupView.onConfirmListener listener) {
        this.listener = listener;
    }

    public interface onConfirmListener {
        void onTimeConfirm(String start, String end);

    }
}
