/*
 * Bottom sheet with a close button and a feedback button. The feedback button dismisses first and
 * then opens the feedback fragment on the topmost activity, passing the evaluation id as its
 * argument.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.RouterActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import com.blankj.utilcode.util.ActivityUtils;

public class FeedUselessPopupView extends BottomPopupView {
    public String evaluateId;

    public FeedUselessPopupView(@NonNull Context context, String evaluateId) {
        super(context);
        this.evaluateId = evaluateId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_feed_useless;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        findViewById(R.id.btn_feed).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The top activity is looked up after the dismiss ends, not at the tap, so the route
            // starts from whatever activity is in front at that moment.
            dismissWith(() -> RouterActivity.startFragmentWithArg(ActivityUtils.getTopActivity()
                    , "FeedBackAddFragment2", evaluateId));
        });
    }

}
