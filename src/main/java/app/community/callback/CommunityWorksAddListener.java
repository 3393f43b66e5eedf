/*
 * Appends each load-more batch of work orders to the works fragment's adapter after the inherited
 * handling, then calls nextPageNum on the fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.CommunityWorksFragment;

import java.util.List;

public class CommunityWorksAddListener extends AbstractLoadMoreFragment.ListLoadMoreObserver<CommunityWorksBean> {

	public final CommunityWorksFragment worksFragment;

	public CommunityWorksAddListener(CommunityWorksFragment worksFragment) {
		// Binds the inner superclass to this fragment instance.
		worksFragment.super();
		this.worksFragment = worksFragment;
	}

	@Override
	public void onNext(List<CommunityWorksBean> result) {
		super.onNext(result);
		CommunityWorksFragment.getAdapterOf(worksFragment).addData(result);
		// addData appends, so an empty batch leaves the current rows untouched.
		CommunityWorksFragment.nextPageNum(worksFragment);
	}
}
