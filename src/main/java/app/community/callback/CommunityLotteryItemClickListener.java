/*
 * Handles taps on the buttons inside a lottery list row. The claim-prize button asks for
 * confirmation in a centred popup and, once confirmed, loads the lottery detail for that row. The
 * contact-phone button shows the number with a dial action that places the call after a permission
 * check.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CommunityLotteryFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

public class CommunityLotteryItemClickListener extends OnItemChildClickListener {

    public final CommunityLotteryFragment fragment;

    public CommunityLotteryItemClickListener(CommunityLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvGetPrize) {
            // The builder and the popup each take their own host reference from the fragment, and
            // asCustom attaches the popup to the builder before show is called.
            XPopup.Builder builder = new XPopup.Builder(CommunityLotteryFragment.getBuilderHostRef(fragment));
            // The row id is read inside the confirm callback, so it comes from whatever item sits
            // at this position when the user confirms, not when the tap happened.
            BasePopupView popup = new CenterHintPopupView(CommunityLotteryFragment.getHostRef(fragment), "确认领取?",
                    () -> CommunityLotteryFragment.loadLotteryDetailFor(fragment,
                            CommunityLotteryFragment.getLotteryAdapter(fragment).getItem(position).getId())
            );
            builder.asCustom(popup);
            popup.show();
        } else if (view.getId() == R.id.tvContactPhone) {
            // The phone is read at tap time and captured by the dial callback, so the number shown
            // and the number dialled are the same.
            String phone = CommunityLotteryFragment.getLotteryAdapter(fragment).getItem(position).getLinkPhone();
            XPopup.Builder builder = new XPopup.Builder(CommunityLotteryFragment.getDialBuilderHostRef(fragment));
            BasePopupView popup = new CenterHintPopupView(CommunityLotteryFragment.getDialHostRef(fragment),
                    phone, "拨打",
                    () -> PopupHelper
                            .callPhoneWithPermission(CommunityLotteryFragment.getCallHostRef(fragment), phone),
                    null, null);
            builder.asCustom(popup);
            popup.show();
        }
    }
}
