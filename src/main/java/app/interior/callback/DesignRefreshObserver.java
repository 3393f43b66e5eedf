/*
 * After a design operation succeeds, shows the 操作成功 toast and then calls the fragment's refresh so
 * the list reflects the change.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.InteriorDesignListFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 操作成功后刷新列表
 */
public class DesignRefreshObserver extends DefaultResultCallback<InteriorDesignEntity> {

    public final InteriorDesignListFragment fragment;

    public DesignRefreshObserver(InteriorDesignListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorDesignEntity value) {
        ToastUtils.showShort("操作成功");
        // This class refreshes only in onNext, so only a successful call triggers a reload.
        fragment.refresh();
    }
}
