/*
 * Handles clicks in a member's linked-clue list. A tap on the phone child opens a
 * call-confirmation popup, and a tap on a row opens that clue's detail page through the parent
 * fragment.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.community.MemberLinkClueFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 关联线索的点击事件
 */

public class MemberLinkClueClickListener extends OnItemClickListener {

    public final MemberLinkClueFragment linkClueFragment;

    public MemberLinkClueClickListener(MemberLinkClueFragment fragment) {
        linkClueFragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the phone view is handled; other child ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_link_phone:
                // 联系电话的点击事件
                XPopup.Builder builder = new XPopup.Builder(MemberLinkClueFragment.getOwnerContext(linkClueFragment));
                // Read from the adapter item at position, and declared final because the lambda
                // below captures it.
                final String phone = MemberLinkClueFragment.getAdapterOf(linkClueFragment).getItem(position).getCustomerPhone();
                BasePopupView popupView = new CenterHintPopupView(MemberLinkClueFragment.getHostContext(linkClueFragment), phone, "拨打", () -> PopupHelper.callPhoneWithPermission(MemberLinkClueFragment.getViewContext(linkClueFragment), phone), null, null);
                builder.asCustom(popupView);
                popupView.show();
                break;
        }
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 打开线索详情
        String clueId = MemberLinkClueFragment.getAdapterOf(linkClueFragment).getItem(position).getCluesId();
        // Nothing opens when the clue id is empty or the parent is not a SupportFragment. The
        // detail page is started on the parent, not on this fragment.
        if (!StringUtils.isEmpty(clueId)) {
            if (linkClueFragment.getParentFragment() instanceof SupportFragment) {
                ((SupportFragment) linkClueFragment.getParentFragment()).start(ClueDetailNewFragment.newInstance(clueId, 0));
            }
        }
    }
}
