/*
 * Runs when saving a work succeeds. It shows a toast, returns RESULT_OK to the page that opened
 * the editor, and closes the editor, in that order.
 */
package app.community.callback;

import android.app.Activity;

import com.albelio.cloudmp.ui.community.EditWorkFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

/**
 * Description: 作品保存成功后进行提示, 返回成功结果并关闭当前页面
 */
public class EditWorkSaveObserver extends DefaultResultCallback<Integer> {
    public final EditWorkFragment editWorkFragment;

    public EditWorkSaveObserver(EditWorkFragment editWorkFragment) {
        this.editWorkFragment = editWorkFragment;
    }

    @Override
    public void onNext(Integer integer) {
        ToastUtils.showShort("操作成功");
        // Only the result code is returned, with no bundle. The caller has to reload anything it
        // needs itself.
        editWorkFragment.setFragmentResult(Activity.RESULT_OK, null);
        editWorkFragment.pop();
    }
}
