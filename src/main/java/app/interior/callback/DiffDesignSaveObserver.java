/*
 * After the call on the design detail screen returns, shows a short success toast, posts 1 under
 * "tag_add_diff" on EventBus, and calls the fragment's refreshDetail.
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
public class DiffDesignSaveObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorDiffDesignDetailFragment fragment;

    public DiffDesignSaveObserver(InteriorDiffDesignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity result) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");

        // Unlike the delete observer, this one calls refreshDetail instead of deleteDesignAction.
        fragment.refreshDetail();
    }
}
