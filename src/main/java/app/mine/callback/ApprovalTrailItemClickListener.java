/*
 * Handles taps in the approval trail list. A row tap opens the clue detail screen for a result. A
 * tap on the icon child toggles that row's selection and keeps the fragment's selected-id set,
 * select-all button and counter text in step. A tap on the flag child opens the repeat-clue screen
 * for the row's customer phone. All of this state lives in the fragment and is reached through its
 * static accessors, so this listener holds only the fragment reference.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.clue.ClueRepeatFragment;
import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;
import com.tencent.wwapi.R;

import me.yokeyword.fragmentation.ISupportFragment;

import java.util.Locale;

public class ApprovalTrailItemClickListener extends OnItemChildClickListener {
    public final ApprovalTrailFragment fragment;

    public ApprovalTrailItemClickListener(ApprovalTrailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClueEntity entity = ApprovalTrailFragment.getAdapter(fragment).getItem(position);
        // Item type picks the mode passed to the detail screen: type 1 sends 2, type 2 sends 3 and
        // type 3 sends 4, all with request code 2. Any other type does nothing.
        if (1 == entity.getItemType()) {
            fragment.startForResult(ClueDetailNewFragment.newInstanceWithChargeId(entity.getCluesId(), 2, entity.getId()), 2);
        } else if (2 == entity.getItemType()) {
            fragment.startForResult(ClueDetailNewFragment.newInstanceWithChargeId(entity.getCluesId(), 3, entity.getId()), 2);
        } else if (3 == entity.getItemType()) {
            fragment.startForResult(ClueDetailNewFragment.newInstanceWithChargeId(entity.getCluesId(), 4, entity.getId()), 2);
        }
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.icon:
                ClueEntity clueEntity = ApprovalTrailFragment.getAdapter(fragment).getItem(position);
                if (clueEntity == null) {
                    return;
                }
                // The flag is flipped and the row redrawn before the id set is touched, so the
                // isSelect() check below reads the new value.
                clueEntity.setSelect(!clueEntity.isSelect());
                ApprovalTrailFragment.getAdapter(fragment).notifyItemChanged(position);
                if (clueEntity.isSelect()) {
                    ApprovalTrailFragment.getSelectedIds(fragment).add(clueEntity.getId());
                    // Select-all turns on only when the set size equals the number of loaded rows;
                    // for example, 5 of 5 selected switches the image to the true icon and the tag
                    // to "true".
                    if (ApprovalTrailFragment.getSelectedIds(fragment).size() == ApprovalTrailFragment.getAdapter(fragment).getData().size()) {
                        ApprovalTrailFragment.getSelectAllButton(fragment).setImageResource(R.mipmap.icon_circle_true);
                        ApprovalTrailFragment.getSelectAllButton(fragment).setTag("true");
                    }
                } else {
                    ApprovalTrailFragment.getSelectedIds(fragment).remove(clueEntity.getId());
                    // The tag string, not the image, records whether select-all is on, so it is
                    // switched off only when it was on.
                    if ("true".equals(ApprovalTrailFragment.getSelectAllButton(fragment).getTag())) {
                        ApprovalTrailFragment.getSelectAllButton(fragment).setImageResource(R.mipmap.icon_circle_false);
                        ApprovalTrailFragment.getSelectAllButton(fragment).setTag("false");
                    }
                }
                // The counter is rebuilt from the set size after either branch, so three selected
                // ids show "已选择3名".
                ApprovalTrailFragment.getSelectedCountText(fragment).setText(String.format(Locale.CHINA, "已选择%d名", ApprovalTrailFragment.getSelectedIds(fragment).size()));
                break;
            case R.id.flag:
                // The repeat screen is opened with start rather than startForResult, so no result
                // comes back to the list.
                fragment.start((ISupportFragment) ClueRepeatFragment.newInstance(ApprovalTrailFragment.getAdapter(fragment).getItem(position).getCustomerPhone()));
                break;
        }
    }
}
