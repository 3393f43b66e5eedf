/*
 * On a successful save for the peer second-level detail, shows 操作成功, posts the integer 1 under the
 * tag_add_diff EventBus tag, then reloads the detail through reloadDetail.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffStoreDetailFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 操作成功后发送 tag_add_diff 事件并重新加载详情
 */
public class DiffStoreSaveObserver extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorDiffStoreDetailFragment fragment;

    public DiffStoreSaveObserver(InteriorDiffStoreDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity value) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        // This observer uses reloadDetail, while the add observer calls refreshDetail.
        fragment.reloadDetail();
    }
}
