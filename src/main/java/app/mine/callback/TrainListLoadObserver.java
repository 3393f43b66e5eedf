/*
 * Pages through the customer-training list. Each page of results is appended to the adapter and
 * the page index is advanced. A DataException ends paging.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.TrainListBean;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.ui.mine.CopTrainCustomerHomeFragment;

import app.network.ErrorHandler;

import java.util.List;

public class TrainListLoadObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<TrainListBean> {
    public final CopTrainCustomerHomeFragment fragment;

    public TrainListLoadObserver(CopTrainCustomerHomeFragment fragment) {
        // ListLoadMoreObserver is an inner class of AbstractLoadMoreFragment, so the fragment is
        // given as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<TrainListBean> trainListBeans) {
        // The parent's handling runs before the page is appended and the index is incremented.
        super.onNext(trainListBeans);
        CopTrainCustomerHomeFragment.getAdapter(fragment).addData(trainListBeans);
        CopTrainCustomerHomeFragment.incrementPageIndex(fragment);
    }

    @Override
    public void onError(Throwable e) {
        // A DataException is reported through ErrorHandler, and the refresh layout is told there
        // is no more data, so further load-more stops. Other errors go to the parent's handling.
        if (e instanceof DataException) {
            new ErrorHandler().handleError(CopTrainCustomerHomeFragment.getHostContext(fragment), e, false);
            CopTrainCustomerHomeFragment.getRefreshLayout(fragment).finishLoadMoreWithNoMoreData();
        } else {
            super.onError(e);
        }
    }
}
