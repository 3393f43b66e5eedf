// Stand-in for XPopup 1.8.x com.lxj.xpopup.core.AttachPopupView: content placed next to an anchor view (Builder.atView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    protected int defaultOffsetY = 0;
    protected int defaultOffsetX = 0;
    protected boolean isShowUp;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** The background of the attached content; null gives a plain white one. */
    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected void initPopupContent() {
        attachPopupContainer = createMaxSizeContainer();
        Drawable background = getPopupBackground();
        if (background != null) {
            attachPopupContainer.setBackgroundDrawable(background);
        } else {
            attachPopupContainer.setBackgroundColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= 21) attachPopupContainer.setElevation(XPopupUtils.dp2px(getContext(), 6));
        }
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addImplView(attachPopupContainer);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    @Override
    protected int getMaxHeight() {
        return popupInfo != null ? popupInfo.maxHeight : 0;
    }

    /** Puts the content below the anchor (above it when the anchor sits in the lower half or Top is asked). */
    @Override
    protected void doMeasure() {
        View atView = popupInfo != null ? popupInfo.getAtView() : null;
        // Without an anchor this stub just returns and leaves the content unplaced; XPopup throws
        // an IllegalArgumentException when an attach popup is shown with no anchor.
        if (atView == null || attachPopupContainer == null) return;
        int[] anchor = new int[2];
        atView.getLocationInWindow(anchor);
        int[] self = new int[2];
        getLocationInWindow(self);
        int anchorLeft = anchor[0] - self[0] - getPaddingLeft();
        int anchorTop = anchor[1] - self[1] - getPaddingTop();
        int anchorBottom = anchorTop + atView.getHeight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int contentWidth = attachPopupContainer.getMeasuredWidth();
        int contentHeight = attachPopupContainer.getMeasuredHeight();

        if (popupInfo.popupPosition == PopupPosition.Top) {
            isShowUp = true;
        } else if (popupInfo.popupPosition == PopupPosition.Bottom) {
            isShowUp = false;
        } else {
            isShowUp = anchorBottom + contentHeight > availableHeight && anchorTop > availableHeight / 2;
        }

        // The content always starts at the anchor's left edge here; XPopup aligns it to the
        // anchor's right edge instead when the anchor lies in the right half of the window.
        int x = anchorLeft + defaultOffsetX + popupInfo.offsetX;
        int maxX = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
        if (x > maxX) x = maxX;
        if (x < 0) x = 0;
        int y = isShowUp ? anchorTop - contentHeight - defaultOffsetY - popupInfo.offsetY
                : anchorBottom + defaultOffsetY + popupInfo.offsetY;
        if (y < 0) y = 0;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        lp.leftMargin = x;
        lp.topMargin = y;
        attachPopupContainer.setLayoutParams(lp);
    }

    @Override
    protected void doShowAnimation() {
        View content = getPopupContentView();
        if (content == null) return;
        content.setAlpha(0f);
        content.setPivotX(0);
        content.setPivotY(isShowUp ? content.getMeasuredHeight() : 0);
        content.setScaleY(0.6f);
        content.animate().alpha(1f).scaleY(1f).setDuration(getAnimationDuration()).start();
    }

    @Override
    protected void doDismissAnimation() {
        View content = getPopupContentView();
        if (content == null) return;
        content.animate().alpha(0f).scaleY(0.6f).setDuration(getAnimationDuration()).start();
    }
}
