/*
 * Fills the appraisal list from a loaded batch of check-in beans and ends the pull-to-refresh
 * whether the load succeeds or fails. On the first successful load it also attaches an item touch
 * listener to the list.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CustomerCheckInBean;
import com.albelio.cloudmp.ui.mine.CustomerAppraisalFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CustomerAppraisalCallback extends DefaultResultCallback<List<CustomerCheckInBean>> {
    public final CustomerAppraisalFragment fragment;

    public CustomerAppraisalCallback(CustomerAppraisalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        // After the base error handling, the list is emptied so rows from an earlier load are not
        // left showing, and the refresh is ended.
        super.onError(context, e);
        CustomerAppraisalFragment.getAdapter(fragment).setNewData(new ArrayList<>());
        CustomerAppraisalFragment.getRefreshLayout(fragment).finishRefresh();
    }

    @Override
    public void onNext(List<CustomerCheckInBean> list) {
        // Each bean's sign-in date is overwritten with its creation date before the adapter sees
        // it.
        for (CustomerCheckInBean bean : list) {
            bean.setSignInDate(bean.getCreatedDate());
        }
        CustomerAppraisalFragment.getAdapter(fragment).setNewData(list);
        CustomerAppraisalFragment.getRefreshLayout(fragment).finishRefresh();
        // Each load has a new callback, so the list itself marks that its click listener is added.
        if (CustomerAppraisalFragment.getRecyclerView(fragment).getTag(R.id.recyclerView) == null) {
            CustomerAppraisalFragment.getRecyclerView(fragment).addOnItemTouchListener(new AppraisalItemClickListener(this));
            CustomerAppraisalFragment.getRecyclerView(fragment).setTag(R.id.recyclerView, Boolean.TRUE);
        }
    }
}
