/*
 * Replaces the follow-record list with a freshly loaded page, then advances the fragment's page
 * counter just as load-more does.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.MemberFollowBean;
import com.albelio.cloudmp.ui.community.MemberFollowRecordFragment;

import java.util.List;

public class MemberFollowRecordRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<MemberFollowBean> {

    public final MemberFollowRecordFragment recordFragment;

    public MemberFollowRecordRefreshCallback(MemberFollowRecordFragment fragment) {
        // Supplies the fragment as the enclosing instance that the inner ListRefreshObserver class
        // requires.
        fragment.super();
        recordFragment = fragment;
    }

    @Override
    public void onNext(List<MemberFollowBean> memFollows) {
        super.onNext(memFollows);
        // 刷新
        MemberFollowRecordFragment.getAdapter(recordFragment).setNewData(memFollows);
        MemberFollowRecordFragment.getAndIncrementPage(recordFragment);
    }

}
