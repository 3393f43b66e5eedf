/*
 * Loads application info into the product info page. It stores the info and makes the adapter
 * editable only while the consume flag is "0". It then refreshes the view and rebuilds the use,
 * back and other ticket lists.
 */
package app.order.callback;

import com.albelio.cloudmp.bean.ApplyInfoEntity;
import com.albelio.cloudmp.ui.order.ProductInfoFragment;

import app.network.DefaultResultCallback;

public class ProductApplyInfoCallback extends DefaultResultCallback<ApplyInfoEntity> {
    public final ProductInfoFragment fragment;

    public ProductApplyInfoCallback(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ApplyInfoEntity applyInfoEntity) {
        ProductInfoFragment.setApplyInfo(fragment,applyInfoEntity);
        ProductInfoFragment.getAdapter(fragment).setEditable("0".equals(ProductInfoFragment.getApplyInfo(fragment).getIsConsume()));
        ProductInfoFragment.refreshView(fragment);
        // Built after the refresh and stored on the fragment, so the ticket click listener reuses
        // these lists instead of building its own.
        ProductInfoFragment.setUseTicketList(fragment,ProductInfoFragment.buildTicketList(fragment,"use_ticket"));
        ProductInfoFragment.setBackTicketList(fragment,ProductInfoFragment.buildTicketList(fragment,"back_ticket"));
        ProductInfoFragment.setOtherList(fragment,ProductInfoFragment.buildTicketList(fragment,"others"));
    }
}
