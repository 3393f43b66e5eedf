/*
 * Receives the activity list loaded for a lottery view, attaches it to that view and then asks the
 * fragment to show the activity popup anchored on the same view.
 */
package app.community.callback;

import android.view.View;

import com.albelio.cloudmp.bean.ActivityBean;
import com.albelio.cloudmp.ui.community.CommunityLotteryFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class ActivityListSubscriber
        extends DefaultResultCallback<List<ActivityBean>> {

    public final CommunityLotteryFragment fragment;

    public final View view;

    public ActivityListSubscriber(CommunityLotteryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onNext(List<ActivityBean> result) {
        // The list becomes the view's tag before the popup call, so anything that reads the tag
        // afterwards finds this response already in place.
        this.view.setTag(result);
        CommunityLotteryFragment.showActivityPopupFor(fragment, view, result);
    }
}
