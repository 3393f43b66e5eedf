/*
 * Replaces the works list with a freshly loaded batch after the inherited refresh handling, then
 * calls nextPageNum on the fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.CommunityWorksFragment;

import java.util.List;

public class CommunityWorksLoadListener extends AbstractLoadMoreFragment.ListRefreshObserver<CommunityWorksBean> {

	public final CommunityWorksFragment worksFragment;

	public CommunityWorksLoadListener(CommunityWorksFragment worksFragment) {
		worksFragment.super();
		this.worksFragment = worksFragment;
	}

	@Override
	public void onNext(List<CommunityWorksBean> result) {
		super.onNext(result);
		// setNewData swaps the whole list, so an empty result clears the rows shown.
		CommunityWorksFragment.getAdapterOf(worksFragment).setNewData(result);
		CommunityWorksFragment.nextPageNum(worksFragment);
	}
}
