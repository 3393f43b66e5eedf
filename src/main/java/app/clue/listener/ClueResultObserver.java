/*
 * Handles a batch action result. On success it clears the select-all state and the selected ids,
 * shows a toast and refreshes; on failure it shows the server's message.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.clue.CluePublicFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class ClueResultObserver extends DefaultResultCallback<NormalResult> {
    public final CluePublicFragment fragment;

    public ClueResultObserver(CluePublicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        if (normalResult.isSuccess()) {
            // The tag and the image are reset together, so both show the select-all icon in its
            // "false" state.
            fragment.getSelectAllIcon().setTag("false");
            fragment.getSelectAllIcon().setImageResource(2131231362);
            fragment.getSelectedIds().clear();
            ToastUtils.showShort("操作成功");
            fragment.refresh();
        } else {
            ToastUtils.showShort(normalResult.getMsg());
        }
    }
}
