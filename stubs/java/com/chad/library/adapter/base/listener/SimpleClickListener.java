// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.github.CymChad) SimpleClickListener.
package com.chad.library.adapter.base.listener;

import android.support.annotation.NonNull;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

/**
 * Added with RecyclerView.addOnItemTouchListener: a tap on a row is reported as an item click,
 * a tap on one of the row's addOnClickListener views as a child click. Positions are data
 * positions (headers not counted).
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;
    protected BaseQuickAdapter baseQuickAdapter;
    private View mPressedView = null;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv) {
            this.recyclerView = rv;
            this.baseQuickAdapter = (BaseQuickAdapter) rv.getAdapter();
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new ItemTouchHelperGestureListener());
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Only records the row under the finger; the library's listener also shows the pressed
         * state on the touched row or child view.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            mPressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mPressedView == null || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return false;
            }
            final View pressedView = mPressedView;
            mPressedView = null;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(pressedView);
            if (!(holder instanceof BaseViewHolder)) {
                return false;
            }
            BaseViewHolder vh = (BaseViewHolder) holder;
            if (baseQuickAdapter == null) {
                baseQuickAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
            }
            int position = vh.getLayoutPosition();
            if (baseQuickAdapter == null || isHeaderOrFooterPosition(position)) {
                return false;
            }
            int dataPosition = position - baseQuickAdapter.getHeaderLayoutCount();
            Set<Integer> childClickViewIds = vh.getChildClickViewIds();
            for (Integer childClickViewId : childClickViewIds) {
                View childView = pressedView.findViewById(childClickViewId);
                if (childView != null && inRangeOfView(childView, e) && childView.isEnabled()) {
                    onItemChildClick(baseQuickAdapter, childView, dataPosition);
                    return true;
                }
            }
            onItemClick(baseQuickAdapter, pressedView, dataPosition);
            return true;
        }

        /**
         * Long presses are reported only as item long clicks here; the library's listener also
         * checks the row's child long-click views and reports those through onItemChildLongClick,
         * which this stub does not declare.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            if (mPressedView == null || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(mPressedView);
            if (baseQuickAdapter == null || !(holder instanceof BaseViewHolder)
                    || isHeaderOrFooterPosition(holder.getLayoutPosition())) {
                return;
            }
            onItemLongClick(baseQuickAdapter, mPressedView, holder.getLayoutPosition() - baseQuickAdapter.getHeaderLayoutCount());
            mPressedView = null;
        }
    }

    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        if (view == null || !view.isShown()) {
            return false;
        }
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getRawX() < x || ev.getRawX() > (x + view.getWidth())
                || ev.getRawY() < y || ev.getRawY() > (y + view.getHeight()));
    }

    private boolean isHeaderOrFooterPosition(int position) {
        int type = baseQuickAdapter.getItemViewType(position);
        return type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOADING_VIEW;
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
