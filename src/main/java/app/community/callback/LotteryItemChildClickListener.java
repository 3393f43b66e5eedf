/*
 * Handles taps on child views of lottery rows, and each handled tap opens a popup. One popup shows
 * the contact phone with a dial action; the other asks 确认领取? and its action runs the fragment's
 * triggerQuery for that row's id.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.SelectLotteryFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

public class LotteryItemChildClickListener extends OnItemChildClickListener {
    public final SelectLotteryFragment fragment;

    public LotteryItemChildClickListener(SelectLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        XPopup.Builder builder;
        BasePopupView popupView;
        // Each case assigns both locals. The default return keeps any other view from reaching the
        // shared show code with them unassigned.
        switch (view.getId()) {
            case R.id.tvContactPhone:
                // The phone is read at tap time and captured, so the dial action uses that number
                // even if the list changes before the action runs.
                final String phone = fragment.getAdapterOf().getItem(position).getLinkPhone();
                builder = new XPopup.Builder(fragment.getParentContext());
                popupView = new CenterHintPopupView(
                        fragment.getViewContext(),
                        phone,
                        "拨打",
                        () -> PopupHelper.callPhoneWithPermission(
                                fragment.getSheetContext(), phone),
                        null,
                        null);
                break;
            case R.id.tvGetPrize:
                builder = new XPopup.Builder(fragment.getOwnerContext());
                // This shorter constructor takes only text and an action, and the item id is
                // looked up when the action runs.
                popupView = new CenterHintPopupView(
                        fragment.getHostContext(),
                        "确认领取?",
                        () -> fragment.triggerQuery(
                                fragment.getAdapterOf().getItem(position).getId()));
                break;
            default:
                return;
        }
        builder.asCustom(popupView);
        popupView.show();
    }
}
