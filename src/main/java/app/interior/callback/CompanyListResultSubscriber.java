/*
 * Shows the server's message for an operation on the company list, then starts the refresh
 * layout's automatic refresh only when the result reports success.
 */
package app.interior.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.interior.InteriorCompanyListFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class CompanyListResultSubscriber extends DefaultResultCallback<NormalResult> {

    public final InteriorCompanyListFragment fragment;

    public CompanyListResultSubscriber(InteriorCompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult data) {

        ToastUtils.showShort(data.getMsg());

        // A failed result still shows its message but leaves the list as it is.
        if (data.isSuccess()) {
            InteriorCompanyListFragment.getRefreshLayout(fragment).autoRefresh();
        }

    }



}
