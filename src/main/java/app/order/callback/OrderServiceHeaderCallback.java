/*
 * Builds the header of the order service card page from order info. When at least one entry is
 * returned, it inflates the order info layout, fills its text views from the first entry only and
 * stores the view on the fragment. Only then does it ask the fragment to load the service list,
 * since the list callback attaches this header to its new adapter. A null or empty result leaves
 * the header unset and never requests the list.
 */
package app.order.callback;

import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.OrderServiceListEntity;
import com.albelio.cloudmp.ui.order.OrderServiceCardFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class OrderServiceHeaderCallback extends DefaultResultCallback<List<OrderServiceListEntity>> {
    public final OrderServiceCardFragment fragment;

    public OrderServiceHeaderCallback(OrderServiceCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<OrderServiceListEntity> orderCardInfoEntities) {
        if (orderCardInfoEntities != null && orderCardInfoEntities.size() > 0) {
            // Inflated with a null parent, so the view stands alone until the adapter adds it as a
            // header.
            OrderServiceCardFragment.setHeaderView(fragment, View.inflate(OrderServiceCardFragment.getHostContext(fragment), R.layout.item_order_info,null));
            TextView tv_order_info_id = OrderServiceCardFragment.getHeaderView(fragment).findViewById(R.id.tv_order_info_id);
            TextView tv_order_model = OrderServiceCardFragment.getHeaderView(fragment).findViewById(R.id.tv_order_model);
            TextView tv_order_contact = OrderServiceCardFragment.getHeaderView(fragment).findViewById(R.id.tv_order_contact);
            TextView tv_channel_order_no = OrderServiceCardFragment.getHeaderView(fragment).findViewById(R.id.tv_channel_order_no);
            TextView tv_channel_order_state = OrderServiceCardFragment.getHeaderView(fragment).findViewById(R.id.tv_channel_order_state);
            TextView tv_installer = OrderServiceCardFragment.getHeaderView(fragment).findViewById(R.id.tv_installer);
            tv_order_info_id.setText("订单号："+orderCardInfoEntities.get(0).getId());
            tv_order_model.setText(orderCardInfoEntities.get(0).getModel());
            // Contact name and mobile are separated by two carriage-return characters.
            tv_order_contact.setText(orderCardInfoEntities.get(0).getContactName() + "\r\r" + orderCardInfoEntities.get(0).getContactMobile());
            tv_channel_order_no.setText(orderCardInfoEntities.get(0).getDrpOrderId());
            tv_channel_order_state.setText(orderCardInfoEntities.get(0).getDrpStageName());
            tv_installer.setText(orderCardInfoEntities.get(0).getInstallId());
            // Requested last, so the header already exists when the list callback adds it to the
            // adapter.
            OrderServiceCardFragment.requestServiceList(fragment);
        }
    }
}
