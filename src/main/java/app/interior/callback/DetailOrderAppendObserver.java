/*
 * Appends the next page of orders to the order adapter after the base load-more observer has
 * handled the result, then calls the fragment's nextPage.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDetailOrderFragment;

/**
 * 探家 - 订单列表下一页调用
 */
public class DetailOrderAppendObserver extends AbstractLoadMoreFragment.LoadMoreObserver<DecOrderEntity> {
    public final InteriorDetailOrderFragment fragment;

    public DetailOrderAppendObserver(InteriorDetailOrderFragment fragment) {
        // LoadMoreObserver is an inner class of AbstractLoadMoreFragment, so the fragment is
        // passed as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<DecOrderEntity> result) {
        super.onNext(result);

        InteriorDetailOrderFragment.getOrderAdapter(fragment).addData(result.getPageInfo().getList());
        InteriorDetailOrderFragment.nextPage(fragment);
    }
}
