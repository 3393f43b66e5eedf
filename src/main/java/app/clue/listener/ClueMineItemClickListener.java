/*
 * Handles taps in the "my clues" list. A row tap opens the clue detail screen for that clue's id,
 * and a tap on the call view shows a confirm popup that dials the clue's customer phone.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.clue.ClueMineFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

import java.util.Objects;

public class ClueMineItemClickListener extends OnItemClickListener {

    public final ClueMineFragment fragment;

    public ClueMineItemClickListener(ClueMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // requireNonNull makes a missing item at position fail here rather than send a null id to
        // the detail screen.
        RouterActivity.startFragmentWithArg(ClueMineFragment.getDetailRouteContext(fragment), "ClueDetailNewFragment", Objects.requireNonNull(ClueMineFragment.getAdapter(fragment).getItem(position)).getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the call view is handled, so taps on any other child view do nothing.
        switch (view.getId()) {
            case R.id.call:
                // The phone is read once at tap time, so the confirm action dials the number shown.
                final String phone = ClueMineFragment.getAdapter(fragment).getItem(position).getCustomerPhone();
                // The confirm button "拨打" (dial) goes through callPhoneWithPermission. The popup
                // gets no cancel text and no cancel action.
                new XPopup.Builder(ClueMineFragment.getCallBuilderContext(fragment)).asCustom(new CenterHintPopupView(ClueMineFragment.getCallPopupContext(fragment),
                        phone,
                        "拨打", () -> PopupHelper.callPhoneWithPermission(ClueMineFragment.getDialContext(fragment), phone),
                        null, null)).show();
                break;
        }
    }
}
