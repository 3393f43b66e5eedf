/*
 * Appends each further page of follow records to the record fragment's adapter, then advances the
 * fragment's page counter.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.MemberFollowBean;
import com.albelio.cloudmp.ui.community.MemberFollowRecordFragment;

import java.util.List;

public class MemberFollowRecordLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<MemberFollowBean> {

    public final MemberFollowRecordFragment recordFragment;

    public MemberFollowRecordLoadMoreCallback(MemberFollowRecordFragment fragment) {
        fragment.super();
        recordFragment = fragment;
    }

    @Override
    public void onNext(List<MemberFollowBean> memFollows) {
        super.onNext(memFollows);
        // 加载更多
        MemberFollowRecordFragment.getAdapter(recordFragment).addData(memFollows);
        // Advanced only after a page has been delivered and appended, so the next request asks for
        // the following page.
        MemberFollowRecordFragment.getAndIncrementPage(recordFragment);
    }

}
