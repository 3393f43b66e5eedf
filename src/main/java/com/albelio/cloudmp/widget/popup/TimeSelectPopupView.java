/*
 * Shows a list of time options under a part-shadow popup and moves the selected mark between rows
 * through selPos. When the confirm view is tapped, it reports the choice to onConfirmListener.
 * Rows of item type 0 confirm with just their id. Rows of item type 1 carry a start and end day,
 * which the user fills in through a date picker opened from the row's child views. Those days are
 * checked before the popup closes, and a toast is shown instead when they are missing or reversed.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.TimeSelectBean;
import com.albelio.cloudmp.widget.adapter.TimeSelectAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.impl.PartShadowPopupView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TimeSelectPopupView extends PartShadowPopupView {
    public RecyclerView mRv;
    public TimeSelectAdapter mAdapter;
    public Context context;

    public List<TimeSelectBean> allTime;
    public onConfirmListener listener;
    public boolean needToday;

    /**
     * Index of the row currently marked selected. It starts at row 0, and onSimpleItemClick and
     * the confirm handler both rely on it pointing at a real row.
     */
    public int selPos = 0;

    public TimeSelectPopupView(@NonNull Context context, List<TimeSelectBean> allTime, boolean needToday) {
        super(context);
        this.context = context;
        this.allTime = allTime;
        this.needToday = needToday;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493574;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(2131296401).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            dismiss();
        });
        mRv = findViewById(2131297357);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TimeSelectAdapter(allTime);
        mRv.setHasFixedSize(true);
        mRv.setAdapter(mAdapter);
        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //1开始0结束
                switch (view.getId()) {
                    case 2131296701:
                        showDate(position, true);
                        break;
                    case 2131296666:
                        showDate(position, false);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the old row before marking the new one, and notifying both positions,
                // keeps only one row drawn as selected. Tapping the row that is already selected
                // does nothing.
                if (position != selPos) {
                    Objects.requireNonNull(mAdapter.getItem(selPos)).setSelected(false);
                    mAdapter.notifyItemChanged(selPos);
                    Objects.requireNonNull(mAdapter.getItem(position)).setSelected(true);
                    mAdapter.notifyItemChanged(position);
                    selPos = position;
                }
            }
        });
        findViewById(2131296406).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (listener == null) return;
            String msg;
            TimeSelectBean bean = mAdapter.getItem(selPos);
            // A null item means selPos has no row in the adapter, and this falls through to the
            // generic "please choose" toast.
            if (bean != null) {
                if (bean.getItemType() == 0) {
                    dismissWith(() -> listener.onTimeSelected(bean.getId()));
                    return;
                } else if (bean.getItemType() == 1) {
                    // Reads the start and end text shown in the selected row, so the check uses
                    // what the row displays rather than reading the bean fields directly.
                    TextView tvStart = (TextView) mAdapter.getViewByPosition(mRv, selPos, 2131296701);
                    TextView tvEnd = (TextView) mAdapter.getViewByPosition(mRv, selPos, 2131296666);
                    if (StringUtils.isEmpty(tvStart.getText().toString())) {
                        msg = "请输入开始时间";
                    } else if (StringUtils.isEmpty(tvEnd.getText().toString())) {
                        msg = "请输入结束时间";
                    } else {
                        // Both values are zero-padded year-month-day strings produced by showDate,
                        // so comparing them as text gives the same order as comparing the days.
                        // Equal days are accepted.
                        if (tvStart.getText().toString().compareTo(tvEnd.getText().toString()) <= 0) {
                            dismissWith(() -> listener.onTimeConfirm(bean.getId(), tvStart.getText().toString(), tvEnd.getText().toString()));
                            return;
                        } else {
                            msg = "开始时间不能超过结束时间";
                        }
                    }
                    ToastUtils.showShort(msg);
                    return;
                }
                // Item types other than 0 and 1 close nothing and show no message.
                return;
            } else {
                msg = "请选择";
            }
            ToastUtils.showShort(msg);
        });
    }

    /**
     * Opens a day-only picker for row pos and writes the chosen day, formatted as yyyy-MM-dd, into
     * that row's start or end field. The earliest allowed day is set by endDate. The latest
     * allowed day, which is also the preselected one, is today, or yesterday when needToday is
     * false.
     */
    private void showDate(int pos, boolean isStart) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(1970, 0, 1);
        if (!needToday) {
            selectedDate.add(Calendar.DATE, -1);
        }
        new TimePickerBuilder(context, (date, v) -> {
            if (isStart) {
                mAdapter.getItem(pos).setStart(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            } else {
                mAdapter.getItem(pos).setEnd(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            }
            // notifyItemChanged makes the adapter rebind the row so it shows the new value, which
            // the confirm handler later reads back from the row's text views.
            mAdapter.notifyItemChanged(pos);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16).setTitleText("")
                .setSubmitColor(0xff33cccc).setCancelColor(0xff999999)
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(endDate, selectedDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false)
                .build()
                .show();
    }

    public void setListener(onConfirmListener listener) {
        this.listener = listener;
    }

    public interface onConfirmListener {
        void onTimeSelected(String id);

        void onTimeConfirm(String id, String start, String end);
    }
}
