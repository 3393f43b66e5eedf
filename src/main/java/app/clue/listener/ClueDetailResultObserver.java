/*
 * Handles a result with a success flag for the detail screen. On success it returns RESULT_OK to
 * the previous fragment and closes this one; otherwise it shows the server's message.
 */
package app.clue.listener;

import android.app.Activity;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class ClueDetailResultObserver extends DefaultResultCallback<NormalResult> {

    public final ClueDetailNewFragment fragment;

    public ClueDetailResultObserver(ClueDetailNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        if(result.isSuccess()){
            ToastUtils.showShort("操作成功");
            // Set before popping, so the result is stored while this fragment is still on the
            // stack.
            fragment.setFragmentResult(Activity.RESULT_OK, null);
            fragment.pop();
        }else {
            ToastUtils.showShort(result.getMsg());
        }
    }
}
