/*
 * Handles a personal-detail save result. It toasts the server message every time and asks the
 * fragment to reload its details only on success.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.PersonalDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class PersonalDetailSubscriber extends DefaultResultCallback<NormalResult> {

    public final PersonalDetailFragment fragment;

    public PersonalDetailSubscriber(PersonalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult bean) {
        ToastUtils.showShort(bean.getMsg());
        if (bean.isSuccess()) {
            PersonalDetailFragment.invokeReload(fragment);
        }
    }

}
