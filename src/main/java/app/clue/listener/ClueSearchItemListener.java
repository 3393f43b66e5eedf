/*
 * Handles taps in the clue search list. A row tap opens that clue's detail screen. A tap on the
 * child view with the shown id opens a popup offering to call the clue's customer phone.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.clue.ClueSearchFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

public class ClueSearchItemListener extends OnItemClickListener {

    public final ClueSearchFragment fragment;

    public ClueSearchItemListener(ClueSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any search type other than "0", including null, passes 1, and type "0" passes 0; e.g. a
        // type of "2" passes 1.
        fragment.start(ClueDetailNewFragment.newInstance(ClueSearchFragment.getAdapter(fragment).getItem(position).getId(), !"0".equals(ClueSearchFragment.getSearchType(fragment)) ? 1 : 0));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views with any other id are ignored.
        switch (view.getId()){
            case 2131296908:
                // The row's clue is captured before the popup is built, so the call action dials
                // the phone of the row that was tapped.
                ClueEntity clue = ClueSearchFragment.getAdapter(fragment).getItem(position);
                XPopup.Builder builder = new XPopup.Builder(ClueSearchFragment.getBuilderContext(fragment));
                BasePopupView popupView = new CenterHintPopupView(ClueSearchFragment.getPopupContext(fragment), clue.getCustomerPhone(),
                        "拨打", () -> PopupHelper.callPhone(ClueSearchFragment.getCallContext(fragment), clue.getCustomerPhone()),null,null);
                builder.asCustom(popupView);
                popupView.show();
                break;
        }
    }
}
