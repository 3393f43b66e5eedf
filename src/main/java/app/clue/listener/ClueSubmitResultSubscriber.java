/*
 * Handles the result of dispatching a clue. On success it shows a toast, posts an empty ClueEntity
 * under "mine_clue_list" for subscribers of that tag, and closes the host activity. Otherwise it
 * shows the server's message and stays open.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueDispatchListFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class ClueSubmitResultSubscriber extends DefaultResultCallback<NormalResult> {

    public final ClueDispatchListFragment fragment;

    public ClueSubmitResultSubscriber(ClueDispatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult subEntity) {
        if (subEntity.isSuccess()) {
            ToastUtils.showShort("操作成功");
            EventBus.getDefault().post(new ClueEntity(), "mine_clue_list");
            ClueDispatchListFragment.getHostActivity(fragment).finish();
        } else {
            ToastUtils.showShort(subEntity.getMsg());
        }
    }
}
