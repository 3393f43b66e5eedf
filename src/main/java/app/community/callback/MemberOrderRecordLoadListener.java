/*
 * Replaces the member order record list with a freshly loaded batch after the inherited refresh
 * handling, then calls nextPageNum on the fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.MemberOrderRecordBean;
import com.albelio.cloudmp.ui.community.MemberOrderRecordFragment;

import java.util.List;

public class MemberOrderRecordLoadListener extends AbstractLoadMoreFragment.ListRefreshObserver<MemberOrderRecordBean> {

	public final MemberOrderRecordFragment memberOrderFragment;

	public MemberOrderRecordLoadListener(MemberOrderRecordFragment memberOrderFragment) {
		// Binds the inner superclass to this fragment instance.
		memberOrderFragment.super();
		this.memberOrderFragment = memberOrderFragment;
	}

	@Override
	public void onNext(List<MemberOrderRecordBean> result) {
		super.onNext(result);
		// setNewData swaps the whole list, so an empty result clears the rows.
		MemberOrderRecordFragment.getAdapterOf(this.memberOrderFragment).setNewData(result);
		MemberOrderRecordFragment.nextPageNum(this.memberOrderFragment);
	}
}
