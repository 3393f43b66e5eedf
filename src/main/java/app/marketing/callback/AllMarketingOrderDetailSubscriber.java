/*
 * Takes an order's detail data from a network result and replaces the detail page's list with the
 * rows the fragment derives from it.
 */
package app.marketing.callback;

import com.albelio.cloudmp.bean.AllMarketingOrderDetailEntity;
import com.albelio.cloudmp.ui.marketing.AllMarketingOrderDetailFragment;

import app.network.DefaultResultCallback;

public class AllMarketingOrderDetailSubscriber extends DefaultResultCallback<AllMarketingOrderDetailEntity.DataBean> {

    public final AllMarketingOrderDetailFragment fragment;

    public AllMarketingOrderDetailSubscriber(AllMarketingOrderDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(AllMarketingOrderDetailEntity.DataBean bean) {
        // setNewData replaces rather than appends, so a repeated load shows only the latest detail
        // rows.
        AllMarketingOrderDetailFragment.getAdapter(fragment).setNewData(AllMarketingOrderDetailFragment.toItemList(fragment, bean));
    }
}
