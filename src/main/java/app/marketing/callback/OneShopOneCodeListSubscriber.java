/*
 * Handles the first page of the one-shop-one-code list. On success it replaces the adapter data
 * and advances the page index; on failure it clears the list.
 */
package app.marketing.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.ShopCodeBean;
import com.albelio.cloudmp.ui.marketing.OneShopOneCodeFragment;

import java.util.ArrayList;
import java.util.List;

public class OneShopOneCodeListSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<ShopCodeBean> {

    public final OneShopOneCodeFragment fragment;

    public OneShopOneCodeListSubscriber(OneShopOneCodeFragment fragment) {
        // The fragment is the enclosing instance that the inner ListRefreshObserver requires.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ShopCodeBean> list) {
        super.onNext(list);
        OneShopOneCodeFragment.getAdapter(fragment).setNewData(list);
        OneShopOneCodeFragment.nextPageIndex(fragment);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // An empty list replaces the old rows, so a failed refresh leaves no earlier data on
        // screen.
        OneShopOneCodeFragment.getAdapter(fragment).setNewData(new ArrayList<>());
    }
}
