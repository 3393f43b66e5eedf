/*
 * Checks the fetched red envelope activity. When it is online, its share fields are copied into
 * the add fragment and account info is loaded next; otherwise a short toast says the activity is
 * not online.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.ActivityResp;
import com.albelio.cloudmp.ui.mine.RedEnvelopeAddFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class RedEnvelopeActivityObserver extends DefaultResultCallback<ActivityResp> {
    public final RedEnvelopeAddFragment fragment;

    public RedEnvelopeActivityObserver(RedEnvelopeAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ActivityResp activityResp) {
        // Only an online status of 1 counts as online.
        if(1 == activityResp.getOnlineStatus()) {
            RedEnvelopeAddFragment.setShareTitle(fragment, activityResp.getShareContent());
            RedEnvelopeAddFragment.setCustomerId(fragment, activityResp.getShareImageUrl());
            RedEnvelopeAddFragment.invokeLoadAccountInfo(fragment);
        } else {
            ToastUtils.showShort("该活动未上线");
        }
    }
}
