/*
 * Feeds one of two lists on the customer-interior screen from the same kind of result. A type of 1
 * fills the sign-in list, and any other type fills the summary list.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.CustomerInteriorListBean;
import com.albelio.cloudmp.ui.mine.CustomerInteriorFragment;

import app.network.DefaultResultCallback;

public class CustomerInteriorSubscriber extends DefaultResultCallback<CustomerInteriorListBean> {

    public final CustomerInteriorFragment fragment;
    public final int type;

    public CustomerInteriorSubscriber(CustomerInteriorFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onNext(CustomerInteriorListBean bean) {
        // The refresh indicator is stopped before the list is shown, and onError stops it too, so
        // it ends whether or not the call succeeds.
        CustomerInteriorFragment.getRefreshLayout(fragment).finishRefresh();
        if(1==type){
            CustomerInteriorFragment.showSignInList(fragment,bean);
        }else{
            CustomerInteriorFragment.showSummaryList(fragment,bean);
        }
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        // After the base error handling, the list chosen by type is called with null in place of a
        // result.
        super.onError(context, throwable);
        CustomerInteriorFragment.getRefreshLayout(fragment).finishRefresh();
        if(1==type){
            CustomerInteriorFragment.showSignInList(fragment,null);
        }else{
            CustomerInteriorFragment.showSummaryList(fragment,null);
        }
    }

}
