/*
 * Takes an apply info response, stores it on the product info show fragment and then asks the
 * fragment to show it.
 */
package app.order.callback;

import com.albelio.cloudmp.bean.ApplyInfoEntity;
import com.albelio.cloudmp.ui.order.ProductInfoShowFragment;

import app.network.DefaultResultCallback;

public class ProductInfoShowApplySubscriber extends DefaultResultCallback<ApplyInfoEntity> {
    public final ProductInfoShowFragment productInfoShowFragment;

    public ProductInfoShowApplySubscriber(ProductInfoShowFragment productInfoShowFragment) {

        this.productInfoShowFragment = productInfoShowFragment;
    }

    @Override
    public void onNext(ApplyInfoEntity o) {
        ProductInfoShowFragment.setApplyInfo(productInfoShowFragment, o);
        // Showing happens on every response, not only the first.
        ProductInfoShowFragment.showApplyInfo(productInfoShowFragment);
    }
}
