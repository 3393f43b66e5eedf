/*
 * Keeps a single selected row in the dispatch member list. A tap clears the select flag of the
 * previously stored position, sets the flag on the tapped item, and refreshes both rows. It then
 * records the tapped position on the fragment.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.resp.SalesmanEntity;
import com.albelio.cloudmp.ui.community.MemberDispatchListFragment;

public class MemberDispatchItemClickListener extends OnItemClickListener {

    public final MemberDispatchListFragment memberDispatchListFragment;

    public MemberDispatchItemClickListener(MemberDispatchListFragment memberDispatchListFragment) {
        this.memberDispatchListFragment = memberDispatchListFragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A negative stored position means nothing is selected yet, so the clearing step is
        // skipped. Tapping the already-selected row clears and then re-sets the same item, which
        // leaves it selected.
        if (MemberDispatchListFragment.getSelectedPosition(memberDispatchListFragment) >= 0) {
            SalesmanEntity data = MemberDispatchListFragment.getAdapter(memberDispatchListFragment).getItem(MemberDispatchListFragment.getSelectedPosition(memberDispatchListFragment));
            if (data != null) {
                data.setSelect(false);
                MemberDispatchListFragment.getAdapter(memberDispatchListFragment).notifyItemChanged(MemberDispatchListFragment.getSelectedPosition(memberDispatchListFragment));
            }
        }
        SalesmanEntity entity = MemberDispatchListFragment.getAdapter(memberDispatchListFragment).getItem(position);
        if (entity != null) {
            entity.setSelect(true);
            MemberDispatchListFragment.getAdapter(memberDispatchListFragment).notifyItemChanged(position);
            // The position is recorded only when an item exists at the tapped position.
            MemberDispatchListFragment.setSelectedPosition(memberDispatchListFragment, position);
        }
    }
}
