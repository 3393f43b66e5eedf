/*
 * After a salesman save returns the stored entity, records the entity's id on the fragment and
 * shows a short toast. It then posts 1 under the "tag_add_diff" tag through EventBus so
 * subscribers to that tag receive it, and closes the page.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffSalesmanFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

/**
 * 探家 - 开始新增差异化业代
 */
public class AddSalesmanSaveObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorAddDiffSalesmanFragment fragment;

    public AddSalesmanSaveObserver(InteriorAddDiffSalesmanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity result) {
        InteriorAddDiffSalesmanFragment.setSalesmanId(fragment, result.getId());
        ToastUtils.showShort(InteriorAddDiffSalesmanFragment.getSalesmanId(fragment) == null ? "新增成功" : "编辑成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        // Closing comes last, after the id is stored and the event is posted.
        InteriorAddDiffSalesmanFragment.closePage(fragment);
    }
}
