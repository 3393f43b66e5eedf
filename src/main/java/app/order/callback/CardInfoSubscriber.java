/*
 * Pushes a card info response into the product info fragment it was built with, tagging the card
 * details with the scene string also given at construction.
 */
package app.order.callback;

import app.network.DefaultResultCallback;
import com.albelio.cloudmp.model.resp.CardInfoEntity;
import com.albelio.cloudmp.ui.order.ProductInfoFragment;

public class CardInfoSubscriber extends DefaultResultCallback<CardInfoEntity> {
    public final ProductInfoFragment fragment;
    public final String scene;

    public CardInfoSubscriber(ProductInfoFragment fragment, String scene) {
        this.fragment = fragment;
        this.scene = scene;
    }

    @Override
    public void onNext(CardInfoEntity cardInfoEntity) {
        // Only the first product's sale price is used; a null or empty product list leaves the
        // price as it was.
        if (cardInfoEntity.getProducts() != null && cardInfoEntity.getProducts().size() > 0) {
            ProductInfoFragment.setSalePrice(fragment, cardInfoEntity.getProducts().get(0).getSalePrice());
        }
        // Card info is set whether or not a price was.
        ProductInfoFragment.setCardInfo(fragment, scene, cardInfoEntity.getCardDetailId() + "", cardInfoEntity.getCardName());
    }
}
