/*
 * Shows a drawer popup holding an image preview. Tapping share closes the drawer and then starts
 * RouterActivity, naming a feedback fragment and handing over path. The image shown comes from
 * realPath while path is what gets forwarded, so the two may differ. The one-argument constructor
 * leaves both null.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.albelio.cloudmp.ui.RouterActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.DrawerPopupView;
import com.tencent.wwapi.R;

import app.image.ImageLoader;

public class SnapShotPopupView extends DrawerPopupView {

    public Context context;
    public String path;
    public String realPath;

    public SnapShotPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SnapShotPopupView(@NonNull Context context, String path, String realPath) {
        super(context);
        this.context = context;
        this.realPath = realPath;
        this.path = path;
    }


    @Override
    public int getImplLayoutId() {
        return 2131493566;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView ivPic = findViewById(R.id.icon);

        // The image is taken from realPath; path is never displayed, only passed on when share is
        // tapped.
        ImageLoader.load(context, realPath, 2131231090, 2131231088, ivPic);
        findViewById(R.id.share).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The activity is started inside the dismiss callback, so it launches only after the
            // drawer has finished closing.
            dismissWith(() -> {
                Intent intent = new Intent(context, RouterActivity.class);
                // The extras are plain string keys: "param1" names the fragment and "param2"
                // carries path.
                intent.putExtra("param1", "FeedBackAddFragment");
                intent.putExtra("param2", path);
                context.startActivity(intent);
            });
        });
    }
}
