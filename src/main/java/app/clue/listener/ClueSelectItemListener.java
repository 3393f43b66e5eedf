/*
 * Handles taps in the clue selection list. A row tap returns the clue's customer name, phone and
 * id to the caller in a RESULT_OK bundle, then lets the fragment finish. A tap on the child with
 * the shown id offers to call the customer's phone in a popup.
 */
package app.clue.listener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueSelectFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

public class ClueSelectItemListener extends OnItemClickListener {

    public final ClueSelectFragment fragment;

    public ClueSelectItemListener(ClueSelectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keys param1, param2 and param3 hold name, phone and id in that order, and the receiving
        // fragment must read the same keys.
        Bundle bundle = new Bundle();
        bundle.putString("param1", ClueSelectFragment.getAdapter(fragment).getItem(position).getCustomerName());
        bundle.putString("param2", ClueSelectFragment.getAdapter(fragment).getItem(position).getCustomerPhone());
        bundle.putString("param3", ClueSelectFragment.getAdapter(fragment).getItem(position).getId());
        // The result is set before onClueSelected, so it is already in place if that call closes
        // the fragment.
        fragment.setFragmentResult(Activity.RESULT_OK, bundle);
        ClueSelectFragment.onClueSelected(fragment);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views with any other id are ignored.
        switch (view.getId()){
            case 2131296908:
                // Captured here so the call action uses this row's phone number.
                ClueEntity clue  = ClueSelectFragment.getAdapter(fragment).getItem(position);
                XPopup.Builder builder = new XPopup.Builder(ClueSelectFragment.getBuilderContext(fragment));
                BasePopupView popupView = new CenterHintPopupView(ClueSelectFragment.getPopupContext(fragment), clue.getCustomerPhone(),
                        "拨打", () -> PopupHelper.callPhone(ClueSelectFragment.getCallContext(fragment), clue.getCustomerPhone()),null,null);
                builder.asCustom(popupView);
                popupView.show();
                break;
        }
    }
}
