/*
 * Routes taps in the integral-audit list. A tap on a row opens the detail screen for that item's
 * id through the parent fragment. Taps on a row's child views are sent, by view id, to the
 * fragment's detail-fetch or reject-reason handlers.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CommunityIntegralAuditFragment;
import com.albelio.cloudmp.ui.community.IntegralAuditDetailFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 积分审核item点击
 */
public class IntegralAuditItemClickListener extends OnItemChildClickListener {

    private final CommunityIntegralAuditFragment fragment;

    public IntegralAuditItemClickListener(CommunityIntegralAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Navigation goes through the parent fragment, and nothing happens when the parent is not
        // a SupportFragment. The item id is passed as a string.
        if (fragment.getParentFragment() instanceof SupportFragment) {
            ((SupportFragment) fragment.getParentFragment()).start(IntegralAuditDetailFragment.newInstance(String.valueOf(fragment.getAdapter().getItem(position).getId())));
        }
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views with any other id are ignored.
        if (view.getId() == R.id.delete_action) {
            fragment.fetchApplyDetail(position);
        } else if (view.getId() == R.id.reject_action) {
            fragment.showRejectReasonStatic(position);
        }
    }

}
