/*
 * A row tap opens the envelope detail screen for that row's id, using start, so no result returns.
 * A tap on the interaction_action_one child hands the whole row entity to the fragment's share
 * routine. Taps on other child views are ignored.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.ui.mine.RedEnvelopeDetailFragment;
import com.albelio.cloudmp.ui.mine.RedEnvelopeListFragment;
import com.tencent.wwapi.R;

public class RedEnvelopeListClickListener extends OnItemChildClickListener {
    public final RedEnvelopeListFragment fragment;

    public RedEnvelopeListClickListener(RedEnvelopeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.start(RedEnvelopeDetailFragment.newInstance(RedEnvelopeListFragment.getEnvelopeAdapter(fragment).getItem(position).getId()));
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.interaction_action_one) {
            RedEnvelopeListFragment.invokeShareEnvelope(fragment, RedEnvelopeListFragment.getEnvelopeAdapter(fragment).getItem(position));
        }
    }
}
