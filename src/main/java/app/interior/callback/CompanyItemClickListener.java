/*
 * Opens a company detail page when a row of the search list is tapped, starting an
 * InteriorCompanyDetailFragment built from the tapped entity's id.
 */
package app.interior.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorCompanyDetailFragment;
import com.albelio.cloudmp.ui.interior.InteriorSearchCompanyFragment;

/**
 * 探家 - 查看探家列表
 */
public class CompanyItemClickListener extends OnItemClickListener {
    public final InteriorSearchCompanyFragment fragment;

    public CompanyItemClickListener(InteriorSearchCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is fetched by position from the search fragment's own adapter, not from the
        // adapter argument.
        InteriorCompanyEntity entity = InteriorSearchCompanyFragment.getAdapter(fragment).getItem(position);
        fragment.start(InteriorCompanyDetailFragment.newInstance(entity.getId()));
    }
}
