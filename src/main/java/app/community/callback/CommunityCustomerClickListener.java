/*
 * Handles taps on the community customer list. The call button opens a centered confirm popup that
 * dials the row's phone with a permission check, and a tap on the row itself opens the customer
 * detail screen in the parent fragment. The fragment supplies the adapter and the contexts used by
 * the popup builder, the popup and the call.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailFragment;
import com.albelio.cloudmp.ui.community.CommunityCustomerFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportFragment;

public class CommunityCustomerClickListener extends OnItemClickListener {

	public final CommunityCustomerFragment customerFragment;

	public CommunityCustomerClickListener(CommunityCustomerFragment customerFragment) {
		this.customerFragment = customerFragment;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Only the call button is handled; taps on any other child view do nothing.
		if (view.getId() == R.id.call_button) {
			XPopup.Builder builder = new XPopup.Builder(CommunityCustomerFragment.getBuilderContext(this.customerFragment));
			// The phone is read once at tap time, so the confirm action dials the number shown.
			final String phone = CommunityCustomerFragment.getAdapterOf(this.customerFragment).getItem(position).getCustomerPhone();
			BasePopupView popupView = new CenterHintPopupView(CommunityCustomerFragment.getPopupContext(this.customerFragment),
					phone, "拨打", () -> {
				PopupHelper.callPhoneWithPermission(CommunityCustomerFragment.getCallContext(this.customerFragment), phone);
			}, null, null);
			// asCustom ties the popup to the builder's setup before show() puts it on screen.
			builder.asCustom(popupView);
			popupView.show();
		}
	}

	@Override
	public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
		SupportFragment parentFragment = (SupportFragment) this.customerFragment.getParentFragment();
		// A fragment with no parent ignores the tap. The detail screen gets the row's clue id
		// converted to a string.
		if (parentFragment != null) {
			parentFragment.start(CommunityCustomerDetailFragment.newInstanceById(String.valueOf(CommunityCustomerFragment.getAdapterOf(this.customerFragment).getItem(position).getCluesId())));
		}
	}
}
