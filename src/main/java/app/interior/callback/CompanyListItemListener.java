/*
 * Routes clicks on the company list. A row click opens the company detail through the router
 * activity. A click on a child view inside a row is dispatched by view id to the fragment's top,
 * delete, accept or reject handler.
 */
package app.interior.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorCompanyListFragment;
import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;

public class CompanyListItemListener extends OnItemChildClickListener {
    public final InteriorCompanyListFragment companyListFragment;

    public CompanyListItemListener(InteriorCompanyListFragment companyListFragment) {
        this.companyListFragment = companyListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's own adapter, not from the adapter argument. The
        // router receives page key 10 together with the entity id.
        InteriorCompanyEntity entity = InteriorCompanyListFragment.getAdapter(companyListFragment).getItem(position);
        InteriorRouterActivity.startWithDetailId(InteriorCompanyListFragment.getParentContext(companyListFragment), 10, entity.getId());
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child view with any other id is ignored. Each handler receives the row position, not
        // the entity.
        int i = view.getId();
        if (i == R.id.top) {
            InteriorCompanyListFragment.setTop(companyListFragment, position);
        } else if (i == R.id.iv_delete) {
            InteriorCompanyListFragment.confirmDelete(companyListFragment, position);
        } else if (i == R.id.iv_accept) {
            InteriorCompanyListFragment.confirmPass(companyListFragment, position);
        } else if (i == R.id.iv_reject) {
            InteriorCompanyListFragment.rejectCompany(companyListFragment, position);
        }
    }
}
