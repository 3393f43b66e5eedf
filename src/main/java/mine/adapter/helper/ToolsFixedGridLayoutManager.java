/*
 * Lays out tool items in a grid with the given span count, keeps the tools adapter it serves, and
 * reports that it cannot scroll vertically.
 */
package mine.adapter.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.albelio.cloudmp.ui.mine.adapter.ToolsAdapter;

public class ToolsFixedGridLayoutManager extends GridLayoutManager {
    public final ToolsAdapter toolsAdapter;

    public ToolsFixedGridLayoutManager(ToolsAdapter adapter, Context context, int spanCount) {
        super(context, spanCount);
        this.toolsAdapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
