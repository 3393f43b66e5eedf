/*
 * Turns a service list into cards for the order service page and installs a new adapter topped by
 * the header built earlier. The first service appears twice: once as a type 1 card and again as
 * the first type 0 card.
 */
package app.order.callback;

import com.albelio.cloudmp.bean.OrderServiceCardEntity;
import com.albelio.cloudmp.bean.OrderServiceEntity;
import com.albelio.cloudmp.ui.order.OrderServiceCardFragment;
import com.albelio.cloudmp.ui.order.adapter.OrderServiceCardAdapter;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceListCallback extends DefaultResultCallback<List<OrderServiceEntity>> {
    public final OrderServiceCardFragment fragment;

    public OrderServiceListCallback(OrderServiceCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<OrderServiceEntity> orderServiceEntities) {
        // A null or empty list leaves the current adapter untouched.
        if (orderServiceEntities != null&&orderServiceEntities.size()!=0) {
            List<OrderServiceCardEntity> lists = new ArrayList<>();
            OrderServiceCardEntity orderServiceCardEntity = new OrderServiceCardEntity();
            orderServiceCardEntity.setType(1);
            orderServiceCardEntity.setData(orderServiceEntities.get(0));
            lists.add(orderServiceCardEntity);
            for (int i = 0; i < orderServiceEntities.size(); i++) {
                OrderServiceEntity entity = orderServiceEntities.get(i);
                OrderServiceCardEntity orderServiceCard = new OrderServiceCardEntity();
                orderServiceCard.setType(0);
                orderServiceCard.setData(entity);
                lists.add(orderServiceCard);
                // Called after each type 0 card is added, so anything it appends follows that
                // card. For services e1 and e2 the list starts type 1 e1, type 0 e1, then e1's
                // additions, then type 0 e2 and e2's additions.
                OrderServiceCardFragment.appendServiceDetails(fragment, lists,entity);
            }
            OrderServiceCardFragment.setCardAdapter(fragment, new OrderServiceCardAdapter(lists));
            // The header comes from the header callback, which sets it before requesting this
            // list.
            OrderServiceCardFragment.getCardAdapter(fragment).addHeaderView(OrderServiceCardFragment.getHeaderView(fragment));
            OrderServiceCardFragment.getRecyclerView(fragment).setAdapter(OrderServiceCardFragment.getCardAdapter(fragment));
        }
    }
}
