/*
 * Reacts to child-view clicks in SelectActivityFragment's list by selecting the ActivityResp at
 * the clicked position. Plain item clicks are ignored.
 */
package app.live;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.model.resp.ActivityResp;
import com.albelio.cloudmp.ui.live.SelectActivityFragment;

public class ActivityItemClickListener extends OnItemChildClickListener {

    public final SelectActivityFragment fragment;

    public ActivityItemClickListener(SelectActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
        // The position indexes the adapter's current data, which ActivityListCallback replaces
        // wholesale, so the item comes from whichever list was last loaded.
        SelectActivityFragment.selectActivity(fragment, (ActivityResp) SelectActivityFragment.getAdapter(fragment).getData().get(position));
    }
}
