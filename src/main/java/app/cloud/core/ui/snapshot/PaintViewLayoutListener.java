package app.cloud.core.ui.snapshot;

import android.view.ViewTreeObserver;

import com.albelio.cloudmp.ui.snapshot.SnapShotEditActivity;

/**
 * Loads the screenshot once the paint view has been laid out and has its size; runs once.
 */
public class PaintViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SnapShotEditActivity activity;

    public PaintViewLayoutListener(SnapShotEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        SnapShotEditActivity.paintViewOf(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SnapShotEditActivity.requestImageLoad(activity);
    }
}
