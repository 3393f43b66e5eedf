/*
 * Handles a successful company edit by showing a short success toast, posting an AddCompanyEvent
 * on the "tag_edit_company" tag, and then reloading the detail screen.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.AddCompanyEvent;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorCompanyDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class CompanyEditSuccessObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorCompanyDetailFragment detailFragment;

    public CompanyEditSuccessObserver(InteriorCompanyDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    /**
     * The final step goes through the fragment's static reloadDetail, not the refreshDetail
     * instance method. The event has already been posted by then.
     */
    @Override
    public void onNext(InteriorCompanyEntity entity) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new AddCompanyEvent(), "tag_edit_company");
        InteriorCompanyDetailFragment.reloadDetail(detailFragment);
    }
}
