/*
 * Stores the fetched recommendation list on the works fragment and then opens its charge-user
 * popup.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.RecommendBean;
import com.albelio.cloudmp.ui.community.CommunityWorksFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class RecommendObserver extends DefaultResultCallback<List<RecommendBean>> {

	public final CommunityWorksFragment worksFragment;

	public RecommendObserver(CommunityWorksFragment worksFragment) {
		this.worksFragment = worksFragment;
	}

	@Override
	public void onNext(List<RecommendBean> result) {
		CommunityWorksFragment.setDataList(this.worksFragment, result);
		// setDataList runs first, so the list is already stored when the popup is opened.
		CommunityWorksFragment.openChargeUserPopup(this.worksFragment);
	}
}
