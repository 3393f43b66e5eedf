/*
 * After a save succeeds, shows an add or edit toast depending on whether the fragment already
 * holds a detail entity, posts the integer 1 under tag_add_diff, and calls finishSave.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffDesignFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

/**
 * 新增设计师回调
 */
public class DiffDesignSaveSubscriber extends DefaultResultCallback<InteriorCompanyEntity> {

    private final InteriorAddDiffDesignFragment fragment;

    public DiffDesignSaveSubscriber(InteriorAddDiffDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity result) {
        ToastUtils.showShort(InteriorAddDiffDesignFragment.getDiffDetailEntity(fragment) == null ? "新增成功" : "编辑成功");

        // DiffFriendSaveSubscriber posts the same value under the same tag, so receivers cannot
        // tell the two saves apart by payload.
        EventBus.getDefault().post(1, "tag_add_diff");
        InteriorAddDiffDesignFragment.finishSave(fragment);
    }

}
