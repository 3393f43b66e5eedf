/*
 * Handles a successful post from the detail screen by showing a success toast, telling the clue
 * list to reload through the event bus, and then letting the fragment run its own follow-up.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class ClueDetailPostObserver extends DefaultResultCallback<Integer> {

    public final ClueDetailNewFragment fragment;

    public ClueDetailPostObserver(ClueDetailNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer integer) {
        ToastUtils.showShort("操作成功");
        // The empty entity only carries the tag; subscribers on that tag react to the event, not
        // to its content.
        EventBus.getDefault().post(new ClueEntity(), "mine_clue_list");
        ClueDetailNewFragment.onPostSuccess(fragment);
    }
}
