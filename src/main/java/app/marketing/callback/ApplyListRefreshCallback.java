/*
 * Refresh observer for the apply list: a delivered SignUpBean list replaces the apply adapter's
 * whole data set through setNewData rather than being appended, and then the fragment's page index
 * is advanced.
 */
package app.marketing.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.SignUpBean;
import com.albelio.cloudmp.ui.marketing.ApplyListFragment;

import java.util.List;

public class ApplyListRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<SignUpBean> {
    public final ApplyListFragment fragment;

    public ApplyListRefreshCallback(ApplyListFragment fragment) {
        // fragment.super() supplies the enclosing instance that the inner ListRefreshObserver
        // class requires.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<SignUpBean> beans) {
        super.onNext(beans);

        ApplyListFragment.getApplyAdapter(fragment).setNewData(beans);

        ApplyListFragment.nextPageIndex(fragment);
    }
}
