/*
 * Dispatches taps on child views inside the clue form's rows by view id. Some actions work on the
 * row directly. Others open a picker screen through startForResult with the row position as the
 * request code, so the picked result can be matched back to that row.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;
import com.albelio.cloudmp.ui.community.SelectMemberFragment;
import com.albelio.cloudmp.ui.interior.InteriorOrderSelectFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ClueAddItemChildClickListener extends OnItemChildClickListener {
    public final ClueAddFragment fragment;

    public ClueAddItemChildClickListener(ClueAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.voice_iv:
                // The voice icon clears the row's field and the play view starts picking a photo
                // for the row.
                ClueAddFragment.clearFieldAt(fragment, position);
                break;
            case R.id.id_clue_add_play:
                ClueAddFragment.pickPhotoAt(fragment, position);
                break;
            case R.id.clue_add_text_red_add:
                // The community list opens with two empty arguments.
                fragment.startForResult(ClueCummunityListFragment.newInstance("",""), position);
                break;
            case R.id.id_add_clue_code:
                // On an empty value, a toast reads "<field nickname> cannot be empty" and break
                // leaves the switch, so no member query runs.
                if (StringUtils.isEmpty(ClueAddFragment.getAdapter(fragment).getItem(position).getFieldValue())) {
                    ToastUtils.showShort(ClueAddFragment.getAdapter(fragment).getItem(position).getFieldNickname() + "不能为空");
                    break;
                }
                // The row's current value is sent as the phone to look up.
                ClueAddFragment.queryMemberByPhone(fragment, ClueAddFragment.getAdapter(fragment).getItem(position).getFieldValue(), true);
                break;
            case R.id.et_code_customServiceId:
                fragment.startForResult(new InteriorOrderSelectFragment(), position);
                break;
            case R.id.et_code_customServiceName:

                // The member picker is opened with true and an empty string.
                fragment.startForResult(SelectMemberFragment.newInstance(true, ""), position);
                break;

            // Taps on any other child view do nothing.
            default:
                break;
        }
    }
}
