/*
 * Once an add on the peer second-level detail succeeds, shows 操作成功, posts 1 on EventBus under
 * tag_add_diff and then calls the fragment's refreshDetail.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffStoreDetailFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 操作成功后发送 tag_add_diff 事件并刷新同行二级的详情
 */
public class DiffStoreAddObserver extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorDiffStoreDetailFragment fragment;

    public DiffStoreAddObserver(InteriorDiffStoreDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity value) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        // The event is posted before this screen runs its own refresh.
        InteriorDiffStoreDetailFragment.refreshDetail(fragment);
    }
}
