package app.model;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public BottomSpaceDecoration(int bottom) {
        this.spacing = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // spacing is converted by ConvertUtils.dp2px before use, so it may be in a different unit from pixels.
        outRect.bottom = ConvertUtils.dp2px(spacing);

        parent.getChildLayoutPosition(view);
        // Every item gets no top offset, only the bottom one.
        outRect.top = 0;
    }

}
