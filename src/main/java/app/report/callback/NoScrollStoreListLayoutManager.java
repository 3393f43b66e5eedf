/*
 * Linear layout manager that reports it cannot scroll vertically, so a RecyclerView using it does
 * not scroll or fling vertically by itself.
 */
package app.report.callback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.report.StoreTargetEditFragment;

public class NoScrollStoreListLayoutManager extends LinearLayoutManager {

    public final StoreTargetEditFragment fragment;

    public NoScrollStoreListLayoutManager(StoreTargetEditFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
