/*
 * Opens a works detail screen when a row of the works list is tapped.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.community.CEMWorksDetailFragment;
import com.albelio.cloudmp.ui.community.CEMWorksListFragment;

public class CEMWorksItemClickListener extends OnItemClickListener {

    public final CEMWorksListFragment cemWorksListFragment;

    public CEMWorksItemClickListener(CEMWorksListFragment cemWorksListFragment) {
        this.cemWorksListFragment = cemWorksListFragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the list fragment's own adapter at the tapped position, not from
        // the adapter parameter. The detail fragment is started from the list fragment, so it is
        // pushed on top of the list.
        cemWorksListFragment.start(CEMWorksDetailFragment.newInstance(CEMWorksListFragment.getAdapter(cemWorksListFragment).getItem(position)));
    }
}
