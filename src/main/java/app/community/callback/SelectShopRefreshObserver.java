/*
 * Handles a refreshed shop list. It replaces the adapter's data and moves the page counter on, so
 * the next load-more asks for the page after this one.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.ui.community.SelectShopFragment;

import java.util.List;

/**
 * Description: 刷新时显示对应的商户列表
 */
public class SelectShopRefreshObserver extends AbstractLoadMoreFragment.ListRefreshObserver<SelectShopBean> {
    public final SelectShopFragment selectShopFragment;

    public SelectShopRefreshObserver(SelectShopFragment selectShopFragment) {
        // This qualified super() call binds the fragment as the enclosing instance of
        // ListRefreshObserver.
        selectShopFragment.super();
        this.selectShopFragment = selectShopFragment;
    }

    @Override
    public void onNext(final List<SelectShopBean> beans) {
        super.onNext(beans);
        // setNewData drops the previously shown shops.
        SelectShopFragment.getAdapter(selectShopFragment).setNewData(beans);
        SelectShopFragment.getAndIncrementPage(selectShopFragment);
    }
}
