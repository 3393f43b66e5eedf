/*
 * Reports the tapped order of a child list by posting it on the EventBus under
 * tag_order_select_child.
 */
package app.interior.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.ui.interior.InteriorOrderChildFragment;

import org.simple.eventbus.EventBus;

public class OrderChildItemClickListener extends OnItemClickListener {

    private final InteriorOrderChildFragment fragment;

    public OrderChildItemClickListener(InteriorOrderChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        InteriorOrderSelectEntity entity = InteriorOrderChildFragment.getAdapter(fragment).getItem(position);
        // The type is written onto the adapter's own item, so the list entry keeps the fragment's
        // decorate type; OrderSearchItemClickListener posts under the same tag, so receivers get
        // selections from both screens.
        entity.setType(InteriorOrderChildFragment.getDecorateType(fragment));
        EventBus.getDefault().post(entity, "tag_order_select_child");
    }
}
