/*
 * Expands and collapses three groups in the product info show list. Each header button maps to a
 * group key: edit to use_ticket, address to back_ticket and detail_address to others. The header
 * bean's show flag records whether its children are in the list. Child rows are built once per
 * group, cached on the fragment, inserted right after the header and taken out again on collapse.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ProductInfoBean;
import com.albelio.cloudmp.ui.order.ProductInfoShowFragment;

public class ProductInfoShowClickListener extends OnItemChildClickListener {
    public final ProductInfoShowFragment productInfoShowFragment;

    public ProductInfoShowClickListener(ProductInfoShowFragment productInfoShowFragment) {
        this.productInfoShowFragment = productInfoShowFragment;
    }

    /**
     * Expands or collapses the child rows of the clicked group.
     */
    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductInfoBean bean = ProductInfoShowFragment.getAdapter(productInfoShowFragment).getItem(position);
        // A position with no item returns before the refresh at the end.
        if (bean == null) {
            return;
        }
        if (view.getId() == R.id.edit) {
            if (!bean.isShow()) {
                // Built only on the first expand; later expands reuse the same list objects, which
                // lets removeAll find them again.
                if (ProductInfoShowFragment.getUseTicketList(productInfoShowFragment) == null) {
                    ProductInfoShowFragment.setUseTicketList(productInfoShowFragment, ProductInfoShowFragment.buildGroupItems(productInfoShowFragment, "use_ticket"));
                }
                // Children go directly below the header: if use_ticket sits at index 2, they are
                // inserted starting at index 3.
                ProductInfoShowFragment.getAdapter(productInfoShowFragment).addData(ProductInfoShowFragment.indexOfGroup(productInfoShowFragment, "use_ticket") + 1, ProductInfoShowFragment.getUseTicketList(productInfoShowFragment));
                bean.setShow(true);
            } else {
                bean.setShow(false);
                // removeAll drops every list entry equal to a cached child and edits the data list
                // directly, with no per-row notification.
                ProductInfoShowFragment.getAdapter(productInfoShowFragment).getData().removeAll(ProductInfoShowFragment.getUseTicketList(productInfoShowFragment));
            }
        } else if (view.getId() == R.id.address) {
            if (!bean.isShow()) {
                // Same cache-then-insert steps as the edit branch, for the back_ticket group.
                if (ProductInfoShowFragment.getBackTicketList(productInfoShowFragment) == null) {
                    ProductInfoShowFragment.setBackTicketList(productInfoShowFragment, ProductInfoShowFragment.buildGroupItems(productInfoShowFragment, "back_ticket"));
                }
                ProductInfoShowFragment.getAdapter(productInfoShowFragment).addData(ProductInfoShowFragment.indexOfGroup(productInfoShowFragment, "back_ticket") + 1, ProductInfoShowFragment.getBackTicketList(productInfoShowFragment));
                bean.setShow(true);
            } else {
                bean.setShow(false);
                ProductInfoShowFragment.getAdapter(productInfoShowFragment).getData().removeAll(ProductInfoShowFragment.getBackTicketList(productInfoShowFragment));
            }
        } else if (view.getId() == R.id.detail_address) {
            if (!bean.isShow()) {
                if (ProductInfoShowFragment.getOtherList(productInfoShowFragment) == null) {
                    ProductInfoShowFragment.setOtherList(productInfoShowFragment, ProductInfoShowFragment.buildGroupItems(productInfoShowFragment, "others"));
                }
                ProductInfoShowFragment.getAdapter(productInfoShowFragment).addData(ProductInfoShowFragment.indexOfGroup(productInfoShowFragment, "others") + 1, ProductInfoShowFragment.getOtherList(productInfoShowFragment));
                bean.setShow(true);
            } else {
                bean.setShow(false);
                ProductInfoShowFragment.getAdapter(productInfoShowFragment).getData().removeAll(ProductInfoShowFragment.getOtherList(productInfoShowFragment));
            }
        }
        // One full refresh covers every branch, including taps on ids that none of the branches
        // handle.
        ProductInfoShowFragment.getAdapter(productInfoShowFragment).notifyDataSetChanged();
    }
}
