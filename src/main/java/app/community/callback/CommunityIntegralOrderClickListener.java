/*
 * Handles taps on a row of the integral order list, and on buttons inside a row. It reads the
 * tapped order from the fragment's adapter by position. It either opens a new page, shows the
 * cancel/status selector, or offers to call a phone number. Which fragment opens the new page
 * depends on where the list is hosted: directly under the community home page, or under a member
 * detail page, with the home page found through the activity's fragment manager.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;
import com.albelio.cloudmp.ui.community.CommunityIntegralOrderFragment;
import com.albelio.cloudmp.ui.community.CreateIntegralOrderFragment;
import com.albelio.cloudmp.ui.community.IntegralOrderDetailFragment;
import com.albelio.cloudmp.ui.community.MemberDetailFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.FragmentUtils;
import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Description: 对积分订单的点击事件
 */
public class CommunityIntegralOrderClickListener extends OnItemChildClickListener {
    /**
     * The list fragment that owns the adapter. Every handler reads the tapped order through it by
     * position.
     */
    public final CommunityIntegralOrderFragment communityIntegralOrderFragment;

    public CommunityIntegralOrderClickListener(CommunityIntegralOrderFragment communityIntegralOrderFragment) {
        this.communityIntegralOrderFragment = communityIntegralOrderFragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The remark button opens the create-integral-order page for the tapped order. It needs
        // the shop currently selected on the community home page and the order id turned into a
        // string.
        if (view.getId() == R.id.customer_remark_button) {
            // When the list sits directly in the home page, that page supplies both the selected
            // shop and the start() call.
            if (communityIntegralOrderFragment.getParentFragment() instanceof CommunityHomeFragment) {
                CommunityHomeFragment parent = (CommunityHomeFragment) communityIntegralOrderFragment.getParentFragment();
                parent.start(CreateIntegralOrderFragment.newInstance(parent.getSelectedShopBean(), "" + CommunityIntegralOrderFragment.getAdapter(communityIntegralOrderFragment).getItem(position).getId()));
            } else {
                // Otherwise the list is taken to be inside a member detail page. The home page is
                // looked up among the activity's fragments only to read its selected shop, and the
                // member detail page starts the new page so it stacks above it.
                CommunityHomeFragment parent = (CommunityHomeFragment) FragmentUtils.findFragment(CommunityIntegralOrderFragment.getActivityRef(communityIntegralOrderFragment).getSupportFragmentManager(), CommunityHomeFragment.class);
                SupportFragment grandpa = (MemberDetailFragment) communityIntegralOrderFragment.getParentFragment();
                // If either fragment is missing, the tap does nothing.
                if (parent != null && grandpa != null) {
                    grandpa.start(CreateIntegralOrderFragment.newInstance(parent.getSelectedShopBean(), "" + CommunityIntegralOrderFragment.getAdapter(communityIntegralOrderFragment).getItem(position).getId()));
                }
            }
        } else if (view.getId() == R.id.order_cancel_button) {
            // Passes the order's current status along with the position, so the selector can base
            // its choices on that status.
            CommunityIntegralOrderFragment.showBottomSelect(communityIntegralOrderFragment, position, CommunityIntegralOrderFragment.getAdapter(communityIntegralOrderFragment).getItem(position).getStatus());
        } else if (view.getId() == 2131297640) {
            XPopup.Builder builder = new XPopup.Builder(CommunityIntegralOrderFragment.getFragmentContext(communityIntegralOrderFragment));
            // The number is read once into a final local so the confirm lambda below dials the
            // same value that the popup shows.
            final String phone = CommunityIntegralOrderFragment.getAdapter(communityIntegralOrderFragment).getItem(position).getNoDealContactTel();
            // The confirm action goes through PopupHelper.callPhoneWithPermission rather than
            // dialling directly. The two trailing nulls leave the popup's other options unset.
            BasePopupView basePopupView = new CenterHintPopupView(CommunityIntegralOrderFragment.getContextRef(communityIntegralOrderFragment),
                    phone, "拨打",
                    () -> PopupHelper.callPhoneWithPermission(CommunityIntegralOrderFragment.getBaseContext(communityIntegralOrderFragment), phone),
                    null,
                    null);
            // The popup is registered with the XPopup builder before show() is called on it.
            builder.asCustom(basePopupView);
            basePopupView.show();
        }
    }

    /**
     * A tap on the row itself opens the order detail page, keyed by the order id as a string. It
     * uses the same two hosting cases as the remark button, with the arguments in the detail
     * page's order: id first, then shop.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (communityIntegralOrderFragment.getParentFragment() instanceof CommunityHomeFragment) {
            CommunityHomeFragment parent = (CommunityHomeFragment) communityIntegralOrderFragment.getParentFragment();
            parent.start(IntegralOrderDetailFragment.newInstance("" + CommunityIntegralOrderFragment.getAdapter(communityIntegralOrderFragment).getItem(position).getId(), parent.getSelectedShopBean()));
        } else {
            // In this handler the home page is looked up through the fragment's host context.
            CommunityHomeFragment parent = (CommunityHomeFragment) FragmentUtils.findFragment(CommunityIntegralOrderFragment.getHostContext(communityIntegralOrderFragment).getSupportFragmentManager(), CommunityHomeFragment.class);
            SupportFragment grandpa = (MemberDetailFragment) communityIntegralOrderFragment.getParentFragment();
            if (parent != null && grandpa != null) {
                grandpa.start(IntegralOrderDetailFragment.newInstance("" + CommunityIntegralOrderFragment.getAdapter(communityIntegralOrderFragment).getItem(position).getId(), parent.getSelectedShopBean()));
            }
        }
    }
}
