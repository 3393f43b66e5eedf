/*
 * Opens one person's attendance detail screen when the punch-in address view inside a list row is
 * tapped; taps on other child views do nothing.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.AttendanceDetailFragment;
import com.albelio.cloudmp.ui.mine.AttendanceListFragment;

public class AttendanceListItemChildClickListener extends OnItemChildClickListener {
    public final AttendanceListFragment fragment;

    public AttendanceListItemChildClickListener(AttendanceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.punch_in_address) {
            // The adapter item at the tapped position supplies both the charge user id and the
            // name that newInstance takes. start pushes the detail fragment on top of this list.
            fragment.start(AttendanceDetailFragment.newInstance(AttendanceListFragment.getAdapter(fragment).getItem(position).getChargeUserId(), AttendanceListFragment.getAdapter(fragment).getItem(position).getChargeUserName()));
        }
    }
}
