/*
 * Flips the arrow beside the status text while its popup is open: it points up on show and back
 * down on dismiss.
 */
package app.community.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CommunityWorksFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class CommunityWorksStatusCallback implements XPopupCallback {
	public final CommunityWorksFragment worksFragment;

	public CommunityWorksStatusCallback(CommunityWorksFragment worksFragment) {
		this.worksFragment = worksFragment;
	}

	@Override
	public void onCreated() {

	}

	@Override
	public void onShow() {
		TextViewUtils.setRightDrawable(CommunityWorksFragment.getStatusText(this.worksFragment), R.drawable.icon_arrow_up_new);
	}

	@Override
	public boolean onBackPressed() {
		// Returning false does not claim the back press, so the popup's own back handling goes on.
		return false;
	}

	@Override
	public void onDismiss() {
		TextViewUtils.setRightDrawable(CommunityWorksFragment.getStatusText(this.worksFragment), R.drawable.icon_arrow_down);
	}
}
