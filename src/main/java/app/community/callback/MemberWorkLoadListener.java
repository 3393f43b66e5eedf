/*
 * Replaces a member's work-order list with a freshly loaded batch after the inherited refresh
 * handling, then calls nextPageNum on the record fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.MemberWorkRecordFragment;

import java.util.List;

public class MemberWorkLoadListener extends AbstractLoadMoreFragment.ListRefreshObserver<CommunityWorksBean> {

	public final MemberWorkRecordFragment memberWorkFragment;

	public MemberWorkLoadListener(MemberWorkRecordFragment memberWorkFragment) {
		// Binds the inner superclass to this fragment instance.
		memberWorkFragment.super();
		this.memberWorkFragment = memberWorkFragment;
	}

	@Override
	public void onNext(List<CommunityWorksBean> result) {
		super.onNext(result);
		// setNewData swaps the whole list, so an empty result clears the rows shown.
		MemberWorkRecordFragment.getAdapterOf(this.memberWorkFragment).setNewData(result);
		MemberWorkRecordFragment.nextPageNum(this.memberWorkFragment);
	}
}
