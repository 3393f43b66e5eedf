/*
 * Shows the detail screen's portrait view only when the returned portrait flag is exactly "1"; any
 * other value, including null, sets it to GONE so it takes no layout space.
 */
package app.clue.listener;

import android.view.View;

import com.albelio.cloudmp.bean.CommunityCustomerBean;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;

import app.network.DefaultResultCallback;

public class CustomerPortraitObserver extends DefaultResultCallback<CommunityCustomerBean> {

    public final ClueDetailNewFragment fragment;

    public CustomerPortraitObserver(ClueDetailNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(CommunityCustomerBean portrait) {
        ClueDetailNewFragment.getPortraitView(fragment).setVisibility("1".equals(portrait.getCustomerPortraitFlag()) ? View.VISIBLE : View.GONE);
    }
}
