/*
 * Handles a refreshed first page of customer training items. After the base refresh handling, the
 * page replaces the adapter's data and the fragment's page counter advances so the next load asks
 * for the following page.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.TrainListBean;
import com.albelio.cloudmp.ui.mine.CopTrainCustomerHomeFragment;

import java.util.List;

public class TrainListPageObserver extends AbstractLoadMoreFragment.ListRefreshObserver<TrainListBean> {
    public final CopTrainCustomerHomeFragment fragment;

    public TrainListPageObserver(CopTrainCustomerHomeFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<TrainListBean> listRespEntity) {
        super.onNext(listRespEntity);
        CopTrainCustomerHomeFragment.getAdapter(fragment).setNewData(listRespEntity);
        CopTrainCustomerHomeFragment.getAndIncrementPage(fragment);
    }
}
