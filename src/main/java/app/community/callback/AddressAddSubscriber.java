/*
 * Completes a successful address save by showing a short success toast, reporting RESULT_OK with
 * no extra data to the starting fragment, and closing this screen.
 */
package app.community.callback;

import android.app.Activity;

import com.albelio.cloudmp.model.resp.AddressEntity;
import com.albelio.cloudmp.ui.community.AddressAddFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class AddressAddSubscriber
        extends DefaultResultCallback<AddressEntity> {

    public final AddressAddFragment fragment;

    public AddressAddSubscriber(AddressAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(AddressEntity result) {
        ToastUtils.showShort("操作成功");
        // The result is set before pop so it is in place when the fragment leaves the stack.
        fragment.setFragmentResult(Activity.RESULT_OK, null);
        fragment.pop();
    }
}
