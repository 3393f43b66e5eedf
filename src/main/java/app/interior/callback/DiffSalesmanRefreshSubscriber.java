/*
 * Once the call succeeds, shows a success toast, posts the integer 1 under tag_add_diff on the
 * default EventBus, then calls reloadData on the salesman detail fragment, where the add callback
 * uses refreshFromHost.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffSalesmanDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DiffSalesmanRefreshSubscriber extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorDiffSalesmanDetailFragment fragment;

    public DiffSalesmanRefreshSubscriber(InteriorDiffSalesmanDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity rtn) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        fragment.reloadData();
    }
}
