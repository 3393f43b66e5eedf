/*
 * Handles a further page of products by appending it to the adapter after the base load-more
 * handling, then moving the page counter on.
 */
package app.live;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ProductResp;
import com.albelio.cloudmp.ui.live.ProductFragment;

import java.util.List;

/** 加载产品列表更多内容之后的观察者类实现。 */
public class ProductLoadMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<ProductResp> {

  public final ProductFragment fragment;

  public ProductLoadMoreObserver(ProductFragment fragment) {
    // Qualified super call: the inner base observer needs the fragment as its enclosing instance.
    fragment.super();
    this.fragment = fragment;
  }

  @Override
  public void onNext(List<ProductResp> t) {
    super.onNext(t);
    // addData appends rather than replaces, keeping the pages already shown above the new one.
    ProductFragment.getAdapter(fragment).addData(t);
    ProductFragment.nextPage(fragment);
  }
}
