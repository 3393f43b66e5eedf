/*
 * Handles a search result as a fresh first page. It replaces the adapter data, empties the search
 * box and advances the page counter for later load-more calls.
 */
package app.live;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ProductResp;
import com.albelio.cloudmp.ui.live.ProductFragment;

import java.util.List;

/** 刷新产品列表并清空搜索框的观察者类实现。 */
public class ProductSearchObserver extends AbstractLoadMoreFragment.ListRefreshObserver<ProductResp> {

  public final ProductFragment fragment;

  public ProductSearchObserver(ProductFragment fragment) {
    // The inner base observer is bound to this fragment as its enclosing instance.
    fragment.super();
    this.fragment = fragment;
  }

  @Override
  public void onNext(List<ProductResp> t) {
    super.onNext(t);
    ProductFragment.getAdapter(fragment).setNewData(t);
    // The box is cleared only after the results are shown, and nextPage follows so load-more
    // continues from this result.
    ProductFragment.getSearchEdit(fragment).setText("");
    ProductFragment.nextPage(fragment);
  }
}
