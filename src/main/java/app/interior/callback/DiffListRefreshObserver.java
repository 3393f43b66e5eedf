/*
 * Once a single-entity request on the mixed list succeeds, shows a short success toast and calls
 * refresh on the fragment. Errors are handled by the inherited DefaultResultCallback behaviour.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffListFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class DiffListRefreshObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorDiffListFragment fragment;

    public DiffListRefreshObserver(InteriorDiffListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity entity) {
        ToastUtils.showShort("操作成功");
        fragment.refresh();
    }
}
