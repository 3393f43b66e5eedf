/*
 * Drives LiveFragment's bottom bar. Selecting a tab shows the fragment at that index and hides the
 * previous one. Clicking tab 1 opens CreateLiveActivity when the stored menu allows live creation,
 * and otherwise shows a short toast.
 */
package app.live;

import android.content.Intent;

import com.albelio.cloudmp.ui.live.CreateLiveActivity;
import com.albelio.cloudmp.ui.live.LiveFragment;
import com.albelio.cloudmp.widget.BottomBar;

import app.model.SpHelper;
import com.blankj.utilcode.util.ToastUtils;

public class TabSelectListener implements BottomBar.OnTabSelectedListener {

    public final LiveFragment fragment;

    public TabSelectListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        // Both positions index the fragment array, so they must lie within its bounds.
        fragment.showHideFragment(LiveFragment.getFragments(fragment)[position], LiveFragment.getFragments(fragment)[prePosition]);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onTabClick(int tabPosition) {
        if (tabPosition == 1) {
            if (SpHelper.getMenu().isTools_Live_insert()) {
                Intent intent = new Intent(fragment.getActivity(), CreateLiveActivity.class);
                // The four extras are filled with empty strings and -1 rather than left out.
                intent.putExtra("param1", "");
                intent.putExtra("param2", "");
                intent.putExtra("param3", "");
                intent.putExtra("param4", -1);
                fragment.getActivity().startActivity(intent);
            } else {
                ToastUtils.showShort(2131755008);
            }
        }
    }
}
