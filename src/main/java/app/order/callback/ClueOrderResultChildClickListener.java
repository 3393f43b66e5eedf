/*
 * Opens the product info page when the child view with id item is clicked in a result row. It
 * builds an OrderTypeEntity whose category code is the current order detail's order type. That
 * entity, the row's entity and the detail's store id are then passed to
 * ProductInfoFragment.newInstance.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.OrderResultEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.order.ClueOrderResultFragment;
import com.albelio.cloudmp.ui.order.ProductInfoFragment;

public class ClueOrderResultChildClickListener extends OnItemChildClickListener {
    public final ClueOrderResultFragment fragment;

    public ClueOrderResultChildClickListener(ClueOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on any other child view do nothing.
        if (view.getId() == R.id.item) {
            OrderTypeEntity orderTypeEntity = new OrderTypeEntity();
            // The order detail must already be set on the fragment, because it is dereferenced
            // here and again for the store id.
            orderTypeEntity.setCategoryCode(ClueOrderResultFragment.getOrderDetail(fragment).getOrderType());
            OrderResultEntity orderResultEntity = ClueOrderResultFragment.getResultAdapter(fragment).getItem(position);
            // A null item opens no page.
            if (orderResultEntity != null) {
                fragment.start(ProductInfoFragment.newInstance(orderResultEntity.getEntity(), null, -1, orderTypeEntity, ClueOrderResultFragment.getOrderDetail(fragment).getStoreId()));
            }
        }
    }
}
