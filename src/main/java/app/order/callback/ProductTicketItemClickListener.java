/*
 * Expands and collapses three sections of the product info list: the edit, address and detail
 * address buttons toggle the use ticket, back ticket and others lists. Expanding inserts the
 * section's items right after its header row and marks the row shown; collapsing removes them and
 * clears the mark. Each list is built on first use and kept on the fragment, so the same objects
 * are inserted and later removed. The adapter is redrawn after every tap.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ProductInfoBean;
import com.albelio.cloudmp.ui.order.ProductInfoFragment;

public class ProductTicketItemClickListener extends OnItemChildClickListener {
    public final ProductInfoFragment fragment;

    public ProductTicketItemClickListener(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is the section header, and its show flag records whether the section is
        // expanded.
        ProductInfoBean productInfoBean = ProductInfoFragment.getAdapter(fragment).getItem(position);
        if (view.getId() == R.id.edit) {
            if (!productInfoBean.isShow()) {
                //当使用券首次点开时insert数据
                if (ProductInfoFragment.getUseTicketList(fragment) == null) {
                    ProductInfoFragment.setUseTicketList(fragment,ProductInfoFragment.buildTicketList(fragment,"use_ticket"));
                }
                // indexOfType gives the header row's position for that type, and adding 1 places
                // the items directly below it: a header at 3 puts them from position 4 onward.
                ProductInfoFragment.getAdapter(fragment).addData(ProductInfoFragment.indexOfType(fragment,"use_ticket")+1, ProductInfoFragment.getUseTicketList(fragment));
                productInfoBean.setShow(true);
            } else {
                productInfoBean.setShow(false);
                // Removes the stored list's items from the backing data; nothing is redrawn until
                // notifyDataSetChanged at the end.
                ProductInfoFragment.getAdapter(fragment).getData().removeAll(ProductInfoFragment.getUseTicketList(fragment));
            }
        } else if (view.getId() == R.id.address) {
            if (!productInfoBean.isShow()) {
                if (ProductInfoFragment.getBackTicketList(fragment) == null) {
                    ProductInfoFragment.setBackTicketList(fragment,ProductInfoFragment.buildTicketList(fragment,"back_ticket"));
                }
                ProductInfoFragment.getAdapter(fragment).addData(ProductInfoFragment.indexOfType(fragment,"back_ticket")+1, ProductInfoFragment.getBackTicketList(fragment));
                productInfoBean.setShow(true);
            } else {
                productInfoBean.setShow(false);
                ProductInfoFragment.getAdapter(fragment).getData().removeAll(ProductInfoFragment.getBackTicketList(fragment));
            }
        } else if (view.getId() == R.id.detail_address) {
            if (!productInfoBean.isShow()) {
                if (ProductInfoFragment.getOtherList(fragment) == null) {
                    ProductInfoFragment.setOtherList(fragment,ProductInfoFragment.buildTicketList(fragment,"others"));
                }
                ProductInfoFragment.getAdapter(fragment).addData(ProductInfoFragment.indexOfType(fragment,"others")+1, ProductInfoFragment.getOtherList(fragment));
                productInfoBean.setShow(true);
            } else {
                productInfoBean.setShow(false);
                ProductInfoFragment.getAdapter(fragment).getData().removeAll(ProductInfoFragment.getOtherList(fragment));
            }
        }
        // Runs for every tap, including unhandled ids, because removeAll on the data list does not
        // notify the adapter itself.
        ProductInfoFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
