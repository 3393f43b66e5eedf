/*
 * Handles taps in the address book people list. A tap on a row's chat icon asks for confirmation
 * in a centered popup and then places a call, while a tap on the row itself pushes the detail
 * fragment for that person. Both paths read the person from the fragment's people adapter at the
 * tapped position.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.AddressBookDetailFragment;
import com.albelio.cloudmp.ui.mine.AddressBookListFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

public class AddressBookListChildClick extends OnItemClickListener {
    public final AddressBookListFragment fragment;

    public AddressBookListChildClick(AddressBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks on any other view in the row are ignored.
        if (view.getId() == R.id.chat_icon) {
            //拨打电话
            // The phone is read once at tap time, so the confirm action dials the number shown.
            final String phone = AddressBookListFragment.getPeopleAdapter(fragment).getItem(position).getPhone();
            // The popup shows the phone number with a confirm label and is given only the confirm
            // action; the two trailing arguments are passed as null.
            BasePopupView basePopupView = new XPopup.Builder(AddressBookListFragment.getHostActivity(fragment))
                    .asCustom(new CenterHintPopupView(AddressBookListFragment.getHostActivity(fragment),
                            phone, "拨打",
                            () -> {
                                PopupHelper.callPhoneWithPermission(AddressBookListFragment.getHostActivity(fragment), phone);
                            }, null, null));
            basePopupView.show();
        }
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.start(AddressBookDetailFragment.newInstance(AddressBookListFragment.getPeopleAdapter(fragment).getItem(position)));
    }
}
