/*
 * Spaces out the items of a grid list by column so that every gap, and optionally the outer edges,
 * gets the same spacing, even though each item only sets its own offsets.
 */
package app.model;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    /**
     * 初始化
     * @param spanCount 每行个数
     * @param spacing item间距
     * @param includeEdge 是否包含边缘
     */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item colunm

        if (includeEdge) {
            // Example with spanCount 3, spacing 30 and edges on: left/right offsets are 30/10,
            // 20/20 and 10/30. Each inner gap is 10 + 20 = 30, and the outer edges are 30. Only
            // the first row gets a top offset; every row gets a bottom offset.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges, the same grid gives 0/20, 10/10 and 20/0, so inner gaps stay 30 and
            // the outer edges are 0. Every row except the first gets a top offset instead of a
            // bottom one.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
