/*
 * Shows a full-screen NPS survey prompt with a close icon and a score button. When an NpsEntity is
 * given, its inside title and score title fill the two text views; otherwise the layout's own
 * texts stay. Either button closes the popup and then passes the same entity, which may be null,
 * to the listener's matching callback.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.bean.NpsEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.impl.FullScreenPopupView;

/**
 * @description nps 问卷
 */
public class NpsPopupView extends FullScreenPopupView {

    public Context context;
    public NpsEntity npsEntity;
    public ImageView mIvClose;
    public TextView mTvTitle, mTvSubTitle;
    public Button mBtnScore;

    /**
     * Leaves npsEntity null, so both callbacks receive null.
     */
    public NpsPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(onNpsClickListener listener) {
        this.listener = listener;
    }

    public interface onNpsClickListener {
        void onClosedClick(NpsEntity entity);

        void onScoreClick(NpsEntity entity);
    }

    /**
     * Read when a button is pressed, so it may be set after the popup is shown; while it is null,
     * presses do nothing and the popup stays open.
     */
    public onNpsClickListener listener;

    public NpsPopupView(@NonNull Context context, NpsEntity entity) {
        super(context);
        this.context = context;
        this.npsEntity = entity;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493552;
    }

    @Override
    public void onCreate() {
        mIvClose = findViewById(2131296909);
        mTvTitle = findViewById(2131297951);
        mTvSubTitle = findViewById(2131297937);
        mBtnScore = findViewById(2131296433);
        if (npsEntity != null) {
            mTvTitle.setText(npsEntity.getInsideTitle());
            mTvSubTitle.setText(npsEntity.getScoreTitle());
        }
        mIvClose.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (listener != null) {
                dismissWith(() -> listener.onClosedClick(npsEntity));
            }
        });
        mBtnScore.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (listener != null) {
                dismissWith(() -> listener.onScoreClick(npsEntity));
            }
        });
    }
}
