/*
 * Loads check-in beans into the check-in fragment's adapter and ends its pull-to-refresh on both
 * success and failure.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.CustomerCheckInBean;
import com.albelio.cloudmp.ui.mine.CustomerCheckInFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CustomerCheckInCallback extends DefaultResultCallback<List<CustomerCheckInBean>> {
    public final CustomerCheckInFragment fragment;

    public CustomerCheckInCallback(CustomerCheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        // On failure the list is replaced with an empty one, so earlier rows vanish, and the
        // refresh indicator is stopped.
        super.onError(context, e);
        CustomerCheckInFragment.getAdapter(fragment).setNewData(new ArrayList<>());
        CustomerCheckInFragment.getRefreshLayout(fragment).finishRefresh();
    }

    @Override
    public void onNext(List<CustomerCheckInBean> list) {
        // The reply replaces the adapter data outright; nothing is merged with earlier results.
        CustomerCheckInFragment.getAdapter(fragment).setNewData(list);
        CustomerCheckInFragment.getRefreshLayout(fragment).finishRefresh();
    }
}
