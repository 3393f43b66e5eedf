/*
 * Receives the goods categories, puts a category with id 0 labelled 全部 at the front, marks it
 * selected, stores index 0 as the selected category, gives the list to the category adapter and
 * then starts a refresh of the goods list.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.GoodsCategoryEntity;
import com.albelio.cloudmp.ui.order.OrderQuickGoodsFragment;

import app.network.DefaultResultCallback;

import java.util.List;

/**
 * 商品分类获取
 */
public class CategoryListObserver extends DefaultResultCallback<List<GoodsCategoryEntity>> {

    public final OrderQuickGoodsFragment fragment;

    public CategoryListObserver(OrderQuickGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<GoodsCategoryEntity> entities) {
        GoodsCategoryEntity root = new GoodsCategoryEntity();
        root.setId(0);
        root.setFullPathName("全部");
        // Inserting at index 0 keeps the stored selected index 0 pointing at this entry. The list
        // passed in must be mutable, or add throws.
        entities.add(0, root);
        entities.get(0).setSelect(true);
        OrderQuickGoodsFragment.setSelectedCategory(fragment, 0);
        OrderQuickGoodsFragment.getCategoryAdapter(fragment).setNewData(entities);
        OrderQuickGoodsFragment.getRefreshLayout(fragment).autoRefresh();
    }
}
