/*
 * Handles taps on search results. Tapping a row opens the address book detail for that item.
 * Tapping the chat icon inside a row opens a centered hint popup that shows the item's phone
 * number. Its 拨打 button passes that number to PopupHelper.callPhoneWithPermission.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.AddressBookDetailFragment;
import com.albelio.cloudmp.ui.mine.CommonSearchFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

public class CommonSearchItemClickListener extends OnItemClickListener {
    public final CommonSearchFragment fragment;

    public CommonSearchItemClickListener(CommonSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the chat icon child reacts here; other child views in the row get no action.
        if (view.getId() == R.id.chat_icon) {
            XPopup.Builder builder = new XPopup.Builder(CommonSearchFragment.getHostContext(fragment));
            // The phone is read once at tap time, so the confirm action dials the number shown.
            final String phone = CommonSearchFragment.getAdapter(fragment).getItem(position).getPhone();
            BasePopupView dialog = new CenterHintPopupView(CommonSearchFragment.getHostContext(fragment),
                    phone, "拨打", () -> {
                //点击拨打逻辑
                PopupHelper.callPhoneWithPermission(CommonSearchFragment.getHostContext(fragment), phone);
            }, null, null);
            // asCustom attaches the builder's popup settings to the view, so it has to run before
            // show.
            builder.asCustom(dialog);
            dialog.show();
        }
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole adapter item is handed to AddressBookDetailFragment, which is pushed on top of
        // the search screen.
        fragment.start(AddressBookDetailFragment.newInstance(CommonSearchFragment.getAdapter(fragment).getItem(position)));
    }
}
