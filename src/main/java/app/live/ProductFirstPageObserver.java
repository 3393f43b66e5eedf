/*
 * Handles the first page of the product list. It lets the base refresh observer finish, replaces
 * the adapter's data and advances the fragment's page counter, so the next load-more request
 * fetches page two.
 */
package app.live;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ProductResp;
import com.albelio.cloudmp.ui.live.ProductFragment;

import java.util.List;

/** 加载产品列表第一页之后的观察者类实现。 */
public class ProductFirstPageObserver extends AbstractLoadMoreFragment.ListRefreshObserver<ProductResp> {

  public final ProductFragment fragment;

  public ProductFirstPageObserver(ProductFragment fragment) {
    // The base observer is an inner class of the fragment's base type, so this qualified super
    // call binds it to the fragment as its enclosing instance.
    fragment.super();
    this.fragment = fragment;
  }

  @Override
  public void onNext(List<ProductResp> t) {
    super.onNext(t);
    ProductFragment.getAdapter(fragment).setNewData(t);
    ProductFragment.nextPage(fragment);
  }
}
