/*
 * Forwards every horizontal scroll change to one listener, so code outside the view can respond,
 * for example by scrolling another view to the same offset.
 */
package com.albelio.cloudmp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that reports its scroll position, so two of them can scroll together.
 */
public class CustomerHorizontalScrollView extends HorizontalScrollView {

    /**
     * Only one listener is kept; each setListener call replaces the previous one, and null turns
     * reporting off.
     */
    private OnScrollListener listener;

    public CustomerHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first so its own scroll handling is done before the listener hears the
        // new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
