/*
 * Once the call succeeds, shows a success toast, posts the integer 1 under tag_add_diff on the
 * default EventBus, and has the salesman detail fragment refresh through refreshFromHost.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffSalesmanDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DiffSalesmanAddSubscriber extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorDiffSalesmanDetailFragment fragment;

    public DiffSalesmanAddSubscriber(InteriorDiffSalesmanDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity rtn) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        InteriorDiffSalesmanDetailFragment.refreshFromHost(fragment);
    }
}
