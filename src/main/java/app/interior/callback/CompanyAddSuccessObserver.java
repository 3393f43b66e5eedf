/*
 * Handles a successful company save by showing a short success toast, posting an AddCompanyEvent
 * on the "tag_edit_company" event-bus tag, and then asking the detail fragment to refresh.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.AddCompanyEvent;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorCompanyDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class CompanyAddSuccessObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorCompanyDetailFragment detailFragment;

    public CompanyAddSuccessObserver(InteriorCompanyDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity entity) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new AddCompanyEvent(), "tag_edit_company");
        detailFragment.refreshDetail();
    }
}
