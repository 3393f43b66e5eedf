/*
 * Reacts to each count result on the home screen: it shows an overtime tip at most once while the
 * shop-selected flag stays set, and it rewrites the tip line every time.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CountBean;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;

import app.network.DefaultResultCallback;

import java.util.Locale;

public class CountObserver extends DefaultResultCallback<CountBean> {
    public final CommunityHomeFragment fragment;

    public CountObserver(CommunityHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CountBean countBean) {
        // Clearing the flag right after showing the tip stops later results from repeating it.
        if (countBean.getOverTimeCount() > 0 && fragment.isShopSelected()) {
            fragment.showTimeoutTipStatic(countBean.getOverTimeCount());
            fragment.setShopSelected(false);
        }

        // Locale.CHINA fixes the number formatting. With 3 undistributed and 5 orders, the line
        // reads 3个服务订单待确认，5个积分订单待受理.
        fragment.getTipView().setText(String.format(
                Locale.CHINA,
                "%d个服务订单待确认，%d个积分订单待受理",
                countBean.getUndistributedCount(),
                countBean.getOrderCount()));
    }
}
