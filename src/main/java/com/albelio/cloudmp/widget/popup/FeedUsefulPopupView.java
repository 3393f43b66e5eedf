/*
 * Bottom sheet with a close button that also dismisses itself 3000 ms after onCreate.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

public class FeedUsefulPopupView extends BottomPopupView {
    public FeedUsefulPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_feed_useful;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        // The Handler binds to the looper of the thread running onCreate; the isShow check skips
        // the dismiss if the user already closed the sheet.
        new Handler().postDelayed(() -> {
            if (isShow()) {
                dismiss();
            }
        }, 3000);
    }
}
