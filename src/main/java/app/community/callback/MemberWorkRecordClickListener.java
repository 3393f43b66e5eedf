/*
 * Handles taps on a member's work-order list. The contact button, and the install button when it
 * carries the technician label, each open a centered popup that dials the customer's or the staff
 * phone with a permission check. A row tap opens the order detail in the parent fragment.
 */
package app.community.callback;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;
import com.albelio.cloudmp.ui.community.MemberWorkRecordFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportFragment;

public class MemberWorkRecordClickListener extends OnItemClickListener {

	public final MemberWorkRecordFragment memberWorkFragment;

	public MemberWorkRecordClickListener(MemberWorkRecordFragment memberWorkFragment) {
		this.memberWorkFragment = memberWorkFragment;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// builder and basePopupView are shared by both cases and set fresh in whichever case runs.
		BasePopupView basePopupView;
		XPopup.Builder builder;
		switch (view.getId()) {
			case R.id.order_action_two: {
				builder = new XPopup.Builder(MemberWorkRecordFragment.getLinkBuilderContext(memberWorkFragment));
				// The phone is read once at tap time, so the confirm action dials the number shown.
				final String phone = MemberWorkRecordFragment.getAdapterOf(memberWorkFragment).getItem(position).getLinkPhone();
				basePopupView = new CenterHintPopupView(MemberWorkRecordFragment.getLinkPopupContext(memberWorkFragment),
						phone, "拨打", () -> {
					PopupHelper.callPhoneWithPermission(MemberWorkRecordFragment.getLinkCallContext(memberWorkFragment), phone);
				}, null, null);
				// asCustom ties the popup to the builder's setup before show() displays it.
				builder.asCustom(basePopupView);
				basePopupView.show();
				break;
			}
			case R.id.install_button: {
				// The install button acts only when it is a TextView whose shown text equals the
				// technician-contact label. Any other text, or a view that is not a TextView,
				// makes the tap do nothing.
				if (view instanceof TextView && "联系技师".equals(((TextView) view).getText().toString())) {
					builder = new XPopup.Builder(MemberWorkRecordFragment.getStaffBuilderContext(memberWorkFragment));
					// As in the contact case, the phone is fixed at tap time and reused by the
					// confirm action.
					final String phone = MemberWorkRecordFragment.getAdapterOf(memberWorkFragment).getItem(position).getStaffPhone();
					basePopupView = new CenterHintPopupView(MemberWorkRecordFragment.getStaffPopupContext(memberWorkFragment),
							phone, "拨打", () -> {
						PopupHelper.callPhoneWithPermission(MemberWorkRecordFragment.getStaffCallContext(memberWorkFragment), phone);
					}, null, null);
					builder.asCustom(basePopupView);
					basePopupView.show();
				}
				break;
			}
			// Other child views are ignored.
			default:
				break;
		}
	}

	@Override
	public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
		SupportFragment parentFragment = (SupportFragment) memberWorkFragment.getParentFragment();
		// A missing parent makes the row tap do nothing; otherwise the detail screen opens for the
		// row's order id.
		if (parentFragment != null) {
			parentFragment.start(CommunityWorkDetailFragment.newInstance(MemberWorkRecordFragment.getAdapterOf(memberWorkFragment).getItem(position).getOrderId()));
		}
	}
}
