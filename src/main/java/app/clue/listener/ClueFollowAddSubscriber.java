/*
 * Handles a created follow-up record. It sends the follow text for the new record id, shows a
 * success toast, and posts two EventBus events: "clue_follow" with an empty ClueEntity and
 * "clue_update" with the clue id. It then picks the next step from the response's return type.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.FollowAddEntity;
import com.albelio.cloudmp.ui.clue.ClueFollowAddFragment;
import com.albelio.cloudmp.ui.mine.OutStoreMsgFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class ClueFollowAddSubscriber extends DefaultResultCallback<FollowAddEntity> {

    public final ClueFollowAddFragment fragment;

    public ClueFollowAddSubscriber(ClueFollowAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(FollowAddEntity subEntity) {
        ClueFollowAddFragment.sendFollowTextFor(fragment, subEntity.getId());
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new ClueEntity(), "clue_follow");
        EventBus.getDefault().post(ClueFollowAddFragment.getClueId(fragment), "clue_update");
        // "LIST" replaces this fragment with an OutStoreMsgFragment for the new id. "STRING" with
        // empty data refreshes, and "STRING" with data shows that text. Any other type, null
        // included, reloads.
        if ("LIST".equals(subEntity.getReturnType())) {
            fragment.startWithPop(OutStoreMsgFragment.newInstance("3", subEntity.getId()));
        } else if ("STRING".equals(subEntity.getReturnType())) {
            if (StringUtils.isEmpty(subEntity.getData())) {
                ClueFollowAddFragment.triggerRefresh(fragment);
            } else {
                ClueFollowAddFragment.showDryMethodFor(fragment, subEntity.getData());
            }
        } else {
            ClueFollowAddFragment.triggerReload(fragment);
        }
    }
}
