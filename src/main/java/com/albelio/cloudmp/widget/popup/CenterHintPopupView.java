/*
 * Shows a centered hint dialog with an optional title, a message and confirm and cancel buttons,
 * no wider than 85% of the window. Each shorter constructor fills in defaults and chains down to
 * the ten-argument one, which only stores the values. onCreate then applies them to the layout's
 * views. Empty texts fall back to what the layout already holds. Each button closes the dialog and
 * runs its Runnable afterwards when one was given.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterHintPopupView extends CenterPopupView {

    public Context context;

    public TextView mTitleView,mContentView, mSureView, mCancelView;


    public String mTitleText;
    public int mTitleGravity;
    public String mContentText;
    public int mContentGravity;
    public int mContentColor;
    public String mSureText;
    public String mCancelText;

   /**
    * Run after the dialog closes. Either may be null, which makes that button a plain dismiss.
    */
   public Runnable onSure, onCancel;

    public CenterHintPopupView(@NonNull Context context, String contentText, Runnable onSure) {
        // An empty title makes onCreate hide the title view; the content is centered and colored
        // with con_text_title.
        this(context, "", contentText, Gravity.CENTER, R.color.con_text_title, onSure);
    }


    /**
     * contentColor is a color resource id, resolved later through ContextCompat.getColor, not an
     * ARGB value.
     */
    public CenterHintPopupView(@NonNull Context context, String titleText, String contentText,
                               int contentColor, Runnable onSure) {
        this(context, titleText, contentText, Gravity.CENTER, contentColor, onSure);
    }

    public CenterHintPopupView(@NonNull Context context, String titleText, String contentText, int contentGravity,
                               int contentColor, Runnable onSure) {
        // Empty button texts keep the layout's labels, and a null onCancel leaves cancel as a
        // plain dismiss.
        this(context, titleText, Gravity.CENTER, contentText, contentGravity, contentColor, "",
                onSure, "", null);
    }


    public CenterHintPopupView(@NonNull Context context, String contentText, String sureText, Runnable onSure,
                               String cancelText, Runnable onCancel) {
        this(context, "", contentText, sureText, onSure, cancelText, onCancel);
    }

    public CenterHintPopupView(@NonNull Context context, String titleText, String contentText, String sureText,
                               Runnable onSure, String cancelText, Runnable onCancel) {
        this(context, titleText, Gravity.CENTER, contentText, Gravity.CENTER, R.color.con_text_title,
                sureText, onSure, cancelText, onCancel);
    }

    public CenterHintPopupView(@NonNull Context context, String titleText, String contentText, int contentGravity,
                               String sureText, Runnable onSure, String cancelText, Runnable onCancel) {
        this(context, titleText, Gravity.CENTER, contentText, contentGravity, R.color.con_text_title,
                sureText, onSure, cancelText, onCancel);
    }

    /**
     * The only constructor that calls super; every other constructor reaches it through this(...).
     */
    public CenterHintPopupView(@NonNull Context context, String titleText, int titleGravity, String contentText,
                               int contentGravity, int contentColor, String sureText, Runnable onSure, String cancelText,
                               Runnable onCancel) {
        super(context);
        this.context = context;
        this.mTitleText = titleText;
        this.mTitleGravity = titleGravity;
        this.mContentText = contentText;
        this.mContentGravity = contentGravity;
        this.mContentColor = contentColor;
        this.mSureText = sureText;
        this.onSure = onSure;
        this.mCancelText = cancelText;
        this.onCancel = onCancel;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_center_hint;
    }

    @Override
    public int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        mTitleView = findViewById(R.id.title);
        mContentView = findViewById(R.id.content);
        mSureView = findViewById(R.id.sure);
        mCancelView = findViewById(R.id.cancel);

        // StringUtils.isEmpty is true for null and for zero length. INVISIBLE keeps the title's
        // space in the layout, unlike GONE.
        if(StringUtils.isEmpty(mTitleText)){
            mTitleView.setVisibility(View.INVISIBLE);
        }else {
            mTitleView.setText(mTitleText);
            mTitleView.setGravity(mTitleGravity);
        }

        mContentView.setText(mContentText);
        mContentView.setGravity(mContentGravity);

        mContentView.setTextColor(ContextCompat.getColor(context,mContentColor));

        // Button labels are only replaced when non-empty, so the "" passed by the shorter
        // constructors keeps the layout text.
        if(!StringUtils.isEmpty(mSureText)) {
            mSureView.setText(mSureText);
        }

        if(!StringUtils.isEmpty(mCancelText)){
            mCancelView.setText(mCancelText);
        }

        // Both buttons always get a listener, so a tap closes the dialog even when no callback was
        // given.
        if(onSure != null){
            mSureView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismissWith(onSure);
            });
        }else {
            mSureView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismiss();
            });
        }

        if(onCancel != null){
            mCancelView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismissWith(onCancel);
            });
        }else {
            mCancelView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismiss();
            });
        }

        // The title is set to 18, and the content and both buttons to 16, after their texts are
        // set.
        TextViewUtils.setTextSizeAll(18, new View[]{mTitleView});
        TextViewUtils.setTextSizeAll(16, new View[]{mContentView, mCancelView,
                mSureView});
    }


}
