/*
 * Handles the outcome of dispatching a clue. On success it picks how to leave the screen by
 * comparing the charge user ids of the source and target clues. On failure it shows the server's
 * message.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueDispatchFragment;
import com.albelio.cloudmp.ui.clue.ClueSearchFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class ClueDispatchResultObserver extends DefaultResultCallback<NormalResult> {

    public final ClueDispatchFragment fragment;

    public ClueDispatchResultObserver(ClueDispatchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        if(result.isSuccess()){
            ToastUtils.showShort("操作成功");
            // Empty or equal charge user ids take this branch, which refreshes the detail screen
            // through the event bus and lets the dispatch fragment finish. E.g. ids "5" and "5"
            // land here, while "5" and "7" go to the else branch and reload the clue list instead.
            if(StringUtils.isEmpty(ClueDispatchFragment.getSourceClue(fragment).getChargeUserId())
                    || StringUtils.isEmpty(ClueDispatchFragment.getTargetClue(fragment).getChargeUserId())
                    || ClueDispatchFragment.getSourceClue(fragment).getChargeUserId().equals(ClueDispatchFragment.getTargetClue(fragment).getChargeUserId())){

                EventBus.getDefault().post(new ClueEntity(), "clue_detail");
                ClueDispatchFragment.onDispatchDone(fragment);
            }else {
                EventBus.getDefault().post(new ClueEntity(), "mine_clue_list");
                // If a search fragment is on the stack, pop back to it and keep it; with no search
                // screen to return to, the hosting activity is finished.
                ClueSearchFragment searchFragment = fragment.findFragment(ClueSearchFragment.class);
                if(searchFragment != null)
                    fragment.popTo(ClueSearchFragment.class, false);
                else
                    ClueDispatchFragment.getHostActivity(fragment).finish();
            }
        }else{
            ToastUtils.showShort(result.getMsg());
        }
    }
}
