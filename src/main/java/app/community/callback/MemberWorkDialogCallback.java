/*
 * Flips the arrow beside the sort-filter view while its popup is open: it points up on show and
 * back down on dismiss.
 */
package app.community.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.MemberWorkRecordFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class MemberWorkDialogCallback implements XPopupCallback {

	public final MemberWorkRecordFragment memberWorkFragment;

	public MemberWorkDialogCallback(MemberWorkRecordFragment memberWorkFragment) {
		this.memberWorkFragment = memberWorkFragment;
	}

	@Override
	public void onCreated() {

	}

	@Override
	public void onShow() {
		TextViewUtils.setRightDrawable(MemberWorkRecordFragment.getSortFilterView(this.memberWorkFragment), R.drawable.icon_arrow_up_new);
	}

	@Override
	public boolean onBackPressed() {
		// Returning false does not claim the back press, so the popup's own back handling goes on.
		return false;
	}

	@Override
	public void onDismiss() {
		// Dismissal restores the downward arrow, however the popup was closed.
		TextViewUtils.setRightDrawable(MemberWorkRecordFragment.getSortFilterView(this.memberWorkFragment), R.drawable.icon_arrow_down);
	}
}
