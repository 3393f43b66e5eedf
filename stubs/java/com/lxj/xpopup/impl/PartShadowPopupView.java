// Stand-in for XPopup 1.8.x com.lxj.xpopup.impl.PartShadowPopupView: full-width content dropping down under an anchor view, shadow only below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    /** The shaded area between the anchor and the window edge; holds the content. */
    protected FrameLayout attachPopupContainer;
    protected FrameLayout partShadowContainer;
    protected boolean isShowUp;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        partShadowContainer = new FrameLayout(getContext());
        addView(partShadowContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        attachPopupContainer = createMaxSizeContainer();
        attachPopupContainer.setClickable(true);
        partShadowContainer.addView(attachPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addImplView(attachPopupContainer);
    }

    @Override
    protected int getMaxHeight() {
        return popupInfo != null ? popupInfo.maxHeight : 0;
    }

    @Override
    public View getPopupContentView() {
        return attachPopupContainer;
    }

    @Override
    protected void doMeasure() {
        // the shadow covers only the part on the far side of the anchor
        setBackgroundColor(0);
        if (popupInfo.hasShadowBg) partShadowContainer.setBackgroundColor(XPopup.getShadowBgColor());
        View atView = popupInfo.getAtView();
        // Without an anchor this stub just returns and leaves the shade and content unplaced,
        // whereas XPopup throws an IllegalArgumentException when no anchor is given.
        if (atView == null) return;
        int[] anchor = new int[2];
        atView.getLocationInWindow(anchor);
        int[] self = new int[2];
        getLocationInWindow(self);
        int anchorTop = anchor[1] - self[1] - getPaddingTop();
        int anchorBottom = anchorTop + atView.getHeight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (popupInfo.popupPosition == PopupPosition.Top) {
            isShowUp = true;
        } else if (popupInfo.popupPosition == PopupPosition.Bottom) {
            isShowUp = false;
        } else {
            isShowUp = anchorTop + atView.getHeight() / 2 > availableHeight / 2;
        }
        FrameLayout.LayoutParams shadowLp = (FrameLayout.LayoutParams) partShadowContainer.getLayoutParams();
        FrameLayout.LayoutParams contentLp = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        if (isShowUp) {
            shadowLp.topMargin = 0;
            shadowLp.height = Math.max(0, anchorTop - popupInfo.offsetY);
            contentLp.gravity = Gravity.BOTTOM;
        } else {
            shadowLp.topMargin = anchorBottom + popupInfo.offsetY;
            shadowLp.height = Math.max(0, availableHeight - shadowLp.topMargin);
            contentLp.gravity = Gravity.TOP;
        }
        partShadowContainer.setLayoutParams(shadowLp);
        attachPopupContainer.setLayoutParams(contentLp);
    }

    @Override
    protected void doShowAnimation() {
        View content = attachPopupContainer;
        if (content == null) return;
        content.setAlpha(1f);
        int h = content.getMeasuredHeight();
        content.setTranslationY(isShowUp ? h : -h);
        content.animate().translationY(0).setDuration(getAnimationDuration()).start();
        if (partShadowContainer != null) {
            partShadowContainer.setAlpha(0f);
            partShadowContainer.animate().alpha(1f).setDuration(getAnimationDuration()).start();
        }
    }

    @Override
    protected void doDismissAnimation() {
        View content = attachPopupContainer;
        if (content == null) return;
        int h = content.getMeasuredHeight();
        content.animate().translationY(isShowUp ? h : -h).setDuration(getAnimationDuration()).start();
        if (partShadowContainer != null) {
            partShadowContainer.animate().alpha(0f).setDuration(getAnimationDuration()).start();
        }
    }
}
