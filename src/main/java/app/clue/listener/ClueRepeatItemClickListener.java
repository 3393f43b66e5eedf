/*
 * Opens the detail page for a tapped duplicate clue.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.clue.ClueRepeatFragment;

import com.blankj.utilcode.util.StringUtils;

public class ClueRepeatItemClickListener extends OnItemClickListener {
    public final ClueRepeatFragment fragment;

    public ClueRepeatItemClickListener(ClueRepeatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the clue from the fragment's adapter rather than from the adapter passed to the
        // callback.
        ClueEntity data = fragment.getAdapter().getItem(position);
        // A clue with no charge user passes 1 to newInstance; one that has a charge user passes 0.
        boolean canFollow = StringUtils.isEmpty(data.getChargeUserId());
        fragment.start(ClueDetailNewFragment.newInstance(data.getId(), canFollow ? 1 : 0));
    }
}
