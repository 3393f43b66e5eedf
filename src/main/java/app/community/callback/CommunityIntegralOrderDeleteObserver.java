/*
 * Runs after an integral order delete or cancel call succeeds. It shows a success toast, reloads
 * the order list, and then asks the fragment to refresh the home page that contains it, so that
 * both views reflect the change.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityIntegralOrderFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class CommunityIntegralOrderDeleteObserver extends DefaultResultCallback<Object> {
    public final CommunityIntegralOrderFragment communityIntegralOrderFragment;

    public CommunityIntegralOrderDeleteObserver(CommunityIntegralOrderFragment communityIntegralOrderFragment) {
        this.communityIntegralOrderFragment = communityIntegralOrderFragment;
    }

    @Override
    public void onNext(Object aBoolean) {
        ToastUtils.showShort("操作成功");
        // The list is refreshed first, and the parent home page is updated after it.
        communityIntegralOrderFragment.refresh();
        CommunityIntegralOrderFragment.refreshParentHomeFor(communityIntegralOrderFragment);
    }
}
