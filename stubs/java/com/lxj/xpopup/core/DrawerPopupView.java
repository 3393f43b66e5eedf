// Stand-in for XPopup 1.8.x com.lxj.xpopup.core.DrawerPopupView: a full-height panel sliding in from the left or right edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Only the animation opens and closes this drawer; XPopup's drawer can also be dragged shut by
 * hand.
 */
public abstract class DrawerPopupView extends BasePopupView {
    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    private boolean isRight() {
        return popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected void initPopupContent() {
        drawerContentContainer = createMaxSizeContainer();
        drawerContentContainer.setClickable(true);
        addView(drawerContentContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, isRight() ? Gravity.RIGHT : Gravity.LEFT));
        addImplView(drawerContentContainer);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    private float hiddenX(View content) {
        int w = content.getWidth() > 0 ? content.getWidth() : getWidth();
        return isRight() ? w : -w;
    }

    @Override
    protected void doShowAnimation() {
        View content = getPopupContentView();
        if (content == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        int gravity = isRight() ? Gravity.RIGHT : Gravity.LEFT;
        if (lp.gravity != gravity) {
            lp.gravity = gravity;
            content.setLayoutParams(lp);
        }
        content.setAlpha(1f);
        content.setTranslationX(hiddenX(content));
        content.animate().translationX(0).setDuration(getAnimationDuration()).start();
    }

    @Override
    protected void doDismissAnimation() {
        View content = getPopupContentView();
        if (content == null) return;
        content.animate().translationX(hiddenX(content)).setDuration(getAnimationDuration()).start();
    }
}
