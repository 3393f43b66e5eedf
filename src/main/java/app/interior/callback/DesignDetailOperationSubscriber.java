/*
 * Reacts to a finished design operation by toasting a success message and refreshing the bound
 * InteriorDetailDesignFragment; the InteriorDesignEntity passed to onNext is not read, and errors
 * are left to DefaultResultCallback.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.InteriorDetailDesignFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class DesignDetailOperationSubscriber extends DefaultResultCallback<InteriorDesignEntity> {

    private final InteriorDetailDesignFragment fragment;

    public DesignDetailOperationSubscriber(InteriorDetailDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorDesignEntity result) {
        ToastUtils.showShort("操作成功");
        fragment.refresh();
    }

}
