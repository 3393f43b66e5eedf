/*
 * Loads the shop list for the community home screen, records whether more than one shop came back,
 * and applies the first shop.
 */
package app.community.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class ShopListObserver extends DefaultResultCallback<List<SelectShopBean>> {
    public final CommunityHomeFragment fragment;

    public ShopListObserver(CommunityHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable t) {
        // A DataException becomes a no-shop toast followed by a tab reload; any other error goes
        // to the default handling.
        if (t instanceof DataException) {
            ToastUtils.showShort("暂无社区店");
            fragment.reloadTabs();
        } else {
            super.onError(context, t);
        }
    }

    @Override
    public void onNext(List<SelectShopBean> shopBeans) {
        // The list must hold at least one shop, since element 0 is applied. HomeAppBarListener
        // later reads the flag to pick the multi-shop name styling.
        fragment.setMultipleShops(shopBeans.size() > 1);
        fragment.applyShopStatic(shopBeans.get(0), false);
    }
}
