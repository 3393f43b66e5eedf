/*
 * After a member edit is saved, it shows a success toast, sets RESULT_OK with no bundle as the
 * fragment result, and pops the fragment. The returned member detail is not read.
 */
package app.community.callback;

import android.app.Activity;

import com.albelio.cloudmp.bean.CommunityMemberDetailBean;
import com.albelio.cloudmp.ui.community.EditMemberFragment;

import com.blankj.utilcode.util.ToastUtils;

import app.network.DefaultResultCallback;

/**
 * 编辑会员成功
 */
public class EditMemberSuccessObserver extends DefaultResultCallback<CommunityMemberDetailBean> {

    private final EditMemberFragment fragment;

    public EditMemberSuccessObserver(EditMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CommunityMemberDetailBean data) {
        ToastUtils.showShort("操作成功");
        // The result has to be set before pop() so that it is delivered when this fragment closes.
        fragment.setFragmentResult(Activity.RESULT_OK, null);
        fragment.pop();
    }
}
