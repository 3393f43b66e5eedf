/*
 * Handles taps on child views inside apply-list rows. The row's SignUpBean is read from the
 * fragment's apply adapter by position. A tap on the operate view opens the write-off flow with a
 * CheckShopOrderBean converted from that row. A tap on the call view shows a centered hint popup
 * holding the joiner's phone number, whose confirm action hands the same number to
 * PopupHelper.callPhoneWithPermission.
 */
package app.marketing.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CheckShopOrderBean;
import com.albelio.cloudmp.bean.SignUpBean;
import com.albelio.cloudmp.ui.marketing.ApplyListFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;

public class ApplyListItemClickListener extends OnItemChildClickListener {

    public final ApplyListFragment fragment;

    public ApplyListItemClickListener(ApplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SignUpBean item = ApplyListFragment.getApplyAdapter(fragment).getItem(position);
        // A position with no item ends the tap with no action.
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.tv_operate) {
            // 弹出核销窗口
            ApplyListFragment.showWriteOff(fragment, CheckShopOrderBean.convertBySignUpBean(item));
        } else if (view.getId() == R.id.call) {
            // The XPopup builder uses the fragment's host context while the popup view gets the
            // fragment context; the phone number is shown as the message and 拨打 labels the confirm
            // button.
            BasePopupView popupView = new XPopup.Builder(ApplyListFragment.getHostContext(fragment))
                    .asCustom(new CenterHintPopupView(ApplyListFragment.getContext(fragment), item.getJoinPhone(), "拨打", () -> PopupHelper.callPhoneWithPermission(ApplyListFragment.getCallContext(fragment), item.getJoinPhone()), null, null));
            popupView.show();
        }
    }
}
