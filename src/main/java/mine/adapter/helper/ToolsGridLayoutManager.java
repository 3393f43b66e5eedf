/*
 * Lays out tool items in a grid of spanCount columns, holds its tools adapter, and turns off
 * vertical scrolling.
 */
package mine.adapter.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.albelio.cloudmp.ui.mine.adapter.ToolsAdapter;

public class ToolsGridLayoutManager extends GridLayoutManager {
    public final ToolsAdapter toolsAdapter;

    public ToolsGridLayoutManager(ToolsAdapter adapter, Context context, int spanCount) {
        super(context, spanCount);
        this.toolsAdapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
