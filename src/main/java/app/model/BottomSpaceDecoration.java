package app.model;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import e.d.a.b.g_2;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public BottomSpaceDecoration(int bottom) {
        this.spacing = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // spacing is converted by g_2.a before use, so it may be in a different unit from pixels.
        outRect.bottom = g_2.a(spacing);

        parent.getChildLayoutPosition(view);
        // Every item gets no top offset, only the bottom one.
        outRect.top = 0;
    }

}
