/*
 * Runs when the add-member request succeeds. It shows a success toast, hands RESULT_OK with no
 * extras back to the page that opened the add-member fragment, and then closes that fragment.
 */
package app.community.callback;

import android.app.Activity;

import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.ui.community.AddMemberFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class AddMemberSuccessObserver extends DefaultResultCallback<AddMemberBean> {
    public final AddMemberFragment addMemberFragment;

    public AddMemberSuccessObserver(AddMemberFragment addMemberFragment) {
        this.addMemberFragment = addMemberFragment;
    }

    @Override
    public void onNext(AddMemberBean addMemberBean) {
        ToastUtils.showShort("操作成功");
        // The result has to be set before pop() so the opening page can read it once this page
        // closes. The null bundle means only the result code is sent back.
        addMemberFragment.setFragmentResult(Activity.RESULT_OK, null);
        addMemberFragment.pop();
    }
}
