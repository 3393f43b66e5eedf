/*
 * Shows or hides a tip about similar existing companies on the query fragment, based on a page
 * result: a non-empty list shows the total and how many are listed, and anything else hides the
 * tip.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.model.PageResult;
import com.albelio.cloudmp.ui.interior.InteriorQueryCompanyFragment;

import app.network.DefaultResultCallback;

/**
 * 探家 - 关键字搜索探家
 */
public class QueryCompanyCountObserver extends DefaultResultCallback<PageResult<InteriorCompanyEntity>> {
    public final InteriorQueryCompanyFragment fragment;

    public QueryCompanyCountObserver(InteriorQueryCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageResult<InteriorCompanyEntity> result) {
        // A null result, a null list or an empty list all hide the tip.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            // Example: a total of 25 with 10 listed reads "已存在25条相似数据，为你显示最新10条数据".
            InteriorQueryCompanyFragment.getTipView(fragment).setText("已存在" + result.getTotal() + "条相似数据，为你显示最新" + result.getList().size() + "条数据");
            InteriorQueryCompanyFragment.getTipView(fragment).setVisibility(View.VISIBLE);
        } else {
            InteriorQueryCompanyFragment.getTipView(fragment).setVisibility(View.GONE);
        }
    }
}
