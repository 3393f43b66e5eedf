/*
 * Handles taps in the public clue list. A row tap opens the clue detail screen with an extra flag,
 * the call view offers to dial the customer phone, and the icon view toggles multi-selection.
 * Selection lives in three places that must agree: each item's select flag, the fragment's
 * selected-id collection, and the select-all image, whose tag records "true" or "false".
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.clue.CluePublicFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

import java.util.Locale;
import java.util.Objects;

public class CluePublicItemClickListener extends OnItemClickListener {
    public final CluePublicFragment fragment;

    public CluePublicItemClickListener(CluePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Along with the clue id, true is passed to the detail screen as an extra flag.
        RouterActivity.startFragmentWithFlag(CluePublicFragment.getDetailRouteContext(fragment), "ClueDetailNewFragment", Objects.requireNonNull(CluePublicFragment.getAdapter(fragment).getItem(position)).getId(), true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.call:
                // The popup shows the phone read now, while the confirm action reads the item at
                // position again when pressed.
                new XPopup.Builder(CluePublicFragment.getCallBuilderContext(fragment)).asCustom(new CenterHintPopupView(CluePublicFragment.getCallPopupContext(fragment),
                        CluePublicFragment.getAdapter(fragment).getItem(position).getCustomerPhone(),
                        "拨打", () -> PopupHelper.callPhoneWithPermission(CluePublicFragment.getDialContext(fragment), CluePublicFragment.getAdapter(fragment).getItem(position).getCustomerPhone()),
                        null, null)).show();
                break;
            case R.id.icon:
                ClueEntity mAllClue = CluePublicFragment.getAdapter(fragment).getItem(position);
                // A null item ends the whole method with no change to the selection.
                if (mAllClue == null) {
                    return;
                }
                mAllClue.setSelect(!mAllClue.isSelect());
                CluePublicFragment.getAdapter(fragment).notifyItemChanged(position);
                // The select-all image is switched on once the selected count equals the row
                // count: with 3 rows, picking the third makes 3 == 3.
                if (mAllClue.isSelect()) {
                    CluePublicFragment.getSelectedIds(fragment).add(mAllClue.getId());
                    if (CluePublicFragment.getSelectedIds(fragment).size() == CluePublicFragment.getAdapter(fragment).getData().size()) {
                        CluePublicFragment.getSelectAllView(fragment).setImageResource(2131230972);
                        CluePublicFragment.getSelectAllView(fragment).setTag("true");
                    }
                } else {
                    CluePublicFragment.getSelectedIds(fragment).remove(mAllClue.getId());
                    // Deselecting any row switches the select-all image off, but only if its tag
                    // says "true".
                    if ("true".equals(CluePublicFragment.getSelectAllView(fragment).getTag())) {
                        CluePublicFragment.getSelectAllView(fragment).setImageResource(2131231362);
                        CluePublicFragment.getSelectAllView(fragment).setTag("false");
                    }
                }
                // Locale.CHINA fixes the number format of the label, which reads "已选择2名" (2
                // selected) after two picks.
                CluePublicFragment.getSelectedCountView(fragment).setText(String.format(Locale.CHINA, "已选择%d名", CluePublicFragment.getSelectedIds(fragment).size()));

                break;
        }
    }
}
