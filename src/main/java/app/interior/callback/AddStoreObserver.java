/*
 * Finishes a store save: the returned entity's id is written to the store fragment, a short toast
 * is shown, the value 1 is posted on EventBus under "tag_add_diff", and the fragment's page is
 * closed.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffStoreFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

/**
 * 保存门店
 */
public class AddStoreObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorAddDiffStoreFragment fragment;

    public AddStoreObserver(InteriorAddDiffStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity result) {
        InteriorAddDiffStoreFragment.setStoreId(fragment, result.getId());
        ToastUtils.showShort(InteriorAddDiffStoreFragment.getStoreId(fragment) == null ? "新增成功" : "编辑成功");
        // The same tag and value are posted by the salesman save and design observers as well.
        EventBus.getDefault().post(1, "tag_add_diff");
        InteriorAddDiffStoreFragment.closePage(fragment);
    }
}
