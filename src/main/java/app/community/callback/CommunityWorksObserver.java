/*
 * Hands each fetched list of work orders straight to the works fragment's showWorkOrderQuery, with
 * no filtering or copying here.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.CommunityWorksFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class CommunityWorksObserver extends DefaultResultCallback<List<CommunityWorksBean>> {

	public final CommunityWorksFragment worksFragment;

	public CommunityWorksObserver(CommunityWorksFragment worksFragment) {
		this.worksFragment = worksFragment;
	}

	@Override
	public void onNext(List<CommunityWorksBean> result) {
		// An empty list is passed on unchanged.
		CommunityWorksFragment.showWorkOrderQuery(this.worksFragment, result);
	}
}
