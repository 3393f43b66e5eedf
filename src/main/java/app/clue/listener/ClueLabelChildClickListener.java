/*
 * Handles taps on two child views of ClueLabelFragment's rows. Each tap opens a picker screen for
 * a result, started from the parent fragment. This happens only when that parent is a
 * ClueDetailNewFragment.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.clue.ClueLabelFragment;
import com.albelio.cloudmp.ui.community.SelectMemberFragment;
import com.albelio.cloudmp.ui.interior.InteriorOrderSelectFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class ClueLabelChildClickListener extends OnItemChildClickListener {
    public final ClueLabelFragment fragment;

    public ClueLabelChildClickListener(ClueLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row position is passed as the request code. This lets the parent's result
        // handler tell which row the selection belongs to.
        if (view.getId() == R.id.et_code_customServiceId) {
            // Under any other parent the tap is ignored, so nothing opens when the label screen is
            // hosted elsewhere.
            if (!(fragment.getParentFragment() instanceof ClueDetailNewFragment)) {
                return;
            }
            ((SupportFragment) (fragment.getParentFragment())).startForResult(new InteriorOrderSelectFragment(), position);
        } else if (view.getId() == R.id.et_code_customServiceName) {
            if (!(fragment.getParentFragment() instanceof ClueDetailNewFragment)) {
                return;
            }
            ((SupportFragment) (fragment.getParentFragment())).startForResult(SelectMemberFragment.newInstance(true, ""), position);
        }
    }
}
