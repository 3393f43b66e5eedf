/*
 * On success of an order-detail action, only shows a short success toast; the returned integer is
 * ignored and the screen stays open.
 */
package app.order.callback;

import com.blankj.utilcode.util.ToastUtils;

public class OrderDetailToastSubscriber extends app.network.DefaultResultCallback<Integer> {


    public final com.albelio.cloudmp.ui.order.OrderDetailFragment fragment;

    public OrderDetailToastSubscriber(com.albelio.cloudmp.ui.order.OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer integer) {
        ToastUtils.showShort("操作成功");
    }
}
