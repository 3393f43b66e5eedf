/*
 * Fills the return-visit screen from the fetched visit info: the communication result goes into
 * the status text, and the visit detail list goes into the adapter.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.VisitInfoEntity;
import com.albelio.cloudmp.ui.community.ReturnVisitFragment;

import app.network.DefaultResultCallback;

public class ReturnVisitInfoObserver extends DefaultResultCallback<VisitInfoEntity> {

	public final ReturnVisitFragment returnVisitFragment;

	public ReturnVisitInfoObserver(ReturnVisitFragment returnVisitFragment) {
		this.returnVisitFragment = returnVisitFragment;
	}

	@Override
	public void onNext(VisitInfoEntity result) {
		// Each part is checked on its own, so a missing part leaves its view showing what it had
		// before.
		if (result.getOrderVisitRecord() != null) {
			ReturnVisitFragment.getStatusViewOf(this.returnVisitFragment).setText(result.getOrderVisitRecord().getCommunicationResults());
		}
		if (result.getOrderVisitDetailList() != null) {
			ReturnVisitFragment.getAdapterOf(this.returnVisitFragment).setNewData(result.getOrderVisitDetailList());
		}
	}
}
