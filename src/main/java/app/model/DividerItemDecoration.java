/*
 * Reserves a gap after each list item and paints the divider drawable into it. getItemOffsets adds
 * the gap at the bottom (vertical) or right (horizontal) of every item. onDraw then places the
 * drawable at that same edge of each visible child, just past its margin. Both methods must keep
 * the same orientation test and the same size rule, or lines are drawn outside the reserved gap.
 */
package app.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable between the rows (VERTICAL) or columns (HORIZONTAL) of a list; the drawable's
 * own height or width is the divider's size.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;
    public final int orientation;

    public DividerItemDecoration(Context context, int drawableRes, int orientation) {
        // When this is null, both callbacks return early, so no gap is reserved and no line is
        // drawn.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Any orientation other than VERTICAL is treated as horizontal. A negative intrinsic size,
        // which is -1 for drawables without one such as a plain color, is clamped to 0, so the gap
        // collapses instead of going negative.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, Math.max(divider.getIntrinsicHeight(), 0));
        } else {
            outRect.set(0, 0, Math.max(divider.getIntrinsicWidth(), 0), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the bottom margin puts the line below the child's margin area, inside the
                // gap that getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin;
                // For example, a 1080 px wide list with 16 px padding on each side, a 2 px
                // drawable and a child whose bottom is 200 with no margin gives bounds 16,200 to
                // 1064,202.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + Math.max(divider.getIntrinsicHeight(), 0));
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + Math.max(divider.getIntrinsicWidth(), 0),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
