/*
 * Routes taps on work-order rows, with each child view id mapped to one action. The actions are a
 * call popup for the staff or customer phone; opening a return-visit, transfer, pre-check or
 * detail screen on the parent fragment; handing edit and on-site steps back to the fragment; or
 * opening a re-check web page in the browser. Screens change only when the parent fragment is a
 * SupportFragment.
 */
package app.community.callback;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;
import com.albelio.cloudmp.ui.community.CommunityWorksFragment;
import com.albelio.cloudmp.ui.community.ReturnVisitFragment;
import com.albelio.cloudmp.ui.community.SelectServiceFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.config.UrlConfig;
import app.image.IntentHelper;
import app.model.PopupHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportFragment;

public class CommunityWorksClickListener extends OnItemClickListener {

	public final CommunityWorksFragment worksFragment;

	public CommunityWorksClickListener(CommunityWorksFragment worksFragment) {
		this.worksFragment = worksFragment;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The row bean is read once per tap, before the id is checked, and every case works from
		// that same bean.
		CommunityWorksBean communityWorksBean = CommunityWorksFragment.getAdapterOf(worksFragment).getItem(position);
		switch (view.getId()) {
			// 点击受理客服
			case R.id.install_button: {
				// The builder gets a context before the popup is made; builder.asCustom(popupView) must
				// run before show() so the popup carries the builder's setup.
				XPopup.Builder builder = new XPopup.Builder(CommunityWorksFragment.getStaffBuilderContext(worksFragment));
				// The lambda reads getStaffPhone again when the call is confirmed, from the bean
				// held since the tap.
				BasePopupView popupView = new CenterHintPopupView(CommunityWorksFragment.getStaffPopupContext(worksFragment), communityWorksBean.getStaffPhone(), "拨打", () -> {
					PopupHelper.callPhoneWithPermission(CommunityWorksFragment.getStaffCallContext(worksFragment), communityWorksBean.getStaffPhone());
				}, null, null);
				builder.asCustom(popupView);
				popupView.show();
				break;
			}

			//点击回访
			case R.id.visit_record_text: {
				// instanceof is false for a null parent, so a fragment with no parent ignores the
				// tap.
				if (worksFragment.getParentFragment() instanceof SupportFragment) {
					((SupportFragment) worksFragment.getParentFragment()).start(ReturnVisitFragment.newInstance(communityWorksBean.getCemOrderCode()));
				}
				break;
			}

			// 客服回访转派
			case R.id.visit_record_button: {

				// The transfer screen gets, all as strings, the fragment's transfer param, a
				// one-element array with this order's id, the service id and the fixed value "1".
				if (worksFragment.getParentFragment() instanceof SupportFragment) {
					((SupportFragment) worksFragment.getParentFragment()).start(SelectServiceFragment.newInstance(String.valueOf(CommunityWorksFragment.getTransferParam(worksFragment)),
							new String[]{String.valueOf(communityWorksBean.getOrderId())}, String.valueOf(communityWorksBean.getServiceId()), "1"));
				}
				break;
			}

			// 点击联系顾客
			case R.id.order_action_two: {
				XPopup.Builder builder = new XPopup.Builder(CommunityWorksFragment.getLinkBuilderContext(worksFragment));
				BasePopupView popupView = new CenterHintPopupView(CommunityWorksFragment.getLinkPopupContext(worksFragment), communityWorksBean.getLinkPhone(), "拨打", () -> {
					PopupHelper.callPhoneWithPermission(CommunityWorksFragment.getLinkCallContext(worksFragment), communityWorksBean.getLinkPhone());
				}, null, null);
				// As with the staff call, the popup joins the builder before it is shown.
				builder.asCustom(popupView);
				popupView.show();
				break;
			}
			// 编辑
			case R.id.order_cancel_button: {
				// Editing and going on site are left to the fragment, which receives the row
				// position.
				CommunityWorksFragment.handleEdit(worksFragment, position);
				break;
			}

			//上门
			case R.id.change_time_layout: {
				CommunityWorksFragment.handleDoorToDoor(worksFragment, position);
				break;
			}

			// 预检
			case R.id.fill_exam_button: {
				if (worksFragment.getParentFragment() instanceof SupportFragment) {
					// Sub service type "1" opens the kitchen check form and "2" the hood cleaning
					// form, each given the order id and the whole bean as JSON. Any other or null
					// type opens nothing.
					if ("1".equals(communityWorksBean.getSubServiceType())) {
						((SupportFragment) worksFragment.getParentFragment()).start(AddOrEditKitchenCheckFragment.newInstance(communityWorksBean.getOrderId(), GsonUtils.toJson(communityWorksBean)));
					} else if ("2".equals(communityWorksBean.getSubServiceType())) {
						((SupportFragment) worksFragment.getParentFragment()).start(AddOrEditHoodCleanFragment.newInstance(communityWorksBean.getOrderId(), GsonUtils.toJson(communityWorksBean)));
					}
				}
				break;
			}

			// 复检H5页面
			case R.id.examined_mark: {
				// String.replace fills every match of each key, not only the first. For example,
				// examination id 42, name "A B" and type "2" turn "id=&name=&type=" into
				// "id=42&name=A%20B&type=2". Only the name is URL-encoded.
				String url = UrlConfig.HD_ACTIVITY_URL.replace("id=", "id=" + communityWorksBean.getExaminationId()).replace("name=", "name=" + Uri.encode(communityWorksBean.getLinkName())).replace("type=", "type=" + communityWorksBean.getSubServiceType());
				IntentHelper.openUrlInBrowser(CommunityWorksFragment.getUrlContext(worksFragment), url);
				break;
			}

			// Other child views are ignored.
			default:
				break;
		}
	}

	@Override
	public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
		CommunityWorksBean communityWorksBean = CommunityWorksFragment.getAdapterOf(worksFragment).getItem(position);
		// A plain row tap opens the work detail screen for the row's order id.
		if (worksFragment.getParentFragment() instanceof SupportFragment) {
			((SupportFragment) worksFragment.getParentFragment()).start(CommunityWorkDetailFragment.newInstance(communityWorksBean.getOrderId()));
		}
	}
}
