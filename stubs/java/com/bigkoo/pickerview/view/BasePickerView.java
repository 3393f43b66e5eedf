// Stand-in for Android-PickerView 4.1.x com.bigkoo.pickerview.view.BasePickerView: a dialog with a cancel / title / submit bar above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected PickerOptions mPickerOptions;
    protected Context context;
    protected LinearLayout contentContainer;
    protected LinearLayout wheelsContainer;
    protected TextView btnSubmit;
    protected TextView btnCancel;
    protected TextView tvTitle;
    private Dialog mDialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * Builds the button bar and the wheel row in code, while the real picker inflates its layout
     * from a resource.
     */
    protected void initViews() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);

        FrameLayout topBar = new FrameLayout(context);
        topBar.setBackgroundColor(mPickerOptions.bgColorTitle);
        btnCancel = new TextView(context);
        btnCancel.setText(mPickerOptions.textContentCancel == null ? "取消" : mPickerOptions.textContentCancel);
        btnCancel.setTextColor(mPickerOptions.textColorCancel);
        btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
        btnCancel.setPadding(pad, pad / 2, pad, pad / 2);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topBar.addView(btnCancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        tvTitle = new TextView(context);
        tvTitle.setText(mPickerOptions.textContentTitle == null ? "" : mPickerOptions.textContentTitle);
        tvTitle.setTextColor(mPickerOptions.textColorTitle);
        tvTitle.setTextSize(mPickerOptions.textSizeTitle);
        topBar.addView(tvTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        btnSubmit = new TextView(context);
        btnSubmit.setText(mPickerOptions.textContentConfirm == null ? "确定" : mPickerOptions.textContentConfirm);
        btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
        btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
        btnSubmit.setPadding(pad, pad / 2, pad, pad / 2);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        topBar.addView(btnSubmit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * density)));

        wheelsContainer = new LinearLayout(context);
        wheelsContainer.setOrientation(LinearLayout.HORIZONTAL);
        wheelsContainer.setBackgroundColor(mPickerOptions.bgColorWheel);
        wheelsContainer.setPadding(0, pad / 2, 0, pad / 2);
        contentContainer.addView(wheelsContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected WheelView addWheel() {
        WheelView wheelView = new WheelView(context);
        wheelView.setTextSize(mPickerOptions.textSizeContent);
        wheelView.setTextColorOut(mPickerOptions.textColorOut);
        wheelView.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelView.setDividerColor(mPickerOptions.dividerColor);
        wheelView.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelView.isCenterLabel(mPickerOptions.isCenterLabel);
        wheelsContainer.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    /** The submit button was pressed: report the choice. */
    protected void onSubmit(View v) {
    }

    /**
     * Always shows in a Dialog, made on the first call and then kept; the real picker uses a
     * Dialog only when isDialog is set and otherwise attaches itself to the activity's decor view.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentContainer);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(mPickerOptions.bgColorWheel));
                window.setGravity(mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            }
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Null until the first show(); in the real picker it stays null unless isDialog is set.
     */
    public Dialog getDialog() {
        return mDialog;
    }
}
