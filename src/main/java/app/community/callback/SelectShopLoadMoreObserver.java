/*
 * Handles the next page of shops for the shop picker. It appends the shops to the adapter and then
 * moves the page counter on.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.ui.community.SelectShopFragment;

import java.util.List;

public class SelectShopLoadMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<SelectShopBean> {
    public final SelectShopFragment selectShopFragment;

    public SelectShopLoadMoreObserver(SelectShopFragment selectShopFragment) {
        // This qualified super() call binds the fragment as the enclosing instance of
        // ListLoadMoreObserver.
        selectShopFragment.super();
        this.selectShopFragment = selectShopFragment;
    }

    @Override
    public void onNext(List<SelectShopBean> shopBeans) {
        super.onNext(shopBeans);
        SelectShopFragment.getAdapter(selectShopFragment).addData(shopBeans);
        // The value returned by getAndIncrementPage is not used. Only the increment matters here.
        SelectShopFragment.getAndIncrementPage(selectShopFragment);
    }
}
