/*
 * Loads the stores for the interior screen and switches which sections are visible. A successful
 * load shows the stores and the store selector. A failed one hides the selector, the salesman and
 * the activity sections and shows only the summary. Both paths end the pull-to-refresh first.
 */
package app.mine.callback;

import android.content.Context;
import android.view.View;

import com.albelio.cloudmp.bean.StoreBean;
import com.albelio.cloudmp.ui.mine.CustomerInteriorFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class InteriorStoreCallback extends DefaultResultCallback<List<StoreBean>> {
    public final CustomerInteriorFragment fragment;

    public InteriorStoreCallback(CustomerInteriorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        CustomerInteriorFragment.getRefreshLayout(fragment).finishRefresh();
        CustomerInteriorFragment.getStoreSelectLayout(fragment).setVisibility(View.GONE);
        CustomerInteriorFragment.getSalesmanView(fragment).setVisibility(View.GONE);
        CustomerInteriorFragment.getActivityLayout(fragment).setVisibility(View.GONE);
        CustomerInteriorFragment.getSummaryLayout(fragment).setVisibility(View.VISIBLE);
        CustomerInteriorFragment.getSummaryView(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(List<StoreBean> storeBeans) {
        CustomerInteriorFragment.getRefreshLayout(fragment).finishRefresh();
        CustomerInteriorFragment.showStores(fragment, storeBeans);
        CustomerInteriorFragment.getStoreSelectLayout(fragment).setVisibility(View.VISIBLE);
        // The salesman view appears only when there are two or more stores; for example, one store
        // or an empty list keeps it gone.
        CustomerInteriorFragment.getSalesmanView(fragment).setVisibility(storeBeans.size() <= 1 ? View.GONE : View.VISIBLE);
    }
}
