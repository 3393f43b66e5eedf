/*
 * Runs after a clue update succeeds. It posts the clue id under the "clue_update" event-bus tag
 * and shows a short toast. Then it reloads the fragment's clue list and queries the updated clue
 * again by its id.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueLabelFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

public class ClueUpdateCallback extends DefaultResultCallback<ClueEntity> {
    public final ClueLabelFragment fragment;

    public ClueUpdateCallback(ClueLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueEntity clueResult) {
        EventBus.getDefault().post(clueResult.getId(), "clue_update");
        ToastUtils.showShort("操作成功");
        ClueLabelFragment.reloadClues(fragment, true);
        ClueLabelFragment.queryByCode(fragment, clueResult.getId());
    }
}
