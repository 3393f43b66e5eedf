/*
 * Opens the detail screen for a feature list row when the row is tapped, pushing
 * FeatureDetailFragment on top of the list with the row's adapter item.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.mine.FeatureDetailFragment;
import com.albelio.cloudmp.ui.mine.FeatureListFragment;

public class FeatureListItemClickListener extends OnItemClickListener {
    public final FeatureListFragment fragment;

    public FeatureListItemClickListener(FeatureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the fragment's own adapter, not the adapter argument.
        fragment.start(FeatureDetailFragment.newInstance(FeatureListFragment.getAdapter(fragment).getItem(position)));
    }
}
