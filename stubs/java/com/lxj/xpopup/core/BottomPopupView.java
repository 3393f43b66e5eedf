// Stand-in for XPopup 1.8.x com.lxj.xpopup.core.BottomPopupView: content sliding up from the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Only the animation moves this panel; XPopup's bottom popup can also be dragged down by hand to
 * close it.
 */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        bottomPopupContainer = createMaxSizeContainer();
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addImplView(bottomPopupContainer);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    @Override
    protected int getMaxHeight() {
        return popupInfo != null ? popupInfo.maxHeight : 0;
    }

    @Override
    protected void doShowAnimation() {
        View content = getPopupContentView();
        if (content == null) return;
        content.setAlpha(1f);
        content.setTranslationY(content.getHeight() > 0 ? content.getHeight() : getHeight());
        content.animate().translationY(0).setDuration(getAnimationDuration()).start();
    }

    @Override
    protected void doDismissAnimation() {
        View content = getPopupContentView();
        if (content == null) return;
        content.animate().translationY(content.getHeight()).setDuration(getAnimationDuration()).start();
    }
}
