/*
 * Handles taps on the store-tree list. Tapping a row's title area offers to call that row's phone
 * number, and tapping the row itself opens the next tree level. Navigation passes a breadcrumb
 * title and the current level plus one to a new StoreTreeFragment, whose StoreTreeCallback then
 * types its rows by that level.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.StoreTreeEntity;
import com.albelio.cloudmp.ui.mine.StoreTreeFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

public class StoreTreeClickListener extends OnItemClickListener {

    private final StoreTreeFragment fragment;

    public StoreTreeClickListener(StoreTreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the ll_title child is handled; clicks on any other child view do nothing.
        switch (view.getId()) {
            case R.id.ll_title:
                XPopup.Builder builder = new XPopup.Builder(StoreTreeFragment.getHostActivity(fragment));
                // The phone is read once at tap time, so the confirm action dials the number shown.
                final String phone = StoreTreeFragment.getTopAdapter(fragment).getItem(position).getPhone();
                // The popup shows the phone with a "拨打" (dial) button. Its action calls
                // PopupHelper.callPhoneWithPermission with the host activity and the captured
                // phone, and the last two arguments are passed as null.
                BasePopupView popupView = new CenterHintPopupView(StoreTreeFragment.getHostActivity(fragment), phone, "拨打", () -> PopupHelper.callPhoneWithPermission(StoreTreeFragment.getHostActivity(fragment), phone), null, null);
                builder.asCustom(popupView);
                popupView.show();
                break;
        }
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        StoreTreeEntity item = StoreTreeFragment.getTopAdapter(fragment).getItem(position);
        // A row opens only when it has a non-empty id and a type from 1 to 4, so the type 0 header
        // and the type 5 and type 6 rows do nothing when tapped.
        if (!StringUtils.isEmpty(item.getId()) && item.getType() > 0 && item.getType() < 5) {
            // The title is built as a breadcrumb: subtitle "A" and name "B" give "A>B", and with
            // no subtitle it is just "B".
            String title = StringUtils.isEmpty(StoreTreeFragment.getSubtitle(fragment)) ? item.getName() : ((StoreTreeFragment.getSubtitle(fragment) + ">") + item.getName());
            // The child is one level deeper, so a tap on level 2 opens level 3.
            StoreTreeFragment newFragment = StoreTreeFragment.newInstance(item.getId(), title, StoreTreeFragment.getLevel(fragment) + 1);
            fragment.start(newFragment);
        }
    }
}
