/*
 * Puts the loaded order log into the order detail list. It finds the first row of item type 6,
 * copies the log entries into it and redraws only that row.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.LogEntity;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

import java.util.List;

public class OrderLogObserver extends DefaultResultCallback<List<LogEntity>> {

    public final OrderDetailFragment fragment;

    public OrderLogObserver(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Errors go to a new ErrorHandler with false as the last argument instead of the superclass's
     * handling.
     */
    @Override
    public void onError(Context context, Throwable t) {
        (new ErrorHandler()).handleError(context, t, false);
    }

    @Override
    public void onNext(List<LogEntity> entity) {
        for (int i = 0; i < OrderDetailFragment.getOrderAdapter(fragment).getData().size(); i++) {
            DecOrderDetailEntity item = OrderDetailFragment.getOrderAdapter(fragment).getItem(i);
            if (item != null && item.getItemType() == 6) {
                item.copy(entity);
                OrderDetailFragment.getOrderAdapter(fragment).notifyItemChanged(i);
                // Stops at the first match, so at most one row gets the log. If no row has type 6,
                // the log is dropped.
                break;
            }
        }
    }
}
