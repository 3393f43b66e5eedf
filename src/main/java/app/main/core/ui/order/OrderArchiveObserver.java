package app.main.core.ui.order;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;
import com.blankj.utilcode.util.ToastUtils;

import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

/**
 * Result of sending the order on to DRP from the order detail: the lists and the detail reload.
 */
public class OrderArchiveObserver extends DefaultResultCallback<Integer> {

    public final OrderDetailFragment fragment;

    public OrderArchiveObserver(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer result) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new ClueEntity(), "tag_order_audit");
        OrderDetailFragment.refreshOrder(fragment);
    }
}
