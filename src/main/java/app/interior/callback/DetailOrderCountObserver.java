/*
 * Loads the first page of the detail fragment's orders. The base refresh observer handles the
 * result first, the adapter's data is replaced with the page list, and nextPage is called. A
 * summary line in the empty layout is then filled from the result's total, audited and not-audited
 * counts.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDetailOrderFragment;

/**
 * 探家 - 订单列表总数调用
 */
public class DetailOrderCountObserver extends AbstractLoadMoreFragment.PageRefreshObserver<DecOrderEntity> {
    public final InteriorDetailOrderFragment fragment;

    public DetailOrderCountObserver(InteriorDetailOrderFragment fragment) {
        // PageRefreshObserver is an inner class of AbstractLoadMoreFragment, so the fragment
        // supplies its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<DecOrderEntity> result) {
        super.onNext(result);

        InteriorDetailOrderFragment.getOrderAdapter(fragment).setNewData(result.getPageInfo().getList());
        InteriorDetailOrderFragment.nextPage(fragment);

        InteriorDetailOrderFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
        // Example: a total of 12 with 9 audited and 3 waiting gives "共12个订单，审核通过9个，待审核3个".
        InteriorDetailOrderFragment.getEmptyText(fragment).setText(
                String.format("共%d个订单，审核通过%s个，待审核%s个",
                        result.getPageInfo().getTotal(),
                        result.getAudited(), result.getNoAudited()
                )
        );
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        InteriorDetailOrderFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
        // On failure the same summary is shown with all three counts at 0.
        InteriorDetailOrderFragment.getEmptyText(fragment).setText("共0个订单，审核通过0个，待审核0个");
    }
}
