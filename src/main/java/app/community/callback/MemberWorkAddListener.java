/*
 * Appends each load-more batch of a member's work orders to the record fragment's adapter after
 * the inherited handling, then calls nextPageNum on the fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.MemberWorkRecordFragment;

import java.util.List;

public class MemberWorkAddListener extends AbstractLoadMoreFragment.ListLoadMoreObserver<CommunityWorksBean> {

	public final MemberWorkRecordFragment memberWorkFragment;

	public MemberWorkAddListener(MemberWorkRecordFragment memberWorkFragment) {
		// Binds the inner superclass to this fragment instance.
		memberWorkFragment.super();
		this.memberWorkFragment = memberWorkFragment;
	}

	@Override
	public void onNext(List<CommunityWorksBean> result) {
		super.onNext(result);
		// addData appends, so an empty batch changes nothing shown.
		MemberWorkRecordFragment.getAdapterOf(this.memberWorkFragment).addData(result);
		MemberWorkRecordFragment.nextPageNum(this.memberWorkFragment);
	}
}
