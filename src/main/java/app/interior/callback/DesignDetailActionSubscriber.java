/*
 * On a successful design action, shows a short success toast and then calls refresh on the owning
 * InteriorDetailDesignFragment so its list reflects the change; the returned entity itself is not
 * read.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.InteriorDetailDesignFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class DesignDetailActionSubscriber extends DefaultResultCallback<InteriorDesignEntity> {

    private final InteriorDetailDesignFragment fragment;

    public DesignDetailActionSubscriber(InteriorDetailDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorDesignEntity result) {
        ToastUtils.showShort("操作成功");
        fragment.refresh();
    }

}
