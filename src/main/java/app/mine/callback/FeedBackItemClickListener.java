/*
 * Routes taps in the feedback list. A row tap opens the detail screen for that row's id. A tap on
 * the delete button asks the fragment to confirm deletion of that position.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.FeedBackDetailFragment;
import com.albelio.cloudmp.ui.mine.FeedBackListFragment;

public class FeedBackItemClickListener extends OnItemClickListener {
    public final FeedBackListFragment fragment;

    public FeedBackItemClickListener(FeedBackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the fragment's adapter rather than the adapter argument, and turns
        // its id into text for the detail screen.
        fragment.start(FeedBackDetailFragment.newInstance(FeedBackListFragment.getAdapter(fragment).getItem(position).getId() + ""));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.delete_button) {
            FeedBackListFragment.confirmDelete(fragment, position);
        }
    }
}
