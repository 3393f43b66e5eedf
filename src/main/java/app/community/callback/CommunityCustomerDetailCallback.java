/*
 * Delivers a loaded CommunityCustomerBean to the customer-detail fragment that requested it. The
 * fragment is captured at construction, and the result goes to the fragment's static display
 * helper.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CommunityCustomerBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailFragment;

import app.network.DefaultResultCallback;

public class CommunityCustomerDetailCallback extends DefaultResultCallback<CommunityCustomerBean> {
    public final CommunityCustomerDetailFragment detailFragment;

    public CommunityCustomerDetailCallback(CommunityCustomerDetailFragment fragment) {
        detailFragment = fragment;
    }

    @Override
    public void onNext(CommunityCustomerBean communityCustomerBean) {
        CommunityCustomerDetailFragment.showCustomerOf(detailFragment, communityCustomerBean);
    }
}
