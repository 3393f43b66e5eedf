/*
 * After the call on the design detail screen succeeds, shows a short success toast and posts 1
 * under "tag_add_diff" on EventBus so subscribers to that tag receive it. It then runs the
 * fragment's deleteDesignAction.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffDesignDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

/**
 * 探店 - 审核/回退
 */
public class DiffDesignDeleteObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorDiffDesignDetailFragment fragment;

    public DiffDesignDeleteObserver(InteriorDiffDesignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity result) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");

        // Runs last, after the toast and the event.
        InteriorDiffDesignDetailFragment.deleteDesignAction(fragment);
    }
}
