/*
 * Appends each load-more batch of member order records to the fragment's adapter after the
 * inherited handling, then calls nextPageNum on the fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.MemberOrderRecordBean;
import com.albelio.cloudmp.ui.community.MemberOrderRecordFragment;

import java.util.List;

public class MemberOrderRecordAddListener extends AbstractLoadMoreFragment.ListLoadMoreObserver<MemberOrderRecordBean> {

	public final MemberOrderRecordFragment memberOrderFragment;

	public MemberOrderRecordAddListener(MemberOrderRecordFragment memberOrderFragment) {
		// Binds the inner superclass to this fragment instance.
		memberOrderFragment.super();
		this.memberOrderFragment = memberOrderFragment;
	}

	@Override
	public void onNext(List<MemberOrderRecordBean> result) {
		super.onNext(result);
		// addData appends, so an empty batch leaves current rows in place.
		MemberOrderRecordFragment.getAdapterOf(this.memberOrderFragment).addData(result);
		MemberOrderRecordFragment.nextPageNum(this.memberOrderFragment);
	}
}
