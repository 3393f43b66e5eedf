/*
 * Handles later pages of the one-shop-one-code list. After the base load-more observer runs, the
 * page is appended to the adapter and the page index advanced.
 */
package app.marketing.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.ShopCodeBean;
import com.albelio.cloudmp.ui.marketing.OneShopOneCodeFragment;

import java.util.List;

public class OneShopOneCodeLoadMoreSubscriber extends AbstractLoadMoreFragment.ListLoadMoreObserver<ShopCodeBean> {

    public final OneShopOneCodeFragment fragment;

    public OneShopOneCodeLoadMoreSubscriber(OneShopOneCodeFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ShopCodeBean> list) {
        super.onNext(list);
        // addData appends, unlike the refresh observer's setNewData, so rows from earlier pages
        // remain.
        OneShopOneCodeFragment.getAdapter(fragment).addData(list);
        OneShopOneCodeFragment.nextPageIndex(fragment);
    }
}
