/*
 * A popup with start and end date fields, each of which opens a year–month–day wheel picker that
 * writes the chosen day as yyyy-MM-dd into that field. A clear button empties both fields. The
 * confirm button checks that the start is not after the end and, after dismissing, passes both
 * strings to the listener. Values given to the constructor are copied into the fields in onCreate.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 依附于某个 View 的弹窗，自带蒙层。
 */
public class TimeRangeSelectPopupView extends PartShadowPopupView {
    public Context context;
    public onConfirmListener listener;
    public String start;
    public String end;

    public TextView mTvStart;
    public TextView mTvEnd;

    public TimeRangeSelectPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TimeRangeSelectPopupView(@NonNull Context context, String start, String end) {
        super(context);
        this.context = context;
        this.start = start;
        this.end = end;
    }

    /**
     * The picker opens on today and limits choices to 1970-01-01 through 2050-12-31; Calendar
     * months count from 0, so 0 is January and 11 is December. The boolean array shows only the
     * year, month and day wheels.
     */
    private void showDate(boolean isStart) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);

        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(context, (date, v) -> {
            if (isStart)
                mTvStart.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            else
                mTvEnd.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
        });
        pvTime.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleText("")
                .setSubmitColor(0xff33cccc)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xffffffff)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .build().show();
    }

    @Override
    public int getImplLayoutId() {
        return 2131493514;
    }

    @Override
    public void onCreate() {
        mTvStart = findViewById(2131297923);
        mTvEnd = findViewById(2131297697);
        mTvStart.setOnClickListener(v -> showDate(true));
        mTvEnd.setOnClickListener(v -> showDate(false));
        findViewById(2131296401).setOnClickListener(v -> {
            mTvStart.setText("");
            mTvEnd.setText("");
        });
        findViewById(2131296406).setOnClickListener(v -> {
            // With no listener, confirm does nothing and the popup stays open.
            if (listener == null) {
                return;
            }
            // The check runs only when both fields are filled, so an open-ended range passes.
            // Plain string comparison orders the fixed-width yyyy-MM-dd text by date because the
            // year comes first, then month, then day.
            if (!StringUtils.isEmpty(mTvStart.getText().toString()) && !StringUtils.isEmpty(mTvEnd.getText().toString())
                    && mTvStart.getText().toString().compareTo(mTvEnd.getText().toString()) > 0) {
                ToastUtils.showShort("开始时间不能超过结束时间");
                return;
            }
            dismissWith(() -> listener.onTimeConfirm(mTvStart.getText().toString(), mTvEnd.getText().toString()));
        });
        // The end value is only applied when a start is given; an end without a start is dropped.
        if (!StringUtils.isEmpty(start)) {
            mTvStart.setText(start);
            mTvEnd.setText(end);
        }
    }

    public void setListener(onConfirmListener listener) {
        this.listener = listener;
    }

    public interface onConfirmListener {
        void onTimeConfirm(String start, String end);
    }
}
