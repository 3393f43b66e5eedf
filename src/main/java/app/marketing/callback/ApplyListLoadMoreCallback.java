/*
 * Load-more observer for the apply list: each delivered page of SignUpBean results is appended
 * after the rows already in the fragment's apply adapter, and then the fragment's page index is
 * advanced.
 */
package app.marketing.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.SignUpBean;
import com.albelio.cloudmp.ui.marketing.ApplyListFragment;

import java.util.List;

public class ApplyListLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<SignUpBean> {
    public final ApplyListFragment fragment;

    public ApplyListLoadMoreCallback(ApplyListFragment fragment) {
        // fragment.super() is needed because ListLoadMoreObserver is an inner class of
        // AbstractLoadMoreFragment; the fragment becomes its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<SignUpBean> beans) {
        // The base observer sees the list before the adapter is changed.
        super.onNext(beans);

        ApplyListFragment.getApplyAdapter(fragment).addData(beans);

        ApplyListFragment.nextPageIndex(fragment);
    }
}
