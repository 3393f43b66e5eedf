/*
 * Handles taps in the customer search list. A row tap opens that customer's detail page, and a tap
 * on one child view shows a popup with the customer's phone and a dial action.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailFragment;
import com.albelio.cloudmp.ui.community.CommunityCustomerSearchFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

public class CustomerSearchItemListener extends OnItemClickListener {
    public final CommunityCustomerSearchFragment fragment;

    public CustomerSearchItemListener(CommunityCustomerSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clue id is concatenated into a String before it goes to newInstanceById.
        fragment.start(CommunityCustomerDetailFragment.newInstanceById(fragment.getAdapterOf().getItem(position).getCluesId() + ""));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Child views with any other id fall through the switch and do nothing.
            case 2131296908:
                XPopup.Builder builder = new XPopup.Builder(fragment.getBuilderContext());
                // The dial action looks the item up again when it runs, so it uses whatever row
                // sits at this position at that moment.
                BasePopupView popupview = new CenterHintPopupView(
                        fragment.getPopupContext(),
                        fragment.getAdapterOf().getItem(position).getCustomerPhone(),
                        "拨打",
                        () -> PopupHelper.callPhoneWithPermission(fragment.getCallContext(),
                                fragment.getAdapterOf().getItem(position).getCustomerPhone()),
                        null,
                        null);
                // asCustom applies the builder's settings to the popup, and show then displays it.
                builder.asCustom(popupview);
                popupview.show();
                break;
        }
    }
}
