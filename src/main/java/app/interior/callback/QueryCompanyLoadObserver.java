/*
 * Loads the query fragment's company list. After the base refresh observer handles the list, the
 * adapter data is replaced, incrementPage is called and load-more is turned off. On error the tip
 * view is hidden before the base error handling runs.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorQueryCompanyFragment;

import java.util.List;

/**
 * 探家 - 加载探家列表
 */
public class QueryCompanyLoadObserver extends AbstractLoadMoreFragment.ListRefreshObserver<InteriorCompanyEntity> {
    public final InteriorQueryCompanyFragment fragment;

    public QueryCompanyLoadObserver(InteriorQueryCompanyFragment fragment) {
        // ListRefreshObserver is an inner class of AbstractLoadMoreFragment, so the fragment is
        // its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<InteriorCompanyEntity> list) {
        super.onNext(list);
        InteriorQueryCompanyFragment.getAdapter(fragment).setNewData(list);
        InteriorQueryCompanyFragment.incrementPage(fragment);
        // Runs after super.onNext, so it overrides any load-more setting the base observer
        // applied.
        InteriorQueryCompanyFragment.getRefreshLayout(fragment).setEnableLoadMore(false);
    }

    @Override
    public void onError(Throwable e) {
        InteriorQueryCompanyFragment.getTipView(fragment).setVisibility(View.GONE);
        super.onError(e);
    }
}
