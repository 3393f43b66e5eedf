/*
 * Once the call returns a company entity, shows a fixed success toast and has the company list
 * fragment refresh itself. The entity itself is never read.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorCompanyListFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class CompanyListUpdateSubscriber extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorCompanyListFragment fragment;

    public CompanyListUpdateSubscriber(InteriorCompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity rtn) {
        ToastUtils.showShort("操作成功");
        fragment.refresh();

    }
}
