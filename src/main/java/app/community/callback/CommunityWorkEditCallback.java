/*
 * After a work edit succeeds, posts an empty CommunityWorksBean under the "tag_edit_work" EventBus
 * tag so subscribers to that tag can react, then refreshes the order on the detail fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;

import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class CommunityWorkEditCallback extends DefaultResultCallback<Integer> {
    public final CommunityWorkDetailFragment workDetailFragment;

    public CommunityWorkEditCallback(CommunityWorkDetailFragment fragment) {
        workDetailFragment = fragment;
    }

    @Override
    public void onNext(Integer integer) {
        EventBus.getDefault().post(new CommunityWorksBean(), "tag_edit_work");
        CommunityWorkDetailFragment.refreshOrder(workDetailFragment);
    }
}
