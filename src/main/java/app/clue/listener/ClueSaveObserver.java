/*
 * After a clue is saved, shows a toast and posts the saved clue to the detail page or to the
 * user's clue list. In mode 1 it then reloads the clue by its id, and last it asks the fragment to
 * refresh.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

public class ClueSaveObserver extends DefaultResultCallback<ClueEntity> {
    public final ClueAddFragment fragment;

    public ClueSaveObserver(ClueAddFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueEntity clueEntity) {
        ToastUtils.showShort("操作成功");

        // A non-empty sourceId posts to "clue_detail"; an empty or null one posts to
        // "mine_clue_list".
        if (!StringUtils.isEmpty(fragment.sourceId))
            EventBus.getDefault().post(clueEntity, "clue_detail");
        else
            EventBus.getDefault().post(clueEntity, "mine_clue_list");

        if(fragment.mode == 1) fragment.queryByCode(clueEntity.getId());

        fragment.invokeRefreshAgain();
    }
}
