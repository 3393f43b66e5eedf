/*
 * Handles taps on child views of goods rows in the clue order form. The action button opens the
 * product detail page for that row and waits for its result, and the delete button removes the
 * row.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ClueOrderCreateBean;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;
import com.albelio.cloudmp.ui.order.ProductInfoFragment;

public class ClueOrderItemClickListener extends OnItemChildClickListener {
    public final ClueOrderCreateFragment fragment;

    public ClueOrderItemClickListener(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.goods_action_button) {
            ClueOrderCreateBean clueOrderCreateBean = ClueOrderCreateFragment.getAdapter(fragment).getItem(position);
            // Rows without an add-goods entity have nothing to open, so the tap is ignored.
            if (clueOrderCreateBean == null || clueOrderCreateBean.getAddGoodsEntity() == null)
                return;
            //传订单id
            if (ClueOrderCreateFragment.getOrder(fragment) != null) {
                clueOrderCreateBean.getAddGoodsEntity().setOrderId(ClueOrderCreateFragment.getOrder(fragment).getId());
            }
            // Passes the goods entity, clue id, row position, page type and selected store id;
            // request code 2 lets the form match the returned result. A store must already be set,
            // since its id is read here.
            fragment.startForResult(ProductInfoFragment.newInstance(clueOrderCreateBean.getAddGoodsEntity(), ClueOrderCreateFragment.getClueId(fragment), position, ClueOrderCreateFragment.getPageType(fragment), ClueOrderCreateFragment.getStore(fragment).getStoreId()), 2);
        } else if (view.getId() == R.id.delete_button) {
            ClueOrderCreateFragment.removeProduct(fragment, position);
        }
    }
}
